/*
 * Declares the upload of a single image file and two ways of submitting a list of receipt images
 * for an order. Each of these requests has one success callback on the view.
 */
package com.cyverix.driver.home.mvp.contract;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.home.bean.OrderConfirmBean;

import java.io.File;
import java.util.List;

public interface OrderPhotoContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void confirm(String order_sn, List<String> receipt_img);

        void confirmShouHuo(String order_sn, List<String> receipt_img);

        /**
         * Takes one file per call, and each call yields its own uploadImgSuccess with an
         * UploadEntity.
         */
        void uploadImg(File file);

    }

    interface View extends BaseContract.BaseView {

        void confirmSussess(OrderConfirmBean bean);

        void confirmShouHuoSuccess(OrderConfirmBean bean);

        void uploadImgSuccess(UploadEntity uploadEntity);

    }
}
