package com.caltato.qudao.bean;

/**
 * What every server answer carries: code 200 for success, otherwise the server's message.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
