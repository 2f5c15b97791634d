package com.cyverix.driver.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.GradListBean;
import com.cyverix.driver.bean.UnreadMessBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpListFragment2;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.home.adapter.GrabAdapter;
import com.cyverix.driver.home.bean.ListBean;
import com.cyverix.driver.home.bean.OrderTypeBean;
import com.cyverix.driver.home.mvp.contract.GrabContract;
import com.cyverix.driver.home.mvp.presenter.GradFragmentPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.VoicePlayer;
import com.cyverix.driver.util.VoiceUnit;
import com.cyverix.driver.weight.HomePopu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class GrabFragment extends BaseMvpListFragment2<GrabContract.View, GrabContract.Presenter> implements GrabContract.View {
    private static GrabFragment grabFragment;

    public static GrabFragment getInstance() {
        if (grabFragment == null) {
            grabFragment = new GrabFragment();
        }
        return grabFragment;
    }

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private GrabAdapter grabAdapter;
    List<GradListBean.ListBean> entities = new ArrayList<>();
    private VoicePlayer voicePlayer;
    private String type = "";
    private String is_move = "";
    private String min = "";
    private String max = "";
    private String date = "";
    private ChatMessageReceiver chatMessageReceiver;
    private TextView tv_unread;
    private CheckBox cb_left_state;
    private ImageView iv_choose;
    private int status;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        doRegisterReceiver();
    }

    @Override
    public GrabContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_grab;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initWidget() {
        initAdapter();
        adapter = grabAdapter;
        //设置recyclerView
        recyclerView = rvList;
        //设置srl_layout
        rlRefreshLayout = srlLayout;
        super.initWidget();
        voicePlayer = VoicePlayer.getInstance(mContext);
        iv_choose = titleBar.getRightCustomView().findViewById(R.id.iv_choose);
        iv_choose.setOnClickListener(view -> {
            mPresenter.orderType();
        });
        cb_left_state = titleBar.getLeftCustomView().findViewById(R.id.cb_left_state);
        tv_unread = titleBar.getRightCustomView().findViewById(R.id.tv_unread);
        titleBar.getRightCustomView().findViewById(R.id.iv_message).setOnClickListener(view ->
                ARouter.getInstance().build("/grab/MessageActivity").navigation()
        );
        if ("1".equals(App.getModel().getIs_work())) {
            cb_left_state.setChecked(true);
        } else {
            cb_left_state.setChecked(false);
        }
        cb_left_state.setVisibility(View.INVISIBLE);
        iv_choose.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ARouter.getInstance().build("/entrance/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(getContext());
        }
        //状态监听
        cb_left_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                     @Override
                                                     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                         if (isChecked) {
                                                             getPresenter().switchWork("1");
                                                             App.getModel().setIs_work("1");
                                                         } else {
                                                             getPresenter().switchWork("0");
                                                             App.getModel().setIs_work("0");
                                                         }
                                                         if (TextUtils.isEmpty(App.getModel().getLatitude())) {
                                                             Intent intent = new Intent();
                                                             intent.setAction("myBroadCastAction");
                                                             intent.putExtra("data", "location");
                                                             requireContext().sendBroadcast(intent);
                                                         }
                                                     }
                                                 }
        );
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                    ARouter.getInstance().build("/entrance/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(getContext());
                } else {
                    if (status == -1) {
                        ARouter.getInstance().build("/entrance/DriverEnterActivity").navigation();
                    } else if (status == 0 || status == 2 || status == 3) {
                        ARouter.getInstance().build("/entrance/DriverEnter3Activity").withInt("status", status).navigation();
                    }
                    if (TextUtils.isEmpty(App.getModel().getLatitude())) {
                        Intent intent = new Intent();
                        intent.setAction("myBroadCastAction");
                        intent.putExtra("data", "location");
                        requireContext().sendBroadcast(intent);
                    }
                }
            }
        });


    }

    private void doRegisterReceiver() {
        if (chatMessageReceiver == null) {
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
            Objects.requireNonNull(getContext()).registerReceiver(chatMessageReceiver, filter);
        }
    }


    private void initAdapter() {
        grabAdapter = new GrabAdapter(new ArrayList<>(), new GrabAdapter.BtnListener() {
            @Override
            public void gradOrder(int position) {
                selectPosition = position;
                getPresenter().gradOrder(grabAdapter.getData().get(position).getOrder_sn());
            }

        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(grabAdapter);
        grabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/grab/GrabInfoActivity").withString("order_sn", grabAdapter.getData().get(position).getOrder_sn()).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(getContext());
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //基类控制刷新
        isRefresh = true;
        this.page = 1;
        getPresenter().getData("" + this.page, "" + this.pageSize, type, is_move, min, max, date);
    }

    @Override
    public void loadListData(boolean refresh, Object lastId, int page, int pageSize) {
        getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
    }


    @Override
    protected void processLogic() {


    }

    @Override
    protected void onVisible(boolean visible, boolean firstVisible) {
        super.onVisible(visible, firstVisible);
        String token = App.getModel().getAccess_token();
        mPresenter.getUnreadMess();
        if (TextUtils.isEmpty(token)) {
            cb_left_state.setVisibility(View.INVISIBLE);
            iv_choose.setVisibility(View.INVISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            srlLayout.setVisibility(View.GONE);
        } else {
            isRefresh = true;
            this.page = 1;
            getPresenter().getData("" + this.page, "" + this.pageSize, type, is_move, min, max, date);
        }
    }

    @Override
    public GrabContract.Presenter createPresenter() {
        return new GradFragmentPresenter();
    }

    @Override
    public void getDataSuccess(GradListBean bean) {
        status = bean.getStatus();
        if (bean.getStatus() == -1 || bean.getStatus() == 0 || bean.getStatus() == 2 || bean.getStatus() == 3) {
            cb_left_state.setVisibility(View.INVISIBLE);
            iv_choose.setVisibility(View.INVISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            srlLayout.setVisibility(View.GONE);
            App.getModel().setIs_work("0");
        } else if (bean.getStatus() == 1) {
            cb_left_state.setVisibility(View.VISIBLE);
            iv_choose.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
            srlLayout.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getIs_work())) {
                App.getModel().setIs_work("1");
                if (!cb_left_state.isChecked()) {
                    cb_left_state.setChecked(true);
                }
            } else {
                App.getModel().setIs_work("0");
                if (cb_left_state.isChecked()) {
                    cb_left_state.setChecked(false);
                }
            }
        }
        //先初始化加载更多控件
        if (this.isRefresh && bean.getList().size() >= pageSize) {
            initLoadMore();
        }
        entities = bean.getList();
        notifyData();

    }

    //调用此方法更新数据
    private void notifyData() {
        if (entities == null) {
            return;
        }
        if (entities.size() < pageSize) {
            grabAdapter.loadMoreEnd(false);
        } else {
            grabAdapter.loadMoreComplete();
        }
        if (this.isRefresh) {
            grabAdapter.setNewData(entities);
        } else {
            grabAdapter.addData(entities);
        }
        if (grabAdapter.getData().size() <= 0) {
            grabAdapter.setNewData(new ArrayList<>());
            grabAdapter.setEmptyView(getEmptyView());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);

    }

    @Override
    public void getUnreadMessSuccess(UnreadMessBean bean) {
        if (bean.getNum() > 0) {
            tv_unread.setVisibility(View.VISIBLE);
            tv_unread.setText("" + bean.getNum());
        } else {
            tv_unread.setVisibility(View.GONE);
        }
        if (bean.getAlert() == 1) {//1：弹窗
            showNoticePop(bean.getTitle(), bean.getDetail());
        }
    }

    @Override
    public void switchSuccess() {
        if ("1".equals(App.getModel().getIs_work())) {
            if (!TextUtils.isEmpty(App.getModel().getAccess_token())) {
                isRefresh = true;
                this.page = 1;
                getPresenter().getData("" + this.page, "" + this.pageSize, type, is_move, min, max, date);
                Intent intent = new Intent();
                intent.setAction("myBroadCastAction");
                intent.putExtra("data", "work");
                mContext.sendBroadcast(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("myBroadCastAction");
            intent.putExtra("data", "rest");
            mContext.sendBroadcast(intent);
        }
    }

    int selectPosition = 0;

    @Override
    public void gradOrderSuccess(String order_sn) {
        for (int i = grabAdapter.getData().size() - 1; i >= 0; i--) {
            if (order_sn.equals(grabAdapter.getData().get(i).getOrder_sn())) {
                grabAdapter.getData().remove(i);
            }
        }
        grabAdapter.notifyDataSetChanged();
        if (grabAdapter.getData().size() <= 0) {
            grabAdapter.setEmptyView(getEmptyView());
        }
        ToastUtils.showShort("接单成功");
        ARouter.getInstance().build("/grab/GrabInfoActivity").withString("order_sn", order_sn).withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(getContext());
    }

    @Override
    public void getOrderTypeSuccess(OrderTypeBean orderTypeBean) {
        List<ListBean> list = orderTypeBean.getList();
        ListBean listBean = new ListBean();
        listBean.setTitle("全部");
        listBean.setId("");
        list.add(0, listBean);
        new XPopup.Builder(getContext()).popupPosition(PopupPosition.Right)
                .asCustom(new HomePopu(getContext(), orderTypeBean.getList(), (type, is_move, min, max, date) -> {
                    isRefresh = true;
                    page = 1;
                    this.type = type;
                    this.is_move = is_move;
                    this.min = min;
                    this.max = max;
                    this.date = date;
                    mPresenter.getData("" + page, "" + pageSize, this.type, this.is_move, min, max, date);
                }))
                .show();
    }

    private void showNoticePop(String title, String desc) {
        AnyLayer.dialog(mContext)
                .contentView(R.layout.pop_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShown(Layer layer) {

                    }

                    @Override
                    public void onShowing(Layer layer) {
                        TextView tv_title = layer.getView(R.id.tv_title);
                        TextView tv_text = layer.getView(R.id.tv_text);
                        tv_title.setText(title);
                        tv_text.setText(desc);
                        tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                    }
                }, R.id.tv_confirm)
                .show();
    }

    public View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText("暂无订单");
        return emptyView;
    }

    private class ChatMessageReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.xch.servicecallback.content".equals(intent.getAction())) {
                String message = intent.getStringExtra("message");
                if ("5555".equals(message)) {
                    if (voicePlayer == null) {
                        voicePlayer = VoicePlayer.getInstance(mContext);
                    }
                    voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.grab}));
                    voicePlayer.play();
                    isRefresh = true;
                    page = 1;
                    getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatMessageReceiver != null) {
            Objects.requireNonNull(getContext()).unregisterReceiver(chatMessageReceiver);
            chatMessageReceiver = null;
        }
        if (voicePlayer != null) {
            voicePlayer.destroy();
        }
    }
}
