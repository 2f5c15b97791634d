/*
 * Lists the driver's messages page by page. The base list activity asks for a page through
 * loadListData, and the presenter fetches it. getDataSussess then either replaces or appends the
 * rows and marks whether more pages remain. Tapping a row opens MessageInfoActivity with that
 * row's notice id as "cid".
 */
package com.cyverix.driver.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.MessageBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.cyverix.driver.home.adapter.MessageAdapter;
import com.cyverix.driver.home.mvp.contract.MessageContract;
import com.cyverix.driver.home.mvp.presenter.MessagePresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 消息: the driver's messages a page at a time; a tap opens one in full.
 */
@Route(path = Router.MessageActivity)
public class MessageActivity extends BaseMvpListActivity2<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MessageAdapter mAdapter;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        initAdapter();
        // The base-class list fields are assigned before super.initWidget() so they are set when
        // it runs; initAdapter must come first or adapter would be null.
        rlRefreshLayout = srlLayout;
        adapter = mAdapter;
        recyclerView = rvList;
        super.initWidget();
    }

    @Override
    public void loadListData(boolean isRefresh, Object tag, int page, int pageSize) {
        // The refresh layout is handed to the presenter along with the paging values and the
        // refresh flag.
        mPresenter.getData(page, pageSize, isRefresh, srlLayout);
    }

    private void initAdapter() {
        mAdapter = new MessageAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The row is read from the adapter's data by position, so the id is that of the row
        // currently shown there.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build(Router.MessageInfoActivity).withString("cid", mAdapter.getData().get(position).getNotice_id()).navigation(this));
    }

    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void getDataSussess(MessageBean bean) {
        // Load-more is turned on only after a refresh returns a full page: with pageSize 10, a
        // first page of 10 turns it on, a first page of 7 does not.
        if (isRefresh && bean.getList().size() >= pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
        // A short page ends paging: with pageSize 10, a later page of 4 rows is appended and
        // loadMoreEnd is called, while 10 rows would call loadMoreComplete.
        if (bean.getList().size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // An empty page sets the empty view even when loading more, not just on refresh.
        if (bean.getList().size() <= 0) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    public View getEmptyView() {
        // Inflated with no parent, so the root's layout params are not taken from the list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无消息~");
        return emptyView;
    }

    @Override
    public MessageContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_message;
    }

    @Override
    protected void processLogic() {

    }
}
