/*
 * Wraps five server calls for the withdrawal screen: loading the cash info, binding WeChat by
 * openId and unionId, fetching Alipay bind info, binding Alipay by a code, and submitting a
 * withdrawal. The presenter holds no state between calls, so each request stands alone and its
 * success goes to the matching view callback.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.BindAliInfoBean;
import com.cyverix.driver.mine.bean.CashInfoBean;
import com.cyverix.driver.mine.mvp.contract.CashContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Presenter for the withdrawal screen; every request goes through MineModel.
 */
public class CashPresenter extends BasePresenter<CashContract.View> implements CashContract.Presenter {

    @Override
    public void getData() {
        // Only onSuccess is overridden here and in the other methods, so failures get only
        // whatever handling the base observer gives them.
        MineModel.getInstance().putForward(new BaseObserver<BaseResponse, CashInfoBean>(mView, CashInfoBean.class, false) {
            @Override
            protected void onSuccess(CashInfoBean bean) {
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void bindWx(String openId, String unionId) {
        // Both ids are passed through unchanged; the body is read as Object and ignored, because
        // only success matters.
        MineModel.getInstance().bindWx(openId, unionId, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.bindWxSuccess();
                }
            }
        });
    }

    @Override
    public void bindAliInfo() {
        MineModel.getInstance().bindAliInfo(new BaseObserver<BaseResponse, BindAliInfoBean>(mView, BindAliInfoBean.class, false) {
            @Override
            protected void onSuccess(BindAliInfoBean bean) {
                if (mView != null) {
                    mView.bindAliInfoSuccess(bean);
                }
            }
        });
    }

    @Override
    public void bindAli(String code) {
        // The code is sent as is, and nothing here enforces that bindAliInfo ran first.
        MineModel.getInstance().bindAli(code, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.bindAliSuccess();
                }
            }
        });
    }

    @Override
    public void cash(String money, int type, String cardId) {
        // The model takes the card id before the type.
        MineModel.getInstance().putForwardSubmit(money, cardId, type, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.cashSuccess();
                }
            }
        });
    }
}
