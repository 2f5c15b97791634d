/*
 * Shows the user's bank cards in a list filled by MyCardPresenter through getDataSuccess. Tapping
 * a card opens "/grab/AddCardActivity" with type 1 and that card's fields. The add button opens
 * the same route with type 0 and no extras. Either navigation sets needRefresh, so onResume asks
 * the presenter for the list again when the user returns.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.mine.adapter.BankCardListAdapter;
import com.cyverix.driver.mine.bean.MyCardBean;
import com.cyverix.driver.mine.mvp.contract.MyCardContract;
import com.cyverix.driver.mine.mvp.presenter.MyCardPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Route(path = Router.MyCardActivity)
public class MyCardActivity extends BaseMvpAcitivity<MyCardContract.View, MyCardContract.Presenter> implements MyCardContract.View {
    /**
     * Bound by MyCardActivity_ViewBinding from the ids in these annotations.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private BankCardListAdapter mAdapter;
    private boolean needRefresh = false;//绑定成功，返回是否需要刷新界面

    @Override
    protected void initWidget() {
        // A left title bar button closes the screen, and every other action is ignored.
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The left title bar button closes the screen; every other action is ignored.
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        finish();
                        break;
                    default:
                }
            }
        });
        mAdapter = new BankCardListAdapter(new ArrayList<>());
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.setAdapter(mAdapter);
        // This is the first load. onResume reloads only after needRefresh has been set, so the
        // initial list comes from this call alone.
        mPresenter.getData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before navigating so that the list reloads on return. Nothing here resets
                // it, so every later resume also reloads.
                needRefresh = true;
                // The position indexes the adapter's current data. Type 1, together with the
                // card's name, bank, ids and number, asks the target screen for that existing
                // card.
                MyCardBean card = (MyCardBean) adapter.getData().get(position);
                ARouter.getInstance().build("/grab/AddCardActivity")
                        .withInt("type", 1)
                        .withString("name", card.getBank_user_name())
                        .withString("bank", card.getBank())
                        .withString("bankId", card.getBank_id())
                        .withString("cardNum", card.getCard_nums())
                        .withString("cardId",card.getId())
                        .navigation();
            }
        });

        //添加银行卡
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needRefresh = true;
                // Type 0 with no card extras opens the target screen for a new card.
                ARouter.getInstance().build("/grab/AddCardActivity")
                        .withInt("type", 0)
                        .navigation();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation skips this, because no navigation has happened yet.
        if (needRefresh) {
            mPresenter.getData();
        }
    }

    @Override
    public MyCardContract.Presenter createPresenter() {
        return new MyCardPresenter();
    }

    @Override
    public MyCardContract.View createView() {
        return this;
    }

    @Override
    public void getDataSuccess(ArrayList<MyCardBean> listData) {
        // A non-empty result replaces the rows. An empty one first clears any stale rows, then
        // installs a fresh "no data" view.
        if (listData.size() > 0) {
            mAdapter.setNewData(listData);
        } else {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    public View getEmptyView() {
        // Inflated with no parent because the adapter attaches it as its empty view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        ((TextView) view.findViewById(R.id.tv_text)).setText("暂无数据");
        return view;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_card;
    }
}
