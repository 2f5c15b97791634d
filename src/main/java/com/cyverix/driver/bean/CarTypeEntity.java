/*
 * Holds a list of car types, each with an id, title, image and two lists of choices, specs and
 * options. Only the select flag of a spec or option can change from outside, through setSelect;
 * every other field is read-only. Getters hand back the stored lists themselves, so changing such
 * a list changes the entity.
 */
package com.cyverix.driver.bean;

import java.util.List;

/**
 * Car types, each with its specs and coach options; select marks the driver's choices.
 */
public class CarTypeEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String car_id;
        private String title;
        private String img;
        private List<CarSpecBean> car_spec;
        private List<CarOptionBean> car_option;

        public String getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public List<CarSpecBean> getCar_spec() {
            return car_spec;
        }

        public List<CarOptionBean> getCar_option() {
            return car_option;
        }

        public static class CarSpecBean {
            private String car_spec_id;
            private String car_spec_title;
            /**
             * Starts false in a new object unless set; nothing here keeps only one spec selected
             * at a time.
             */
            private boolean select;

            public String getCar_spec_id() {
                return car_spec_id;
            }

            public String getCar_spec_title() {
                return car_spec_title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        public static class CarOptionBean {
            private String car_option_id;
            private String car_option_title;
            /**
             * Like a spec's flag, kept per option with no rule on how many are selected.
             */
            private boolean select;

            public String getCar_option_id() {
                return car_option_id;
            }

            public String getCar_option_title() {
                return car_option_title;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
