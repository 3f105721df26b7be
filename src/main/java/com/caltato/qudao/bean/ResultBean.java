package com.caltato.qudao.bean;

/**
 * The server's plain answer: a code, a message and a string result ("true", a status code, ...).
 */
public class ResultBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
