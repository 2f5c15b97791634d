/*
 * Declares the presenter and view for the first password-recovery step, which checks the mobile,
 * captcha and idNum, and for requesting a code.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface ForgotContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void forgot1(String mobile,String captcha,String idNum);
        /**
         * type is an int, as in EntranceModel.sendCode's type field.
         */
        void getCode(String mobile,int type);



    }

    /**
     * forgot1Success follows forgot1, and codeSuccess follows getCode.
     */
    interface View extends BaseContract.BaseView {
        void forgot1Success();
        void codeSuccess();

    }
}
