/*
 * Drives a paged list screen. A pull-to-refresh layout reloads from page 1, and the adapter's
 * load-more callback fetches the next page; both go through the subclass's loadListData with the
 * current page and page size. page and isRefresh are shared state that each callback sets before
 * calling loadListData, so the subclass can tell a reload from an append. Subclasses must assign
 * the layout, adapter and recycler view before initWidget runs, and must call initLoadMore
 * themselves.
 */
package com.cyverix.driver.component_base.base.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * 父类-- 带 上拉加载和下拉刷新
 */
public abstract class BaseMvpListActivity2<V extends BaseContract.BaseView,
        P extends BaseContract.BasePresenter<V>> extends BaseMvpAcitivity<V, P>
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected int page = 1, pageSize = 10;
    protected boolean isRefresh = true;//是否刷新
    protected boolean isNeedRefresh = false;//是否需要刷新
    protected int preLoadNumber = 3;// 距离底部剩余多少条时开始预加载
    protected int mCurrentCounter = 0; //当前条目
    protected int mTotalCounter = 0; //总共条目

    @Override
    protected void initWidget() {
        // With no refresh layout, neither the automatic refresh nor the direct first request
        // happens.
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh) {
                rlRefreshLayout.autoRefresh();/**自动的调用刷新的回调*/
            } else {
                //这里是主动请求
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
        // Both views are required; if either is null, load-more is never wired up.
        if (adapter != null && recyclerView != null) {
            //设置加载监听下一页监听
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setPreLoadNumber(preLoadNumber);//设置在距离底部剩余 preLoadNumber 个时启动加载
            mCurrentCounter = adapter.getData().size();
        }
    }

    /**
     * 触发下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isRefresh = true;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);  //这里的作用是防止下拉刷新的时候触发上拉加载事件
        }
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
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
        // This compares the size of the whole list, not of the last page: with pageSize 10 and 7
        // items loaded, loading ends, while with 25 items another page is requested.
        if (adapter.getData().size() < pageSize) {
            //不足一页就不再加载更多
            adapter.loadMoreEnd(true);
        } else {
            adapter.setEnableLoadMore(true);
            //真正加载更多
            loadListData(isRefresh, rlRefreshLayout, page, pageSize);
        }

    }

    public abstract void loadListData(boolean isRefresh, Object refreshView, int page, int pageSize);
}
