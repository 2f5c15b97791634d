/*
 * Loads one page of the order list for a RecordItemContract view. getData wraps an observer around
 * the view and passes it to OrderModel.orderList with the type, page and page size. A successful
 * list goes to the view's getDataSussess. Because orderList reads the cache before the network,
 * this can happen twice per call.
 */
package com.cyverix.driver.order.mvp.presenter;

import com.cyverix.driver.bean.OrderListBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.network.lm.BaseObserver;
import com.cyverix.driver.component_base.network.lm.BaseResponse;
import com.cyverix.driver.order.mvp.contract.RecordItemContract;
import com.cyverix.driver.order.mvp.model.OrderModel;

import java.util.List;

public class OrderListPresenter extends BasePresenter<RecordItemContract.View> implements RecordItemContract.Presenter {

    @Override
    public void getData(String type, String page, String pageSize) {
        BaseObserver<BaseResponse<List<OrderListBean>>, List<OrderListBean>> callback = new BaseObserver<BaseResponse<List<OrderListBean>>, List<OrderListBean>>(mView, false) {
            @Override
            protected void onSuccess(List<OrderListBean> orders) {
                // mView is checked when the result arrives, so a null view drops the result
                // instead of throwing.
                if (mView != null) {
                    mView.getDataSussess(orders);
                }
            }

        };
        OrderModel.getInstance().orderList(type, page, pageSize, callback);
    }
}
