/*
 * Shows the current phone number passed in the launching intent and offers to change it. Tapping
 * tv_ok opens Change2PhoneActivity and closes this screen, so going back from there skips it.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.ChangePhoneActivity)
public class ChangePhoneActivity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    protected void initWidget() {
        titleBar.setListener((View v, int action, String extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
       // Expects the launching intent to carry an extras bundle with a "phone" string.
       String  phone=getIntent().getExtras().getString("phone");
        tvPhone.setText(phone);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void processLogic() {

    }
    @OnClick(R.id.tv_ok)
    public void toUpload() {
        // finish runs after the new screen starts, so this one leaves the back stack.
        gotoActivity(Change2PhoneActivity.class);
        finish();
    }
}
