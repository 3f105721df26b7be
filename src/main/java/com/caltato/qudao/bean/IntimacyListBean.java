/*
 * Lists the intimacy levels in the order the reply gives them; each IntimacyBean pairs a level
 * number and its starting score with a display name and privilege text.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * The intimacy levels: the score each starts at and what it unlocks.
 */
public class IntimacyListBean extends BaseBean {
    private List<IntimacyBean> data;

    public List<IntimacyBean> getData() {
        return data;
    }

    public static class IntimacyBean {
        private int level;
        /**
         * Score threshold at which this level begins.
         */
        private int score;
        private String name;
        private String privilege;

        public int getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public String getName() {
            return name;
        }

        public String getPrivilege() {
            return privilege;
        }
    }
}
