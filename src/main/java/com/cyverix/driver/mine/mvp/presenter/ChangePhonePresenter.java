/*
 * Runs the two steps of a number change: getCode sends a code to the new number, and updata
 * submits that number with the code. Neither method checks the other, so this presenter does not
 * enforce that a code was requested before updata is called.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.mine.mvp.contract.ChangePhoneContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Presenter for changing the phone number; the code goes through EntranceModel and the change
 * through MineModel.
 */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    @Override
    public void getCode(String mobile, int type) {
        // The body is ignored, so codeSuccess only signals that the send request succeeded.
        EntranceModel.getInstance().sendCode(mobile, type, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.codeSuccess();
                }
            }
        });
    }

    @Override
    public void updata(String mobile, String code) {
        MineModel.getInstance().updataPhone(mobile, code, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                if (mView != null) {
                    mView.updataSussess();
                }
            }
        });
    }
}
