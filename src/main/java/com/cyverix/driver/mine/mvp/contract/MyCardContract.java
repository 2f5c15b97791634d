/*
 * Pairs the bank card screen with its presenter: the view calls getData with no arguments, and the
 * whole list comes back at once through getDataSuccess as an ArrayList, with no paging.
 */
package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.MyCardBean;

import java.util.ArrayList;

/**
 * Contract for the list of the driver's bank cards.
 */
public interface MyCardContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(ArrayList<MyCardBean> listData);
    }
}
