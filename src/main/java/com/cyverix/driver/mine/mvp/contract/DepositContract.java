package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.PayResultBean;

/**
 * Contract for paying the deposit.
 */
public interface DepositContract extends BaseContract {
    /**
     * The presenter hands payType to MineModel.deposit unchanged. The result arrives through
     * depositSuccess.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * payType is 1 for WeChat and 2 for Alipay.
         */
        void deposit(int payType);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Carries the order the view hands to the chosen pay SDK, or need_pay saying nothing is
         * due.
         */
        void depositSuccess(PayResultBean bean);
    }
}
