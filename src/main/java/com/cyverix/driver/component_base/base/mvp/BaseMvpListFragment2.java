/*
 * Uses the same paging scheme as the activity variant, with pull-to-refresh plus adapter-driven
 * load-more, but defines no onRefresh itself and leaves that callback to another class in the
 * hierarchy. The second argument of loadListData depends on the caller: the first request passes
 * the refresh layout, while load-more passes the adapter. Implementations must therefore check its
 * type before using it.
 */
package com.cyverix.driver.component_base.base.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * 父类-- 带 上拉加载和下拉刷新
 */
public abstract class BaseMvpListFragment2<V extends BaseContract.BaseView,
        P extends BaseContract.BasePresenter<V>> extends BaseMvpFragment<V, P>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected int page = 1, pageSize = 10;
    protected boolean isRefresh = true;
    protected boolean isNeedRefresh = false;
    protected int preLoadNumber = 3;// 距离底部剩余多少条时开始预加载
    protected int mCurrentCounter = 0; //当前条目
    protected int mTotalCounter = 0; //总共条目

    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh) {
                rlRefreshLayout.autoRefresh();
            } else {
                // Without isNeedRefresh, the first page is requested directly as a refresh and
                // autoRefresh is not called.
                loadListData(true, rlRefreshLayout, page, pageSize);
            }
        }
        //列表动画
        if (adapter != null) {
            adapter.openLoadAnimation();
        }

    }

    /**
     * 初始化上拉加载更多
     */
    protected void initLoadMore() {
        if (adapter != null && recyclerView != null) {
            //设置加载监听下一页监听
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setPreLoadNumber(preLoadNumber);
            mCurrentCounter = adapter.getData().size();
        }
    }

    /**
     * 触发上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        isRefresh = false;
        if (adapter == null) {
            return;
        }
        // Only a list shorter than one page ends loading: with pageSize 10, 7 items stop it, while
        // 10 or more request the next page.
        if (adapter.getData().size() < pageSize) {
            //不足一页就不再加载更多
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            //真正加载更多
            loadListData(isRefresh, adapter, page, pageSize);
        }

    }

    public abstract void loadListData(boolean isRefresh, Object adapterOrRlRefresh, int page, int pageSize);
}
