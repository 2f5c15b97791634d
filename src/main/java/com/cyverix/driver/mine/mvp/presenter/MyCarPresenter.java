/*
 * Makes one request and keeps no state: getData asks MineModel.myCarMess for the car and hands the
 * MyCarBean to getDataSussess when the request succeeds.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.bean.MyCarBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.mvp.contract.MyCarContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Loads the driver's car through MineModel and forwards it to the view.
 */
public class MyCarPresenter extends BasePresenter<MyCarContract.View> implements MyCarContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().myCarMess(new BaseObserver<BaseResponse, MyCarBean>(mView, MyCarBean.class, false) {
            @Override
            protected void onSuccess(MyCarBean bean) {
                // mView is checked because the answer comes back later and may find it cleared;
                // errors are left to the base observer.
                if (mView != null) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }
}
