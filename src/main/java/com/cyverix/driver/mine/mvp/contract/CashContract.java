package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.BindAliInfoBean;
import com.cyverix.driver.mine.bean.CashInfoBean;

/**
 * Contract for the withdrawal screen: balance and bound accounts, WeChat and Alipay binding, and
 * the withdrawal itself.
 */
public interface CashContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();

        /**
         * Both WeChat ids go to the server together.
         */
        void bindWx(String openId, String unionId);

        /**
         * Fetches the auth info the Alipay SDK needs before bindAli can be called.
         */
        void bindAliInfo();

        void bindAli(String code);

        /**
         * type is 1 WeChat, 2 Alipay, 3 bank card; cardId is the chosen bank card.
         */
        void cash(String money, int type, String cardId);
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(CashInfoBean bean);

        void bindWxSuccess();

        void bindAliSuccess();

        void bindAliInfoSuccess(BindAliInfoBean bean);

        /**
         * Carries no data; the view reloads with getData if it needs the new balance.
         */
        void cashSuccess();
    }
}
