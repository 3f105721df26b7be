package com.caltato.qudao.viewsry;

import io.rong.imlib.model.MessageContent;

/**
 * A call record. data is JSON such as {"reason":"4","mediaType":"1"}: mediaType "0" voice, "1"
 * video; reason "4" busy, "1" cancelled, "2" ended, with "duration" in seconds.
 */
public class CallContent extends MessageContent {
    private final String data;

    public CallContent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    protected String getObjectName() {
        return "GT:CallMsg";
    }
}
