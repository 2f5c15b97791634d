/*
 * Shows the balance history as a paged, pull-to-refresh list. initWidget hands the refresh layout,
 * adapter and recycler view to the list base class through its inherited fields. The base class
 * then calls loadListData with a page and page size, and the presenter reports each page back
 * through getDataSuccess. getDataSuccess reads the inherited isRefresh and pageSize to decide
 * whether to replace or append rows and when loading ends.
 */
package com.cyverix.driver.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.cyverix.driver.mine.adapter.BalanceDetailAdapter;
import com.cyverix.driver.mine.bean.BalanceDetailBean;
import com.cyverix.driver.mine.mvp.contract.BalanceDetailContract;
import com.cyverix.driver.mine.mvp.presenter.BalanceDetailPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = Router.BalanceDetailActivity)
public class BalanceDetailActivity extends BaseMvpListActivity2<BalanceDetailContract.View, BalanceDetailContract.Presenter> implements BalanceDetailContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BalanceDetailAdapter mAdapter;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // initAdapter must run before the assignment below, or the base class would receive a null
        // adapter.
        initAdapter();
        rlRefreshLayout = srlLayout;
        adapter = mAdapter;
        recyclerView = rvList;
        // The base setup runs last so it sees all three fields already set.
        super.initWidget();
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshView, int page, int pageSize) {
        // The refreshView argument is ignored, and the bound srlLayout is passed to the presenter
        // instead.
        mPresenter.getData(page, pageSize, isRefresh, srlLayout);
    }

    private void initAdapter() {
        mAdapter = new BalanceDetailAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public BalanceDetailContract.Presenter createPresenter() {
        return new BalanceDetailPresenter();
    }

    @Override
    public void getDataSuccess(BalanceDetailBean bean) {
        // Only a refresh that fills a whole page re-enables load-more. With pageSize 10, 10 rows
        // call initLoadMore, while 7 rows do not and fall through to loadMoreEnd below.
        if (isRefresh && bean.getData().size() >= pageSize) {
            initLoadMore();
        }
        // A refresh replaces the adapter's rows, and a later page is appended to them.
        if (isRefresh) {
            mAdapter.setNewData(bean.getData());
        } else {
            mAdapter.addData(bean.getData());
        }
        // A short page means no more data. With pageSize 10, 7 rows end loading and 10 rows leave
        // it open.
        if (bean.getData().size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Set whenever a page comes back empty, whether from a refresh or from load-more.
        if (bean.getData().size() <= 0) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * Inflates a new view on each call with no parent, shows the otherwise hidden tv_text and puts
     * the no-details message in it.
     */
    public View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无明细~");
        return emptyView;
    }

    @Override
    public BalanceDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void processLogic() {

    }
}
