/*
 * Pages a list through one refresh layout that handles both pull-to-refresh and load-more, and
 * passes it to the subclass's loadListData so the subclass can finish either gesture. Pages are
 * zero-based: a refresh resets page to 0 and each load-more adds one, so the third request after a
 * refresh asks for page 2.
 */
package com.cyverix.driver.component_base.base.mvp;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * 父类-- 带 上拉加载和下拉刷新
 */
public abstract class BaseMvpListFragment<V extends BaseContract.BaseView,
        P extends BaseContract.BasePresenter<V>> extends BaseMvpFragment<V, P>
        implements OnRefreshListener, OnLoadMoreListener {

    protected SmartRefreshLayout rlRefreshLayout;
    protected int page = 0, pageSize = 20;
    protected boolean isRefresh = true;

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setOnLoadMoreListener(this);
            // This triggers onRefresh through the listener set above, so the first load goes
            // through onRefresh.
            rlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 0;
        isRefresh = true;
        loadListData(true, rlRefreshLayout, page, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        isRefresh = false;
        loadListData(false, rlRefreshLayout, page, pageSize);
    }

    public abstract void loadListData(boolean isRefresh, SmartRefreshLayout refreshLayout, int page, int pageSize);
}
