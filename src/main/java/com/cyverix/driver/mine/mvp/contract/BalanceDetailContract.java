package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.BalanceDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Contract for the paged list of balance entries.
 */
public interface BalanceDetailContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * The layout is handed over so the presenter can stop the refresh animation when a refresh
         * ends.
         */
        void getData(int page, int pageSize, boolean isRefresh, SmartRefreshLayout layout);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Called with a single page; the view decides whether to replace or append it.
         */
        void getDataSuccess(BalanceDetailBean bean);
    }
}
