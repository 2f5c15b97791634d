/*
 * Declares a single password step. forgot2 takes the mobile, captcha, idNum and two passwords, in
 * EntranceModel.forgot2's order, and the view gets forgot2Success.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface Forgot2Contract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void forgot2(String mobile,String captcha,String idNum,String password,String password2);

    }

    interface View extends BaseContract.BaseView {
        void forgot2Success();

    }
}
