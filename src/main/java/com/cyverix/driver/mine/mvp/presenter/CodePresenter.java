/*
 * Makes a single request: getData calls MineModel.code and, once it succeeds, passes the CodeBean
 * to getDataSuccess if mView is not null. Failures are left to the base observer.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.CodeBean;
import com.cyverix.driver.mine.mvp.contract.CodeContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Loads the invite QR code through MineModel and forwards it to the view.
 */
public class CodePresenter extends BasePresenter<CodeContract.View> implements CodeContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().code(new BaseObserver<BaseResponse, CodeBean>(mView, CodeBean.class, false) {
            @Override
            protected void onSuccess(CodeBean bean) {
                // The null check guards against the result arriving after mView has been cleared.
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }
        });
    }
}
