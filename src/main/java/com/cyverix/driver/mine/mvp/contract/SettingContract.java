package com.cyverix.driver.mine.mvp.contract;

import com.cyverix.driver.bean.SettingMessBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

import java.io.File;

/**
 * Contract for the settings screen: profile data, avatar, nickname and sex, work switch and log
 * out.
 */
public interface SettingContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData();

        /**
         * Uploads the picked picture and then sets it as the avatar; the result comes back through
         * updateImgSuccess.
         */
        void sendImg(File file);

        /**
         * Takes a file path; sendImg takes the File itself.
         */
        void uploadImg(String path);

        /**
         * key is the field type ("1" nickname, "2" sex) and content its new value.
         */
        void upDataMess(String key, String content);

        /**
         * Logs out; on success the view gets quitSuccess.
         */
        void quit();

        /**
         * isWork is passed as a string, not a boolean. Success comes back through switchSuccess.
         */
        void switchWork(String isWork);
    }

    interface View extends BaseContract.BaseView {

        void getDataSuccess(SettingMessBean bean);

        void sendImgSuccess(String commitUrl);

        void updateImgSuccess();

        void upDataSuccess();

        void quitSuccess();

        void switchSuccess();
    }
}
