package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.network.lm.BaseObserver;
import com.cyverix.driver.component_base.network.lm.BaseResponse;
import com.cyverix.driver.mine.bean.MyCardBean;
import com.cyverix.driver.mine.mvp.contract.MyCardContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

import java.util.ArrayList;

/**
 * Loads the driver's bank cards through MineModel, on the network.lm stack that myBankCard uses.
 */
public class MyCardPresenter extends BasePresenter<MyCardContract.View> implements MyCardContract.Presenter {

    @Override
    public void getData() {
        // This observer is the network.lm one: it takes the response type and list type as
        // generics instead of a Class argument.
        MineModel.getInstance().myBankCard(new BaseObserver<BaseResponse<ArrayList<MyCardBean>>, ArrayList<MyCardBean>>(mView, false) {
            @Override
            protected void onSuccess(ArrayList<MyCardBean> list) {
                // With cache-then-request this can run twice: once from the cache, once from the
                // server.
                if (mView != null) {
                    // Since the same data may arrive twice, the view should replace its list
                    // rather than append to it.
                    mView.getDataSuccess(list);
                }
            }
        });
    }
}
