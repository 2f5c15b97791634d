package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface ForgotContract {

    /**
     * Presenter for the first reset step; type in getCode is passed to the code request.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void format1(String mobile,String idNum,String captcha);
        void getCode(String mobile,int type);



    }

    /**
     * formatSuccess follows format1, and codeSuccess follows getCode.
     */
    interface View extends BaseContract.BaseView {
        void formatSuccess();
        void codeSuccess();

    }
}
