/*
 * Shows a static screen from the activity_already_paid layout whose only behaviour is closing when
 * the title bar's left button is pressed. The route annotation lets ARouter open it by the
 * Router.AlreadyPaidActivity path.
 */
package com.cyverix.driver.entrance.activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.AlreadyPaidActivity)
public class AlreadyPaidActivity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_already_paid;
    }

    @Override
    protected void processLogic() {

    }

}
