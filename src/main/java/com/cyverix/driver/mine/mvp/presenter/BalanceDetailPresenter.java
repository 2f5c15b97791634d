/*
 * Forwards each paging request straight to MineModel.balanceDetail and relays the answer to the
 * view. The presenter keeps no page counter, so the caller tracks page and pageSize itself.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.BalanceDetailBean;
import com.cyverix.driver.mine.mvp.contract.BalanceDetailContract;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Loads one page of balance entries and stops the refresh animation if this was a refresh.
 */
public class BalanceDetailPresenter extends BasePresenter<BalanceDetailContract.View> implements BalanceDetailContract.Presenter {

    @Override
    public void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout layout) {
        MineModel.getInstance().balanceDetail(page, pageSize, new BaseObserver<BaseResponse, BalanceDetailBean>(mView, BalanceDetailBean.class, false) {
            @Override
            protected void onSuccess(BalanceDetailBean bean) {
                // The answer arrives later, and by then mView may be null, so it is checked before
                // use.
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
                // With isRefresh false the layout is left untouched, and a null layout is also
                // tolerated.
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String message) {
                // super.onFailed runs first so the base observer's failure handling still happens;
                // the refresh header is then stopped so it does not keep spinning after an error.
                super.onFailed(message);
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }
        });
    }
}
