package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;

public interface DriverEnter2Contract {

    /**
     * Presenter for the first entry step; ti submits the form and sendCode requests a captcha for
     * approach_phone.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void ti(String mobile, String captcha, String real_name, String pro_id,
                String city_id, String area_id);

        void sendCode(String approach_phone);
    }

    /**
     * tiSuccess carries the DriverEnter2Bean returned by the first entry step.
     */
    interface View extends BaseContract.BaseView {
        void sendCodeSuccess();
        void tiSuccess(DriverEnter2Bean bean);

    }
}
