package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.bean.MyCarBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for the driver's own car: plate number and picture.
 */
public interface MyCarContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();
    }

    interface View extends BaseContract.BaseView {

        /**
         * Called only when the request succeeds and the view is still attached.
         */
        void getDataSussess(MyCarBean bean);
    }
}
