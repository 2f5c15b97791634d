/*
 * Presenter for the detailed driver-entrance step. It loads existing entrance data, the car type
 * choices and stored images, uploads single image files, and submits all collected fields. Uploads
 * go through MineModel, while every other request goes through EntranceModel. The presenter holds
 * no state of its own: data passes straight from each model reply to the matching view callback,
 * guarded by a null check on mView.
 */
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

public class DriverEnter3Presenter extends BasePresenter<DriverEnter3Contract.View> implements DriverEnter3Contract.Presenter{
  /**
   * Fetches the stored entrance info with no parameters; the reply is parsed into DriverEnter3Bean
   * and passed to getDataSuccess.
   */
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

  /**
   * Uploads one file through MineModel rather than EntranceModel and hands the parsed UploadEntity
   * to the view through uploadImgSuccess.
   */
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

          // Only defers to the base failure handling, so unlike Register2Presenter.uploadImage the
          // view gets no dedicated upload-failure callback.
          @Override
          protected void onFailed(String msg) {
            super.onFailed(msg);

          }
        });
  }

  /**
   * Loads the car type choices as a CarTypeEntity with no arguments; the view receives it through
   * getCarTypeSuccess.
   */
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

  /**
   * Forwards all twenty string fields to enterConfirm in the order they are declared here, so any
   * change to the parameter list must be mirrored in that call. Swapping two neighbouring strings
   * would still compile but send the wrong data. The reply body is ignored.
   */
  @Override
  public void confirm(String pro_id, String city_id, String area_id, String car_number, String car_type, String car_spec, String car_option, String id_img, String driver_img, String vehicle_img, String vehicle_img_back, String car_img, String id_hand_img, String real_name, String id_num, String car_front_img, String car_back_img, String car_left_img, String car_right_img, String driver_end_time) {
    EntranceModel.getInstance()
        .enterConfirm(pro_id , city_id , area_id
            , car_number , car_type , car_spec
            , car_option , id_img , driver_img
            , vehicle_img , vehicle_img_back , car_img
            , id_hand_img , real_name , id_num
            , car_front_img , car_back_img , car_left_img
            , car_right_img , driver_end_time
            , new BaseObserver<BaseResponse , Object>(mView , Object.class , false) {

              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.confirmSuccess();
                }
              }
            });

  }

  /**
   * Loads image data for the entrance step as EnterImgBean and passes it to getImgSuccess.
   */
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
