/*
 * Presenter for the later registration steps: step two sends personal and company contact data,
 * step three sends vehicle details, and step four sends image references. Each of these calls
 * takes a temporaryId as its first argument. getCompanyList supplies company search results, and
 * uploadImage uploads single files and reports success or failure to the view. Each step reports
 * success through its own view callback, and nothing here enforces the order of the steps.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.bean.CompanyListBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.entrance.mvp.contract.Register2Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

import java.io.File;

public class Register2Presenter extends BasePresenter<Register2Contract.RegisterView> implements Register2Contract.RegisterPresenter {
  /**
   * Forwards six strings to register2 in declaration order. The reply body is ignored, and success
   * triggers register2Success.
   */
  @Override
  public void register2(String temporaryId, String realName, String idNum, String contactMan, String contactMobile, String companyId) {
    EntranceModel.getInstance()
        .register2(temporaryId, realName, idNum, contactMan, contactMobile, companyId
            , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register2Success();
                }
              }
            });
  }

  /**
   * Thirteen values, including weights and dimensions, are forwarded as strings with no number
   * parsing or checks here. The server receives exactly what the view gathered.
   */
  @Override
  public void register3(String temporaryId, String carNumber, String carType, String carColor, String driverNum, String vehicleNum, String loadNum, String carAllWeight, String carApproveWeight, String carSpec, String length, String width, String height) {
    EntranceModel.getInstance()
        .register3(temporaryId, carNumber, carType, carColor, driverNum
            , vehicleNum, loadNum, carAllWeight, carApproveWeight, carSpec
            , length, width, height
            , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register3Success();
                }
              }
            });
  }

  /**
   * idNum is sent again here alongside the image values. Since all eleven arguments are strings,
   * the forwarding order must match EntranceModel.register4's parameters exactly.
   */
  @Override
  public void register4(String temporaryId, String idImg, String idNum, String idHandImg, String driverImg, String vehicleImg, String carImg, String allowTransportImg, String loadImg, String businessInsuranceImg, String forceInsuranceImg) {
    EntranceModel.getInstance()
        .register4(temporaryId, idImg, idNum
            , idHandImg, driverImg, vehicleImg, carImg, allowTransportImg
            , loadImg, businessInsuranceImg, forceInsuranceImg , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {
              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register4Success();
                }
              }
            });
  }

  /**
   * Searches companies by keyword via getCompantList and passes the resulting CompanyListBean to
   * the view.
   */
  @Override
  public void getCompanyList(String keyword) {
    EntranceModel.getInstance()
        .getCompantList(keyword , new BaseObserver<BaseResponse , CompanyListBean>(mView , CompanyListBean.class ,false) {

          @Override
          protected void onSuccess(CompanyListBean companyListBean) {
            if (mView != null){
              mView.companyListSuccess(companyListBean);
            }
          }
        });
  }

  /**
   * Uploads through EntranceModel, not MineModel as DriverEnter3Presenter does, and passes the
   * parsed UploadEntity to uploadSuccess.
   */
  @Override
  public void uploadImage(File img) {
    EntranceModel.getInstance()
        .uploadImg(img, new BaseObserver<BaseResponse, UploadEntity>(mView , UploadEntity.class , false) {
          @Override
          protected void onSuccess(UploadEntity uploadEntity) {
            if (mView != null){
              mView.uploadSuccess(uploadEntity);
            }
          }

          // Runs the base failure handling first, then calls uploadFaile so the view can react to
          // a failed upload. The call is skipped when the view is null.
          @Override
          protected void onFailed(String msg) {
            super.onFailed(msg);
            if (mView != null){
              mView.uploadFaile();
            }
          }
        });
  }
}
