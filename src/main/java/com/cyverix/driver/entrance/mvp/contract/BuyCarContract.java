/*
 * Declares the presenter and view for the buy-car step: the presenter loads info and submits a
 * choice for a mobile, and the view receives the results.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;

public interface BuyCarContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInfo(String mobile);
        /**
         * buyType is an int while carType is a string, the same shape as
         * EntranceModel.driverEnter2.
         */
        void submit(String mobile,int buyType,String carType);

    }

    interface View extends BaseContract.BaseView {
        void getInfoSuccess(DriverEnter2Bean bean);
        void submitSuccess();

    }
}
