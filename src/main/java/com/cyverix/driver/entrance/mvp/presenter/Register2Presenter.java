package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.bean.CompanyListBean;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.entrance.mvp.contract.Register2Contract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

import java.io.File;

/**
 * Presenter for the later registration steps: steps two to four, the company search and the image
 * upload.
 */
public class Register2Presenter extends BasePresenter<Register2Contract.RegisterView> implements Register2Contract.RegisterPresenter {
  @Override
  public void register2(String driver_id, String company_id, String link_man, String link_mobile, String link_card, String card_img) {
    EntranceModel.getInstance()
        .register2(driver_id, company_id, link_man, link_mobile, link_card, card_img
            , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register2Success();
                }
              }
            });
  }

  @Override
  public void register3(String driver_id, String driver_card, String truck_open_shape, String truck_open_brand, String truck_open_type, String truck_open_code, String truck_open_addr, String driver_idcard, String sfz_img, String jsz_img, String ys_img, String id_front, String company_id) {
    EntranceModel.getInstance()
        .register3(driver_id, driver_card, truck_open_shape, truck_open_brand, truck_open_type
            , truck_open_code, truck_open_addr, driver_idcard, sfz_img, jsz_img
            , ys_img, id_front, company_id
            , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {

              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register3Success();
                }
              }
            });
  }

  @Override
  public void register4(String driver_open, String driver_open_company, String driver_open_fshape, String driver_open_brand, String driver_open_type, String driver_open_code, String driver_open_ftype, String agent_formula, String truck_blast, String truck_need_id, String company_id) {
    EntranceModel.getInstance()
        .register4(driver_open, driver_open_company, driver_open_fshape
            , driver_open_brand, driver_open_type, driver_open_code, driver_open_ftype, agent_formula
            , truck_blast, truck_need_id, company_id , new BaseObserver<BaseResponse , Object>(mView , Object.class ,false) {
              @Override
              protected void onSuccess(Object o) {
                if (mView != null){
                  mView.register4Success();
                }
              }
            });
  }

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

          @Override
          protected void onFailed(String msg) {
            // The base failure handling runs first, then the view is told so it can reset its
            // upload state.
            super.onFailed(msg);
            if (mView != null){
              mView.uploadFaile();
            }
          }
        });
  }
}
