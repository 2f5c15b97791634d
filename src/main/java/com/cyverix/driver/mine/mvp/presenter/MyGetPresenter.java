/*
 * Forwards type, page and pageSize to MineModel.myGet and relays the MyGetBean. The caller keeps
 * the paging state and chooses the tab, so each call is one independent page request.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.MyGetBean;
import com.cyverix.driver.mine.mvp.contract.MyGetContract;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Loads one page of commissions for the chosen tab and stops the refresh animation if this was a
 * refresh.
 */
public class MyGetPresenter extends BasePresenter<MyGetContract.View> implements MyGetContract.Presenter {

    @Override
    public void getData(int type, int page, int pageSize, boolean isRefresh, SmartRefreshLayout layout) {
        // type goes to the model unchanged, for example 2 for the drivers tab, and is not checked
        // here.
        MineModel.getInstance().myGet(type, page, pageSize, new BaseObserver<BaseResponse, MyGetBean>(mView, MyGetBean.class, false) {
            @Override
            protected void onSuccess(MyGetBean bean) {
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // Stopping the header on failure too keeps a failed refresh from spinning forever;
                // super.onFailed still runs first.
                if (isRefresh && layout != null) {
                    layout.finishRefresh();
                }
            }
        });
    }
}
