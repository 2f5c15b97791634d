/*
 * Pairs the QR code screen with its presenter: the view calls getData, and the presenter answers
 * through getDataSuccess with a CodeBean.
 */
package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.CodeBean;

/**
 * Contract for the invite QR code screen.
 */
public interface CodeContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(CodeBean bean);
    }
}
