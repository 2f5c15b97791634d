/*
 * Declares the grab-list screen's requests: a filtered and paged order list, unread messages, a
 * work-status switch, grabbing an order and loading order types. Each request is answered by one
 * success callback on the view, and no failure callbacks are declared.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.bean.GradListBean;
import com.cyverix.driver.bean.UnreadMessBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.home.bean.OrderTypeBean;

public interface GrabContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String page, String page_size, String type, String is_move, String min, String max, String date);

        void getUnreadMess();

        void switchWork(String isWork);

        void gradOrder(String order_sn);

        void orderType();
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(GradListBean bean);

        void getUnreadMessSuccess(UnreadMessBean bean);

        void switchSuccess();

        /**
         * Receives the order number of the grabbed order, so the view can tell which list entry
         * succeeded.
         */
        void gradOrderSuccess(String order_sn);

        void getOrderTypeSuccess(OrderTypeBean bean);

    }
}
