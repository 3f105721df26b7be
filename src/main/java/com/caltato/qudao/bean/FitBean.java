/*
 * Wraps one question reply: DataBean gives its numeric id, its text and the option strings, and
 * the list is null when the reply left it out.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * A tacit-test question with its answer options.
 */
public class FitBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String question;
        private List<String> options;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
