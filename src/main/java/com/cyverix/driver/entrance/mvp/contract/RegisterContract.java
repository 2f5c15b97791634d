/*
 * Declares the presenter and view for registration. joinNow takes seven strings in the same order
 * as EntranceModel.register1.
 */
package com.cyverix.driver.entrance.mvp.contract;

import com.cyverix.driver.bean.RegisterOneBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

public interface RegisterContract {

    interface RegisterPresenter extends BaseContract.BasePresenter<RegisterView> {
       void joinNow(String mobile,String code,String password,String password2,String proId,String cityId,String areaId);
        void getCode(String mobile,int type);
    }

    interface RegisterView extends BaseContract.BaseView{

        void codeSuccess();
        /**
         * Despite its name, getJoinInfo is the result callback and delivers the RegisterOneBean to
         * the view.
         */
        void getJoinInfo(RegisterOneBean bean);
    }
}
