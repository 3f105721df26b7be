/*
 * Wraps the phrases reply as a plain list of strings.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * My common phrases.
 */
public class PhrasesBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
