package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;

public interface TrainingAddressContract {

    /**
     * getData loads training addresses for an id, and cityCode looks up codes for a province and
     * city.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String id);
        void cityCode(String province_code,String city_code);
    }

    /**
     * Each callback carries the bean returned by the matching Presenter call.
     */
    interface View extends BaseContract.BaseView {

        void getDataSuccess(TrainingAddressBean trainingAddressBean);
        void cityCodeSuccess(CityCodeBean bean);
    }
}
