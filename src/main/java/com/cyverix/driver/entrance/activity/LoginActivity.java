/*
 * Login screen that signs a driver in either with a phone verification code or with a password,
 * switched by the tv_way button. Every click goes through onViewClicked, which validates the
 * phone, the field for the current mode and the agreement checkbox before calling the presenter.
 * On loginSuccess the token, driver id and phone are stored in the app model, the push
 * registration id is sent to the presenter, and the screen closes. initWidget also asks for
 * location, storage and phone-state permissions.
 */
package com.cyverix.driver.entrance.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.mvp.contract.LoginContract;
import com.cyverix.driver.entrance.mvp.presenter.LoginPresenter;
import com.cyverix.driver.util.TimeCount;

/**
 * 用户登录页
 */
@Route(path = Router.LoginActivity)
public class LoginActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_code)
    TextView tvCode;


    /**
     * Set from the phone field when login is pressed and stored as the mobile in loginSuccess, so
     * it holds the number that was actually submitted.
     */
    private String loginPhone;

    /**
     * onViewClicked shows the code row for 1, and the password row with the forgot link for 2.
     */
    private int loginType = 1;
    TimeCount count;

    @Override
    protected void initWidget() {
        checkPremission();
        // Masks the password field as it is typed.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown whenever the phone field has any text, and hidden while
                // still keeping its space when the field is empty.
                String content = editable.toString();
                if (content.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires afterTextChanged, which hides this icon again.
                etPhone.setText("");
            }
        });
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    public void checkPremission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // All five permissions are requested together and the callback gets one result for the
        // set. On success a broadcast with data location is sent, and on refusal only a toast is
        // shown.
        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent();
                        intent.setAction("myBroadCastAction");
                        intent.putExtra("data", "location");
                        sendBroadcast(intent);
                    } else {
                        //用户拒绝了该权限
                        ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                    }
                });
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.ll_agree, R.id.tv_zhengce, R.id.tv_code, R.id.tv_way, R.id.tv_xieyi, R.id.ll_close, R.id.tv_forget, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_agree:
                // Tapping the agreement row flips the checkbox, so the whole row acts as its
                // toggle.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.tv_zhengce:
                // The privacy and agreement links open the web view route with URLs taken from the
                // app model.
                ARouter.getInstance().build("/webview/WebViewActivity").withString("url", App.getModel().getSecret_url()).navigation();
                break;
            case R.id.tv_xieyi:
                ARouter.getInstance().build("/webview/WebViewActivity").withString("url", App.getModel().getAgreement_url()).navigation();
                break;
            case R.id.tv_forget:
                gotoActivity(ForgotPasswordActivity.class);
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_code:
                // Requesting a code checks only that the phone is not empty; a success starts the
                // countdown in getCodeSuccess.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                mPresenter.getCode(phone);
                break;
            case R.id.tv_way:
                // Toggles between the two modes. Going from 1 to 2 hides the code row, shows the
                // password row and the forgot link, and changes the label to offer code login.
                loginType = loginType == 1 ? 2 : 1;
                llCode.setVisibility(loginType == 1 ? View.VISIBLE : View.GONE);
                llPassword.setVisibility(loginType == 2 ? View.VISIBLE : View.GONE);
                tvForget.setVisibility(loginType == 2 ? View.VISIBLE : View.GONE);
                tvWay.setText(loginType == 1 ? "密码登录" : "验证码登录");
                break;
            case R.id.tv_login:
                loginPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Unlike the phone and code, the password is not trimmed, so spaces are sent as
                // typed.
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(loginPhone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Both fields are read in either mode, but only the one for the current mode must
                // be filled.
                if (TextUtils.isEmpty(code) && loginType == 1) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password) && loginType == 2) {
                    showToast("请输入密码");
                    return;
                }
                // The agreement is checked after the fields, so field prompts come first.
                if (!cbAgree.isChecked()) {
                    showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                if (loginType == 1) {
                    getPresenter().toLogin(loginPhone, code);
                } else {
                    getPresenter().passwordLogin(loginPhone, password);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes through to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginSuccess(LoginBean data) {
        // The token and driver id are saved to the app model before the presenter binds the push
        // registration id.
        App.getModel().setAccess_token(data.getAccess_token());
        App.getModel().setUid(data.getDriver_id());
        App.getModel().setMobile(loginPhone);
        mPresenter.bindJpush(JPushInterface.getRegistrationID(this));
        showToast("登录成功");
        if ("1".equals(App.getModel().getIs_work())) {
            // A driver at work tells the app, which starts the work services.
            Intent intent = new Intent();
            intent.setAction("myBroadCastAction");
            intent.putExtra("data", "work");
            sendBroadcast(intent);
        }
        // 状态为-1时进入司机入驻页
        if ("-1".equals(data.getStatus())) {
            ARouter.getInstance().build("/entrance/DriverEnterActivity").navigation();
        }
        // The screen closes in every case, including after opening the onboarding route.
        finish();
    }

    @Override
    public void getCodeSuccess() {
        // A new 60,000 ms countdown ticking every 1,000 ms runs on the code button after each
        // successful request.
        count = new TimeCount(this, 1 * 60 * 1000, 1000, tvCode);
        count.start();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }
}
