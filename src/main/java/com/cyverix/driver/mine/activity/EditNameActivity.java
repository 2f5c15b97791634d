package com.cyverix.driver.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Nickname screen. It opens with the name from extra "name", and the title bar's right text hands
 * the edited name back as extra "name". An empty name stays on the screen with a toast.
 */
@Route(path = Router.EditNameActivity)
public class EditNameActivity extends BaseMvcAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initWidget() {
        // A missing extra leaves the field empty.
        etName.setText(getIntent().getStringExtra("name"));
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                // Trimmed, so a name of only spaces counts as empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
            }
        });
    }

    /**
     * Nothing to load; the name comes with the intent.
     */
    @Override
    protected void processLogic() {
    }
}
