package com.caltato.qudao.bean;

/**
 * An order created for a purchase, with what the payment channel needs to pay it.
 */
public class AliPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
