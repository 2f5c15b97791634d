package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the real-name info screen. The screen creates no presenter, so the presenter side
 * has no methods.
 */
public interface RealInfoContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
    }

    interface View extends BaseContract.BaseView {

        /**
         * Part of the view side even though the presenter side declares no methods.
         */
        void getDataSussess();
    }
}
