/*
 * Holds the backpack reply: the inherited code and message plus one entry per gift held. Nothing
 * in these classes assigns the fields, so they are only read through the getters.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * The gifts in my backpack, each with how many I hold.
 */
public class BackpackListBean extends BaseBean {
    private List<BackpackBean> data;

    public List<BackpackBean> getData() {
        return data;
    }

    public static class BackpackBean {
        private int giftId;
        private String giftName;
        private String giftIcon;
        private String animation;
        /**
         * Count of this gift held; an int field reads 0 when it was never set.
         */
        private int quantity;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getAnimation() {
            return animation;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
