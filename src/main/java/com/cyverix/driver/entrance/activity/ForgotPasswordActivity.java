/*
 * First step of password recovery: it requests a verification code for the typed phone number and,
 * once the phone, code and last six ID digits are filled in, asks the presenter to check them. On
 * success forgot1Success copies the three trimmed values into a bundle and opens
 * ForgotPassword2Activity, which reads them under the same keys. codeSuccess starts a one-minute
 * countdown on the code button.
 */
package com.cyverix.driver.entrance.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.mvp.contract.ForgotContract;
import com.cyverix.driver.entrance.mvp.presenter.Forgot1Presenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.TimeCount;

@Route(path = Router.ForgotPasswordActivity)
public class ForgotPasswordActivity extends BaseMvpAcitivity<ForgotContract.View, ForgotContract.Presenter> implements ForgotContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_input_code)
    EditText et_input_code;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Replaced by a new countdown each time a code request succeeds.
     */
    TimeCount count;

    @Override
    public ForgotContract.Presenter createPresenter() {
        return new Forgot1Presenter();
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            // Only the title bar's left button closes the screen; other actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_code)
    public void toGetCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the phone is checked here, and the 2 is passed to the presenter as is.
        getPresenter().getCode(phone, 2);
    }

    @OnClick(R.id.tv_next)
    public void toNext() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        String code = et_input_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String id = et_id.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("请输入身份证号码(后6位)");
            return;
        }
        getPresenter().forgot1(phone, code, id);
    }

    @Override
    public void codeSuccess() {
        // 60,000 ms in total with a tick every 1,000 ms, which gives 60 ticks on tvCode.
        count = new TimeCount(this, 1 * 60 * 1000, 1000, tvCode);
        count.start();
    }

    @Override
    public void forgot1Success() {
        Bundle bundle = new Bundle();
        // Values are read from the fields again rather than kept from toNext, so step two receives
        // whatever the fields hold when the success callback runs.
        bundle.putString("mobile",et_phone.getText().toString().trim());
        bundle.putString("captcha",et_input_code.getText().toString().trim());
        bundle.putString("id_num",et_id.getText().toString().trim());
        gotoActivity(ForgotPassword2Activity.class,true,bundle);
    }

    @Override
    public ForgotContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_password2;
    }
}
