/*
 * Backs the settings screen by sending each view request through the shared MineModel instance and
 * reporting results back to the view. Every request passes a BaseObserver built with mView and the
 * expected response type. Each success callback checks mView for null before calling the view.
 * sendImg chains two requests, so the view hears of a new head image only after both succeed.
 */
package com.cyverix.driver.mine.mvp.presenter;

import com.cyverix.driver.bean.SettingMessBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.mine.mvp.contract.SettingContract;
import com.cyverix.driver.mine.mvp.model.MineModel;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void getData() {
        // The observer turns the response body into a SettingMessBean, and that object is handed
        // to the view unchanged.
        MineModel.getInstance().settingMess(new BaseObserver<BaseResponse, SettingMessBean>(mView, SettingMessBean.class,false) {
            @Override
            protected void onSuccess(SettingMessBean data) {
                if (mView!=null)
                    mView.getDataSuccess(data);
            }
        });
    }

    @Override
    public void sendImg(File file) {
        // In the first step the file is uploaded. Only when that succeeds does the nested request
        // below send the returned upload entry as the new head image.
        MineModel.getInstance().uploadImg(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class,false) {
            @Override
            protected void onSuccess(UploadEntity data) {
                if (mView!=null) {
                    // Only the first entry of the upload list is sent, so the upload response must
                    // hold at least one entry.
                    MineModel.getInstance().upLoadHead(data.getUpload_list().get(0), new BaseObserver<BaseResponse, Object>(mView, Object.class,false) {
                        @Override
                        protected void onSuccess(Object data) {
                            if (mView!=null)
                                mView.updateImgSuccess();
                            // The toast sits outside the null check, so it still shows when mView
                            // is null.
                            ToastUtils.showShort("设置成功");
                        }
                    });
                }
            }

            @Override
            protected void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
            }
        });
    }

    @Override
    public void uploadImg(String path) {

    }

    @Override
    public void upDataMess(String key, String content) {
        MineModel.getInstance().upDataMess(key, content, new BaseObserver<BaseResponse, Object>(mView, Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                // Here the toast comes before the view callback and does not depend on mView.
                ToastUtils.showShort("设置成功");
                if (mView!=null)
                    mView.upDataSuccess();
            }
        });
    }

    @Override
    public void quit() {
        MineModel.getInstance().quit(new BaseObserver<BaseResponse, Object>(mView, Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView!=null)
                    mView.quitSuccess();
            }
        });
    }

    @Override
    public void switchWork(String isWork) {
        // isWork is passed through as given; the presenter does not check its value.
        MineModel.getInstance().switchWork(isWork,new BaseObserver<BaseResponse, Object>(mView, Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView!=null)
                    mView.switchSuccess();
            }
        });
    }
}
