/*
 * Sends the chosen payType to MineModel.deposit and hands the returned PayResultBean to
 * depositSuccess; launching the pay SDK is left to the view.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.PayResultBean;
import com.cyverix.driver.mine.mvp.contract.DepositContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Asks the server for a deposit payment and hands the pay order to the view.
 */
public class DepositPresenter extends BasePresenter<DepositContract.View> implements DepositContract.Presenter {

    @Override
    public void deposit(int payType) {
        // payType is not checked here, so any value reaches the server as given; on failure only
        // the base observer reacts.
        MineModel.getInstance().deposit(payType, new BaseObserver<BaseResponse, PayResultBean>(mView, PayResultBean.class, false) {
            @Override
            protected void onSuccess(PayResultBean bean) {
                if (mView != null) {
                    mView.depositSuccess(bean);
                }
            }
        });
    }
}
