/*
 * Lists the customer-service entries. initWidget sets up the back button and an empty vertical
 * list, and processLogic requests the entries through MineModel.keFu and hands them to the
 * adapter.
 */
package com.cyverix.driver.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.KeFuBean;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.mine.adapter.KeFuAdapter;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 客服: the customer-service entries.
 */
@Route(path = Router.KeFuActivity)
public class KeFuActivity extends BaseMvcAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private KeFuAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_ke_fu;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The adapter starts empty, so the screen shows no rows until the request succeeds.
        adapter = new KeFuAdapter(new ArrayList<>());
        // A vertical LinearLayoutManager is set here in code, so the layout file need not supply
        // one.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        MineModel.getInstance().keFu(new BaseObserver<BaseResponse, KeFuBean>(this, KeFuBean.class) {
            @Override
            protected void onSuccess(KeFuBean data) {
                // setNewData replaces the whole list, so running processLogic again shows only the
                // latest reply.
                adapter.setNewData(data.getData());
            }
        });
    }
}
