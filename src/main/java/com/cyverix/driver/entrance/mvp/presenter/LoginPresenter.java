/*
 * Login presenter supporting code login and password login, plus code requests and push
 * registration id binding, all through EntranceModel. Both login paths save the returned access
 * token into the shared App model before the view hears of success. As a result, the token is kept
 * even if the view is already gone.
 */
package com.cyverix.driver.entrance.mvp.presenter;

import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.base.mvp.BasePresenter;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.mvp.contract.LoginContract;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
  /**
   * Logs in with mobile and verification code. On success the token is written first and loginBean
   * is passed on after, so view code that reads the token from App.getModel() inside loginSuccess
   * sees the new value.
   */
  @Override
  public void toLogin(String mobile, String verify_code) {
    EntranceModel.getInstance()
        .loginPhone(mobile, verify_code, new BaseObserver<BaseResponse , LoginBean>(mView , LoginBean.class ,false) {

          @Override
          protected void onSuccess(LoginBean loginBean) {
            App.getModel().setAccess_token(loginBean.getAccess_token());
            if (mView != null){
              mView.loginSuccess(loginBean);
            }
          }
        });
  }

  /**
   * Requests a login code using type 1; the reply content is discarded.
   */
  @Override
  public void getCode(String mobile) {
    EntranceModel.getInstance()
        .sendCode(mobile, 1, new BaseObserver<BaseResponse, Object>(mView , Object.class , false) {
          @Override
          protected void onSuccess(Object o) {
            if (mView != null){
              mView.getCodeSuccess();
            }
          }
        });
  }

  /**
   * Sends the push registration id to the server. The success handler is empty, so the view gets
   * no callback and nothing from the reply is stored.
   */
  @Override
  public void bindJpush(String regId) {
    EntranceModel.getInstance()
        .bindJpush(regId, new BaseObserver<BaseResponse, Object>(mView , Object.class ,false) {

          @Override
          protected void onSuccess(Object o) {
          }
        });
  }

  /**
   * Same success path as toLogin, but uses loginPassword with mobile and password instead of a
   * verification code.
   */
  @Override
  public void passwordLogin(String mobile, String password) {
    EntranceModel.getInstance()
        .loginPassword(mobile, password, new BaseObserver<BaseResponse , LoginBean>(mView , LoginBean.class , false) {

          @Override
          protected void onSuccess(LoginBean loginBean) {
            App.getModel().setAccess_token(loginBean.getAccess_token());
            if (mView != null){
              mView.loginSuccess(loginBean);
            }
          }
        });
  }
}
