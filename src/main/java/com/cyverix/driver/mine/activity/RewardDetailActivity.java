/*
 * Shows a paged, pull-to-refresh list of rows taken from RewardDetailBean, with paging driven by
 * the list base class. initWidget builds the adapter and hands the refresh layout, adapter and
 * list to the shared fields before its super call. The base class then asks for pages through
 * loadListData, which forwards to the presenter. Results return through getDataSuccess, which
 * replaces or appends rows and signals whether more remain.
 */
package com.cyverix.driver.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.cyverix.driver.mine.adapter.RewardDetailAdapter;
import com.cyverix.driver.mine.bean.RewardDetailBean;
import com.cyverix.driver.mine.mvp.contract.RewardDetailContract;
import com.cyverix.driver.mine.mvp.presenter.RewardDetailPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 奖励明细
 */
public class RewardDetailActivity extends BaseMvpListActivity2<RewardDetailContract.View, RewardDetailContract.Presenter> implements RewardDetailContract.View{
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private RewardDetailAdapter detailAdapter;

    @Override
    protected void initWidget() {
        initAdapter();
        // initAdapter runs first so detailAdapter is already set when it is copied into adapter,
        // and all three fields are assigned before super.initWidget.
        rlRefreshLayout = srl_layout;
        adapter = detailAdapter;
        recyclerView = rv_list;
        super.initWidget();
        titleBar.setListener((v,action,extra)->{
            if (action==CommonTitleBar.ACTION_LEFT_BUTTON)finish();
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshView, int page, int pageSize) {
        getPresenter().getData(page,pageSize,isRefresh,srl_layout);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_reward_detail;
    }

    @Override
    protected void processLogic() {

    }
    private void initAdapter(){
        detailAdapter = new RewardDetailAdapter(new ArrayList<>());
        rv_list.setAdapter(detailAdapter);
    }

    @Override
    public void getDataSuccess(RewardDetailBean bean) {
        // Load-more is attached only when a refresh brings back a full page. For example, with
        // pageSize 20, a refresh of 20 rows attaches it and a refresh of 12 rows does not.
        if (isRefresh&&bean.getList().size()>=pageSize)initLoadMore();
        if (isRefresh){
            detailAdapter.setNewData(bean.getList());
        }else {
            detailAdapter.addData(bean.getList());
        }

        // A page with fewer rows than pageSize ends paging, while a page of exactly pageSize rows
        // keeps it open.
        if (bean.getList().size()<pageSize){
            detailAdapter.loadMoreEnd();
        }else {
            detailAdapter.loadMoreComplete();
        }
        // An empty result from any request shows the empty view.
        if (bean.getList().size()<=0)detailAdapter.setEmptyView(getEmptyView());

    }

    @Override
    public RewardDetailPresenter createPresenter() {
        return new RewardDetailPresenter();
    }
    public View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无记录~");
        return emptyView;
    }

    @Override
    public RewardDetailContract.View createView() {
        return this;
    }
}
