package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.PutForwardRecordListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Contract for the paged list of withdrawal records.
 */
public interface PutForwardRecordListContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * isClear is true for a refresh; the layout is handed over so the presenter can stop the
         * refresh animation when the request ends.
         */
        void getList(int page, int pageSize, boolean isClear, SmartRefreshLayout layout);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Receives one page of records. isClear is not passed on, so the view must remember
         * whether this page replaces or extends the list.
         */
        void getListSuccess(List<PutForwardRecordListEntity> data);
    }
}
