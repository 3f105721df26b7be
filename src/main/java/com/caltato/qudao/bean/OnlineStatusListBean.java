/*
 * Holds one StatusBean per user in the reply. Each entry names its user by userId, and status and
 * remark come as strings that are null when absent.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * Online status and my remark for each user asked about.
 */
public class OnlineStatusListBean extends BaseBean {
    private List<StatusBean> data;

    public List<StatusBean> getData() {
        return data;
    }

    public static class StatusBean {
        private String userId;
        private String onlineStatus;
        private String remarks;

        public String getUserId() {
            return userId;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
