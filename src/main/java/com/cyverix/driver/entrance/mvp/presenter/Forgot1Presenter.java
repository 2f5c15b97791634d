package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.ForgotContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class Forgot1Presenter extends BasePresenter<ForgotContract.View> implements ForgotContract.Presenter  {
  @Override
  public void getCode(String mobile, int time_type) {
    EntranceModel.getInstance()
        .sendCode(mobile, time_type, new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.codeSuccess();
            }
          }
        });
  }

  @Override
  public void format1(String mobile, String verify_code,String password) {
    EntranceModel.getInstance()
        .forgot1(mobile, verify_code, password, new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.formatSuccess();
            }
          }
        });
  }
}
