/*
 * First step of a password reset: it requests a code, then checks mobile, captcha and id number
 * through EntranceModel.forgot1. Unlike ForgetPasswordPresenter, the code type is supplied by the
 * caller rather than fixed here.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.ForgotContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class Forgot1Presenter extends BasePresenter<ForgotContract.View> implements ForgotContract.Presenter  {
  /**
   * Passes the caller's type straight to sendCode, so the view decides which kind of code is sent.
   */
  @Override
  public void getCode(String mobile, int type) {
    EntranceModel.getInstance()
        .sendCode(mobile, type, new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.codeSuccess();
            }
          }
        });
  }

  /**
   * Sends mobile, captcha and idNum to forgot1. The reply body is ignored, and only success
   * reaches the view via forgot1Success.
   */
  @Override
  public void forgot1(String mobile, String captcha,String idNum) {
    EntranceModel.getInstance()
        .forgot1(mobile, captcha, idNum, new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.forgot1Success();
            }
          }
        });
  }
}
