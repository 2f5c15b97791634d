/*
 * Works like the other paged presenters but on the network.lm stack, whose observer takes the
 * response's generic type instead of a class argument and whose onFailed takes no message. Each
 * call loads one page, and the caller keeps page and pageSize.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.network.lm.BaseObserver;
import com.cyverix.driver.component_base.network.lm.BaseResponse;
import com.cyverix.driver.mine.bean.PutForwardRecordListEntity;
import com.cyverix.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Loads one page of withdrawal records and stops the refresh animation if this was a refresh.
 */
public class PutForwardRecordPresenter extends BasePresenter<PutForwardRecordListContract.View> implements PutForwardRecordListContract.Presenter {

    @Override
    public void getList(int page, int pageSize, boolean isClear, SmartRefreshLayout layout) {
        // The list type appears twice in the generic arguments: once wrapped in BaseResponse, and
        // once as the type onSuccess receives.
        MineModel.getInstance().putforwardRecord(page, pageSize, new BaseObserver<BaseResponse<List<PutForwardRecordListEntity>>, List<PutForwardRecordListEntity>>(mView, false) {
            @Override
            protected void onSuccess(List<PutForwardRecordListEntity> list) {
                if (mView != null) {
                    mView.getListSuccess(list);
                }
                // isClear plays the role of isRefresh: the header is stopped only when it is true
                // and the layout is not null.
                if (isClear && layout != null) {
                    layout.finishRefresh();
                }
            }

            @Override
            protected void onFailed() {
                super.onFailed();
                if (isClear && layout != null) {
                    layout.finishRefresh();
                }
            }
        });
    }
}
