package com.cyverix.driver.bean;

import java.util.List;

/**
 * Orders open to grab, with the driver's audit status and whether the driver is at work.
 */
public class GradListBean {

    /**
     * Audit status: 1 passed; -1, 0, 2 and 3 mean the driver cannot grab yet.
     */
    private int status;
    /**
     * "1" when the driver is at work.
     */
    private String is_work;
    /**
     * Null when the reply has no list. Each row is one order the driver may grab.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getIs_work() {
        return is_work;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * All values are text as sent. Parse money before doing any arithmetic with it.
         */
        private String order_sn;
        private String use_time;
        private String start;
        private String end;
        private String money;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getMoney() {
            return money;
        }
    }
}
