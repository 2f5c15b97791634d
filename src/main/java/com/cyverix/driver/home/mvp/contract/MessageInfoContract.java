/*
 * Pairs a request for one message's details, keyed by cid, with the view callback that receives
 * them as a MessageInfoBean.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.bean.MessageInfoBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface MessageInfoContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(String cid);

    }

    interface View extends BaseContract.BaseView {

        void getDataSussess(MessageInfoBean bean);

    }
}
