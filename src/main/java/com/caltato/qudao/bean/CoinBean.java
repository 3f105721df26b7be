/*
 * Wraps the balance reply; the balance is kept as a string, so callers parse it themselves.
 */
package com.caltato.qudao.bean;

/**
 * My coin balance.
 */
public class CoinBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userCoin;

        public String getUserCoin() {
            return userCoin;
        }
    }
}
