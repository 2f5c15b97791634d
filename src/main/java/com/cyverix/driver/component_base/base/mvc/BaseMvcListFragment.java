/*
 * List fragment base where SmartRefreshLayout drives both pull-to-refresh and pull-up load-more,
 * each calling loadListData with the refresh flag and page. initWidget always starts an automatic
 * refresh, so rlRefreshLayout must be set before it runs.
 */
package com.cyverix.driver.component_base.base.mvc;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseMvcListFragment extends BaseMvcFragment implements OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout rlRefreshLayout;
    protected int page = 0;
    protected int pageSize = 20;
    protected boolean isRefresh = true;

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
            rlRefreshLayout.autoRefresh();
        }
    }

    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout srlRefreshLayout, int page, int pageSize);

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        isRefresh = true;
        // Refresh always requests page 0; pages are zero-based with 20 items each by default.
        loadListData(true, rlRefreshLayout, 0, pageSize);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a refresh, the first load-more requests page 1 and the next requests page
        // 2.
        page++;
        isRefresh = false;
        loadListData(false, rlRefreshLayout, page, pageSize);
    }
}
