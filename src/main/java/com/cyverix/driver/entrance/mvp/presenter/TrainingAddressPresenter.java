/*
 * Presenter that loads training addresses for a city and resolves a city from coordinates.
 * cityCode goes through HomeModel rather than EntranceModel. On success it stores the resolved
 * city id in the shared App model before notifying the view, so the app-wide value is updated even
 * when the view is gone.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;
import com.cyverix.driver.entrance.mvp.contract.TrainingAddressContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.home.mvp.model.HomeModel;

public class TrainingAddressPresenter extends BasePresenter<TrainingAddressContract.View> implements TrainingAddressContract.Presenter {
  /**
   * Fetches addresses for the given city id, passed as is; whether it comes from cityCode or
   * elsewhere is up to the caller.
   */
  @Override
  public void getData(String city_id) {
    EntranceModel.getInstance()
        .trainingAddress(city_id, new BaseObserver<BaseResponse , TrainingAddressBean>(mView , TrainingAddressBean.class ,false) {
          @Override
          protected void onSuccess(TrainingAddressBean trainingAddressBean) {
            if (mView != null){
              mView.getDataSuccess(trainingAddressBean);
            }
          }
        });
  }

  /**
   * Longitude comes before latitude both in this method and in the HomeModel call, so swapping the
   * arguments would resolve the wrong place.
   */
  @Override
  public void cityCode(String longitude, String latitude) {
    HomeModel.getInstance()
        .cityCode(longitude, latitude, new BaseObserver<BaseResponse , CityCodeBean>(mView , CityCodeBean.class ,false) {

          @Override
          protected void onSuccess(CityCodeBean cityCodeBean) {
            App.getModel().setCity_id(cityCodeBean.getCity_id());
            if (mView != null){
              mView.cityCodeSuccess(cityCodeBean);
            }
          }

          // Only delegates to the base error handling. The view gets no dedicated error callback,
          // and the stored city id is left as it was.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }



}
