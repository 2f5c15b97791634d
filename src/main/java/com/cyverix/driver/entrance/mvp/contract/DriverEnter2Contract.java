package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;

public interface DriverEnter2Contract {

    /**
     * Presenter for the first entry step; submit sends the form and sendCode requests a captcha for
     * mobile.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void submit(String mobile, String captcha, String real_name, String pro_id,
                String city_id, String area_id);

        void sendCode(String mobile);
    }

    /**
     * submitSuccess carries the DriverEnter2Bean returned by the first entry step.
     */
    interface View extends BaseContract.BaseView {
        void sendCodeSuccess();
        void submitSuccess(DriverEnter2Bean bean);

    }
}
