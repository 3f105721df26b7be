/*
 * Wraps the start-up settings reply; the one setting carried is a text read through DataBean's
 * getter.
 */
package com.caltato.qudao.bean;

/**
 * Settings the app reads at start.
 */
public class FindConfigInitializationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fraudPreventionReminder;

        public String getFraudPreventionReminder() {
            return fraudPreventionReminder;
        }
    }
}
