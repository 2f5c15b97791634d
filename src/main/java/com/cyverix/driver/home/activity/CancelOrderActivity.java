/*
 * Shows the details of one cancelled order on a screen of text fields and a title bar, looking the
 * order up by its order_sn. initWidget makes the left title-bar button finish the screen and asks
 * the presenter for the order using order_sn, so the Intent injection must have filled that field
 * by then or null is sent. The presenter answers through getDataSussess, which copies the bean's
 * values into the bound TextViews. createPresenter and createView give the base class its
 * presenter and this activity as the view.
 */
package com.cyverix.driver.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.home.bean.CancelOrderBean;
import com.cyverix.driver.home.mvp.contract.CancelOrderContract;
import com.cyverix.driver.home.mvp.presenter.CancelOrderPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.CancelOrderActivity)
public class CancelOrderActivity extends BaseMvpAcitivity<CancelOrderContract.View, CancelOrderContract.Presenter>
        implements CancelOrderContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_adr_start)
    TextView tvAdrStart;
    @BindView(R.id.tv_adr_start_2)
    TextView tvAdrStart2;
    @BindView(R.id.tv_adr_end)
    TextView tvAdrEnd;
    @BindView(R.id.tv_adr_end_2)
    TextView tvAdrEnd2;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_extra)
    TextView tvExtra;

    /**
     * Filled from the "order_sn" Intent extra by ARouter injection; it stays null when the extra
     * is missing.
     */
    @Autowired
    String order_sn;

    @Override
    public int getContentId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initWidget() {
        //点击事件
        titleBar.setListener((view, action, extra) -> {
            // Only the left title-bar button is handled; every other action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        //请求数据
        mPresenter.getData(order_sn);
    }

    @Override
    public CancelOrderContract.Presenter createPresenter() {
        return new CancelOrderPresenter();
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Runs when the presenter delivers the order; getStart() and getEnd() are dereferenced
     * directly, so the bean must carry both endpoints or this throws NullPointerException.
     */
    @Override
    public void getDataSussess(CancelOrderBean bean) {
        tvOrderTime.setText(bean.getUse_time());
        tvOrderSn.setText(bean.getOrder_sn());
        // Each endpoint fills two views: getLocal() goes into the first and getAddress() into the
        // second.
        tvAdrStart.setText(bean.getStart().getLocal());
        tvAdrStart2.setText(bean.getStart().getAddress());
        tvAdrEnd.setText(bean.getEnd().getLocal());
        tvAdrEnd2.setText(bean.getEnd().getAddress());
        tvFollowNum.setText(bean.getType());
        tvExtra.setText(bean.getCancel_reason());
    }

    @Override
    public CancelOrderContract.View createView() {
        return this;
    }
}
