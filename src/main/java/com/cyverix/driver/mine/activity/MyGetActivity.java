/*
 * Shows a money total and a paged list of records for the type chosen by the user tab (type 1) or
 * the driver tab (type 2). initWidget builds the adapter and fills the shared list fields before
 * its super call. After that, the list base class requests pages through loadListData, and
 * getDataSuccess shows the money and either replaces or appends the rows.
 */
package com.cyverix.driver.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.cyverix.driver.mine.adapter.MyGetAdapter;
import com.cyverix.driver.mine.bean.MyGetBean;
import com.cyverix.driver.mine.mvp.contract.MyGetContract;
import com.cyverix.driver.mine.mvp.presenter.MyGetPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 我的悬赏
 */
public class MyGetActivity extends BaseMvpListActivity2<MyGetContract.View, MyGetContract.Presenter> implements MyGetContract.View{
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_user)
    TextView tv_user;

    private MyGetAdapter myGetAdapter;
    /**
     * Holds the current list type; the tab handlers set it, and every request passes it on.
     */
    private int type = 1;

    @Override
    protected void initWidget() {
        initAdapter();
        // The shared list fields are filled before super.initWidget runs, and initAdapter comes
        // first so that myGetAdapter is not null when it is copied into adapter.
        rlRefreshLayout = srl_layout;
        adapter = myGetAdapter;
        recyclerView = rv_list;
        super.initWidget();
        titleBar.setListener((v, action, extra) -> {
            if (action==CommonTitleBar.ACTION_LEFT_BUTTON)finish();
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(RewardDetailActivity.class);
            }
        });
        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets to page 1 with isRefresh set, so the new type's rows
                // replace the old list instead of being appended to it. The tapped tab takes the
                // highlight colour and the other tab is dimmed.
                type=1;
                page = 1;
                isRefresh = true;
                tv_user.setTextColor(ContextCompat.getColor(MyGetActivity.this,R.color.color_ff6503));
                tv_driver.setTextColor(ContextCompat.getColor(MyGetActivity.this,R.color.color_999999));
                getPresenter().getData(type,page,pageSize,isRefresh,srl_layout);
            }
        });
        tv_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                page = 1;
                isRefresh = true;
                tv_user.setTextColor(ContextCompat.getColor(MyGetActivity.this,R.color.color_999999));
                tv_driver.setTextColor(ContextCompat.getColor(MyGetActivity.this,R.color.color_ff6503));
                getPresenter().getData(type,page,pageSize,isRefresh,srl_layout);
            }
        });
    }

    @Override
    public void loadListData(boolean isRefresh, Object refreshView, int page, int pageSize) {
        // Page requests from the base class carry the current type, so later pages stay on the
        // chosen tab.
        getPresenter().getData(type,page,pageSize,isRefresh,srl_layout);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_get;
    }

    @Override
    protected void processLogic() {

    }

    private void initAdapter(){
        myGetAdapter = new MyGetAdapter(new ArrayList<>());
        rv_list.setAdapter(myGetAdapter);
    }

    @Override
    public void getDataSuccess(MyGetBean bean) {
        tv_money.setText(bean.getMoney());
        // Load-more is set up only when a refresh returns a full page. For example, with pageSize
        // 10, a refresh of 10 rows enables it and a refresh of 7 rows does not.
        if (isRefresh&&bean.getList().size()>=pageSize)initLoadMore();
        if (isRefresh){
            myGetAdapter.setNewData(bean.getList());
        }else {
            myGetAdapter.addData(bean.getList());
        }

        // A short page marks the end of the data. For example, 4 rows with pageSize 10 calls
        // loadMoreEnd, while exactly 10 rows keeps loading open for one more request.
        if (bean.getList().size()<pageSize){
            myGetAdapter.loadMoreEnd();
        }else {
            myGetAdapter.loadMoreComplete();
        }
        // Any empty result, whether from a refresh or a later page, sets the empty view.
        if (bean.getList().size()<=0)myGetAdapter.setEmptyView(getEmptyView());
    }

    @Override
    public MyGetContract.Presenter createPresenter() {
        return new MyGetPresenter();
    }
    public View getEmptyView() {
        // Inflated with no parent, so it takes no layout params from a container.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无记录~");
        return emptyView;
    }

    @Override
    public MyGetContract.View createView() {
        return this;
    }
}
