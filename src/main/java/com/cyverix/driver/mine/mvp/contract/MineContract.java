package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.mine.bean.InviteFriendBean;

/**
 * Contract for the "mine" tab: the driver's profile and stats, and the invite poster for sharing.
 */
public interface MineContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Loads the profile and stats. The result arrives through getDataSuccess.
         */
        void getData();

        /**
         * type is the invite_type sent as is ("3" or "4" from the share dialog).
         */
        void getShare(String type);
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(MineBean bean);

        /**
         * Receives the invite poster data requested by getShare.
         */
        void getShareSuccess(InviteFriendBean bean);
    }
}
