/*
 * Shows a paged list of PutForwardRecordListEntity rows on top of BaseMvpListActivity2. initWidget
 * builds the adapter, then hands the refresh layout, adapter and RecyclerView to inherited fields
 * before the base setup runs. The base class asks for pages through loadListData, which forwards
 * to the presenter. getListSuccess then either replaces or appends rows, depending on the
 * inherited isRefresh, and decides whether more pages can load.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.cyverix.driver.component_base.widget.SuperDividerItemDecoration;
import com.cyverix.driver.mine.adapter.PutForwardRecordListAdapter;
import com.cyverix.driver.mine.bean.PutForwardRecordListEntity;
import com.cyverix.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.cyverix.driver.mine.mvp.presenter.PutForwardRecordPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PutForwadRecordListActivity extends BaseMvpListActivity2<PutForwardRecordListContract.View, PutForwardRecordListContract.Presenter> implements PutForwardRecordListContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private PutForwardRecordListAdapter mAdapter;

    @Override
    protected void initWidget() {
        titlebar.setListener((v, action, extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    finish();
                    break;
                default:
            }
        });
        // The adapter must exist before it is assigned to the inherited adapter field.
        initAdapter();
        rlRefreshLayout = srlLayout;
        adapter = mAdapter;
        recyclerView = rlvBankCard;
        // The three inherited fields are set before this call, so they are already populated when
        // the inherited setup runs.
        super.initWidget();
    }

    private void initAdapter() {
        mAdapter = new PutForwardRecordListAdapter(new ArrayList<>());
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider is also drawn after the last row.
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(true)));
        rlvBankCard.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public PutForwardRecordListContract.Presenter createPresenter() {
        return new PutForwardRecordPresenter();
    }

    @Override
    public PutForwardRecordListContract.View createView() {
        return this;
    }

    @Override
    public void loadListData(boolean isClear, Object refreshView, int page, int pageSize) {
        // The base-supplied refreshView is not used; srlLayout is always passed to the presenter
        // instead.
        mPresenter.getList(page, pageSize, isClear, srlLayout);
    }

    @Override
    public void getListSuccess(List<PutForwardRecordListEntity> data) {
        // Load-more is set up only on a refresh that returned a full page. With pageSize 10, a
        // refresh of 10 rows enables it and marks loading complete. A refresh of 4 rows skips it
        // and ends loading.
        if (isRefresh && data.size() >= pageSize) {
            initLoadMore();
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // A short page means no further pages, so loading ends; a full page keeps load-more open.
        if (data.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // An empty page, whether from a refresh or a load-more, installs the "no records" empty
        // view.
        if (data.size() <= 0) {
            mAdapter.setEmptyView(emptyView());
        }
    }

    public View emptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView textView = view.findViewById(R.id.tv_text);
        // Made visible explicitly in case the shared empty layout hides this text view.
        textView.setVisibility(View.VISIBLE);
        textView.setText("暂无记录");
        return view;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_putforward_list;
    }
}
