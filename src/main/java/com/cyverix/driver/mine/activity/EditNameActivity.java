package com.cyverix.driver.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Edits the nickname given as extra "name" and hands the new one back as extra "name".
 */
@Route(path = Router.EditNameActivity)
public class EditNameActivity extends BaseMvcAcitivity {
    private EditText etName;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initWidget() {
        etName = findViewById(R.id.et_name);
        etName.setText(getIntent().getStringExtra("name"));
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
    }
}
