/*
 * Wraps the income reply. All three amounts arrive as strings, so any arithmetic or formatting is
 * left to the caller, and a missing amount reads null.
 */
package com.caltato.qudao.bean;

/**
 * My income: points held, earned today and earned in all.
 */
public class IncomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userPoints;
        private String todayIncome;
        private String totalIncome;

        public String getUserPoints() {
            return userPoints;
        }

        public String getTodayIncome() {
            return todayIncome;
        }

        public String getTotalIncome() {
            return totalIncome;
        }
    }
}
