/*
 * Declares the presenter and view for login by password or by code. Both login calls report
 * through loginSuccess with a LoginBean.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.LoginBean;

public interface LoginContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void passwordLogin(String mobile,String password);
        void toLogin(String mobile,String code);
        void getCode(String mobile);
        /**
         * bindJpush has no matching callback in View, so its outcome never reaches the view
         * through this contract.
         */
        void bindJpush(String jpush_id);
    }

    interface View extends BaseContract.BaseView {
        void loginSuccess(LoginBean loginBean);
        void getCodeSuccess();


    }
}
