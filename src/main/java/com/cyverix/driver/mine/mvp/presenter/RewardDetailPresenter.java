/*
 * Sends page and pageSize to MineModel.rewardDetail and relays the RewardDetailBean. Nothing is
 * remembered between calls, so the screen owns the page number.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.RewardDetailBean;
import com.cyverix.driver.mine.mvp.contract.RewardDetailContract;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Loads one page of rewards and stops the refresh animation if this was a refresh.
 */
public class RewardDetailPresenter extends BasePresenter<RewardDetailContract.View> implements RewardDetailContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout layout) {
        MineModel.getInstance().rewardDetail(page, pageSize, new BaseObserver<BaseResponse, RewardDetailBean>(mView, RewardDetailBean.class, false) {
            @Override
            protected void onSuccess(RewardDetailBean bean) {
                // The view is checked first because it may have been cleared while the request was
                // in flight.
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
                // The header is stopped after the data is handed over, so the page is delivered
                // before the animation ends; calls with isRefresh false leave the layout alone.
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }
        });
    }
}
