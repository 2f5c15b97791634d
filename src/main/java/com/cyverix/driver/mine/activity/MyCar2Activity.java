/*
 * Shows the driver certification screen opened through an ARouter path; the injected status
 * decides where tapping the certify text leads. Status -1 opens the driver entry screen, status 0,
 * 2 or 3 opens the third entry screen and passes the same status on, and every tap then closes
 * this screen.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * 认证司机界面
 */
@Route(path = Router.MyCar2Activity)
public class MyCar2Activity extends BaseMvcAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_ren_zhen)
    TextView tvCertify;

    /**
     * If injection runs and the extra is missing, the field keeps its own value, which for an int
     * field starts at 0.
     */
    @Autowired(name = "status")
    int status;

    @Override
    public int getContentId() {
        return R.layout.activity_my_car2;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the title bar's left button closes the screen; other actions are ignored.
                if (action==CommonTitleBar.ACTION_LEFT_BUTTON)finish();
            }
        });
        tvCertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status== -1){
                    ARouter.getInstance().build("/entrance/DriverEnterActivity").navigation();
                }else if (status==0||status==2||status==3){
                    ARouter.getInstance().build("/entrance/DriverEnter3Activity").withInt("status",status).navigation();
                }
                // Runs for every status, including ones that match neither branch, so the screen
                // closes even when nothing new is opened.
                finish();
            }
        });
    }


}
