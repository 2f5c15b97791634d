/*
 * Screen for entering a new phone number and its SMS code. tv_get checks that the number is not
 * empty and asks the presenter for a code. When the code request succeeds, codeSuccess starts a
 * countdown on tvGet. tv_ok checks both fields and calls updata, and updataSussess shows a toast
 * and closes the screen. The count field is shared between codeSuccess and onDestroy.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.mine.mvp.contract.ChangePhoneContract;
import com.cyverix.driver.mine.mvp.presenter.ChangePhonePresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.TimeCount;

@Route(path = Router.ChangePhoneActivity2)
public class Change2PhoneActivity extends BaseMvpAcitivity<ChangePhoneContract.View, ChangePhoneContract.Presenter> implements ChangePhoneContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Null until the first codeSuccess, and each later success replaces it with a new timer.
     */
    TimeCount count;
    @Override
    protected void initWidget() {
        // The left title-bar button closes the screen without saving anything.
        titleBar.setListener((View v, int action, String extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public ChangePhoneContract.Presenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @OnClick(R.id.tv_get)
    public void toGetCode() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The trimmed number is checked and sent, as on submit. The 3 is passed through to the
        // presenter as is.
        getPresenter().getCode(phone, 3);
    }

    @OnClick(R.id.tv_ok)
    public void toOk() {
        // Only emptiness is checked here, and the number's format is left to the presenter or the
        // server.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The phone number is checked first, so an empty number shows its toast even when the code
        // is also empty.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // Both values are passed trimmed, so surrounding spaces typed by the user are never sent.
        getPresenter().updata(phone,code);
    }

    @Override
    public void updataSussess() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void codeSuccess() {
        // Runs 60000 ms in 1000 ms ticks, which is 60 ticks, and drives tvGet.
        count = new TimeCount(Change2PhoneActivity.this, 60000, 1000,tvGet);
        count.start();
    }

    @Override
    public ChangePhoneContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone2;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because count stays null when no code was ever obtained.
        if (count != null) {
            count.cancel();
        }
    }
}
