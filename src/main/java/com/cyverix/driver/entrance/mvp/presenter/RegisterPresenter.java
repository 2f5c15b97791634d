package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.bean.RegisterOneBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.RegisterContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

/**
 * Presenter for the first registration step: requesting the code and submitting the initial driver
 * details.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter{
  @Override
  public void getCode(String mobile, int time_type) {
    EntranceModel.getInstance()
        .sendCode(mobile, time_type, new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.codeSuccess();
            }
          }
        });
  }

  @Override
  public void joinNow(String driver_open, String driver_card_name, String driver_card_no, String driver_card_owner, String driver_mobile, String verify_code, String pwd) {
    EntranceModel.getInstance()
        .register1(driver_open, driver_card_name, driver_card_no, driver_card_owner, driver_mobile, verify_code, pwd
            , new BaseObserver<BaseResponse , RegisterOneBean>(mView , RegisterOneBean.class , false) {

              @Override
              protected void onSuccess(RegisterOneBean registerOneBean) {
                if (mView != null){
                  mView.getJoinInfo(registerOneBean);
                }
              }
            });
  }
}
