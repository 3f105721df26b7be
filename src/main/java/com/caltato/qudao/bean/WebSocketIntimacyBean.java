package com.caltato.qudao.bean;

/**
 * A notification pushed through the socket: type "intimacy" carries the new score with a user,
 * type "balance" tells that a balance is too low.
 */
public class WebSocketIntimacyBean {
    private String type;
    private String userId;
    private String data;
    private boolean voice;
    private boolean video;

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getData() {
        return data;
    }

    public boolean isVoice() {
        return voice;
    }

    public boolean isVideo() {
        return video;
    }
}
