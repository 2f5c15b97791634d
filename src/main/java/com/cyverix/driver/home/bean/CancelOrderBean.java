package com.cyverix.driver.home.bean;

/**
 * A cancelled order: when it was for, its number, both addresses and why it was cancelled.
 */
public class CancelOrderBean {

    /**
     * Each field reads null until it is filled. start and end included, so check them before
     * reading their addresses.
     */
    private String use_time;
    private String order_sn;
    private AddressBean start;
    private AddressBean end;
    private String type;
    private String cancel_reason;

    public String getUse_time() {
        return use_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public AddressBean getStart() {
        return start;
    }

    public AddressBean getEnd() {
        return end;
    }

    public String getType() {
        return type;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    /**
     * The loading (start) or unloading (end) place: a short name and the full address.
     */
    public static class AddressBean {

        private String local;
        private String address;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }
    }
}
