/*
 * Fragment counterpart of the adapter-driven list activity: SmartRefreshLayout handles
 * pull-to-refresh and BaseQuickAdapter handles load-more, with the page counter passed to
 * loadListData. initWidget runs from onViewCreated, so rlRefreshLayout must be set by then.
 * initLoadMore needs adapter and recyclerView already assigned.
 */
package com.cyverix.driver.component_base.base.mvc;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseMvcListFragment2 extends BaseMvcFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected SmartRefreshLayout rlRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    protected int page = 0;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    /**
     * Set false before initWidget runs to skip the automatic first refresh.
     */
    protected boolean isNeedRefresh = true;
    protected int preLoadNumber = 3;
    protected int mCurrentCounter = 0;
    /**
     * Total item count the subclass is expected to keep updated; at 0, any list of pageSize or
     * more items ends load-more.
     */
    protected int mTotalCounter = 0;

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh) {
                rlRefreshLayout.autoRefresh();
            }
        }
    }

    public abstract void loadListData(boolean isRefresh, Object srlRefreshLayout, int page, int pageSize);

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        isRefresh = true;
        if (adapter != null)
            adapter.setEnableLoadMore(false);
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    protected void initLoadMore() {
        if (adapter != null && recyclerView != null) {
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setPreLoadNumber(preLoadNumber);
            mCurrentCounter = adapter.getData().size();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page increments even when load-more then ends without a request.
        page++;
        isRefresh = false;
        if (adapter == null) {
            return;
        } else if (adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            if (adapter.getData().size() >= mTotalCounter) {
                adapter.loadMoreEnd(false);
            } else {
                // Passes the adapter, not the refresh layout, so the implementation completes
                // load-more on it.
                loadListData(isRefresh, adapter, page, pageSize);
            }
        }
    }
}
