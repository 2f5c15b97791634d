package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.MyGetBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Contract for the paged commission list, per tab (type 1 users, 2 drivers).
 */
public interface MyGetContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * The layout is handed over so the presenter can stop the refresh animation when a refresh
         * ends.
         */
        void getData(int type, int page, int pageSize, boolean isRefresh, SmartRefreshLayout layout);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Receives one page. isRefresh is not passed on, so the view decides whether to replace or
         * append.
         */
        void getDataSuccess(MyGetBean bean);
    }
}
