/*
 * Holds the catalogue reply as a flat list with one GiftBean per gift; sending a gift builds the
 * message from these five values.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * The gift catalogue: each gift's id, name, icon, animation and price in coins.
 */
public class GiftListBean extends BaseBean {
    private List<GiftBean> data;

    public List<GiftBean> getData() {
        return data;
    }

    public static class GiftBean {
        private int id;
        private String name;
        private String icon;
        private String animation;
        /**
         * Price as a whole number of coins; it reads 0 when unset.
         */
        private int price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getAnimation() {
            return animation;
        }

        public int getPrice() {
            return price;
        }
    }
}
