package com.caltato.qudao.bean;

import java.util.List;

/**
 * What each received message of a conversation earned, by the message's IM id.
 */
public class ChatPriceBean extends BaseBean {
    private List<PriceBean> data;

    public List<PriceBean> getData() {
        return data;
    }

    public static class PriceBean {
        private String messageId;
        private String receivePrice;

        public String getMessageId() {
            return messageId;
        }

        public String getReceivePrice() {
            return receivePrice;
        }
    }
}
