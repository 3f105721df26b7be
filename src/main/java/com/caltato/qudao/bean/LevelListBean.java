package com.caltato.qudao.bean;

import java.util.List;

/**
 * A wealth or charm level list.
 */
public class LevelListBean extends BaseBean {
    private List<UserInfoBean.LevelBean> data;

    public List<UserInfoBean.LevelBean> getData() {
        return data;
    }
}
