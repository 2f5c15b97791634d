package com.cyverix.driver.mine.bean;

import java.util.List;

/**
 * The driver's commission total and one page of the people it came from.
 */
public class MyGetBean {

    /**
     * Text as sent, so parse it before doing any sums.
     */
    private String money;
    /**
     * One page only; the total above does not depend on which page this is.
     */
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One invited person: avatar, name and when they joined.
     */
    public static class ListBean {

        private String avatar;
        private String title;
        private String create_time;

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
