/*
 * Declares the presenter and view for binding a mobile. The presenter binds the mobile with a
 * captcha, requests codes, calls tuCode and binds a push id. The view receives a LoginBean, code
 * results or a TuCodeBean.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.bean.TuCodeBean;

public interface CellPhoneContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The parameters come in the same order as EntranceModel.cellPhone, which sends wechatKey
         * as temporary_id.
         */
        void cell(String wechatKey,String mobile,String code);
        void getCode(String mobile,String code);
        void bindJpush(String jpush_id);
        void tuCode(String mobile);


    }

    interface View extends BaseContract.BaseView {
        void cellSuccess(LoginBean bean);
        void getCodeSuccess();
        void getCodeError();
        void tuCodeSuccess(TuCodeBean bean);
    }
}
