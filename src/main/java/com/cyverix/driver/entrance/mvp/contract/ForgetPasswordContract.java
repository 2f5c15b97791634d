/*
 * Declares the presenter and view for resetting a password. The presenter requests a code and
 * submits the mobile, both passwords and the code, and each call has one success callback.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface ForgetPasswordContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void edit(String mobile,String password,String confirm_password,String code);
        void getCode(String mobile);



    }

    interface View extends BaseContract.BaseView {
        void getCodeSuccess();
        void editSuccess();


    }
}
