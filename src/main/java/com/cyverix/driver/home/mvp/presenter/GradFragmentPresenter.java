/*
 * Serves the grab-list screen by sending each request to the model that owns it. OrderModel
 * handles the order list and grabbing, MineModel handles unread messages and the work switch, and
 * HomeModel handles order types. Every request overrides only its success path, which reaches the
 * view after a null check on mView, so failures are left to BaseObserver. The presenter holds no
 * state between calls.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.bean.GradListBean;
import com.cyverix.driver.bean.UnreadMessBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.bean.OrderTypeBean;
import com.cyverix.driver.home.mvp.contract.GrabContract;
import com.cyverix.driver.home.mvp.model.HomeModel;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.order.mvp.model.OrderModel;

public class GradFragmentPresenter extends BasePresenter<GrabContract.View> implements GrabContract.Presenter {
    @Override
    public void getData(String page, String page_size, String type, String is_move, String min, String max, String date) {
        // The seven filter and paging strings are passed to gradList in the same order, with no
        // checks or defaults applied here.
        OrderModel.getInstance().gradList(page, page_size, type, is_move, min, max, date, new BaseObserver<BaseResponse, GradListBean>(mView, GradListBean.class, false) {
            @Override
            protected void onSuccess(GradListBean bean) {
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void getUnreadMess() {
        MineModel.getInstance().getUnreadMess(new BaseObserver<BaseResponse, UnreadMessBean>(mView, UnreadMessBean.class, false) {
            @Override
            protected void onSuccess(UnreadMessBean bean) {
                if (mView != null) {
                    mView.getUnreadMessSuccess(bean);
                }
            }
        });
    }

    @Override
    public void switchWork(String isWork) {
        // The response body is ignored, and switchSuccess carries no value, so the isWork value
        // that was requested is not echoed back to the view.
        MineModel.getInstance().switchWork(isWork, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.switchSuccess();
                }
            }
        });
    }

    @Override
    public void gradOrder(String order_sn) {
        OrderModel.getInstance().gradOrder(order_sn, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    // order_sn is the captured method argument and is not read from the response.
                    // The view therefore learns which order was grabbed even though the body is
                    // ignored.
                    mView.gradOrderSuccess(order_sn);
                }
            }
        });
    }

    @Override
    public void orderType() {
        HomeModel.getInstance().orderType(new BaseObserver<BaseResponse, OrderTypeBean>(mView, OrderTypeBean.class, false) {
            @Override
            protected void onSuccess(OrderTypeBean bean) {
                if (mView != null) {
                    mView.getOrderTypeSuccess(bean);
                }
            }
        });
    }
}
