/*
 * Shows the training addresses of one city as numbered map markers and a matching list, where a
 * row can dial a contact or open driving navigation. The city comes from App.getModel() when both
 * a city name and a latitude are stored. Otherwise, once location permission is granted, one
 * location fix goes to mPresenter.cityCode, and cityCodeSuccess passes the returned city_id to
 * mPresenter.getData. A city picked in the city chooser comes back through onActivityResult and
 * reloads the list by its code. getDataSuccess redraws the map and list and sets selfLocation,
 * which decides whether a later location fix also draws a marker at the stored position.
 */
package com.cyverix.driver.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.CityCodeBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.entrance.adapter.TrainingAdapter;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;
import com.cyverix.driver.entrance.mvp.contract.TrainingAddressContract;
import com.cyverix.driver.entrance.mvp.presenter.TrainingAddressPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = Router.TrainingAddressActivity)
public class TrainingAddressActivity extends BaseMvpAcitivity<TrainingAddressContract.View, TrainingAddressContract.Presenter> implements TrainingAddressContract.View, AMapLocationListener, INaviInfoCallback {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.map_view)
    MapView mapView;
    private AMap aMap;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_city)
    TextView tv_city;
    private TrainingAdapter mAdapter;
    /**
     * Set by getDataSuccess: true after a load with no addresses, false after one with addresses.
     * While it is true, onLocationChanged also draws the stored-position marker and the empty
     * list. It starts false, so a location fix that arrives before any load draws no marker.
     */
    private boolean selfLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must receive the activity's lifecycle calls, so onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy each forward to it. This create call must come before
        // initMapView fetches the map.
        mapView.onCreate(savedInstanceState);
        initMapView();
        // Locating is skipped only when both the stored city name and latitude are non-empty. For
        // example, a stored name with an empty latitude still goes through the permission request
        // and a location fix.
        if (!TextUtils.isEmpty(App.getModel().getCityName()) && !TextUtils.isEmpty(App.getModel().getLatitude())) {
            mPresenter.getData(App.getModel().getCity_id());
            tv_city.setText(App.getModel().getCityName());
        } else {
            String[] permissions = new String[2];
            permissions[0] = "android.permission.ACCESS_COARSE_LOCATION";
            permissions[1] = "android.permission.ACCESS_FINE_LOCATION";
            // Location starts only on a grant. A denial just shows a toast and leaves the city
            // label and list unchanged.
            rxPermissions.request(permissions).subscribe(granted -> {
                if (granted) {
                    initLocation();
                } else {
                    ToastUtils.showShort("拒绝权限，不再弹出询问框，请前往APP应用设置中打开此权限");
                }
            });
        }
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser's result arrives in onActivityResult, which does not compare the
                // request code, so any RESULT_OK result with data is treated as a city choice.
                ARouter.getInstance().build("/grab/ChooseCityActivity").navigation(TrainingAddressActivity.this, Router.REQUEST_1017);
            }
        });
        mAdapter = new TrainingAdapter(new ArrayList<>());
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TrainingAddressBean.ListBean item = (TrainingAddressBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_phone) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_dao && !TextUtils.isEmpty(item.getLat()) && !TextUtils.isEmpty(item.getLng())) {
                    // Only the destination is given (start and waypoints null), so the route
                    // starts from the current position. Like the marker loop, it skips an item
                    // with an empty lat or lng.
                    AmapNaviParams naviParams = new AmapNaviParams(null, null, new Poi(item.getAddress(), new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())), ""),
                            AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    naviParams.setBroadcastMode(TrainingAddressActivity.this, 2);
                    AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), naviParams, TrainingAddressActivity.this);
                }
            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    public TrainingAddressContract.View createView() {
        return this;
    }

    @Override
    public TrainingAddressContract.Presenter createPresenter() {
        return new TrainingAddressPresenter();
    }

    /**
     * Stays null unless the permission path ran initLocation, which is why onDestroy checks it
     * before destroying it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;

    /**
     * Sets up a single battery-saving location request that may use a cached fix and asks for the
     * latest one. It registers this activity as the listener, so the result lands in
     * onLocationChanged. Each call builds a new client and replaces the field.
     */
    public void initLocation() {
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setLocationCacheEnable(true);
        mOption.setOnceLocationLatest(true);
        mOption.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * Runs from onCreate, after the map view's own onCreate; the map is fetched only once, so
     * repeat calls reuse the same AMap.
     */
    public void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);// 不显示缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);// 不显示定位按钮
    }

    /**
     * Builds the view that becomes a marker icon, showing the number passed in. getDataSuccess
     * passes the list index plus one, so a marker's number matches its row even when earlier rows
     * lack coordinates: with the second item skipped, the third marker still shows 3.
     */
    private View getMarkView(int position) {
        View view = getLayoutInflater().inflate(R.layout.mark_training, null);
        TextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setText(String.valueOf(position));
        return view;
    }

    /**
     * Only a fix with error code 0 is used; any other result is dropped without notice. On success
     * it stores and shows the city name, then sends longitude first and latitude second, both as
     * strings, to mPresenter.cityCode.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() == 0) {
            String city = location.getCity();
            App.getModel().setCityName(city);
            mPresenter.cityCode("" + location.getLongitude(), "" + location.getLatitude());
            tv_city.setText(city);
            //加标记
            if (selfLocation) {
                MarkerOptions markerOptions = new MarkerOptions();
                // The marker uses the coordinates stored in App.getModel(), not the ones in this
                // fix.
                LatLng latLng = new LatLng(Double.parseDouble(App.getModel().getLatitude()), Double.parseDouble(App.getModel().getLongitude()));
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei_icon));
                aMap.addMarker(markerOptions);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.setEmptyView(getEmptyView());
            }
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_training_address;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * aMap.clear() runs first so markers from the previous city do not stay on the map. With a
     * non-empty list, each item that has both lat and lng gets a numbered marker, and every row
     * goes to the adapter, including rows without coordinates. With an empty list, only the stored
     * position is marked and the empty view is shown.
     */
    @Override
    public void getDataSuccess(TrainingAddressBean data) {
        List<TrainingAddressBean.ListBean> list = data.getList();
        aMap.clear();
        if (list.size() > 0) {
            selfLocation = false;
            rv_list.setVisibility(View.VISIBLE);
            //加标记
            ArrayList<MarkerOptions> optionsList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String lat = data.getList().get(i).getLat();
                String lng = data.getList().get(i).getLng();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    markerOptions.position(latLng);
                    markerOptions.icon(BitmapDescriptorFactory.fromView(getMarkView(i + 1)));
                    optionsList.add(markerOptions);
                }
            }
            // All markers are added in one call, and the true flag lets the map change its view so
            // they are all visible.
            aMap.addMarkers(optionsList, true);

            mAdapter.setNewData(list);
        } else {
            // Marks the empty state, so a location fix arriving later also draws the position
            // marker and resets the list.
            selfLocation = true;
            //定位加标记跟空列表
            if (!TextUtils.isEmpty(App.getModel().getLatitude()) && !TextUtils.isEmpty(App.getModel().getLongitude())) {
                MarkerOptions markerOptions = new MarkerOptions();
                LatLng latLng = new LatLng(Double.parseDouble(App.getModel().getLatitude()), Double.parseDouble(App.getModel().getLongitude()));
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei_icon));
                aMap.addMarker(markerOptions);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            }
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(getEmptyView());

        }
    }

    /**
     * Inflates a new view on each call. Its text tells the user the chosen city has no training
     * address and asks them to choose again.
     */
    public View getEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_text_empty, null);
        TextView tv_text = emptyView.findViewById(R.id.tv_text);
        tv_text.setText("所选城市暂无培训地址\n请重新选择~");
        return emptyView;
    }

    /**
     * Second step of the location path: the city id found from the coordinates loads that city's
     * addresses.
     */
    @Override
    public void cityCodeSuccess(CityCodeBean data) {
        mPresenter.getData(data.getCity_id());
    }

    /**
     * From here to getCustomMiddleView, every navigation callback is empty or returns null, so
     * events from the route page opened by a list item change nothing in this activity.
     */
    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean isEmulator) {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int type) {

    }

    @Override
    public void onExitPage(int type) {

    }

    @Override
    public void onStrategyChanged(int strategy) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int index) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onMapTypeChanged(int type) {

    }

    @Override
    public void onNaviDirectionChanged(int direction) {

    }

    @Override
    public void onDayAndNightModeChanged(int mode) {

    }

    @Override
    public void onBroadcastModeChanged(int mode) {

    }

    @Override
    public void onScaleAutoChanged(boolean auto) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the chooser is closed without a result, ends here. Otherwise an
        // OK result reloads the list with the 'code' extra and relabels it with 'city'.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String code = data.getStringExtra("code");
            String city = data.getStringExtra("city");
            mPresenter.getData(code);
            tv_city.setText(city);
        }
    }
}
