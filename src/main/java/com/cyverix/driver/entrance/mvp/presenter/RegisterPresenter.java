/*
 * Presenter for the first registration step: it requests a verification code and submits mobile,
 * code, both passwords and region ids through EntranceModel.register1. The RegisterOneBean
 * returned on success is handed to the view, and it is the only data this step passes onward.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.bean.RegisterOneBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.contract.RegisterContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter{
  /**
   * The code type comes from the caller and goes unchanged to sendCode; the reply content is
   * discarded.
   */
  @Override
  public void getCode(String mobile, int type) {
    EntranceModel.getInstance()
        .sendCode(mobile, type, new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.codeSuccess();
            }
          }
        });
  }

  /**
   * Calls register1 with seven strings in order, without comparing the two passwords here. The
   * parsed RegisterOneBean reaches the view through getJoinInfo.
   */
  @Override
  public void joinNow(String mobile, String code, String password, String password2, String proId, String cityId, String areaId) {
    EntranceModel.getInstance()
        .register1(mobile, code, password, password2, proId, cityId, areaId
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
