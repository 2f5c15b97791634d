package com.cyverix.driver.mine.bean;

import java.util.List;

/**
 * One page of the driver's rewards.
 */
public class RewardDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One reward; type "9" means it came from a user, any other from a driver.
     */
    public static class ListBean {

        private String title;
        /**
         * Text, so compare it with "9" as a string; a null type counts as a driver.
         */
        private String type;
        private String extra;
        private String create_time;
        /**
         * Text as sent, so parse it before doing any sums.
         */
        private String money;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
