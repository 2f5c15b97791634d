/*
 * Fills a single message screen from the presenter. initWidget wires the title bar and asks the
 * presenter for the message by cid. The presenter answers through getDataSussess, the only place
 * the title, time and text are set. The views and mPresenter are used inside initWidget, so the
 * base class must have bound the views and created the presenter before it runs.
 */
package com.cyverix.driver.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.MessageInfoBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.home.mvp.contract.MessageInfoContract;
import com.cyverix.driver.home.mvp.presenter.MessageInfoPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * 消息详情: one message in full, loaded by the id passed in through routing ("cid"); opening it
 * marks it read.
 */
@Route(path = Router.MessageInfoActivity)
public class MessageInfoActivity extends BaseMvpAcitivity<MessageInfoContract.View, MessageInfoContract.Presenter>
        implements MessageInfoContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Read only in initWidget and passed to the presenter as is, so it must hold the message id by
     * then.
     */
    @Autowired
    String cid;

    @Override
    public int getContentId() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initWidget() {
        // Only the left button closes the screen; every other title bar action is ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Nothing is shown until the presenter calls getDataSussess with the loaded message.
        mPresenter.getData(cid);
    }

    @Override
    public MessageInfoContract.Presenter createPresenter() {
        return new MessageInfoPresenter();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void getDataSussess(MessageInfoBean bean) {
        // bean must not be null, since its getters are called directly; each value is shown as it
        // comes.
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getTime());
        tvDetail.setText(bean.getDetail());
    }

    @Override
    public MessageInfoContract.View createView() {
        return this;
    }
}
