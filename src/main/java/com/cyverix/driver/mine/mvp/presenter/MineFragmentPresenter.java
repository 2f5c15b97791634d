/*
 * Serves two independent requests for the tab: getData fetches a MineBean for the profile, and
 * getShare fetches an InviteFriendBean for the chosen invite type. Each result goes to its own
 * view callback, and since no state is shared the two can run in either order.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.bean.MineBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.bean.InviteFriendBean;
import com.cyverix.driver.mine.mvp.contract.MineContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

/**
 * Presenter for the "mine" tab: loads the profile and stats, and the invite poster to share.
 */
public class MineFragmentPresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getData() {
        MineModel.getInstance().mineMess(new BaseObserver<BaseResponse, MineBean>(mView, MineBean.class, false) {
            @Override
            protected void onSuccess(MineBean bean) {
                if (mView != null) {
                    mView.getDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void getShare(String type) {
        // type is sent unchanged, and nothing is cached, so every call is a fresh request with its
        // own callback.
        MineModel.getInstance().shareInfo(type, new BaseObserver<BaseResponse, InviteFriendBean>(mView, InviteFriendBean.class, false) {
            @Override
            protected void onSuccess(InviteFriendBean bean) {
                if (mView != null) {
                    mView.getShareSuccess(bean);
                }
            }
        });
    }
}
