// Stand-in for SmartRefreshLayout 1.1 (not served): a frame around the list that hands refresh and
// load-more requests to its listeners; no drag animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Refreshes at once, as a pull down would. */
    public boolean autoRefresh() {
        if (refreshListener == null) return false;
        refreshListener.onRefresh(this);
        return true;
    }

    /** Ends the refresh: this layout draws no spinner. */
    public RefreshLayout finishRefresh() {
        return this;
    }

    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }
}
