/*
 * Drives the single-order screen: each method sends one order action through OrderModel and
 * forwards success to the matching view callback. Loading details, submitting photos and fetching
 * the cash code pass a parsed bean on. Grabbing, the two arrival reports and cancelling only
 * signal success, because their bodies are typed as Object and ignored. No method overrides
 * failure handling, and the calls share no presenter state.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.bean.OrderDetailsBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.bean.CashCodeBean;
import com.cyverix.driver.home.bean.OrderConfirmBean;
import com.cyverix.driver.home.mvp.contract.GrabInfoContract;
import com.cyverix.driver.order.mvp.model.OrderModel;

import java.util.List;

public class GradInfoPresenter extends BasePresenter<GrabInfoContract.View> implements GrabInfoContract.Presenter {
    @Override
    public void getData(String order_sn) {
        OrderModel.getInstance().gradInfo(order_sn, new BaseObserver<BaseResponse, OrderDetailsBean>(mView, OrderDetailsBean.class, false) {
            @Override
            protected void onSuccess(OrderDetailsBean bean) {
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void gradOrder(String order_sn) {
        // Unlike GradFragmentPresenter.gradOrder, the order number is not passed back, because
        // gradOrderSuccess takes no arguments.
        OrderModel.getInstance().gradOrder(order_sn, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.gradOrderSuccess();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String order_sn, int reason_id) {
        // reason_id is forwarded unchanged with the order number, and no range check is made here.
        OrderModel.getInstance().cancelOrder(order_sn, reason_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.cancelSuccess();
                }
            }
        });
    }

    @Override
    public void arriveStart(String order_sn, String lng, String lat) {
        // Coordinates go as strings in longitude-then-latitude order, the same order that
        // arriveEnd uses below.
        OrderModel.getInstance().arriveStart(order_sn, lng, lat, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.arriveStartSuccess();
                }
            }
        });
    }

    @Override
    public void submitShouHuo(String order_sn, List<String> path) {
        // Sends the path list through OrderModel.submitShouHuo, while confirm below uses
        // finishOrder with the same kind of list. Both report an OrderConfirmBean.
        OrderModel.getInstance().submitShouHuo(order_sn, path, new BaseObserver<BaseResponse, OrderConfirmBean>(mView, OrderConfirmBean.class, false) {
            @Override
            protected void onSuccess(OrderConfirmBean bean) {
                if (mView != null) {
                    mView.submitShouHuoSuccess(bean);
                }
            }
        });
    }

    @Override
    public void arriveEnd(String order_sn, String lng, String lat) {
        OrderModel.getInstance().arriveEnd(order_sn, lng, lat, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.arriveEndSuccess();
                }
            }
        });
    }

    @Override
    public void confirm(String order_sn, List<String> path) {
        // confirm maps to OrderModel.finishOrder rather than to a model method named confirm, so
        // searching by that name will not find this call.
        OrderModel.getInstance().finishOrder(order_sn, path, new BaseObserver<BaseResponse, OrderConfirmBean>(mView, OrderConfirmBean.class, false) {
            @Override
            protected void onSuccess(OrderConfirmBean bean) {
                if (mView != null) {
                    mView.confirmSuccess(bean);
                }
            }
        });
    }

    @Override
    public void cashCode(String order_sn) {
        // The parsed CashCodeBean is handed on as is, with no processing in the presenter.
        OrderModel.getInstance().cashCode(order_sn, new BaseObserver<BaseResponse, CashCodeBean>(mView, CashCodeBean.class, false) {
            @Override
            protected void onSuccess(CashCodeBean bean) {
                if (mView != null) {
                    mView.cashCodeSuccess(bean);
                }
            }
        });
    }
}
