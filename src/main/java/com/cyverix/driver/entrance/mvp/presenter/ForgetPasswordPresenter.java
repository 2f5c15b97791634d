/*
 * Presenter for a forgotten-password screen; it requests a verification code through
 * EntranceModel.sendCode and tells the view when that request succeeds.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.ForgetPasswordContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter{
  /**
   * Uses code type 6, a different value from the login (1) and entrance (2) code requests in this
   * package. The reply content is discarded.
   */
  @Override
  public void getCode(String mobile) {
    EntranceModel.getInstance()
        .sendCode(mobile, 6, new BaseObserver<BaseResponse, Object>(mView , Object.class , false) {

          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.getCodeSuccess();
            }
          }
        });
  }

  @Override
  public void edit(String mobile, String password, String confirm_password, String code) {

  }
}
