package com.cyverix.driver.bean;

import java.util.List;

/**
 * The driver's profile on the settings screen: sex, avatar, nickname and phone.
 */
public class SettingMessBean {

    /**
     * "男" or "女" as text.
     */
    private String sex;
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * Several rows may come back. The chosen one is the row whose is_select is "1", compared as
     * text.
     */
    private List<OrderDistanceListBean> order_distance_list;

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public List<OrderDistanceListBean> getOrder_distance_list() {
        return order_distance_list;
    }

    /**
     * One order-distance choice; is_select "1" marks the chosen one.
     */
    public static class OrderDistanceListBean {

        private String title;
        private String is_select;

        public String getTitle() {
            return title;
        }

        public String getIs_select() {
            return is_select;
        }
    }
}
