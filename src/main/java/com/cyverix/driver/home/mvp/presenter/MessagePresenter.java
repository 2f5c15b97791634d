/*
 * Loads a page of messages through MineModel. For refresh requests it also ends the given
 * SmartRefreshLayout's refresh state once the request reaches onSuccess or onFailed.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.bean.MessageBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.home.mvp.contract.MessageContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    @Override
    public void getData(int page, int page_size, boolean isRefresh, SmartRefreshLayout layout) {
        MineModel.getInstance().messageList(page, page_size, new BaseObserver<BaseResponse, MessageBean>(mView, MessageBean.class, false) {
            @Override
            protected void onSuccess(MessageBean bean) {
                if (mView != null) {
                    mView.getDataSussess(bean);
                }
                // layout is used only when isRefresh is true, so it may be null for plain page
                // loads. The refresh is ended even if mView is already null.
                if (isRefresh) {
                    layout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // Calling super first keeps the base failure handling, and then the refresh state
                // is ended so the indicator does not keep running.
                if (isRefresh) {
                    layout.finishRefresh();
                }
            }
        });
    }
}
