package com.caltato.qudao.bean;

/**
 * The intimacy with one user and whether it allows voice and video calls.
 */
public class PrivilegeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int intimacyScore;
        private int level;
        private boolean voice;
        private boolean video;

        public int getIntimacyScore() {
            return intimacyScore;
        }

        public int getLevel() {
            return level;
        }

        public boolean isVoice() {
            return voice;
        }

        public boolean isVideo() {
            return video;
        }
    }
}
