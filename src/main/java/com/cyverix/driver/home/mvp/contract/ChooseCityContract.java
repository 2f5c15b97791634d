/*
 * Pairs a request for the city list and a lookup from coordinates to a city code with the view
 * callbacks that receive their results.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.home.bean.CityBean;

public interface ChooseCityContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();

        void getCityCode(String lon, String lat);

    }

    interface View extends BaseContract.BaseView {

        void getDataSussess(CityBean bean);

        void getCityCodeSuccess(CityCodeBean bean);

        /**
         * Only the city-code lookup has a failure callback; a failed city list gets no view
         * callback in this contract.
         */
        void getCityCodeError();

    }
}
