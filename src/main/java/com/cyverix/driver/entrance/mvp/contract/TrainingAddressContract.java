package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;

public interface TrainingAddressContract {

    /**
     * getData loads training addresses for a city id, and cityCode looks up the city for a longitude
     * and latitude.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String cityId);
        void cityCode(String longitude,String latitude);
    }

    /**
     * Each callback carries the bean returned by the matching Presenter call.
     */
    interface View extends BaseContract.BaseView {

        void getDataSuccess(TrainingAddressBean trainingAddressBean);
        void cityCodeSuccess(CityCodeBean bean);
    }
}
