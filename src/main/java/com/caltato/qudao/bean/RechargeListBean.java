/*
 * Lists the coin packages; each PackageBean gives an id, the coins it grants as an int and its
 * price as a string.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * The coin packages on sale.
 */
public class RechargeListBean extends BaseBean {
    private List<PackageBean> data;

    public List<PackageBean> getData() {
        return data;
    }

    public static class PackageBean {
        private String id;
        private int gold;
        private String price;

        public String getId() {
            return id;
        }

        public int getGold() {
            return gold;
        }

        public String getPrice() {
            return price;
        }
    }
}
