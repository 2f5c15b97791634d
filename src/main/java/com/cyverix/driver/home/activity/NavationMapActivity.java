/*
 * Runs turn-by-turn driving navigation inside the screen's AMapNaviView. initWidget fills the
 * contact row and wires the call and day/night buttons. processLogic takes the app-wide AMapNavi,
 * registers this activity as its listener and asks for a drive route from the driver's stored
 * position to the extras' point. When the plan succeeds,
 * onCalculateRouteSuccess(AMapCalcRouteResult) starts GPS guidance, and cancelling from the view
 * closes the screen. The view is driven through onCreate, onResume, onPause, onSaveInstanceState
 * and onDestroy, and most of the listener callbacks are left empty.
 */
package com.cyverix.driver.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;

import java.util.Collections;

/**
 * 导航: drives from the driver's position to the point of the extras longitude and latitude (an order's
 * start or end), with the contact (extras avatar, nick_name, mobile) and a call button below the map.
 */
@Route(path = Router.NavationMapActivity)
public class NavationMapActivity extends BaseMvcAcitivity implements AMapNaviViewListener, MyNaviListener {
    @BindView(R.id.navi_view)
    AMapNaviView naviView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_night)
    TextView tvNight;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Set in processLogic and used by onCalculateRouteSuccess and onDestroy, so both rely on
     * processLogic having run first.
     */
    private AMapNavi aMapNavi;

    @Override
    public int getContentId() {
        return R.layout.activity_navation_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // naviView is used right after super.onCreate, so the base class must have set the content
        // and bound it by then; the map view needs its own onCreate before it can draw.
        naviView.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        // Kept in a local so the call button dials the same number shown in tvMobile.
        String mobile = getIntent().getStringExtra("mobile");
        // Glide loads the avatar url into the round image view, and the load is tied to this
        // activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(ivHead);
        tvName.setText(getIntent().getStringExtra("nick_name"));
        tvMobile.setText(mobile);
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is involved.
        tvCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))));
        // The view answers with onMapTypeChanged, which relabels the switch.
        tvNight.setOnClickListener(v -> {
            // Reads the current options, flips only the night flag and writes them back, so every
            // other view setting stays as it is.
            AMapNaviViewOptions options = naviView.getViewOptions();
            options.setNaviNight(!options.isNaviNight());
            naviView.setViewOptions(options);
        });
        // Sends view events such as cancel and map type changes to the AMapNaviViewListener
        // methods below.
        naviView.setAMapNaviViewListener(this);
    }

    @Override
    protected void processLogic() {
        // getInstance gives the navigator shared by the app and is built on the application
        // context, not on this activity.
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Without this registration, onCalculateRouteSuccess and the other MyNaviListener
        // callbacks would not reach this screen.
        aMapNavi.addAMapNaviListener(this);
        // Spoken guidance uses the SDK's built-in voice.
        aMapNavi.setUseInnerVoice(true);
        // The start is the position kept in the app's model, with latitude first as NaviLatLng
        // expects; both stored strings must parse as decimal numbers, or Double.parseDouble
        // throws.
        NaviLatLng from = new NaviLatLng(Double.parseDouble(App.getModel().getLatitude()), Double.parseDouble(App.getModel().getLongitude()));
        // The end point comes from the extras, again latitude first; both extras must be present
        // and numeric.
        NaviLatLng to = new NaviLatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                Double.parseDouble(getIntent().getStringExtra("longitude")));
        // Navigation starts once the route is planned (onCalculateRouteSuccess).
        aMapNavi.calculateDriveRoute(Collections.singletonList(from), Collections.singletonList(to), null, 0);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeResult) {
        // NaviType.GPS guides by the device's real position, not a simulated drive.
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes and pauses together with the activity.
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its state in the same bundle that onCreate later passes back to
        // naviView.onCreate.
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds naviView.
        naviView.onDestroy();
        // Releases the navigator taken in processLogic once the screen goes away.
        aMapNavi.destroy();
        super.onDestroy();
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the view also leaves the screen.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // false leaves the back press to the view's own handling instead of consuming it here.
        return false;
    }

    @Override
    public void onMapTypeChanged(int mapType) {
        // In night mode the button offers day, otherwise night; for example mapType MAP_TYPE_NIGHT
        // sets R.string.navi_day.
        tvNight.setText(mapType == AMap.MAP_TYPE_NIGHT ? R.string.navi_day : R.string.navi_night);
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int mode) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean locked) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviViewShowMode(int showMode) {
    }

    @Override
    public void onGetNavigationText(int type, String playText) {
    }

    @Override
    public void onStopNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult routeResult) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    /**
     * Guidance text is not shown on screen; the built-in voice speaks it.
     */
    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    /**
     * The id-only overload is not used; navigation starts from the AMapCalcRouteResult overload.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross modelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onUpdateNaviPath() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimlessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {
    }

    @Override
    public void onPlayRing(int ringType) {
    }

    @Override
    public void onSuggestChangePath(long firstPathId, long secondPathId, int code, String message) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void updateBackupPath(NaviPath[] backupPaths) {
    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo congestionInfo) {
    }

    @Override
    public void onSelectRouteId(int routeId) {
    }
}
