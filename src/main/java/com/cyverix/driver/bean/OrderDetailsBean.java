package com.cyverix.driver.bean;

import java.util.List;

/**
 * One order in full: its state, the customer, both addresses, the fee and the steps done so far.
 */
public class OrderDetailsBean {

    /**
     * need_photos and is_move are kept as text, as sent.
     */
    private String need_photos;
    /**
     * Order state as a string, "-1" (cancelled) to "7"; parsed as a number by the caller.
     */
    private String status;
    /**
     * 1 when a friend pays the order; friend_pay_status is then 1 once paid, 0 before.
     */
    private int is_friend_pay;
    /**
     * Only meaningful when is_friend_pay is 1. A missing key reads as 0, which means unpaid.
     */
    private int friend_pay_status;
    /**
     * Steps keep the order of the reply. The list is null when the key is missing.
     */
    private List<StepBean> step;
    private ContactPeopleBean contact_people;
    private String order_sn;
    /**
     * start and end share one shape; see AddressBean.
     */
    private AddressBean start;
    private AddressBean end;
    /**
     * Distance, counts and fee are text, not numbers. Parse them before any arithmetic.
     */
    private String distance;
    private String car_type;
    private String people_num;
    private String note;
    private String money;
    /**
     * type, btn and use_type are objects, and any of them is null if its key is missing.
     */
    private TypeBean type;
    private BtnBean btn;
    private UseTypeBean use_type;
    private String use_time;
    private String is_move;
    /**
     * Null when the key is missing.
     */
    private List<ExtraDemandBean> extra_demand;
    /**
     * Image URLs of the order's photos.
     */
    private List<String> img_list;

    public String getNeed_photos() {
        return need_photos;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_friend_pay() {
        return is_friend_pay;
    }

    public int getFriend_pay_status() {
        return friend_pay_status;
    }

    public List<StepBean> getStep() {
        return step;
    }

    public ContactPeopleBean getContact_people() {
        return contact_people;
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

    public String getDistance() {
        return distance;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getNote() {
        return note;
    }

    public String getMoney() {
        return money;
    }

    public TypeBean getType() {
        return type;
    }

    public BtnBean getBtn() {
        return btn;
    }

    public UseTypeBean getUse_type() {
        return use_type;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getIs_move() {
        return is_move;
    }

    public List<ExtraDemandBean> getExtra_demand() {
        return extra_demand;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    /**
     * One entry of the order's progress, shown in the state list.
     */
    public static class StepBean {
        /**
         * Both are display text as sent.
         */
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * The customer who placed the order.
     */
    public static class ContactPeopleBean {

        private String mobile;
        private String avatar;
        private String nickname;

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * The loading (start) or unloading (end) place; latitude and longitude are decimal strings.
     */
    public static class AddressBean {

        private String local;
        private String address;
        private String contact_man;
        private String contact_mobile;
        /**
         * Decimal strings that must be parsed before use, for example "31.2304" to 31.2304.
         */
        private String latitude;
        private String longitude;

        public String getLocal() {
            return local;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_man() {
            return contact_man;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * The order's kind, shown by its title.
     */
    public static class TypeBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * The label of the next action and an optional hint under it.
     */
    public static class BtnBean {

        private String title;
        private String tips;

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * When the car is wanted: id 1 means now, anything else a booked time.
     */
    public static class UseTypeBean {

        /**
         * A missing id reads as 0, so the order counts as booked rather than now.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One extra service the customer asked for.
     */
    public static class ExtraDemandBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
