/*
 * Shows one transport order and moves it through its stages. initWidget asks the presenter for the
 * order by order_sn, and getDataSuccess fills the views, stores the status string and, from status
 * 3 on, starts one driving-route search whose result is drawn on the AMap view. The single action
 * button (toOk) maps that status to the next presenter call or to a photo screen. Every success
 * callback or photo-screen result fetches the order again, so the layout follows the new status.
 * The confirm bean returned by those steps feeds the bottom fee dialog, and friend-pay orders get
 * a cash-code dialog. A broadcast receiver, registered in initWidget and removed in onDestroy,
 * closes the screen once a payment message for this order arrives.
 */
package com.cyverix.driver.home.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.OrderDetailsBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.EncodeUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.home.adapter.GrabPhotoAdapter;
import com.cyverix.driver.home.adapter.OrderStateAdapter;
import com.cyverix.driver.home.adapter.PopWaitAdapter;
import com.cyverix.driver.home.bean.CashCodeBean;
import com.cyverix.driver.home.bean.OrderConfirmBean;
import com.cyverix.driver.home.mvp.contract.GrabInfoContract;
import com.cyverix.driver.home.mvp.presenter.GradInfoPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.AMapUtil;
import com.cyverix.driver.util.DrivingRouteOverlay;
import com.cyverix.driver.util.PicturePreview;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Registered under Router.GrabInfoActivity; besides the MVP view callbacks, this activity also
 * receives the driving-route search results.
 */
@Route(path = Router.GrabInfoActivity)
public class GrabInfoActivity extends BaseMvpAcitivity<GrabInfoContract.View, GrabInfoContract.Presenter> implements GrabInfoContract.View, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Injected from the "order_sn" intent extra by the generated syringe; it keys every presenter
     * call and both photo screens, and the payment broadcast is matched against it.
     */
    @Autowired
    String order_sn = "";

    /**
     * Obtained from mapView in onCreate; route overlays, markers, the camera and the click
     * listener all go through it.
     */
    AMap aMap;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_head1)
    CircleImageView ivHead1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_adr_start)
    TextView tvAdrStart;
    @BindView(R.id.tv_adr_start_2)
    TextView tvAdrStart2;
    @BindView(R.id.tv_adr_start_3)
    TextView tvAdrStart3;
    @BindView(R.id.tv_adr_end_2)
    TextView tvAdrEnd2;
    @BindView(R.id.rv_state)
    RecyclerView rvState;
    @BindView(R.id.tv_adr_end)
    TextView tvAdrEnd;
    @BindView(R.id.tv_adr_end_3)
    TextView tvAdrEnd3;
    @BindView(R.id.tv_zhuang)
    TextView tvZhuang;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.ll_time01)
    LinearLayout llTime01;
    @BindView(R.id.ll_time02)
    LinearLayout llTime02;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_grab)
    TextView tvGrab;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_time_state)
    TextView tvTimeState;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_extra)
    LinearLayout llExtra;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_call)
    ImageView tvCall;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_dao)
    LinearLayout ll_dao;
    /**
     * Contact mobile from the last loaded order; toCall dials it only when it is non-empty.
     */
    private String phone = "";
    /**
     * Status code as a string from the last load, such as "-1" or "1" to "7"; toOk switches on it,
     * and the map and navigation handlers parse it as an int, so it must stay numeric once loaded.
     */
    private String status = "";
    private String needPhoto = "";

    /**
     * Backing list shared with OrderStateAdapter; getDataSuccess clears and refills this same
     * instance, so the adapter must not be given a new list.
     */
    List<OrderDetailsBean.StepBean> stepList = new ArrayList<>();
    private OrderStateAdapter adapter;
    private GrabPhotoAdapter photoAdapter;
    /**
     * Built once in initFees and shown again each time a confirm bean with can_alert "1" arrives.
     */
    private Layer feeLayer;
    /**
     * Replaced by a new dialog on each cashCodeSuccess and null until then, which the receiver
     * checks before dismissing it.
     */
    private Layer cashLayer;
    /**
     * Stays null until an order with status 3 or above loads; that null check makes the camera
     * move and the route search run only once per screen.
     */
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * The only route type searchRouteResult handles; any other value sends no query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    /**
     * Last confirmation data; it must be set before feeLayer.show, since the dialog's onShow reads
     * its fields.
     */
    private OrderConfirmBean confirmBean;
    /**
     * Friend-pay flag and payment state from the order; together they decide whether the status 7
     * button is shown and whether toOk requests a cash code (values 1 and 0 respectively).
     */
    private int isFriendPay;
    private int friendPayStatus;
    /**
     * Set by the chosen button in popCancel and read by cancelSuccess to pick which toast to show.
     */
    private boolean changeOrder = false;
    /**
     * Created and registered once in doRegisterReceiver, and unregistered in onDestroy.
     */
    private ChatMessageReceiver chatMessageReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView receives onCreate with the saved state before getMap; the order data
        // that draws on the map arrives after this.
        mapView.onCreate(savedInstanceState);
        // getMap is valid only after mapView.onCreate; the zoom buttons are hidden, so the map is
        // moved by gestures and by code.
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view pauses and resumes with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        unregisterReceiver(chatMessageReceiver);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_grab_info;
    }

    @Override
    public GrabInfoContract.View createView() {
        return this;
    }

    @Override
    public GrabInfoContract.Presenter createPresenter() {
        return new GradInfoPresenter();
    }

    @Override
    protected void initWidget() {
        // The left button closes the screen; the right text opens the cancel-or-transfer dialog,
        // and getDataSuccess makes it visible only for status 3.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                popCancel();
            }
        });

        // Hidden until the order loads, so no cancel action is offered before the status is known.
        titleBar.getRightTextView().setVisibility(View.GONE);
        // Adapters, the fee dialog and the receiver are set up before the load request, because
        // getDataSuccess fills the adapters and later callbacks show feeLayer.
        initAdapter();
        initFees();
        doRegisterReceiver();
        getPresenter().getData(order_sn);

    }

    /**
     * Sets up the step list on stepList and an empty photo grid that getDataSuccess fills for
     * status 7.
     */
    public void initAdapter() {
        adapter = new OrderStateAdapter(stepList);
        rvState.setLayoutManager(new LinearLayoutManager(this));
        rvState.setAdapter(adapter);

        photoAdapter = new GrabPhotoAdapter(new ArrayList());
        // Four thumbnails per row; nested scrolling is off so the grid scrolls with the outer
        // page.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvImage.setLayoutManager(manager);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Previews the adapter's full URL list starting at the tapped index, so the
                // preview can move between all of the order's photos.
                List<String> list = adapter.getData();
                PicturePreview.preview(GrabInfoActivity.this, list, position);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    private void doRegisterReceiver() {
        // The null guard keeps a second call from registering a second receiver.
        if (chatMessageReceiver == null) {
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter intentFilter = new IntentFilter("com.xch.servicecallback.content");
            // Registered as not exported, so only broadcasts from this app's own package reach it
            // (the platform's call: ContextCompat has it from androidx core 1.9 on, not in this build).
            registerReceiver(chatMessageReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        }
    }

    private void popCancel() {
        // Both outcomes use the same presenter call: tv_confirm sends mode 1 as a cancel, and
        // tv_cancel sends mode 2 as a transfer. changeOrder is set before the request so
        // cancelSuccess can tell them apart.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_cancel_order)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(
                        (layer, v) -> {
                            changeOrder = false;
                            mPresenter.cancelOrder(order_sn, 1);
                            layer.dismiss();
                        }, R.id.tv_confirm)
                .onClick(
                        (layer, v) -> {
                            changeOrder = true;
                            mPresenter.cancelOrder(order_sn, 2);
                            layer.dismiss();
                        }, R.id.tv_cancel)
                .show();
    }


    @OnClick({R.id.ll_ok})
    public void toOk() {
        // Works in two steps: the status string is mapped to a stage index, then the stage decides
        // the action. Any status outside "2" to "7" leaves -1 and hides the button.
        int type = -1;
        switch (status) {
            case "2": //抢单
                type = 0;
                break;
            case "3": //到达装货点
                type = 1;
                break;
            case "4": //装货过程中
                type = 2;
                break;
            case "5": //运送中
                type = 3;
                break;
            case "6": //到达卸货点
                type = 4;
                break;
            case "7": //确认收货
                type = 5;
                break;
        }
        switch (type) {
            case 0:
                mPresenter.gradOrder(order_sn);
                break;
            case 1:
                // Reports arrival with the coordinates held by App.getModel(), passing longitude
                // before latitude.
                mPresenter.arriveStart(order_sn, App.getModel().getLongitude(), App.getModel().getLatitude());
                break;
            case 2:
                // Loading stage: the photo screen opens with type 1 under REQUEST_1016, and its
                // result comes back through onActivityResult, which refreshes the order.
                ARouter.getInstance().build("/grab/OrderPhotoActivity")
                        .withString("order_sn", order_sn)
                        .withInt("type", 1)
                        .navigation(this, Router.REQUEST_1016);
                break;
            case 3:
                mPresenter.arriveEnd(order_sn, App.getModel().getLongitude(), App.getModel().getLatitude());
                break;
            case 4:
                // Unloading stage: the same photo screen opens with type 2 under REQUEST_1015.
                ARouter.getInstance().build("/grab/OrderPhotoActivity")
                        .withString("order_sn", order_sn)
                        .withInt("type", 2)
                        .navigation(this, Router.REQUEST_1015);
                break;
            case 5:
                // Requests a cash code only for friend-pay orders not yet paid (flags 1 and 0);
                // otherwise the tap does nothing.
                if (isFriendPay == 1 && friendPayStatus == 0) {
                    mPresenter.cashCode(order_sn);
                }
                break;
            default:
                llOk.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_call})
    public void toCall() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; an empty phone leaves the tap without effect.
        if (!TextUtils.isEmpty(phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    private void initFees() {
        // Cannot be closed by an outside touch or the back key; only the tv_know button dismisses
        // it.
        feeLayer = AnyLayer.dialog(this)
                .contentView(R.layout.pop_wait_rule)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                        // Views are looked up on every show, because the content is filled from
                        // the current confirmBean each time.
                        TextView tv_text = layer.getView(R.id.tv_text);
                        TextView tv_left_time = layer.getView(R.id.tv_left_time01);
                        TextView tv_left_time02 = layer.getView(R.id.tv_left_time02);
                        TextView tv_right_time02 = layer.getView(R.id.tv_right_time02);
                        TextView tv_right_time03 = layer.getView(R.id.tv_right_time03);
                        TextView tv_wait_text = layer.getView(R.id.tv_wait_text);
                        RecyclerView rv_list = layer.getView(R.id.rv_list);

                        // A fresh adapter on each show; it stays empty unless limit_str has
                        // entries.
                        PopWaitAdapter adapter = new PopWaitAdapter(new ArrayList<String>());

                        if (rv_list != null) {
                            rv_list.setLayoutManager(new LinearLayoutManager(GrabInfoActivity.this));
                            rv_list.setAdapter(adapter);
                        }
                        // With no over_time, the text shows only the total handling time;
                        // otherwise it adds the overtime and the offline-settlement note, each
                        // value set in the highlight colour through decoded HTML.
                        tv_text.setText(EncodeUtils.htmlDecode(
                                (TextUtils.isEmpty(confirmBean.getOver_time())) ? "本单装卸用时" + "<font color='#FF6503'>" + confirmBean.getAll_time() :
                                        "本单装卸用时" + "<font color='#FF6503'>" + confirmBean.getAll_time() + "</font>" +
                                                "，超时" + "<font color='#FF6503'>" + confirmBean.getOver_time() + "</font>" +
                                                "，超时用费请与用户" + "<font color='#FF6503'>" + "线下解决" + "</font>"));
                        tv_wait_text.setText(confirmBean.getWait_str());
                        if (confirmBean.getLimit_str().size() > 0) {
                            adapter.setNewData(confirmBean.getLimit_str());
                        }

                        // The same free waiting time heads both rows, once with the "within"
                        // suffix and once with the "above" suffix, while the price rows come
                        // straight from the bean.
                        tv_left_time.setText(confirmBean.getWait_free() + "内");
                        tv_left_time02.setText(confirmBean.getWait_free() + "以上");
                        tv_right_time02.setText(confirmBean.getWait_price());
                        tv_right_time03.setText(confirmBean.getWait_price_desc());
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClickToDismiss(
                        R.id.tv_know
                );
    }

    private void showCashCode(String codeUrl) {
        // Builds a new centred dialog on each call without showing it; the caller shows it. The
        // code image loads from codeUrl with Glide while the dialog is being shown.
        cashLayer = AnyLayer.dialog(this).contentView(R.layout.pop_code).backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .onShowListener(new Layer.OnShowListener() {
                    @Override
                    public void onShowing(Layer layer) {
                        ImageView iv_code = layer.getView(R.id.iv_code);
                        Glide.with(GrabInfoActivity.this).load(codeUrl).into(iv_code);
                    }

                    @Override
                    public void onShown(Layer layer) {

                    }
                });
    }

    @Override
    public void getDataSuccess(OrderDetailsBean bean) {
        // Kept for later handlers: status drives toOk, the map click and navigation, and the
        // friend-pay flags drive status 7.
        needPhoto = bean.getNeed_photos();
        status = bean.getStatus();
        isFriendPay = bean.getIs_friend_pay();
        friendPayStatus = bean.getFriend_pay_status();
        // Refills the shared list in place, then notifies, so the step list shows this load's
        // steps.
        stepList.clear();
        stepList.addAll(bean.getStep());
        adapter.notifyDataSetChanged();
        phone = bean.getContact_people().getMobile();

        tvOrderSn.setText("订单号：" + bean.getOrder_sn());
        tvAdrStart.setText(bean.getStart().getLocal());
        tvAdrStart2.setText(bean.getStart().getAddress());
        tvAdrEnd.setText(bean.getEnd().getLocal());
        tvAdrEnd2.setText(bean.getEnd().getAddress());
        tvLoc.setText(bean.getDistance());
        tvCarType.setText(bean.getCar_type());
        tvFollowNum.setText(bean.getPeople_num());
        // An empty note falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(bean.getNote())) {
            tvExtra.setText("暂无备注");
        } else {
            tvExtra.setText(bean.getNote());
        }
        Glide.with(this).load(bean.getContact_people().getAvatar()).into(ivHead1);
        tvName.setText(bean.getContact_people().getNickname());
        tvPrice.setText(bean.getMoney());
        tvOrderState.setText(bean.getType().getTitle());
        tvGrab.setText(bean.getBtn().getTitle());

        if (TextUtils.isEmpty(bean.getBtn().getTips())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(bean.getBtn().getTips());
        }


        tvTimeState.setText(bean.getUse_type().getTitle());
        // Use type id 1 shows the time alone; any other id prefixes it with the appointment label.
        if (bean.getUse_type().getId() == 1) {
            tvOrderTime.setText(bean.getUse_time());
        } else {
            tvOrderTime.setText("预约时间：" + bean.getUse_time());
        }

        tvZhuang.setText(bean.getIs_move());
        // Titles are joined by single spaces, so titles A, B and C give "A B C". llOther is only
        // made visible here, never hidden.
        if (bean.getExtra_demand().size() > 0) {
            llOther.setVisibility(View.VISIBLE);
            String extraDemands = "";
            for (int i = 0; i < bean.getExtra_demand().size(); i++) {
                if (TextUtils.isEmpty(extraDemands)) {
                    extraDemands = bean.getExtra_demand().get(i).getTitle();
                } else {
                    extraDemands = extraDemands + " " + bean.getExtra_demand().get(i).getTitle();
                }
            }
            tvOther.setText(extraDemands);
        }

        // Sets the layout for each status. Each branch sets the button, header, call row and
        // title-bar right text itself, since a refresh may come from any earlier status.
        switch (bean.getStatus()) {
            case "-1": //已取消
                llOk.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);
                titleBar.getRightTextView().setVisibility(View.GONE);
                // Cancelled: opens the cancelled-order screen and finishes this one; the code
                // after the switch still runs once on the finishing activity.
                ARouter.getInstance().build("/grab/CancelOrderActivity").withString("order_sn", order_sn).navigation();
                finish();
                break;
            // Status 1 shows no action button, header, call row or cancel entry.
            case "1":
                llOk.setVisibility(View.GONE);
                llTop.setVisibility(View.GONE);
                titleBar.getRightTextView().setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);

                break;
            // Status 2 shows the button and the first time row with the use time, and colours the
            // time badge by use type id (1 or any other).
            case "2":
                llOk.setVisibility(View.VISIBLE);
                llTop.setVisibility(View.GONE);
                tvOrderState.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.VISIBLE);
                llTime02.setVisibility(View.GONE);
                titleBar.getRightTextView().setVisibility(View.GONE);
                tvTime.setText(bean.getUse_time());
                llCall.setVisibility(View.GONE);
                if (bean.getUse_type().getId() == 1) {
                    tvTimeState.setBackgroundResource(R.drawable.shape_yellow_2);
                } else {
                    tvTimeState.setBackgroundResource(R.drawable.shape_black_2);
                }

                break;
            // Status 3 is the only state that shows the right title text, so cancel or transfer is
            // offered only here.
            case "3": //到达装货点
                llOk.setVisibility(View.VISIBLE);
                tvOrderState.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.GONE);
                llTime02.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                if (bean.getUse_type().getId() == 1) {
                    titleBar.getCenterTextView().setText("已接单");
                } else {
                    titleBar.getCenterTextView().setText("已接单（预约单）");
                }
                titleBar.getRightTextView().setVisibility(View.VISIBLE);
                break;
            case "4": //装货过程中
                llOk.setVisibility(View.VISIBLE);
                tvOrderState.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.GONE);
                llTime02.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("装货中");
                titleBar.getRightTextView().setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.GONE);
                break;
            case "5": //运送中
                llOk.setVisibility(View.VISIBLE);
                tvOrderState.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.GONE);
                llTime02.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("运送中");
                titleBar.getRightTextView().setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.GONE);
                break;
            case "6": //到达卸货点
                llOk.setVisibility(View.VISIBLE);
                tvOrderState.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.GONE);
                llTime02.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("卸货中");
                titleBar.getRightTextView().setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.GONE);
                break;
            // llOk is not set at the top of this branch; it stays visible only for friend-pay
            // orders whose payment status is not 1, which matches toOk's cash-code case.
            case "7": //确认收货
                tvOrderState.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llTime01.setVisibility(View.GONE);
                llTime02.setVisibility(View.VISIBLE);
                llCall.setVisibility(View.VISIBLE);
                titleBar.getCenterTextView().setText("已完成");
                titleBar.getRightTextView().setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.GONE);
                // The photo row appears only when there are images.
                if (bean.getImg_list().size() > 0) {
                    llImg.setVisibility(View.VISIBLE);
                    photoAdapter.setNewData(bean.getImg_list());
                }
                if(isFriendPay==1){
                    if(friendPayStatus==1){
                        llOk.setVisibility(View.GONE);
                    }else{
                        llOk.setVisibility(View.VISIBLE);
                    }
                }else {
                    llOk.setVisibility(View.GONE);
                }
                break;
            default:
                llOk.setVisibility(View.GONE);
                break;
        }


        // Parses the status as an int, so a non-numeric status throws here; "-1", "1" and "2" fall
        // to the else branch and hide both contact lines.
        if (Integer.parseInt(status) >= 3) {
            // Either contact field being non-empty shows the line; for example, a name with an
            // empty mobile gives the name plus a trailing space.
            if (!TextUtils.isEmpty(bean.getStart().getContact_man()) || !TextUtils.isEmpty(bean.getStart().getContact_mobile())) {
                tvAdrStart3.setVisibility(View.VISIBLE);
                tvAdrStart3.setText(bean.getStart().getContact_man() + " " + bean.getStart().getContact_mobile());
            } else {
                tvAdrStart3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(bean.getEnd().getContact_man()) && TextUtils.isEmpty(bean.getEnd().getContact_mobile())) {
                tvAdrEnd3.setVisibility(View.GONE);
            } else {
                tvAdrEnd3.setVisibility(View.VISIBLE);
                tvAdrEnd3.setText(bean.getEnd().getContact_man() + " " + bean.getEnd().getContact_mobile());
            }
            // Runs only on the first load at status 3 or above: it centres the camera on the
            // device position from App.getModel() at zoom 15, tilt 0 and bearing 30, then starts
            // one driving route from the order's start to its end. Later refreshes skip this
            // block, so the drawn route is not updated.
            if (mRouteSearch == null) {
                CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(App.getModel().getLatitude()),
                        Double.parseDouble(App.getModel().getLongitude())), 15, 0, 30));
                aMap.moveCamera(mCameraUpdate);
                mRouteSearch = new RouteSearch(this);
                mRouteSearch.setRouteSearchListener(this);
                // LatLonPoint takes latitude first; all four strings must parse as doubles or this
                // throws.
                mStartPoint = new LatLonPoint(Double.parseDouble(bean.getStart().getLatitude()),
                        Double.parseDouble(bean.getStart().getLongitude()));
                mEndPoint = new LatLonPoint(Double.parseDouble(bean.getEnd().getLatitude()),
                        Double.parseDouble(bean.getEnd().getLongitude()));
                searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT);
            }
        } else {
            tvAdrStart3.setVisibility(View.GONE);
            tvAdrEnd3.setVisibility(View.GONE);
        }

        // Set again on every load so it captures the latest bean. Tapping the map opens navigation
        // to the start point while status is 4 or less, and to the end point from 5 on; for
        // example, "5" gives the end.
        aMap.setOnMapClickListener(latLng -> {
            String longitude = "";
            String latitude = "";
            if (Integer.parseInt(status) <= 4) {
                longitude = bean.getStart().getLongitude();
                latitude = bean.getStart().getLatitude();
            } else {
                longitude = bean.getEnd().getLongitude();
                latitude = bean.getEnd().getLatitude();
            }
            ARouter.getInstance().build("/grab/NavationMapActivity")
                    .withString("longitude", longitude)
                    .withString("latitude", latitude)
                    .withString("avatar", bean.getContact_people().getAvatar())
                    .withString("nick_name", bean.getContact_people().getNickname())
                    .withString("mobile", bean.getContact_people().getMobile())
                    .navigation();
        });

        // Uses the same target choice and extras as the map click above.
        ll_dao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String longitude = "";
                String latitude = "";
                if (Integer.parseInt(status) <= 4) {
                    longitude = bean.getStart().getLongitude();
                    latitude = bean.getStart().getLatitude();
                } else {
                    longitude = bean.getEnd().getLongitude();
                    latitude = bean.getEnd().getLatitude();
                }
                ARouter.getInstance().build("/grab/NavationMapActivity")
                        .withString("longitude", longitude)
                        .withString("latitude", latitude)
                        .withString("avatar", bean.getContact_people().getAvatar())
                        .withString("nick_name", bean.getContact_people().getNickname())
                        .withString("mobile", bean.getContact_people().getMobile())
                        .navigation();
            }
        });
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Without a start point there is nothing to search, so it returns after a toast.
        if (mStartPoint == null) {
            ToastUtils.showShort("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showShort("终点未设置");
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Only driving mode is queried; the answer arrives asynchronously in onDriveRouteSearched.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clears every overlay first, so each result redraws the route and both markers from
        // scratch.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is the only code treated as success; any other code is shown to the user as the
        // bare number.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                mDriveRouteResult = result;
                // Only the first returned path is drawn.
                DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
                        aMap, drivePath, mDriveRouteResult.getStartPos(),
                        mDriveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                // Removes whatever this overlay holds before adding it, then moves the camera so
                // the whole route fits.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                mDriveRouteResult.getTaxiCost();
                // The start and end markers are added after the clear above, so they survive this
                // redraw.
                setfromandtoMarker();
            }
        } else {
            ToastUtils.showShort(String.valueOf(errorCode));
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    /**
     * 在地图上添加marker
     */
    private void setfromandtoMarker() {
        // Adds the end marker first and the start marker second, each from its own drawable, at
        // the points used for the search; the bitmaps are decoded on every call.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_mark_xie))));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_mark_zhuang))));
    }

    @Override
    public void gradOrderSuccess() {
        ToastUtils.showShort("抢单成功");
        // Each success refetches the order, so the new status rebuilds the layout and sets the
        // next toOk step.
        mPresenter.getData(order_sn);
    }

    @Override
    public void cancelSuccess() {
        // The flag set in popCancel picks the transfer toast or the cancel toast.
        if (changeOrder) {
            ToastUtils.showShort("转单成功");
        } else {
            ToastUtils.showShort("取消成功");
        }

        // Closes the screen after either outcome.
        finish();
    }

    @Override
    public void arriveStartSuccess() {
        ToastUtils.showShort("操作成功");
        mPresenter.getData(order_sn);


    }

    @Override
    public void arriveEndSuccess() {
        ToastUtils.showShort("操作成功");
        mPresenter.getData(order_sn);
    }

    @Override
    public void submitShouHuoSuccess(OrderConfirmBean confirmBean) {
        // Stored before show, because feeLayer's onShow reads it; the dialog appears only when
        // can_alert is "1".
        this.confirmBean = confirmBean;
        if ("1".equals(confirmBean.getCan_alert())) {
            feeLayer.show();
        }
        ToastUtils.showShort("操作成功");
        mPresenter.getData(order_sn);
    }

    @Override
    public void confirmSuccess(OrderConfirmBean confirmBean) {
        this.confirmBean = confirmBean;
        if ("1".equals(confirmBean.getCan_alert())) {
            feeLayer.show();
        }
        ToastUtils.showShort("操作成功");

        mPresenter.getData(order_sn);
    }

    @Override
    public void cashCodeSuccess(CashCodeBean bean) {
        // showCashCode builds a fresh dialog into cashLayer, so it must run before cashLayer.show.
        showCashCode(bean.getCode_url());
        cashLayer.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Result from the unloading photo screen (type 2): it stores the returned confirm
            // bean, refetches the order and shows the fee dialog when can_alert is "1". Unlike
            // REQUEST_1016, it shows no toast.
            if (requestCode == Router.REQUEST_1015) {
                Bundle bundle = data.getBundleExtra("bundle");
                confirmBean = (OrderConfirmBean) bundle.getSerializable("bean");
                mPresenter.getData(order_sn);
                if ("1".equals(confirmBean.getCan_alert())) {
                    feeLayer.show();
                }
            } else if (requestCode == Router.REQUEST_1016) {
                // Result from the loading photo screen (type 1), handled the same way plus a
                // success toast.
                Bundle bundle = data.getBundleExtra("bundle");
                confirmBean = (OrderConfirmBean) bundle.getSerializable("bean");
                ToastUtils.showShort("操作成功");
                mPresenter.getData(order_sn);
                if ("1".equals(confirmBean.getCan_alert())) {
                    feeLayer.show();
                }
            }

        }
    }

    /**
     * Listens for the service callback broadcast and reacts only to payment messages for the order
     * shown here.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again against the same string used in the filter.
            if ("com.xch.servicecallback.content".equals(intent.getAction())) {
                String msg = intent.getStringExtra("message");
                // 含 7777 的消息从第 5 位起为订单号，匹配当前订单即跳转收款成功页
                if (msg != null && msg.contains("7777")) {
                    // The order number follows the four characters 7777 (index 4 on).
                    String orderId = msg.substring(4);
                    // For example, the message "7777A12" gives "A12"; the receiver acts only when
                    // this equals the screen's order_sn, so messages for other orders are ignored.
                    if (orderId.equals(order_sn)) {
                        // Closes the payment code dialog, if it is open, before leaving.
                        if (cashLayer != null && cashLayer.isShow()) {
                            cashLayer.dismiss();
                        }
                        // SINGLE_TOP with CLEAR_TOP reuses an existing success screen in the task
                        // and clears the activities above it; this screen then finishes.
                        ARouter.getInstance().build("/grab/CollectionSuccessActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(GrabInfoActivity.this);
                        finish();
                    }
                }
            }
        }
    }
}
