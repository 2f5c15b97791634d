/*
 * Shows one paged, pull-to-refresh list of order records for a single type id read from its
 * arguments. initWidget creates the adapter and hands it, the RecyclerView and the refresh layout
 * to the base list fields before calling super.initWidget(). Loads go from loadListData, onRefresh
 * or onResume to the presenter's getData. The rows come back through getDataSussess, and
 * notifyData puts them into the adapter. A row click opens a detail screen by ARouter path and
 * marks the list to be reloaded on the next resume.
 */
package com.cyverix.driver.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.OrderListBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListFragment2;
import com.cyverix.driver.order.adapter.RecordFragmentAdapter;
import com.cyverix.driver.order.mvp.contract.RecordItemContract;
import com.cyverix.driver.order.mvp.presenter.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单记录item页面
 */

public class RecordItemFragment extends BaseMvpListFragment2<RecordItemContract.View, RecordItemContract.Presenter> implements RecordItemContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private List<OrderListBean> beanList;
    /**
     * Overwritten in initWidget from the "type" argument, which getInstance always sets.
     */
    private String type = "1";
    private RecordFragmentAdapter recordAdapter;

    private boolean needRefresh = false;

    /**
     * Use this instead of the constructor, so the type is kept in the arguments Bundle, which
     * survives fragment recreation.
     */
    public static RecordItemFragment getInstance(String type) {
        RecordItemFragment fragment = new RecordItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecordItemContract.Presenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public RecordItemContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_item;
    }

    @Override
    protected void initWidget() {
        // getArguments() is null when the fragment was not built through getInstance, and this
        // line then throws.
        type = getArguments().getString("type");
        initAdapter();
        // initAdapter must run first so that recordAdapter is non-null when it is copied here.
        adapter = recordAdapter;
        recyclerView = rvList;
        rlRefreshLayout = srlLayout;
        super.initWidget();
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {

    }

    private void initAdapter() {
        recordAdapter = new RecordFragmentAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                needRefresh=true;  //标记界面需要刷新
                // Types "1" and "2" open GrabInfoActivity, reusing an instance already on top and
                // clearing any activities above it. Any other type, such as "3", opens
                // CancelOrderActivity. Both routes pass the clicked row's order_sn.
                if("1".equals(type)||"2".equals(type)){
                    ARouter.getInstance()
                            .build("/grab/GrabInfoActivity")
                            .withString("order_sn",recordAdapter.getData().get(position).getOrder_sn())
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(getContext());
                }else {
                    ARouter.getInstance()
                            .build("/grab/CancelOrderActivity")
                            .withString("order_sn",recordAdapter.getData().get(position).getOrder_sn())
                            .navigation();
                }

            }
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object adapterOrRlRefresh, int page, int pageSize) {
        // page and pageSize are sent as strings; for example, page 2 with size 10 becomes "2" and
        // "10".
        getPresenter().getData(type, ""+page, ""+pageSize);
    }

    @Override
    public void getDataSussess(List<OrderListBean> beanList) {
        this.beanList = beanList;
        notifyData();
    }

    private void notifyData() {
        // A null result leaves the rows and any refresh spinner unchanged.
        if (beanList == null) {
            return;
        }
        recordAdapter.setNewData(beanList);
        // setNewData replaces all rows, so an empty result shows the placeholder from emptyView.
        if (recordAdapter.getData().size() <= 0) {
            recordAdapter.setEmptyView(emptyView());
        }
        // onRefresh and onResume set isRefresh; only then is the pull-to-refresh spinner stopped
        // here.
        if (isRefresh) {
            srlLayout.finishRefresh();
        }
    }

    public View emptyView() {
        // Inflated without a parent, so the root layout params in view_deal_empty are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setVisibility(View.VISIBLE);
        textView.setText("暂无记录");
        return view;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Pull-to-refresh always restarts from page 1.
        page=1;
        getPresenter().getData(type, ""+page, ""+pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is never reset, so after the first click every later resume reloads page 1.
        if(needRefresh){
            isRefresh = true;
            page=1;
            getPresenter().getData(type, ""+page, ""+pageSize);
        }
    }
}
