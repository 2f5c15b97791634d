/*
 * Pairs a paged message-list request with the view callback that receives each page as a
 * MessageBean.
 */
package com.cyverix.driver.home.mvp.contract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.bean.MessageBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface MessageContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * The refresh layout is handed to the presenter so the presenter can end its
         * pull-to-refresh state itself.
         */
        void getData(int page, int page_size, boolean isRefresh, SmartRefreshLayout layout);

    }

    interface View extends BaseContract.BaseView {

        void getDataSussess(MessageBean bean);

    }
}
