/*
 * Pairs a presenter that fetches cancellation details for one order number with a view that
 * receives the result as a CancelOrderBean.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.home.bean.CancelOrderBean;

public interface CancelOrderContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String order_sn);

    }

    interface View extends BaseContract.BaseView {

        void getDataSussess(CancelOrderBean bean);

    }
}
