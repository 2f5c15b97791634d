/*
 * Presenter for the car-purchase entrance screen. It forwards the driver's choices and info
 * requests to the shared EntranceModel singleton and reports results back to the view. Each
 * request gets a BaseObserver bound to mView. Its success handler calls the view only when mView
 * is not null, since the view may be gone by the time the callback runs.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.bean.DriverEnter2Bean;
import com.cyverix.driver.entrance.mvp.contract.BuyCarContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class BuyCarPresenter extends BasePresenter<BuyCarContract.View> implements BuyCarContract.Presenter{

  /**
   * Sends mobile, buyType and carType unchanged through driverEnter2. The reply is parsed as a
   * plain Object and ignored, so the view only learns that the call succeeded.
   */
  @Override
  public void submit(String mobile, int buyType, String carType) {
    //提交购买车辆
    EntranceModel.getInstance()
        .driverEnter2(mobile, buyType, carType, new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.submitSuccess();
            }
          }
        });
  }

  /**
   * Reuses the driverEnter request that DriverEnter2Presenter.submit also makes. It sends only the
   * mobile, empty strings for the other five text fields, and "2" as the last argument where that
   * presenter sends "1". The reply is parsed as DriverEnter2Bean.
   */
  @Override
  public void getInfo(String mobile) {
    //获取购买车辆信息
    EntranceModel.getInstance()
        .driverEnter(mobile , "" , ""
            , "" , "" , "" , "2"
            , new BaseObserver<BaseResponse , DriverEnter2Bean>(mView , DriverEnter2Bean.class ,false) {

              @Override
              protected void onSuccess(DriverEnter2Bean bean) {
                if (mView != null){
                  mView.getInfoSuccess(bean);
                }
              }
            });
  }

}
