/*
 * Declares the presenter and view for captcha login. The presenter logs in, sends codes, calls
 * tuCode and binds a push id, and the view receives success, error or TuCodeBean callbacks.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.TuCodeBean;

public interface Login2Contract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void login(String mobile,String captcha);
        void sendCode(String mobile,int type);
        void tuCode(String mobile);
        void bindJPush(String jpush_id);


    }

    interface View extends BaseContract.BaseView {
        void loginSuccess();
        void bindJPushSuccess();
        void sendCodeSuccess();
        /**
         * sendCodeError and loginError take no arguments, so the view gets no error detail through
         * them.
         */
        void sendCodeError();
        void loginError();
        void tuCodeSuccess(TuCodeBean tuCodeBean);

    }
}
