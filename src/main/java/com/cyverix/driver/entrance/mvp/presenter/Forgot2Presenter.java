/*
 * Second step of a password reset: it sends mobile, captcha, id number and the new password twice
 * to EntranceModel.forgot2, then reports success to the view.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.Forgot2Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class Forgot2Presenter extends BasePresenter<Forgot2Contract.View> implements Forgot2Contract.Presenter  {
  /**
   * Both password entries are sent as given, with no check here that they match. The reply content
   * is discarded, and the view only gets forgot2Success.
   */
  @Override
  public void forgot2(String mobile,String captcha, String idNum, String password, String password2) {
    EntranceModel.getInstance()
        .forgot2(mobile, captcha, idNum, password, password2, new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.forgot2Success();
            }
          }
        });
  }
}
