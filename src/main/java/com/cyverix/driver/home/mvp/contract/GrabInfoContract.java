/*
 * Declares the actions on a single order identified by order_sn. They cover loading its details,
 * grabbing it, reporting arrival at the start and end with coordinates, submitting image path
 * lists, fetching a cash code and cancelling it with a reason id. Each request has exactly one
 * matching success callback on the view.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.bean.OrderDetailsBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.home.bean.CashCodeBean;
import com.cyverix.driver.home.bean.OrderConfirmBean;

import java.util.List;

public interface GrabInfoContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String order_sn);

        /**
         * confirm and submitShouHuo both take a list of image paths, and both are answered with an
         * OrderConfirmBean.
         */
        void confirm(String order_sn, List<String> path);

        void submitShouHuo(String order_sn, List<String> path);

        void cashCode(String order_sn);

        void gradOrder(String order_sn);

        void arriveStart(String order_sn, String lng, String lat);

        void arriveEnd(String order_sn, String lng, String lat);

        void cancelOrder(String order_sn, int reason_id);
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(OrderDetailsBean bean);

        void confirmSuccess(OrderConfirmBean bean);

        void submitShouHuoSuccess(OrderConfirmBean bean);

        void cashCodeSuccess(CashCodeBean bean);

        void gradOrderSuccess();

        void arriveStartSuccess();

        void arriveEndSuccess();

        void cancelSuccess();
    }
}
