package com.cyverix.driver.bean;

/**
 * Banner pages.
 */
public class BannerBean {

    /**
     * One page, shown by its image.
     */
    public static class DataBean {

        /**
         * Nothing in this class sets it, so it may be null.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
