/*
 * Fetches the cancellation details for an order through OrderModel and forwards the parsed
 * CancelOrderBean to the view.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.bean.CancelOrderBean;
import com.cyverix.driver.home.mvp.contract.CancelOrderContract;
import com.cyverix.driver.order.mvp.model.OrderModel;

public class CancelOrderPresenter extends BasePresenter<CancelOrderContract.View> implements CancelOrderContract.Presenter {
    @Override
    public void getData(String order_sn) {
        OrderModel.getInstance().cancelInfo(order_sn, new BaseObserver<BaseResponse, CancelOrderBean>(mView, CancelOrderBean.class, false) {
            @Override
            protected void onSuccess(CancelOrderBean bean) {
                // The response arrives later, so mView is checked when the callback runs, and a
                // null view drops the result. Only success is overridden here; failures use
                // BaseObserver's inherited handling.
                if (mView != null) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }
}
