/*
 * Loads the city list and resolves coordinates to a city code through HomeModel, and relays each
 * result to the view. The city-code request also reports errors to the view, while the list
 * request reports only success.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.bean.CityBean;
import com.cyverix.driver.home.mvp.contract.ChooseCityContract;
import com.cyverix.driver.home.mvp.model.HomeModel;

public class ChooseCityPresenter extends BasePresenter<ChooseCityContract.View> implements ChooseCityContract.Presenter {
    @Override
    public void getData() {
        HomeModel.getInstance().cityList(new BaseObserver<BaseResponse, CityBean>(mView, CityBean.class, false) {
            @Override
            protected void onSuccess(CityBean bean) {
                if (mView != null) {
                    mView.getDataSussess(bean);
                }

            }
        });
    }

    @Override
    public void getCityCode(String lon, String lat) {
        // lon and lat are passed through unchanged as strings, and HomeModel sends them as
        // longitude and latitude.
        HomeModel.getInstance().cityCode(lon, lat, new BaseObserver<BaseResponse, CityCodeBean>(mView, CityCodeBean.class, false) {
            @Override
            protected void onSuccess(CityCodeBean bean) {
                if (mView != null) {
                    mView.getCityCodeSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the view is told. Without this
                // override a failed lookup would produce no view callback at all.
                super.onError(e);
                if (mView != null) {
                    mView.getCityCodeError();
                }
            }
        });
    }
}
