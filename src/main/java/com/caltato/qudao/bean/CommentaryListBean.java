/*
 * Carries one page of moments. DataBean holds the overall total and the page's list, and each
 * ListBean is one moment with its text, time and image addresses.
 */
package com.caltato.qudao.bean;

import java.util.List;

/**
 * One page of a user's moments.
 */
public class CommentaryListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        /**
         * No getter reads this id, so it stays inside the object.
         */
        private String id;
        private String content;
        private String createTime;
        private List<String> images;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
