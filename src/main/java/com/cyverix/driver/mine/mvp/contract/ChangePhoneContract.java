package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for changing the phone number: send a code to the new number, then submit both.
 */
public interface ChangePhoneContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * type is the SMS code type, passed through as is.
         */
        void getCode(String mobile, int type);

        /**
         * Submits the new mobile together with its code; success comes back through updataSussess.
         */
        void updata(String mobile, String code);
    }

    interface View extends BaseContract.BaseView {

        void updataSussess();

        void codeSuccess();
    }
}
