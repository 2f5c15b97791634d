/*
 * Runs the driver's three-tab main screen: a JPTabBar built from the annotated arrays, and a
 * FrameLayout into which addFragment swaps the tab fragments. A receiver for "myBroadCastAction"
 * reads its "data" extra to switch tabs, ask for location permission, or start and stop work mode.
 * When the model holds an access token and is_work is "1", the activity starts and binds
 * JWebSocketClientService, then takes the service's socket client once connected; "rest" and
 * onDestroy close that client. Each AMap location fix is written into App.getModel(), may trigger
 * an "update" broadcast, and is sent to the server as a city-code lookup followed by an address
 * upload, while processLogic runs an app update check.
 */
package com.cyverix.driver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.umeng.socialize.UMShareAPI;
import com.solvefen.updateapp.download.AppUpdataBean;
import com.solvefen.updateapp.download.UpdateUtil;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.bean.UpdateBean;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.event.Event;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.rx.RxBus;
import com.cyverix.driver.component_base.util.utilcode.util.AppUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.home.fragment.GrabFragment;
import com.cyverix.driver.home.mvp.model.HomeModel;
import com.cyverix.driver.mine.frament.MineFragment;
import com.cyverix.driver.order.fragment.RecordFragment;
import com.cyverix.driver.service.JWebSocketClient;
import com.cyverix.driver.service.JWebSocketClientService;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

@Route(path = Router.JPTabMainActivity)
public class JPTabMainActivity extends BaseMvcAcitivity implements BadgeDismissListener, OnTabSelectListener, AMapLocationListener {

    /**
     * The JPTabBar annotations mark these arrays as tab titles, selected icons and normal icons;
     * position i in each array is tab i, matching cases 0 to 2 in setTabSelect (grab, record,
     * mine), so all three must keep the same length and order.
     */
    @Titles
    public static final int[] titles = {R.string.tab_grab, R.string.tab_record, R.string.tab_mine};

    @SeleIcons
    public static final int[] selIcons = {R.mipmap.bg_tab01_true, R.mipmap.bg_tab02_true, R.mipmap.bg_tab03_true};

    @NorIcons
    public static final int[] icons = {R.mipmap.bg_tab01_false, R.mipmap.bg_tab02_false, R.mipmap.bg_tab03_false};

    @BindView(R.id.layout_pager)
    FrameLayout layoutPager;
    @BindView(R.id.tabbar)
    JPTabBar mTabBar;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;


    /**
     * Fragment now shown in layout_pager; addFragment hides or removes it before showing the next
     * one, then replaces it. It is null until the first addFragment call in initWidget.
     */
    private Fragment mCurrentFragment;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    long exitTime = 0;
    /**
     * Permission dialog last built by checkPermission, kept so a repeated request while it is on
     * screen does nothing.
     */
    private Layer mLayer;


    BroadCastReceive mBroadCastReceive;

    /**
     * Created only in initLocation and null until then, which is why onResume and the "work"
     * action test it before use.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;

    @Override
    protected void initWidget() {
        mTabBar.setTabListener(this);
        //创建注册广播接收者对象
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myBroadCastAction");
        // Registered here and unregistered in onDestroy. Every registerReceiver call needs exactly
        // one matching unregister, or unregistering throws. Not exported, so only this app's own
        // broadcasts reach it.
        registerReceiver(mBroadCastReceive, intentFilter, RECEIVER_NOT_EXPORTED);

        // mCurrentFragment is still null here, so addFragment just adds GrabFragment as the first
        // visible tab.
        addFragment(R.id.layout_pager, GrabFragment.getInstance());
        // The socket service is connected only for a logged-in driver whose is_work is "1"; on
        // first run client is always null, so the inner check passes.
        if (!TextUtils.isEmpty(App.getModel().getAccess_token()) && "1".equals(App.getModel().getIs_work())) {
            if (client == null || client.isClosed()) {
                startJWebSClientService();
                bindService();
            }
        }
    }

    /**
     * bound is set as soon as the bind is requested, not when the connection arrives, so onDestroy
     * unbinds whenever a bind was asked for; client itself is filled in later by
     * onServiceConnected.
     */
    private void bindService() {
        Intent bindIntent = new Intent(this, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
        bound = true;
    }

    /**
     * Starting the service as well as binding it keeps it running on its own terms, apart from
     * this activity's binding.
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(this, JWebSocketClientService.class);
        startService(intent);
    }


    /**
     * Fixes with a non-zero error code are ignored. A good fix updates the model, may broadcast
     * "update", stops further fixes for a driver off work, then asks the server for the city code
     * of the coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            String previousPoiName = App.getModel().getCity();
            App.getModel().setCity(aMapLocation.getPoiName());
            App.getModel().setCityName(aMapLocation.getCity());
            App.getModel().setLongitude(aMapLocation.getLongitude() + "");
            App.getModel().setLatitude(aMapLocation.getLatitude() + "");
            // The "update" broadcast is sent only when the POI name changes. previousPoiName comes from
            // the model, and if it is null this line throws.
            if (!previousPoiName.equals(aMapLocation.getPoiName())) {
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
            }
            // A driver with is_work "0" gets this one fix and no more; onResume or a "work"
            // broadcast starts the client again.
            if ("0".equals(App.getModel().getIs_work())) {
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                }
            }
            //上传定位
            HomeModel.getInstance().cityCode(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", new BaseObserver<BaseResponse, CityCodeBean>(this, CityCodeBean.class, false) {
                @Override
                protected void onSuccess(CityCodeBean data) {
                    App.getModel().setCity_id(data.getCity_id());
                    if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
                        mLocationClient.stopLocation();
                    } else {
                        // Uploads province, city and area from the city-code response together
                        // with the same coordinates that were looked up.
                        HomeModel.getInstance().uploadAddress(data.getProvince(), data.getCity(), data.getArea(),
                                aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", new BaseObserver<BaseResponse, Object>(JPTabMainActivity.this, Object.class, false) {
                                    @Override
                                    protected void onSuccess(Object data) {
                                        Log.e("123123", "weizhi上传成功");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts fixes for a logged-in user when the client exists but was stopped, for example
        // by the off-work stop in onLocationChanged or by the "rest" action.
        if (!TextUtils.isEmpty(App.getModel().getAccess_token())) {
            if (mLocationClient != null && !mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadCastReceive);
        // Unbinding a connection that was never bound throws, so the bound flag guards it.
        if (bound) {
            unbindService(serviceConnection);
        }
        // Stops fixes and releases the AMap client before the activity goes away.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // close may throw; finally clears client either way, so no later code holds the closed
        // socket.
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    @Override
    protected void processLogic() {
        // Only starts the update check; its callback shows the dialog when the server offers a
        // newer version.
        checkUpdata();
    }


    /**
     * Called from the "location" broadcast. If coarse location is already granted it goes straight
     * to initLocation; otherwise it shows an explanation dialog, and only its confirm button asks
     * the system for the four permissions.
     */
    public void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // A dialog still on screen means a request is already under way, so a repeated
            // broadcast does not stack a second one.
            if (mLayer != null && mLayer.isShow()) {
                return;
            }
            // The dialog cannot be closed by touching outside it or by the back key; the cancel
            // button dismisses it without asking for anything.
            mLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.pop_permission)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                        @Override
                        public void onShow(Layer layer) {
                            TextView tv_title = layer.getView(R.id.tv_title);
                            TextView tv_text = layer.getView(R.id.tv_text);
                            TextView bt_cancel = layer.getView(R.id.bt_cancel);
                            TextView bt_confirm = layer.getView(R.id.bt_confirm);
                            ImageView iv_close = layer.getView(R.id.iv_close);


                            iv_close.setVisibility(View.VISIBLE);
                            //content
                            tv_title.setText("还不知道您在哪里");
                            tv_text.setText("为了更好的为您服务,找货宝需要获取您的位置信息");
                            //bt_confirm
                            bt_confirm.setText("授权");
                            //bt_cancel
                            bt_cancel.setText("取消");

                        }

                        @Override
                        public void onDismiss(Layer layer) {
                        }
                    })
                    .onClickToDismiss(new int[]{
                                    R.id.bt_cancel})
                    .onClick(
                            new Layer.OnClickListener() {
                                @Override
                                public void onClick(Layer layer, View v) {
                                    layer.dismiss();
                                    String[] permission = {
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    };
                                    // RxPermissions emits true only when every permission in the
                                    // set is granted, so a single denial leaves location off and
                                    // shows the toast.
                                    rxPermissions.request(permission).subscribe(granted -> {
                                        if (granted) {
                                            // 已经获取权限
                                            initLocation();
                                        } else {// 未获取权限
                                            ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                                        }
                                    });
                                }

                            },
                            R.id.bt_confirm
                    )
                    .show();
        } else {
            initLocation();
        }
    }

    /**
     * Each call makes a new client and stops and destroys the previous one. The interval is 60 ×
     * 1000 = 60000 ms, which is one fix per minute while running.
     */
    public void initLocation() {
        mOption = new AMapLocationClientOption();
        //可选：设置低功耗定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //可选：缓存
        mOption.setLocationCacheEnable(true);
        //可选：设置定位间隔
        mOption.setInterval(60 * 1000);
        //可选：设置是否单次定位
        mOption.setOnceLocation(false);

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());

        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        // Fixes start only for a driver at work; otherwise the new client waits for onResume or a
        // "work" broadcast.
        if ("1".equals(App.getModel().getIs_work())) {
            mLocationClient.startLocation();
        }
    }


    @Override
    public int getContentId() {
        return R.layout.activity_main_jptab;
    }

    @Override
    public boolean onInterruptSelect(int index) {
        return false;
    }

    @Override
    public void onTabSelect(int index) {
        setTabSelect(index);
    }

    /**
     * RecordFragment and MineFragment are new instances each time they are selected; addFragment
     * removes the one shown before, so only the grab tab stays in the container.
     */
    private void setTabSelect(int position) {
        switch (position) {

            case 0:
                // If getInstance returns the instance already added, addFragment takes its isAdded
                // branch and shows it instead of adding it again.
                addFragment(R.id.layout_pager, GrabFragment.getInstance());
                break;
            case 1:
                addFragment(R.id.layout_pager, new RecordFragment());
                break;
            case 2:
                addFragment(R.id.layout_pager, new MineFragment());
                break;
        }
    }

    @Override
    public void onDismiss(int index) {
    }

    /**
     * 在容器中显示指定Fragment，并隐藏当前Fragment
     */
    private void addFragment(int containerId, Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                //如果已经被添加过,控制显示/隐藏即可
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                //未被添加过
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment).add(containerId, fragment);
                } else {
                    transaction.add(containerId, fragment);
                }
            }
            // The outgoing fragment is removed unless it is GrabFragment. Example: grab, then
            // record, then mine: record is added and grab hidden; then mine is added while record
            // is hidden and removed in the same transaction.
            if (mCurrentFragment != null && !(mCurrentFragment instanceof GrabFragment)) {
                transaction.remove(mCurrentFragment);
            }
            mCurrentFragment = fragment;
            // commitAllowingStateLoss lets the switch happen even after state has been saved, in
            // which case the change is not kept if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // Two presses within 2000 ms exit: presses at T and T+1500 ms post ExitEvent, while a
        // second press at T+2500 ms only shows the hint again and restarts the window. The
        // activity does not finish itself; ExitEvent on RxBus is left to its subscribers.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            Event.ExitEvent event = new Event.ExitEvent();
            event.exit = true;
            RxBus.getInstance().post(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share API so share flows started from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Dispatches on the "data" extra: "homeTab" selects tab 0, "location" runs the permission
     * check, "work" starts fixes and reconnects the socket, "rest" stops fixes and closes the
     * socket, and any other value, a missing extra included, selects tab 2.
     */
    public class BroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("myBroadCastAction")) {
                if ("homeTab".equals(intent.getStringExtra("data"))) {
                    mTabBar.setSelectTab(0);
                } else if ("location".equals(intent.getStringExtra("data"))) {
                    checkPermission();
                } else if ("work".equals(intent.getStringExtra("data"))) {
                    // Only an existing client is restarted; before initLocation has run there is
                    // nothing to start.
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }

                    // Reconnects only when no open client is held.
                    if (client == null || client.isClosed()) {
                        startJWebSClientService();
                        bindService();
                    }
                } else if ("rest".equals(intent.getStringExtra("data"))) {
                    if (mLocationClient != null && mLocationClient.isStarted()) {
                        mLocationClient.stopLocation();
                    }
                    // Closes and clears the socket the same way onDestroy does; the service
                    // binding stays, so bound is still true for onDestroy.
                    try {
                        if (client != null) {
                            client.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        client = null;
                    }
                } else {
                    mTabBar.setSelectTab(2);
                }
            }
        }
    }

    /**
     * super is not called, so no view or fragment state is saved for the activity to restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Socket state shared by bindService, serviceConnection, the receiver and onDestroy; client is
     * taken from the service in onServiceConnected and closed and nulled on "rest" or destroy.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private boolean bound;

    /**
     * The service is taken from the binder only once, and its client only when none is held, so a
     * client already set here is not replaced on reconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("MainActivity", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            if (jWebSClientService == null) {
                jWebSClientService = binder.getService();
            }
            if (client == null) {
                client = jWebSClientService.client;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }
    };

    /**
     * Sends the installed version name; status 1 means an update is offered, and the response is
     * copied into an AppUpdataBean, with code parsed from a string to an int, for UpdateUtil's
     * dialog.
     */
    private void checkUpdata() {
        EntranceModel.getInstance().update(AppUtils.getAppVersionName(), new BaseObserver<BaseResponse, UpdateBean>(this, UpdateBean.class, false) {
            @Override
            protected void onSuccess(UpdateBean data) {
                if (data.getStatus() == 1) {
                    AppUpdataBean bean = new AppUpdataBean();
                    bean.setCode(Integer.parseInt(data.getCode()));
                    bean.setDesc(data.getDesc());
                    bean.setVersion(data.getVersion());
                    bean.setUrl(data.getUrl());
                    UpdateUtil.INSTANCE.showUpdateDialog(mActivity, bean);
                }
            }
        });
    }
}
