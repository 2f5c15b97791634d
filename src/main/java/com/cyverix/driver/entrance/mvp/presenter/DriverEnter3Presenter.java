package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.bean.CarTypeEntity;
import com.cyverix.driver.bean.EnterImgBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.entrance.bean.DriverEnter3Bean;
import com.cyverix.driver.entrance.mvp.contract.DriverEnter3Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.mine.mvp.model.MineModel;

import java.io.File;

/**
 * Presenter for the vehicle and document step: loads saved data, car types and images, uploads
 * pictures, and submits the form.
 */
public class DriverEnter3Presenter extends BasePresenter<DriverEnter3Contract.View> implements DriverEnter3Contract.Presenter{
  @Override
  public void getData() {
    EntranceModel.getInstance()
        .enter3Info(new BaseObserver<BaseResponse , DriverEnter3Bean>(mView , DriverEnter3Bean.class ,false) {

          @Override
          protected void onSuccess(DriverEnter3Bean bean) {
            if (mView != null){
              mView.getDataSuccess(bean);
            }
          }
        });
  }

  @Override
  public void uploadImg(File img) {
    MineModel.getInstance()
        .uploadImg(img, new BaseObserver<BaseResponse, UploadEntity>(mView , UploadEntity.class , false) {
          @Override
          protected void onSuccess(UploadEntity uploadEntity) {
            if (mView != null){
              mView.uploadImgSuccess(uploadEntity);
            }
          }

          // Only the base failure handling runs, so the view is not told when an upload fails.
          @Override
          protected void onFailed(String msg) {
            super.onFailed(msg);

          }
        });
  }

  @Override
  public void getCarType() {
    EntranceModel.getInstance()
        .carType(new BaseObserver<BaseResponse, CarTypeEntity>(mView , CarTypeEntity.class , false) {
          @Override
          protected void onSuccess(CarTypeEntity carTypeEntity) {
            if (mView != null){
              mView.getCarTypeSuccess(carTypeEntity);
            }
          }
        });
  }

  @Override
  public void confirm(String truck_model, String truck_brand, String truck_length, String truck_weight, String truck_boardings, String truck_height, String truck_width, String truck_type, String truck_operate, String truck_code, String truck_id, String truck_addr, String truck_img, String drivers_img, String driving_img, String driving_img1, String id_front, String id_back, String record, String accumulation) {
    EntranceModel.getInstance()
        .enterConfirm(truck_model , truck_brand , truck_length
            , truck_weight , truck_boardings , truck_height
            , truck_width , truck_type , truck_operate
            , truck_code , truck_id , truck_addr
            , truck_img , drivers_img , driving_img
            , driving_img1 , id_front , id_back
            , record , accumulation
            , new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {

              @Override
              protected void onSuccess(Object o) {
                // Success is only a signal; the response body is ignored.
                if (mView != null){
                  mView.confirmSuccess();
                }
              }
            });

  }

  @Override
  public void getImg() {
    EntranceModel.getInstance()
        .enterImg(new BaseObserver<BaseResponse , EnterImgBean>(mView , EnterImgBean.class ,false) {
          @Override
          protected void onSuccess(EnterImgBean enterImgBean) {
            if (mView != null){
              mView.getImgSuccess(enterImgBean);
            }
          }

        });
  }
}
