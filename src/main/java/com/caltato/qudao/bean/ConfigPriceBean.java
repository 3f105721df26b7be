package com.caltato.qudao.bean;

/**
 * Prices per minute of a voice and a video call, and per message, in coins.
 */
public class ConfigPriceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int voicePrice;
        private int videoPrice;

        public int getVoicePrice() {
            return voicePrice;
        }

        public int getVideoPrice() {
            return videoPrice;
        }
    }
}
