/*
 * Second step of password recovery: it takes the mobile number, verification code and ID digits
 * handed over by the first step, checks the two new-password fields, and sends all five values to
 * the presenter. The three extras are read once in initWidget and kept in fields until toSure uses
 * them. The presenter answers through forgot2Success, which confirms with a toast and closes the
 * screen.
 */
package com.cyverix.driver.entrance.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.mvp.contract.Forgot2Contract;
import com.cyverix.driver.entrance.mvp.presenter.Forgot2Presenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.ForgotPassword2Activity)
public class ForgotPassword2Activity extends BaseMvpAcitivity<Forgot2Contract.View, Forgot2Contract.Presenter> implements Forgot2Contract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm)
    EditText et_confirm;
    /**
     * Filled from the intent extras under the keys mobile, captcha and id_num; a missing key
     * leaves its field null.
     */
    private String mobile,captcha,id_num;

    @Override
    public Forgot2Contract.Presenter createPresenter() {
        return new Forgot2Presenter();
    }

    @Override
    protected void initWidget() {
        mobile = getIntent().getExtras().getString("mobile");
        captcha = getIntent().getExtras().getString("captcha");
        id_num = getIntent().getExtras().getString("id_num");
    }

    @OnClick(R.id.tv_sure)
    public void toSure(){
        String password = et_password.getText().toString().trim();
        String confirm = et_confirm.getText().toString().trim();
        // Checks stop at the first failure with a toast: empty password, then empty confirmation,
        // then a mismatch. Text is trimmed first, so input of only spaces counts as empty.
        if(TextUtils.isEmpty(password)){
            ToastUtils.showShort("请输入6-18位新的密码");
            return;
        }
        if(TextUtils.isEmpty(confirm)){
            ToastUtils.showShort("请输入确认新密码");
            return;
        }
        if(!password.equals(confirm)){
            ToastUtils.showShort("密码不一致");
            return;
        }
        // Both entries are sent, and by this point they are equal.
        getPresenter().forgot2(mobile,captcha,id_num,password,confirm);
    }
    @Override
    public void forgot2Success() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public Forgot2Contract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_password;
    }
}
