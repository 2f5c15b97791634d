/*
 * Shows a confirmation screen and closes it from either the title bar's left button or tv_confirm;
 * it loads nothing, so processLogic is empty.
 */
package com.cyverix.driver.entrance.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * 提交成功: the onboarding request is in and under review.
 */
@Route(path = Router.RegisterResultActivity)
public class RegisterResultActivity extends BaseMvcAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initWidget() {
        // Only the left-button action finishes; other title bar actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        finish();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_register_result;
    }

    @Override
    protected void processLogic() {
    }
}
