/*
 * Loads one message's details by cid through MineModel and passes the MessageInfoBean to the view
 * when mView is not null.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.bean.MessageInfoBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.mvp.contract.MessageInfoContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

public class MessageInfoPresenter extends BasePresenter<MessageInfoContract.View> implements MessageInfoContract.Presenter {
    @Override
    public void getData(String cid) {
        // Only success is overridden, so failures fall back to BaseObserver's inherited handling,
        // and the view gets no callback from this presenter.
        MineModel.getInstance().messageInfo(cid, new BaseObserver<BaseResponse, MessageInfoBean>(mView, MessageInfoBean.class, false) {
            @Override
            protected void onSuccess(MessageInfoBean bean) {
                if (mView != null) {
                    mView.getDataSussess(bean);
                }
            }
        });
    }
}
