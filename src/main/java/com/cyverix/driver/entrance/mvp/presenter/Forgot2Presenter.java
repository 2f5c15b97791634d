package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.Forgot2Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class Forgot2Presenter extends BasePresenter<Forgot2Contract.View> implements Forgot2Contract.Presenter  {
  @Override
  public void forgot2(String driver_id,String verify_code, String password, String confirmPwd, String u_id) {
    EntranceModel.getInstance()
        .forgot2(driver_id, verify_code, password, confirmPwd, u_id, new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.forgot2Success();
            }
          }
        });
  }
}
