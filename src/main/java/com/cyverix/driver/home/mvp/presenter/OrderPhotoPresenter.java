/*
 * Uploads single images through MineModel and submits lists of receipt images for an order through
 * OrderModel, passing each success result to the view. confirm and confirmShouHuo both answer with
 * an OrderConfirmBean, but they go to different OrderModel calls, finishOrder and submitShouHuo.
 * The presenter keeps no record of uploaded images, so the caller must gather the list it passes
 * to either submission.
 */
package com.cyverix.driver.home.mvp.presenter;

import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.home.bean.OrderConfirmBean;
import com.cyverix.driver.home.mvp.contract.OrderPhotoContract;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.order.mvp.model.OrderModel;

import java.io.File;
import java.util.List;

public class OrderPhotoPresenter extends BasePresenter<OrderPhotoContract.View> implements OrderPhotoContract.Presenter {

    @Override
    public void confirm(String order_sn, List<String> receipt_img) {
        // This is the same OrderModel call that GradInfoPresenter.confirm makes, with the list
        // here named receipt_img.
        OrderModel.getInstance().finishOrder(order_sn, receipt_img, new BaseObserver<BaseResponse, OrderConfirmBean>(mView, OrderConfirmBean.class, false) {
            @Override
            protected void onSuccess(OrderConfirmBean bean) {
                if (mView != null) {
                    mView.confirmSussess(bean);
                }
            }
        });
    }

    @Override
    public void confirmShouHuo(String order_sn, List<String> receipt_img) {
        OrderModel.getInstance().submitShouHuo(order_sn, receipt_img, new BaseObserver<BaseResponse, OrderConfirmBean>(mView, OrderConfirmBean.class, false) {
            @Override
            protected void onSuccess(OrderConfirmBean bean) {
                if (mView != null) {
                    mView.confirmShouHuoSuccess(bean);
                }
            }
        });
    }


    @Override
    public void uploadImg(File file) {
        // Each call uploads one file, so several images mean several calls, each producing its own
        // uploadImgSuccess with its own UploadEntity.
        MineModel.getInstance().uploadImg(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class, false) {
            @Override
            protected void onSuccess(UploadEntity bean) {
                if (mView != null) {
                    mView.uploadImgSuccess(bean);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
            }
        });

    }
}
