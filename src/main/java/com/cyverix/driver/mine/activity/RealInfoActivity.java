/*
 * Shows the real-name info layout with a title bar, a name text and an id text, opened through an
 * ARouter path. initWidget, processLogic and getDataSussess do nothing, so the views show only
 * what the layout itself contains.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.widget.TextView;

import butterknife.BindView;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.mine.mvp.contract.RealInfoContract;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * 实名信息
 */
@Route(path = Router.RealInfoActivity)
public class RealInfoActivity extends BaseMvpAcitivity<RealInfoContract.View, RealInfoContract.Presenter> implements RealInfoContract.View{
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    @Override
    public int getContentId() {
        return R.layout.activity_real_info;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    public RealInfoContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public RealInfoContract.View createView() {
        // The activity serves as its own contract view.
        return this;
    }

    @Override
    public void getDataSussess() {

    }
}
