package com.cyverix.driver.bean;

import java.util.List;

/**
 * One page of the driver's messages; handed to the view as received.
 */
public class MessageBean {

    /**
     * Null when the reply has no "list" key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message of the list: its id, title, the start of its text and when it was sent.
     */
    public static class ListBean {

        private String notice_id;
        private String title;
        /**
         * Only the start of the text; MessageInfoBean carries it in full.
         */
        private String detail;
        private String time;

        public String getNotice_id() {
            return notice_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getTime() {
            return time;
        }
    }
}
