/*
 * Shows the activity_collection_success layout as a fixed screen whose only behaviour is closing
 * when the title bar's left button is tapped; processLogic loads nothing.
 */
package com.cyverix.driver.home.activity;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.CollectionSuccessActivity)
public class CollectionSuccessActivity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected void initWidget() {
        //点击事件
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Any other title-bar action falls through and does nothing.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_collection_success;
    }

    @Override
    protected void processLogic() {

    }
}
