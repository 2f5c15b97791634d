/*
 * Presenter for a driver entrance form that collects mobile, a verification code, real name and
 * region ids. It requests the code and submits the form through the EntranceModel singleton.
 * sendCode and submit are separate requests that keep no shared state here. Each success is
 * relayed to the view only if mView is still set.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.mvp.contract.DriverEnter2Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class DriverEnter2Presenter extends BasePresenter<DriverEnter2Contract.View> implements DriverEnter2Contract.Presenter{
  /**
   * Passes the six form values in order, plus "1" as the last argument, to driverEnter.
   * BuyCarPresenter.getInfo makes the same request with "2". The parsed DriverEnter2Bean goes to
   * the view through submitSuccess.
   */
  @Override
  public void submit(String mobile, String captcha, String real_name, String pro_id, String city_id, String area_id) {
    EntranceModel.getInstance()
        .driverEnter(mobile , captcha , real_name
            , pro_id , city_id , area_id , "1"
            , new BaseObserver<BaseResponse , DriverEnter2Bean>(mView , DriverEnter2Bean.class ,false) {

              @Override
              protected void onSuccess(DriverEnter2Bean bean) {
                if (mView != null){
                  mView.submitSuccess(bean);
                }
              }
            });
  }

  /**
   * Requests a verification code with a fixed type value of 2, while other presenters here call
   * the same sendCode with other type values. The reply is ignored beyond signalling success.
   */
  @Override
  public void sendCode(String mobile) {
    EntranceModel.getInstance()
        .sendCode(mobile, 2, new BaseObserver<BaseResponse, Object>(mView , Object.class , false) {

          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.sendCodeSuccess();
            }
          }
        });
  }
}
