/*
 * Builds and drives the navigation screen: the constructor inflates a layout, puts the map-drawing
 * view at its bottom, looks up the overlay widgets and registers this object as view, navigation
 * and parallel-road listener. Navigation callbacks for position, remaining info, route results,
 * parallel roads and show-mode changes update shared fields such as isInFollowMode,
 * isOverviewMode, isInfoExpanded and roadFlagSum. They then call a family of update methods that
 * recompute visibility, margins and the map's lock centre from those fields, the current
 * orientation and viewOptions. The host forwards lifecycle calls (onCreate sets the activity used
 * for the reroute dialog), calls onConfigurationChanged and updateLayoutIfSizeChanged when the
 * screen changes, and onDestroy unregisters the engine listeners and drops pending handler work.
 * Button taps go through onClick, and delayed work such as the automatic overview and cross-image
 * panel changes is sent through a Handler built in the constructor.
 */
package com.amap.api.col.navsupport;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.R;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NaviInfoLayout_L;
import com.amap.api.navi.view.NaviInfoLayout_P;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomButtonView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.nightmode.NightModeImageView;
import com.amap.api.navi.view.nightmode.NightModeLinearLayout;
import com.amap.api.navi.view.nightmode.NightModeTextView;

import java.lang.ref.WeakReference;

/**
 * 导航view实现类
 */
public final class NaviViewImpl implements View.OnClickListener, AMapNaviViewListener, MyNaviListener, ParallelRoadListener, AbstractNaviView.OnViewChangeListener {
    /**
     * The parent's context, unwrapped from NaviContextWrapper when needed; used for dp conversion,
     * resources, the window service and toasts.
     */
    private Context context;
    /**
     * Map-drawing view, created as NaviMapOverlay and inserted at index 0 of the inflated layout;
     * most public getters and setters here forward straight to it.
     */
    private AbstractNaviView naviView;
    /**
     * Both scale only along x (1.0 on y). RELATIVE_TO_SELF pivots on the view itself, so pivot x
     * 0.0 anchors the left edge and 1.0 the right edge. "In" grows from width 0 to full and "out"
     * shrinks back.
     */
    private ScaleAnimation scaleInLeft = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    private ScaleAnimation scaleOutLeft = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    private ScaleAnimation scaleInRight = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    private ScaleAnimation scaleOutRight = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

    /**
     * A separate pair of right-anchored animations for naviInfoLayoutSim, so it gets its own
     * animation objects alongside naviInfoLayout in the exit and cancel paths.
     */
    private ScaleAnimation scaleInRightAlt = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    private ScaleAnimation scaleOutRightAlt = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Screen size in pixels comes from updateScreenSize; halfScreenWidth and panelHeight are
     * derived from it (half the width, 40% of the height), and 1000 and 500 hold only until the
     * first update. cachedHeight and cachedWidth keep the map view's last seen size for
     * updateLayoutIfSizeChanged.
     */
    private int screenWidth = 0, screenHeight = 0,
            cachedHeight = 0, cachedWidth = 0,
            halfScreenWidth = 1000,panelHeight = 500;
    /**
     * Lock-centre fractions of the map view passed to setCustomizedLockCenter; the defaults are
     * the horizontal middle and two thirds down, recomputed by updateMapCenter.
     */
    private double mapCenterX = 0.5,mapCenterY = 0.6666666666666666;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    /**
     * Set only by onNaviViewShowMode; they gate the overview, traffic, zoom, refresh, speed and
     * road-name widgets as well as panel expansion.
     */
    private boolean isInFollowMode = true,
            isOverviewMode = false;
    /**
     * Zero means neither the parallel-road nor the elevated-road button is offered, and
     * updateLogoMargins then uses the narrower left margin.
     */
    private int roadFlagSum = 0; //平行高架道路标志号和
    /**
     * isInfoExpanded mirrors the last value applied by expandNaviInfoPanel and is never true
     * outside follow mode or during overview; isSpeedViewShown keeps the last state from
     * speedViewShowOrHideIntervalSegment so repeats are ignored.
     */
    private boolean isInfoExpanded = false,
            isSpeedViewShown = false;
    /**
     * speedViewOffset is the dp offset last reported with the speed view; emulatorSpeedLevel runs
     * 1, 2, 3 and starts at 2, the middle step of the cycle in onClick.
     */
    private int speedViewOffset = 0,
            emulatorSpeedLevel = 2;
    /**
     * True means the next tap on the settings or continue button in emulator mode calls pauseNavi;
     * each tap flips it.
     */
    private boolean isEmulatorPaused = true;
    // 重算、昼夜模式、跟随模式及自动缩放的回调
    private NaviSettings.Callback settingCallback = new NaviSettings.Callback() {
        @Override
        public final void onRecalculateRoute(int strategy) {
            recalculateRoute(strategy);
        }

        @Override
        public final void onDayNightMode(int mode) {
            updateDayNightMode(mode);
        }

        @Override
        public final void onNaviMode(int naviMode) {
            setNaviMode(naviMode);
        }

        @Override
        public final void onAutoChangeZoom(boolean autoChangeZoom) {
            updateAutoChangeZoom(autoChangeZoom);
        }
    };
    /**
     * Map taken from naviView once it exists; checked for null before logo and scale-control
     * changes.
     */
    private AMap aMap;
    /**
     * Shared navigation engine; its navi type (NaviType.GPS or NaviType.EMULATOR) decides which
     * panels and buttons appear.
     */
    private AMapNavi naviInstance;
    /**
     * Root of the inflated layout; every widget field below is looked up inside it in the
     * constructor.
     */
    private RelativeLayout naviViewContainer;
    private ZoomInIntersectionView intersectionViewInLayout;
    private DirectionView directionViewInLayout;
    private RelativeLayout driveWayContainer;
    private DriveWayView driveWayViewInLayout;
    private NaviInfoLayout_L naviInfoLandLayout;
    private NaviInfoLayout_P naviInfoPortLayout;
    private TextView speedTextView;
    private NightModeLinearLayout naviInfoLayout;
    private NightModeLinearLayout naviInfoLayoutSim;
    private RelativeLayout footerLandContainer;
    private TextView keepOnCaptionPortrait;
    private NightModeImageView footerLineEnd;
    private NightModeTextView settingsPortraitView;
    private NightModeTextView settingsLandView;
    private NightModeTextView exitNaviPortraitView;
    private NightModeTextView exitNaviLandView;
    private LinearLayout remainingInfoPortrait;
    private NightModeTextView remainingDistanceView;
    private NightModeTextView remainingTimeView;
    private NightModeTextView remainingTxtView;
    private RelativeLayout exitLayout;
    private NightModeLinearLayout naviAlertLayout;
    private NightModeTextView exitNaviTextView;
    private NightModeTextView cancelNaviTextView;
    private FrameLayout roadSwitchesContainer;
    private NightModeImageView roadSwitchesImage;
    private NightModeImageView elevateSwitchesImage;
    private TrafficButtonView trafficButtonInLayout;
    private LinearLayout zoomAndPreviewLayout;
    private ZoomButtonView zoomButtonInLayout;
    private OverviewButtonView overviewButtonInLayout;
    private TrafficProgressBar trafficProgressBarInLayout;
    private RelativeLayout roadNameContainer;
    private NightModeTextView roadNameText;
    private RelativeLayout middleLayout;
    private NightModeImageView refreshImage;
    private LinearLayout forbiddenLayout;
    private TextView forbiddenText;
    private NightModeTextView forbiddenLabel;
    private NightModeTextView exitNaviSimView;
    private NightModeTextView continueNaviView;
    private TextView speedModeText;
    /**
     * ViewHandler created at the end of the constructor; carries the delayed overview message 8
     * and runnables that change layout.
     */
    private Handler mainHandler;
    /**
     * Set in onCreate; while null the reroute loading dialog is neither shown nor dismissed.
     */
    private Activity activity;

    /**
     * Time in milliseconds of the last recalculation request; it starts at 0, so the first request
     * is never throttled.
     */
    private long lastRouteCalcTime;

    /**
     * Single host listener set by setAMapNaviViewListener and consulted by onClick for back,
     * cancel and settings taps.
     */
    private AMapNaviViewListener naviViewListener;

    /**
     * A null options argument keeps the default AMapNaviViewOptions created with the field.
     */
    public NaviViewImpl(AMapNaviView parent, AMapNaviViewOptions options) {
        try {
            if (options != null) {
                this.viewOptions = options;
            }
            // 改变Context对象为BaseContext
            Context parentContext = parent.getContext();
            if (parentContext instanceof NaviContextWrapper) {
                context = ((NaviContextWrapper) parentContext).getBaseContext();
            } else {
                context = parentContext;
            }
            naviInstance = AMapNavi.getInstance(context);
            naviView = new NaviMapOverlay(context);
            // Inflates the layout with no parent, adds the map view as child 0 so the widgets
            // declared in the layout stack above it, then attaches the whole tree to the parent.
            naviViewContainer = (RelativeLayout) NaviResources.inflate(context, R.layout.navi_sdk_view, null);
            naviViewContainer.addView(naviView, 0);
            parent.addView(naviViewContainer);
            aMap = this.naviView.getMap();

            // All six animations run for 300 ms.
            scaleInLeft.setDuration(300);
            scaleOutLeft.setDuration(300);
            scaleInRight.setDuration(300);
            scaleOutRight.setDuration(300);

            scaleInRightAlt.setDuration(300);
            scaleOutRightAlt.setDuration(300);
            // Widget lookup has its own try block: if an id is missing or a cast fails, the error
            // is reported, the remaining fields stay null, and the listener block below still runs
            // and reports separately.
            try {
                intersectionViewInLayout = naviViewContainer.findViewById(R.id.navi_sdk_enlarge_road_layout);
                directionViewInLayout = naviViewContainer.findViewById(R.id.navi_sdk_directionView);
                driveWayContainer = naviViewContainer.findViewById(R.id.drive_way_container);
                driveWayViewInLayout = naviViewContainer.findViewById(R.id.navi_sdk_drive_way);
                naviInfoLandLayout = naviViewContainer.findViewById(R.id.navi_sdk_info_expand_land);
                naviInfoPortLayout = naviViewContainer.findViewById(R.id.navi_sdk_info_expand_port);
                // The portrait panel's second action follows the engine setting for next-road
                // info.
                naviInfoPortLayout.setSecondActionVisible(naviInstance.getNaviSetting().isOpenNextRoadInfo());
                speedTextView = naviViewContainer.findViewById(R.id.navi_sdk_navi_speed);
                //底部信息view
                naviInfoLayout = naviViewContainer.findViewById(R.id.navigation_info_layout);
                //模拟导航底部信息view
                naviInfoLayoutSim = naviViewContainer.findViewById(R.id.navigation_info_layout_sim);
                footerLandContainer = naviViewContainer.findViewById(R.id.navigation_footer_land_container);
                keepOnCaptionPortrait = naviViewContainer.findViewById(R.id.keep_on_navigation_caption_portrait);
                exitNaviPortraitView = naviViewContainer.findViewById(R.id.exit_navigation_portrait);
                exitNaviLandView = naviViewContainer.findViewById(R.id.exit_navigation_land);
                exitLayout = naviViewContainer.findViewById(R.id.exit_layout);//退出导航的布局
                naviAlertLayout = naviViewContainer.findViewById(R.id.navi_alert_layout);
                exitNaviTextView = naviViewContainer.findViewById(R.id.exit_navi_tv);
                cancelNaviTextView = naviViewContainer.findViewById(R.id.cancel_navi_tv);
                footerLineEnd = naviViewContainer.findViewById(R.id.navi_footer_line_end);
                settingsPortraitView = naviViewContainer.findViewById(R.id.navigation_settings_portrait);
                settingsLandView = naviViewContainer.findViewById(R.id.navigation_settings_land);
                remainingInfoPortrait = naviViewContainer.findViewById(R.id.remaining_info_portrait);
                remainingDistanceView = naviViewContainer.findViewById(R.id.remaining_distance_portrait);
                remainingTimeView = naviViewContainer.findViewById(R.id.remaining_time_portrait);
                remainingTxtView = naviViewContainer.findViewById(R.id.remaining_txt_portrait);
                roadSwitchesContainer = naviViewContainer.findViewById(R.id.navigation_road_switches_container);
                roadSwitchesImage = naviViewContainer.findViewById(R.id.navigation_road_switches);
                elevateSwitchesImage = naviViewContainer.findViewById(R.id.navigation_elevate_switches);
                trafficButtonInLayout = naviViewContainer.findViewById(R.id.navi_sdk_lbs_navi_route_tmc);
                zoomAndPreviewLayout = naviViewContainer.findViewById(R.id.navi_sdk_autonavi_zoom_and_preview_view);
                zoomButtonInLayout = naviViewContainer.findViewById(R.id.navi_sdk_zoom_button_view);
                overviewButtonInLayout = naviViewContainer.findViewById(R.id.navi_sdk_autonavi_btn_preview);
                trafficProgressBarInLayout = naviViewContainer.findViewById(R.id.navi_traffic_bar);
                roadNameContainer = naviViewContainer.findViewById(R.id.road_name_container);
                roadNameText = naviViewContainer.findViewById(R.id.navi_road_name);
                middleLayout = naviViewContainer.findViewById(R.id.navi_sdk_lbs_navi_middle_layout);
                refreshImage = naviViewContainer.findViewById(R.id.navi_sdk_refresh);
                forbiddenLayout = naviViewContainer.findViewById(R.id.navi_sdk_forbidden);
                forbiddenText = naviViewContainer.findViewById(R.id.navi_sdk_text_forbidden);
                forbiddenLabel = naviViewContainer.findViewById(R.id.navi_sdk_text_forbidden_label);

                exitNaviSimView = naviViewContainer.findViewById(R.id.exit_navigation_sim);
                continueNaviView = naviViewContainer.findViewById(R.id.autonavi_continue_navi);
                speedModeText = naviViewContainer.findViewById(R.id.autonavi_speed_mode);
                // 15 dp of horizontal padding; onMapTypeChanged sets the same values again after
                // restyling.
                roadNameText.setPadding(NaviUtils.dipToPixel(context, 15),
                        roadNameText.getPaddingTop(),
                        NaviUtils.dipToPixel(context, 15),
                        roadNameText.getPaddingBottom());
                // Built-in widgets are registered with the flag true, whereas the public setters
                // for caller-supplied views pass false.
                naviView.setZoomInIntersectionView(intersectionViewInLayout, true);
                naviView.setDirectionView(directionViewInLayout, true);
                naviView.setDriveWayView(driveWayViewInLayout, true);
                naviView.setTrafficButtonView(trafficButtonInLayout, true);
                naviView.setOverviewButtonView(overviewButtonInLayout, true);
                naviView.setZoomButtonView(zoomButtonInLayout, true);
                naviView.setTrafficProgressBar(trafficProgressBarInLayout, true);
                naviView.setNaviSpeed(speedTextView);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.reportError(e, "AMapNaviView", "findView()");
            }
            // Registers this object on the map view and on the engine; onDestroy removes the two
            // engine registrations.
            try {
                naviView.addAMapNaviViewListener(this);
                naviView.setNaviViewChangeListener(this);
                naviInstance.addAMapNaviListener(this);
                naviInstance.addParallelRoadListener(this);
                exitNaviPortraitView.setOnClickListener(this);
                exitNaviLandView.setOnClickListener(this);
                exitNaviTextView.setOnClickListener(this);
                cancelNaviTextView.setOnClickListener(this);
                keepOnCaptionPortrait.setOnClickListener(this);
                settingsPortraitView.setOnClickListener(this);
                settingsLandView.setOnClickListener(this);
                roadSwitchesImage.setOnClickListener(this);
                elevateSwitchesImage.setOnClickListener(this);
                refreshImage.setOnClickListener(this);
                exitNaviSimView.setOnClickListener(this);
                continueNaviView.setOnClickListener(this);
                speedModeText.setOnClickListener(this);
                // The land panel's continue and speed buttons share onClick with the rest and are
                // told apart by id.
                naviInfoLandLayout.getContinueButton().setOnClickListener(this);
                naviInfoLandLayout.getSimSpeedButton().setOnClickListener(this);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.reportError(e, "AMapNaviView", "initListener()");
            }
            // Created after the lookups and listeners; a throw outside the inner try blocks, such
            // as from inflation, skips it.
            this.mainHandler = new ViewHandler(this);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "init()");
        }
    }

    // 更新从system维护的屏幕尺寸
    private void updateScreenSize() {
        // Uses the default display size, e.g. 1080 × 2340 gives panelHeight 936 and
        // halfScreenWidth 540; the orientation-dependent layout methods read these values, so this
        // runs before them.
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        panelHeight = (int) (screenHeight * 0.4);
        halfScreenWidth = screenWidth / 2;
    }

    /**
     * 返回地图中心X轴地位置比例
     */
    public final double getMapCenterX() {
        return mapCenterX;
    }

    /**
     * 返回地图中心Y轴地位置比例
     */
    public final double getMapCenterY() {
        return mapCenterY;
    }

    public final int getLockZoom() {
        return naviView.getLockZoom();
    }

    public final void setLockZoom(int zoom) {
        naviView.setLockZoom(zoom);
    }

    /**
     * 获取锁车状态下的地图倾斜角度
     */
    public final int getLockTilt() {
        return naviView.getLockTilt();
    }

    /**
     * 设置锁车状态下的地图倾斜角度
     */
    public final void setLockTilt(int tilt) {
        naviView.setLockTilt(tilt);
    }

    /**
     * 设置地图的跟随模式
     */
    public final void setNaviMode(int naviMode) {
        naviView.setNaviMode(naviMode);
    }

    /**
     * 获取地图的跟随模式
     */
    public final int getNaviMode() {
        return naviView.getNaviMode();
    }

    /**
     * 是否自动调整地图缩放级别
     */
    public final boolean isAutoChangeZoom() {
        // Reads viewOptions rather than the map view, so it reflects the last options set or the
        // last settings callback.
        return viewOptions.isAutoChangeZoom();
    }

    public final AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public final void setViewOptions(AMapNaviViewOptions viewOptions) {
        // Null is ignored; the widgets are refreshed from the new options before the map view
        // receives them.
        if (viewOptions == null) {
            return;
        }
        this.viewOptions = viewOptions;
        applyViewOptions();
        naviView.setViewOptions(viewOptions);
    }

    public final AMap getAMap() {
        return aMap;
    }

    private void updateMapViewPadding() {
        // A rectangle from RouteOverlayOptions wins; otherwise fixed dp insets (left, top, right,
        // bottom) are used, where landscape left adds 68 dp to 180 dp, the collapsed landscape
        // panel width set in expandNaviInfoPanel, and portrait top adds 68 dp to 114 dp, the
        // collapsed portrait panel height.
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        Rect rect;
        if (routeOverlayOptions != null && routeOverlayOptions.getRect() != null) {
            rect = routeOverlayOptions.getRect();
        } else {
            if (naviView.isOrientationLandscape()) {
                rect = new Rect(NaviUtils.dipToPixel(context, 180) + NaviUtils.dipToPixel(context, 68),
                        NaviUtils.dipToPixel(context, 58),
                        NaviUtils.dipToPixel(context, 40),
                        NaviUtils.dipToPixel(context, 65));
            } else {
                rect = new Rect(NaviUtils.dipToPixel(context, 65),
                        NaviUtils.dipToPixel(context, 114) + NaviUtils.dipToPixel(context, 68),
                        NaviUtils.dipToPixel(context, 65),
                        NaviUtils.dipToPixel(context, 120));
            }

        }
        naviView.setMapViewPadding(rect);
    }

    private void layoutTMC() {
        // The map view places the traffic bar from the orientation and the screen size held in the
        // fields.
        naviView.layoutTMC(naviView.isOrientationLandscape(), screenWidth, screenHeight);
    }

    private void updateSpeedView() {
        // EyrieNaviView also lays out its own speed display, but unlike the lane method this does
        // not return early: the speed text's top margin is set for every map view type, 30 dp in
        // landscape and 5 dp in portrait.
        if (naviView instanceof EyrieNaviView) {
            naviView.layoutSpeed(isInfoExpanded, naviView.isOrientationLandscape(), screenWidth);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) speedTextView.getLayoutParams();
        if (naviView.isOrientationLandscape()) {
            layoutParams.topMargin = NaviUtils.dipToPixel(context, 30);
        } else {
            layoutParams.topMargin = NaviUtils.dipToPixel(context, 5);
        }
        speedTextView.setLayoutParams(layoutParams);
    }

    /**
     * 设置车道信息位置
     */
    private void updateLaneInfoLocation() {
        boolean landscape = naviView.isOrientationLandscape();
        // EyrieNaviView positions the lanes itself, so the container margins are left untouched.
        if (naviView instanceof EyrieNaviView) {
            naviView.resetLaneInfoLocation(isInfoExpanded, landscape, screenWidth, screenHeight);
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) driveWayContainer.getLayoutParams();
        if (landscape) {
            layoutParams.topMargin = NaviUtils.dipToPixel(context, 20);
            // Landscape left margin follows the lock centre: screenWidth × (2 × mapCenterX − 1),
            // e.g. 2000 × 0.3 = 600 px at mapCenterX 0.65, or 1000 px at 0.75 when expanded.
            layoutParams.leftMargin = (int) (screenWidth * (mapCenterX * 2 - 1));
        } else {
            if (isInfoExpanded) {
                // Expanded portrait places the lane view above panelHeight + 50 dp by subtracting
                // its current height, which is 0 before the view has been measured.
                layoutParams.topMargin = panelHeight + NaviUtils.dipToPixel(context, 50) - driveWayViewInLayout.getHeight();
            } else {
                layoutParams.topMargin = NaviUtils.dipToPixel(context, 140);
            }
            layoutParams.leftMargin = 0;
        }
        driveWayContainer.setLayoutParams(layoutParams);
    }

    /**
     * 设置当前道路提示布局
     */
    private void updateRoadNameLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roadNameContainer.getLayoutParams();
        // Uses the same lock-centre-based left margin in landscape; in portrait the bottom margin
        // is 64 dp while collapsed, when the bottom panel can be visible, and 10 dp when expanded,
        // when updateInfoPanelVisibility hides that panel.
        if (naviView.isOrientationLandscape()) {
            layoutParams.leftMargin = (int) (screenWidth * (mapCenterX * 2 - 1));
            layoutParams.bottomMargin = NaviUtils.dipToPixel(context, 10);
        } else {
            if (isInfoExpanded) {
                layoutParams.bottomMargin = NaviUtils.dipToPixel(context, 10);
            } else {
                layoutParams.bottomMargin = NaviUtils.dipToPixel(context, 64);
            }
            layoutParams.leftMargin = 0;
        }
        roadNameContainer.setLayoutParams(layoutParams);
    }

    /**
     * 设置路口放大图布局
     */
    private void updateIntersectionLayout() {
        // Skipped entirely when the layout is switched off in viewOptions.
        if (!viewOptions.isLayoutVisible()) {
            return;
        }
        naviView.layoutIntersectionView(naviView.isOrientationLandscape(), screenWidth, screenHeight);
    }

    /**
     * 设置导航信息布局
     */
    private void updateNaviInfoLayout() {
        boolean landscape = naviView.isOrientationLandscape();
        // With the layout enabled, exactly one of the two info panels is visible, chosen by
        // orientation; with it disabled both are gone.
        naviInfoLandLayout.setVisibility((viewOptions.isLayoutVisible()) && landscape ? View.VISIBLE : View.GONE);
        naviInfoPortLayout.setVisibility((viewOptions.isLayoutVisible()) && !landscape ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置底部底部导航信息布局
     */
    private void updateInfoPanelVisibility() {
        // A disabled layout or the expanded state hides all three bottom panels.
        if (!viewOptions.isLayoutVisible() || isInfoExpanded) {
            naviInfoLayout.setVisibility(View.GONE);
            naviInfoLayoutSim.setVisibility(View.GONE);
            footerLandContainer.setVisibility(View.GONE);
        } else {
            boolean landscape = naviView.isOrientationLandscape();
            // The portrait bottom panels are also hidden while the exit confirmation is on screen.
            // NaviType.EMULATOR gets the simulated-navigation panel and every other type gets the
            // normal one.
            naviInfoLayout.setVisibility(!landscape && !exitLayout.isShown() && naviInstance.getNaviType() != NaviType.EMULATOR ? View.VISIBLE : View.GONE);
            naviInfoLayoutSim.setVisibility(!landscape && !exitLayout.isShown() && naviInstance.getNaviType() == NaviType.EMULATOR ? View.VISIBLE : View.GONE);
            // The landscape footer ignores the exit panel and the navi type.
            footerLandContainer.setVisibility(landscape ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置主辅路/高架切换按钮容器显示
     */
    private void updateRoadSwitchVisibility() {
        // Guards against a lookup in the constructor that left the field null.
        if (roadSwitchesContainer == null) {
            return;
        }
        roadSwitchesContainer.setVisibility((viewOptions.isLayoutVisible())
                && !isInfoExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置全览按钮显示
     */
    private void updateOverviewButtonVisibility() {
        if (overviewButtonInLayout == null) {
            return;
        }
        // Shown only when the layout is enabled, the route-list button option is on, the map
        // follows the car and the panel is collapsed.
        overviewButtonInLayout.setVisibility((viewOptions.isLayoutVisible())
                && viewOptions.isRouteListButtonShow() && isInFollowMode && !isInfoExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置路况按钮显示
     */
    private void updateTrafficButtonVisibility() {
        if (trafficButtonInLayout == null) {
            return;
        }
        // The inverse of the overview button: shown only outside follow mode, and only with the
        // traffic layer enabled.
        trafficButtonInLayout.setVisibility((viewOptions.isTrafficLayerEnabled())
                && !isInFollowMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置速度板实例显示
     */
    private void updateSpeedViewVisibility() {
        // The speed view is limited to engine type 0, NaviType.GPS, and follow mode. Any
        // other combination hides it.
        naviView.setSpeedViewVisibility(naviInstance.getEngineType() == 0 && naviInstance.getNaviType() == NaviType.GPS
                && isInFollowMode ? View.VISIBLE : View.GONE);
    }

    public final void onConfigurationChanged() {
        try {
            // Screen size is read first because updateLayoutPadding and the methods it calls use
            // screenWidth, screenHeight and panelHeight.
            updateScreenSize();
            updateLayoutPadding();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onConfigurationChanged(Configuration newConfig)");
        }
    }

    private void updateLayoutPadding() {
        int bottomPadding;
        if (naviView.isOrientationLandscape()) {
            bottomPadding = NaviUtils.dipToPixel(context, 3);
        } else {
            // Portrait takes the zoom column's bottom padding from a dimension resource; landscape
            // uses a fixed 3 dp.
            bottomPadding = (int) NaviResources.resources(context).getDimension(R.dimen.navi_sdk_zoom_bottom_padding);
        }
        zoomAndPreviewLayout.setPadding(zoomAndPreviewLayout.getPaddingLeft(), zoomAndPreviewLayout.getPaddingTop(), zoomAndPreviewLayout.getPaddingRight(), bottomPadding);
        // Re-applying the current expansion state rebuilds the panel size for the new orientation
        // and runs every dependent layout update.
        expandNaviInfoPanel(isInfoExpanded);
        updateMapViewPadding();
        updateNaviInfoLayout();
    }

    /**
     * 应用导航界面选项
     */
    private void applyViewOptions() {
        // Called from setViewOptions and onNaviViewLoaded; copies the screen, traffic and camera
        // switches into the engine settings, then refreshes each option-dependent widget, with
        // updateMapCenter last so the lock centre reflects the new centre options.
        try {
            updateIntersectionLayout();
            //右侧缩放与全览按钮
            zoomAndPreviewLayout.setVisibility(viewOptions.isLayoutVisible() ? View.VISIBLE : View.GONE);
            middleLayout.setVisibility(viewOptions.isLayoutVisible() ? View.VISIBLE : View.GONE);
            naviInstance.getNaviSetting().setScreenAlwaysBright(viewOptions.isScreenAlwaysBright());
            naviInstance.getNaviSetting().setTrafficInfoUpdateEnabled(viewOptions.isTrafficInfoUpdateEnabled());
            naviInstance.getNaviSetting().setCameraInfoUpdateEnabled(viewOptions.isCameraInfoUpdateEnabled());
            //设置按钮
            boolean isSettingMenuEnabled = viewOptions.isSettingMenuEnabled();
            footerLineEnd.setVisibility(isSettingMenuEnabled ? View.VISIBLE : View.GONE);
            settingsPortraitView.setVisibility(isSettingMenuEnabled ? View.VISIBLE : View.GONE);
            // In emulator mode (NaviType.EMULATOR) the landscape settings button doubles as pause/resume, so
            // it shows even when the settings menu is disabled.
            settingsLandView.setVisibility(isSettingMenuEnabled || naviInstance.getNaviType() == NaviType.EMULATOR ? View.VISIBLE : View.GONE);
            if (overviewButtonInLayout != null) {
                overviewButtonInLayout.reDrawBackground(viewOptions.getDefaultOverBitmap(), viewOptions.getPressedOverBitmap());
            }
            if (trafficButtonInLayout != null) {
                trafficButtonInLayout.reDrawBackground(viewOptions.getDefaultTrafficBitmap(), viewOptions.getPressedTrafficBitmap());
            }
            updateOverviewButtonVisibility();
            updateTrafficButtonVisibility();
            updateRoadSwitchVisibility();
            updateInfoPanelVisibility();
            updateNaviInfoLayout();
            updateRoadNameVisibility();
            updateLogoMargins();
            setTrafficLine(viewOptions.isTrafficLine()); // 是否显示路况线
            updateMapCenter();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "checkViewOptions()");
        }
    }

    private void updateLogoMargins() {
        // Three cases: a disabled layout uses 5 dp left and 12 dp bottom; expanded landscape
        // starts the logo right of the half-width panel, e.g. 1000 px + 12 dp on a 2000 px screen;
        // collapsed layouts widen the left margin by 60 dp when roadFlagSum is non-zero, 192 to
        // 252 dp in landscape and 5 to 65 dp in portrait.
        int leftMargin, bottomMargin;
        if (!viewOptions.isLayoutVisible()) {
            bottomMargin = NaviUtils.dipToPixel(context, 12);
            leftMargin = NaviUtils.dipToPixel(context, 5);
        } else if (isInfoExpanded) {
            if (naviView.isOrientationLandscape()) {
                bottomMargin = NaviUtils.dipToPixel(context, 12);
                leftMargin = screenWidth / 2 + NaviUtils.dipToPixel(context, 12);
            } else {
                bottomMargin = NaviUtils.dipToPixel(context, 10);
                leftMargin = NaviUtils.dipToPixel(context, 5);
            }
        } else {
            if (naviView.isOrientationLandscape()) {
                leftMargin = (roadFlagSum == 0) ? NaviUtils.dipToPixel(context, 192) : NaviUtils.dipToPixel(context, 252);
                bottomMargin = NaviUtils.dipToPixel(context, 72);
            } else {
                leftMargin = (roadFlagSum == 0) ? NaviUtils.dipToPixel(context, 5) : NaviUtils.dipToPixel(context, 65);
                bottomMargin = NaviUtils.dipToPixel(context, 70);
            }
        }
        // aMap stays null if the constructor failed before getMap.
        if(aMap != null) {
            aMap.getUiSettings().setLogoBottomMargin(bottomMargin);
            aMap.getUiSettings().setLogoLeftMargin(leftMargin);
        }
    }

    /**
     * 完成MapView的初始化。
     */
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // Applies the options to the map view again and turns the route arrow off, then
            // resolves the hosting activity for the loading dialog and sets the
            // navi-type-dependent widgets.
            naviView.onCreate(savedInstanceState);
            naviView.setViewOptions(viewOptions);
            naviView.showArrowOnRoute(false);
            //获取所在的Activity
            activity = NaviUtils.getActivity(context);
            updateNaviTypeState();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onCreate(Bundle bundle)");
        }
    }

    // 根据当前导航类型更新相关组件状态
    private void updateNaviTypeState() {
        // Called from onCreate and onStartNavi, so the widgets follow the navi type read at each
        // of those points.
        int naviType = naviInstance.getNaviType();
        // Recalculation is offered only off-follow in real navigation (NaviType.GPS).
        refreshImage.setVisibility((!isInFollowMode && naviType == NaviType.GPS) ? View.VISIBLE : View.GONE);
        settingsLandView.setText(naviType == NaviType.EMULATOR ? "暂停" : "设置");
        settingsLandView.setVisibility(
                (viewOptions.isSettingMenuEnabled() || naviType == NaviType.EMULATOR) ? View.VISIBLE : View.GONE);
        // The land panel receives the current emulator speed level and follow state so it matches
        // the toggles in onClick and onNaviViewShowMode.
        naviInfoLandLayout.updateEmulatorInfo(emulatorSpeedLevel);
        naviInfoLandLayout.updateLandContinueLayout(isInFollowMode, naviType);
        naviInfoLandLayout.setGPSViewVisible(naviType != NaviType.EMULATOR);
        naviInfoPortLayout.setGPSViewVisible(naviType != NaviType.EMULATOR);

        // 不同导航类型需要显示不同底部面板,重新布局
        updateInfoPanelVisibility();
        updateSpeedViewVisibility();
    }

    /**
     * 实现MapView的重新绘制。
     */
    public final void onResume() {
        try {
            naviView.onResume();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onResume()");
        }
    }

    /**
     * 实现MapView的暂停。
     */
    public final void onPause() {
        try {
            naviView.onPause();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onPause()");
        }
    }

    /**
     * 实现MapView的销毁。
     */
    public final void onDestroy() {
        try {
            // Engine listeners are removed first so no navigation callback reaches views being
            // torn down.
            naviInstance.removeAMapNaviListener(this);
            naviInstance.removeParallelRoadListener(this);

            naviView.onDestroy();
            // Both the built-in widget and any caller-supplied one of each kind are hidden, and
            // those with recycleResource release it.
            if (intersectionViewInLayout != null) {
                intersectionViewInLayout.setVisibility(View.GONE);
                intersectionViewInLayout.recycleResource();
            }
            if (zoomInIntersectionView != null) {
                zoomInIntersectionView.setVisibility(View.GONE);
                zoomInIntersectionView.recycleResource();
            }
            if (driveWayViewInLayout != null) {
                driveWayViewInLayout.setVisibility(View.GONE);
            }
            if (driveWayView != null) {
                driveWayView.setVisibility(View.GONE);
            }
            if (directionViewInLayout != null) {
                directionViewInLayout.setVisibility(View.GONE);
                directionViewInLayout.recycleResource();
            }
            if (directionView != null) {
                directionView.setVisibility(View.GONE);
                directionView.recycleResource();
            }
            if (nextTurnTipView != null) {
                nextTurnTipView.setVisibility(View.GONE);
                nextTurnTipView.recycleResource();
            }
            if (trafficButtonInLayout != null) {
                trafficButtonInLayout.setVisibility(View.GONE);
            }
            if (trafficButtonView != null) {
                trafficButtonView.setVisibility(View.GONE);
                trafficButtonView.recycleResource();
            }
            if (overviewButtonInLayout != null) {
                overviewButtonInLayout.setVisibility(View.GONE);
                overviewButtonInLayout.recycleResource();
            }
            if (overviewButtonView != null) {
                overviewButtonView.setVisibility(View.GONE);
                overviewButtonView.recycleResource();
            }
            if (zoomButtonInLayout != null) {
                zoomButtonInLayout.setVisibility(View.GONE);
            }
            if (zoomButtonView != null) {
                zoomButtonView.setVisibility(View.GONE);
            }
            // Drops the pending overview message and posted runnables so none run after
            // destruction.
            mainHandler.removeCallbacksAndMessages(null);
            NaviResources.releaseInflater();
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onDestroy()");
        }
    }

    /**
     * 实现MapView的数据保存。
     */
    public final void onSaveInstanceState(Bundle outState) {
        try {
            naviView.onSaveInstanceState(outState);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onSaveInstanceState(android.os.Bundle paramBundle)");
        }
    }

    /**
     * 扩大或缩小布局
     */
    private void expandNaviInfoPanel(boolean expand) {
        // Expansion is refused outside follow mode and during overview, so isInfoExpanded can end
        // up false even when true is requested.
        if (!isInFollowMode || isOverviewMode) {
            expand = false;
        }
        this.isInfoExpanded = expand;
        // The panel layouts take the opposite flag: expandNaviInfo(!expand).
        naviInfoLandLayout.expandNaviInfo(!expand);
        naviInfoPortLayout.expandNaviInfo(!expand);
        if (naviView.isOrientationLandscape()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) naviInfoLandLayout.getLayoutParams();
            if (expand) {
                // Expanded landscape: half the screen wide and 74 tall, e.g. 1000 × 74 on a
                // 2000-wide screen. Collapsed: 180 wide and MATCH_PARENT tall.
                layoutParams.width = screenWidth / 2;
                layoutParams.height = NaviUtils.dipToPixel(context, 74);
            } else {
                layoutParams.width = NaviUtils.dipToPixel(context, 180);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            naviInfoLandLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) naviInfoPortLayout.getLayoutParams();
            if (expand) {
                // Portrait is 40 dp tall when expanded and 114 dp collapsed; the 114 dp also
                // appears in the default map padding.
                layoutParams.height = NaviUtils.dipToPixel(context, 40);
            } else {
                layoutParams.height = NaviUtils.dipToPixel(context, 114);
            }
            naviInfoPortLayout.setLayoutParams(layoutParams);
        }
        // Every layout that reads isInfoExpanded is refreshed afterwards, starting with the lock
        // centre because the lane and road-name margins use mapCenterX.
        updateMapCenter();
        updateLaneInfoLocation();
        updateRoadNameLayout();
        updateSpeedView();
        updateInfoPanelVisibility();
        updateNotAvoidVisibility();
        updateOverviewButtonVisibility();
        updateRoadSwitchVisibility();
        updateLogoMargins();
    }

    // 根据情况设置地图中心点
    private void updateMapCenter() {
        // Positive option values override the computed ones and 0 or negative falls back to
        // defaults: landscape gives X 0.65 collapsed and 0.75 expanded, shifting the lock centre
        // right as the landscape panel widens to half the screen.
        if (viewOptions.getMapCenter_X() > 0) {
            mapCenterX = viewOptions.getMapCenter_X();
        } else {
            if (naviView.isOrientationLandscape()) {
                if (isInfoExpanded) {
                    mapCenterX = .75;
                } else {
                    mapCenterX = .65;
                }
            } else {
                mapCenterX = .5;
            }
        }
        if (viewOptions.getMapCenter_Y() > 0) {
            mapCenterY = viewOptions.getMapCenter_Y();
        } else {
            mapCenterY = .6666666666666666;
        }
        applyMapCenter();
    }

    private void applyMapCenter() {
        // Also called by updateLayoutIfSizeChanged to push the stored fractions again without
        // recomputing them.
        naviView.setCustomizedLockCenter(mapCenterX, mapCenterY);
    }

    /**
     * 展示全览图,展示规划路径。
     */
    public final void displayOverview() {
        naviView.displayOverview();
    }

    /**
     * 锁定车标在地图上的位置，并恢复锁车状态。
     */
    public final void recoverLockMode() {
        naviView.recoverLockMode();
    }

    /**
     * 根据给定的值来设置地图显示模式
     */
    public final void setShowMode(int showMode) {
        naviView.setShowMode(showMode);
    }

    @Override
    public final void onClick(View view) {
        try {
            // Dispatches by view id; any error in a branch is reported and swallowed by the catch
            // at the end.
            if (R.id.navi_sdk_lbs_naviinfo_land_navi_continue == view.getId()
                    || R.id.keep_on_navigation_caption_portrait == view.getId()) {
                naviView.setCarLock(true);
            } else if (R.id.exit_navigation_portrait == view.getId()
                    || R.id.exit_navigation_land == view.getId()
                    || R.id.exit_navigation_sim == view.getId()) {
                // The host listener can consume the back tap by returning true, which suppresses
                // the exit confirmation.
                boolean showExitPanel = true;
                if (naviViewListener != null) {
                    showExitPanel = !naviViewListener.onNaviBackClick();
                }
                if (showExitPanel) {
                    exitLayout.setVisibility(View.VISIBLE);
                    exitLayout.startAnimation(scaleInLeft);

                    // Runs after the exit panel is made visible so the portrait bottom panels,
                    // which check exitLayout.isShown(), become hidden.
                    updateInfoPanelVisibility();
                    naviInfoLayout.startAnimation(scaleOutRight);
                    naviInfoLayoutSim.startAnimation(scaleOutRightAlt);
                }
            } else if (R.id.exit_navi_tv == view.getId()) {
                // Stops the engine, closes the confirmation, then tells the host listener.
                FullLinkLog.write("AMapNaviView", "action:stopNavi");
                naviInstance.stopNavi();
                hideExitPanel();
                if (naviViewListener != null) {
                    naviViewListener.onNaviCancel();
                }
            } else if (R.id.cancel_navi_tv == view.getId()) {
                hideExitPanel();
            } else if (R.id.navigation_settings_portrait == view.getId()
                    || R.id.navigation_settings_land == view.getId()
                    || R.id.autonavi_continue_navi == view.getId()) {
                // 设置
                if (naviInstance.getNaviType() == NaviType.EMULATOR) {
                    // isEmulatorPaused starts true, so the first tap calls pauseNavi and sets it
                    // false; the next tap resumes and sets it true again.
                    if (isEmulatorPaused) {
                        settingsLandView.setText("开始");
                        continueNaviView.setText("开始");
                        naviInstance.pauseNavi();
                        isEmulatorPaused = false;
                    } else {
                        settingsLandView.setText("暂停");
                        continueNaviView.setText("暂停");
                        naviInstance.resumeNavi();
                        isEmulatorPaused = true;
                    }
                } else if (naviViewListener != null) {
                    naviViewListener.onNaviSetting();
                }
            } else if (R.id.navigation_road_switches == view.getId()) {
                // Each switch button passes its own fixed argument to the engine.
                naviInstance.switchParallelRoad(1);
            } else if (R.id.navigation_elevate_switches == view.getId()) {
                naviInstance.switchParallelRoad(2);
            } else if (R.id.navi_sdk_refresh == view.getId()) {
                // 重新算路
                recalculateRoute(DriveStrategy.defaultStrategy());
            } else if (R.id.autonavi_speed_mode == view.getId()
                    || R.id.sim_speed == view.getId()) {
                // 切换模拟导航速度
                switch (emulatorSpeedLevel) {
                    case 1: // 低速切中速
                        naviInstance.setEmulatorNaviSpeed(80);
                        emulatorSpeedLevel = 2;
                        speedModeText.setText("中速");
                        break;
                    case 2: // 中速切高速
                        naviInstance.setEmulatorNaviSpeed(120);
                        emulatorSpeedLevel = 3;
                        speedModeText.setText("高速");
                        break;
                    case 3: // 高速切低速
                        naviInstance.setEmulatorNaviSpeed(40);
                        emulatorSpeedLevel = 1;
                        speedModeText.setText("低速");
                        break;
                }
                naviInfoLandLayout.updateEmulatorInfo(emulatorSpeedLevel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onClick(View v)");
        }
    }

    // 检查后重算
    private void recalculateRoute(int strategy) {
        // An arrived route only shows a toast; otherwise requests are throttled to one per 6000
        // ms. A second tap 5 s after the last request only shows a toast, while one 7 s later
        // shows the dialog, recalculates and stores the new time.
        if (naviView.isArrivedEnd()) {
            NaviToast.show(context, "已到达目的地");
        } else if (System.currentTimeMillis() - lastRouteCalcTime > 6000) {
            showLoadingDialog("custom_loading_dialog");
            naviInstance.reCalculateRoute(strategy);
            lastRouteCalcTime = System.currentTimeMillis();
        } else {
            NaviToast.show(context, "当前为最优路线");
        }
    }

    private void hideExitPanel() {
        // Reverses the exit tap: hides the confirmation, lets updateInfoPanelVisibility bring the
        // bottom panel back now that exitLayout is gone, and scales both bottom panels in from the
        // right edge.
        exitLayout.setVisibility(View.GONE);
        exitLayout.startAnimation(scaleOutLeft);

        updateInfoPanelVisibility();
        naviInfoLayout.startAnimation(scaleInRight);
        naviInfoLayoutSim.startAnimation(scaleInRightAlt);
    }

    /**
     * 返回是否显示TMC路况
     */
    public final boolean isTrafficLine() {
        return naviView.isTrafficLine();
    }

    /**
     * 设置是否绘制地图上的线划路路况
     */
    public final void setTrafficLine(boolean isTrafficLine) {
        this.naviView.setTrafficLine(isTrafficLine);
    }

    /**
     * 设置导航过程的点击事件监听器。
     */
    public final void setAMapNaviViewListener(AMapNaviViewListener listener) {
        // Null is ignored. The listener is added to the map view and also kept as the single host
        // listener used by onClick; a later call replaces that reference.
        if (listener == null) {
            return;
        }
        naviView.addAMapNaviViewListener(listener);
        this.naviViewListener = listener;
    }

    /**
     * 判断当前是否为 Expand状态
     */
    public final boolean isInfoExpanded() {
        return isInfoExpanded;
    }

    /**
     * 判断当前地图横屏模式
     *
     * @return 如果地图在横屏模式下，则返回true，否则返回false
     */
    public final boolean isOrientationLandscape() {
        return naviView.isOrientationLandscape();
    }

    /**
     * 处理重新布局
     */
    public final void updateLayoutIfSizeChanged() {
        try {
            // Only a change of the map view's size re-runs intersection, traffic bar, lock centre
            // and logo layout, so repeated calls at the same size cost two comparisons; the cache
            // is updated before the layout calls.
            if (cachedHeight != naviView.getHeight() ||
                    cachedWidth != naviView.getWidth()) {
                cachedHeight = naviView.getHeight();
                cachedWidth = naviView.getWidth();
                updateIntersectionLayout();
                layoutTMC();
                applyMapCenter();
                updateLogoMargins();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviView", "onLayout(boolean changed, int left, int top, int right,\n" +
                    "                            int bottom)");
        }
    }

    /**
     * Caller-supplied widgets from the public setters below; null until set, and each setter
     * ignores null, so a view once set is never cleared here.
     */
    private DriveWayView driveWayView;

    private ZoomInIntersectionView zoomInIntersectionView;

    private TrafficProgressBar trafficProgressBar;

    private DirectionView directionView;

    private TrafficButtonView trafficButtonView;

    private NextTurnTipView nextTurnTipView;

    private ZoomButtonView zoomButtonView;

    private OverviewButtonView overviewButtonView;

    /**
     * 获取自定义设置的DriveWayView。
     */
    public final DriveWayView getDriveWayView() {
        return this.driveWayView;
    }

    /**
     * 设置显示车道信息的自定义driveWayView布局。
     */
    public final void setDriveWayView(DriveWayView driveWayView) {
        if (driveWayView == null) {
            return;
        }
        this.driveWayView = driveWayView;
        naviView.setDriveWayView(driveWayView, false);
    }

    /**
     * 获取自定义设置的ZoomInIntersectionView。
     */
    public final ZoomInIntersectionView getZoomInIntersectionView() {
        return this.zoomInIntersectionView;
    }

    /**
     * 设置显示路口放大图的自定义_zoomInIntersectionView布局。
     */
    public final void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView) {
        if (zoomInIntersectionView == null) {
            return;
        }
        this.zoomInIntersectionView = zoomInIntersectionView;
        naviView.setZoomInIntersectionView(zoomInIntersectionView, false);
    }

    /**
     * 获取自定义view设置的TrafficProgressBar。
     */
    public final TrafficProgressBar getTrafficProgressBar() {
        return trafficProgressBar;
    }

    /**
     * 设置路况光柱。
     */
    public final void setTrafficProgressBar(TrafficProgressBar trafficProgressBar) {
        if (trafficProgressBar == null) {
            return;
        }
        this.trafficProgressBar = trafficProgressBar;
        naviView.setTrafficProgressBar(trafficProgressBar, false);
    }

    /**
     * 获取自定义设置的DirectionView 。
     */
    public final DirectionView getDirectionView() {
        return directionView;
    }

    /**
     * 注册显示方向转向图的布局。
     */
    public final void setDirectionView(DirectionView directionView) {
        if (directionView == null) {
            return;
        }
        this.directionView = directionView;
        naviView.setDirectionView(directionView, false);
    }

    /**
     * 获取自定义设置的TrafficButtonView。
     */
    public final TrafficButtonView getTrafficButtonView() {
        return trafficButtonView;
    }

    /**
     * 设置显示路况按钮的自定义trafficButtonView布局。
     */
    public final void setTrafficButtonView(TrafficButtonView trafficButtonView) {
        if (trafficButtonView == null) {
            return;
        }
        this.trafficButtonView = trafficButtonView;
        naviView.setTrafficButtonView(trafficButtonView, false);
    }

    /**
     * 获取自定义设置的NextTurnTipView。
     */
    public final NextTurnTipView getNextTurnTipView() {
        return nextTurnTipView;
    }

    /**
     * 设置显示下一个路口的自定义nextTurnTipView布局。
     */
    public final void setNextTurnTipView(NextTurnTipView nextTurnTipView) {
        if (nextTurnTipView == null) {
            return;
        }
        // Unlike the other setters, this view is not handed to the map view; onInnerNaviInfoUpdate
        // sets its icon directly.
        this.nextTurnTipView = nextTurnTipView;
    }

    /**
     * 设置缩放按钮自定义控件。
     */
    public final void setZoomButtonView(ZoomButtonView zoomButtonView) {
        if (zoomButtonView == null) {
            return;
        }
        this.zoomButtonView = zoomButtonView;
        naviView.setZoomButtonView(zoomButtonView, false);
    }

    /**
     * 设置全览按钮自定义控件。
     */
    public final void setOverviewButtonView(OverviewButtonView overviewButtonView) {
        if (overviewButtonView == null) {
            return;
        }
        this.overviewButtonView = overviewButtonView;
        naviView.setOverviewButtonView(overviewButtonView, false);
    }

    /**
     * 地图等级放大
     */
    public final void zoomIn() {
        naviView.zoomIn();
    }

    /**
     * 地图等级缩小
     */
    public final void zoomOut() {
        naviView.zoomOut();
    }

    /**
     * 得到当前地图状态是否为全览态势
     */
    public final boolean isRouteOverviewNow() {
        return naviView.isRouteOverviewNow();
    }

    /**
     * These setters forward straight to the map view.
     */
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        naviView.setOnMarkerClickListener(listener);
    }

    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
        naviView.setOnPolylineClickListener(listener);
    }

    public final void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        naviView.setOnMapLoadedListener(listener);
    }

    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        naviView.setOnCameraChangeListener(listener);
    }

    public final void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
        naviView.setOnMapTouchListener(listener);
    }

    public final void setCarOverlayVisible(boolean visible) {
        naviView.setCarOverlayVisible(visible);
    }

    public final void setTrafficLightsVisible(boolean visible) {
        naviView.setTrafficLightsVisible(visible);
    }

    public final void setRouteMarkerVisible(boolean enable, boolean isShowStart, boolean isShowEnd) {
        naviView.setRouteMarkerVisible(enable, isShowStart, isShowEnd);
    }


    @Override
    public final void onNaviViewLoaded() {
        // First layout pass: caching the size first means updateLayoutIfSizeChanged sees no change
        // right away; the screen size is read before padding and options because those steps use
        // it and the expansion state.
        cachedHeight = naviView.getHeight();
        cachedWidth = naviView.getWidth();
        updateScreenSize();
        updateLayoutPadding();
        applyViewOptions();
        updateIntersectionLayout();
        layoutTMC();
    }

    @Override
    public final void onMapTypeChanged(int mapType) {
        // Only AMap.MAP_TYPE_NIGHT counts as night; every other map type restyles the widgets for
        // day.
        boolean isNightMode = (mapType == AMap.MAP_TYPE_NIGHT);
        if (trafficButtonInLayout != null) {
            trafficButtonInLayout.processNightMode(isNightMode);
        }
        if (settingsPortraitView != null) {
            settingsPortraitView.processNightMode(isNightMode);
        }
        if (settingsLandView != null) {
            settingsLandView.processNightMode(isNightMode);
        }
        if (exitNaviPortraitView != null) {
            exitNaviPortraitView.processNightMode(isNightMode);
        }
        if (exitNaviLandView != null) {
            exitNaviLandView.processNightMode(isNightMode);
        }
        if (remainingTimeView != null) {
            remainingTimeView.processNightMode(isNightMode);
        }
        if (remainingDistanceView != null) {
            remainingDistanceView.processNightMode(isNightMode);
        }
        if (remainingTxtView != null) {
            remainingTxtView.processNightMode(isNightMode);
        }
        if (exitNaviTextView != null) {
            exitNaviTextView.processNightMode(isNightMode);
        }
        if (cancelNaviTextView != null) {
            cancelNaviTextView.processNightMode(isNightMode);
        }
        if (overviewButtonInLayout != null) {
            overviewButtonInLayout.processNightMode(isNightMode);
        }
        if (zoomButtonInLayout != null) {
            zoomButtonInLayout.processNightMode(isNightMode);
        }

        if (roadNameText != null) {
            roadNameText.processNightMode(isNightMode);
            // The same 15 dp horizontal padding as in the constructor is set again after
            // restyling.
            roadNameText.setPadding(NaviUtils.dipToPixel(context, 15),
                    roadNameText.getPaddingTop(),
                    NaviUtils.dipToPixel(context, 15),
                    roadNameText.getPaddingBottom());
        }
        if (refreshImage != null) {
            refreshImage.processNightMode(isNightMode);
        }
        if (naviInfoLayout != null) {
            naviInfoLayout.processNightMode(isNightMode);
        }
        if (naviInfoLayoutSim != null) {
            naviInfoLayoutSim.processNightMode(isNightMode);
        }
        if (naviAlertLayout != null) {
            naviAlertLayout.processNightMode(isNightMode);
        }
        if (roadSwitchesImage != null) {
            roadSwitchesImage.processNightMode(isNightMode);
        }
        if (elevateSwitchesImage != null) {
            elevateSwitchesImage.processNightMode(isNightMode);
        }
        if (forbiddenLabel != null) {
            forbiddenLabel.processNightMode(isNightMode);
        }
        if (continueNaviView != null) {
            continueNaviView.processNightMode(isNightMode);
        }
        if (exitNaviSimView != null) {
            exitNaviSimView.processNightMode(isNightMode);
        }
    }

    @Override
    public final void onNaviViewShowMode(int showMode) {
        // Mode 3 clears both flags, 1 sets follow only and 2 sets both; any other value leaves the
        // flags as they were but still refreshes the widgets below.
        switch (showMode) {
            case 3:
                isInFollowMode = false;
                isOverviewMode = false;
                break;
            case 1:
                isInFollowMode = true;
                isOverviewMode = false;
                break;
            case 2:
                //全览
                isInFollowMode = true;
                isOverviewMode = true;
                break;
        }
        try {
            // The checked state of both overview buttons mirrors isOverviewMode; errors here are
            // only printed so the visibility updates still run.
            if (overviewButtonInLayout != null) {
                overviewButtonInLayout.setChecked(isOverviewMode);
            }
            if (overviewButtonView != null) {
                overviewButtonView.setChecked(isOverviewMode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        updateTrafficButtonVisibility();
        updateSpeedViewVisibility();
        updateRoadNameVisibility();
        updateOverviewButtonVisibility();
        //更新锁车/继续按钮状态
        naviInfoLandLayout.updateLandContinueLayout(isInFollowMode, naviInstance.getNaviType());
        //非锁车状态
        keepOnCaptionPortrait.setVisibility(isInFollowMode ? View.GONE : View.VISIBLE);
        remainingInfoPortrait.setVisibility(isInFollowMode ? View.VISIBLE : View.GONE);
        // Zoom buttons show only outside follow mode, when the continue caption replaces the
        // remaining-info row.
        zoomButtonInLayout.setVisibility(isInFollowMode ? View.GONE : View.VISIBLE);
        // Recalculation is offered only while browsing in real navigation (NaviType.GPS), matching
        // updateNaviTypeState.
        refreshImage.setVisibility((isInFollowMode || naviInstance.getNaviType() != NaviType.GPS) ? View.GONE : View.VISIBLE);
        if (aMap != null) {
            aMap.getUiSettings().setScaleControlsEnabled(!isInFollowMode);  //比例尺在非锁车状态显示
        }
    }

    @Override
    public final void onInnerNaviInfoUpdate(InnerNaviInfo naviInfo) {
        if (naviInfo == null) {
            return;
        }
        try {
            String remainTime = NaviUtils.formatTime(naviInfo.getPathRetainTime());
            int remainDistance = naviInfo.getPathRetainDistance();
            int distanceLength = String.valueOf(remainDistance).length();
            int timeLength = remainTime.length();
            int totalLen = distanceLength + timeLength;
            // Font sizes shrink with the combined length of the raw distance digits and the
            // formatted time: 15 or more subtracts 4, 14 subtracts 2, less subtracts nothing. For
            // example 123456 m (6 digits) with a 9-character time gives 15, so the sizes become 19
            // and 11 instead of 23 and 15.
            int deltaSize = 0;
            if (totalLen >= 15) {
                deltaSize = 4;
            } else if (totalLen > 13) {
                deltaSize = 2;
            }
            SpannableStringBuilder remainTimeText = NaviUtils.sizedText(remainTime, 23 - deltaSize, 15 - deltaSize);
            SpannableStringBuilder remainDistanceText = NaviUtils.sizedDistance(remainDistance, 23 - deltaSize, 15 - deltaSize);
            SpannableStringBuilder remainLabelText = new SpannableStringBuilder();
            remainLabelText.append("剩余");
            // The span covers the two characters just appended, at the small size in dip units.
            remainLabelText.setSpan(new AbsoluteSizeSpan(15 - deltaSize, true), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (remainingTxtView != null) {
                remainingTxtView.setTextSize(15 - deltaSize);
                remainingTxtView.setText(remainLabelText);
            }
            if (remainingDistanceView != null) {
                remainingDistanceView.setText(remainDistanceText);
            }
            if (remainingTimeView != null) {
                remainingTimeView.setText(remainTimeText);
            }
            if (naviInfoLandLayout != null) {
                naviInfoLandLayout.updateNaviInfo(naviInfo);
            }
            if (naviInfoPortLayout != null) {
                naviInfoPortLayout.updateNaviInfo(naviInfo);
            }
            if (nextTurnTipView != null) {
                // A bitmap icon takes precedence over the icon type.
                if (naviInfo.getIconBitmap() != null) {
                    nextTurnTipView.setIconBitmap(naviInfo.getIconBitmap());
                } else {
                    nextTurnTipView.setIconType(naviInfo.getIconType());
                }
            }
            if (roadNameText != null) {
                roadNameText.setText(naviInfo.getCurrentRoadName());
                // Visibility is recomputed after each text change because an empty or placeholder
                // name hides the label.
                updateRoadNameVisibility();
            }
        } catch (Exception e) {
            // Errors are only printed, so a bad update leaves the previous values on screen.
            e.printStackTrace();
        }
    }

    // 根据道路名更新可见性
    private void updateRoadNameVisibility() {
        // Hidden when the layout is off, the text is empty or equals the placeholder name compared
        // here, or the map is not following the car.
        if (!viewOptions.isLayoutVisible() || TextUtils.isEmpty(roadNameText.getText().toString()) || "无名道路".equals(roadNameText.getText().toString()) || !isInFollowMode) {
            roadNameText.setVisibility(View.GONE);
        } else {
            roadNameText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onGpsSignalWeak(boolean weak) {
        // The weak-signal state goes to both info panels and to the map view.
        if (naviInfoLandLayout != null) {
            naviInfoLandLayout.updateGpsStatus(weak);
        }
        if (naviInfoPortLayout != null) {
            naviInfoPortLayout.updateGpsStatus(weak);
        }
        naviView.updateGPSStrength(weak);
    }

    @Override
    public final void onUpdateNaviPath() {
        // Removing any pending message 8 before sending a new one means several path updates
        // within 1 s produce a single displayOverview, 1 s after the last.
        if (viewOptions.isAutoDisplayOverview()) {
            mainHandler.removeMessages(8);
            mainHandler.sendEmptyMessageDelayed(8, 1000);
        }
    }

    @Override
    public final void onStartNavi(int type) {
        // Re-applies the current show mode, resets the speed text to 0, then refreshes the
        // navi-type-dependent widgets from the type read now.
        naviView.onNaviStart();
        naviView.setShowMode(naviView.getShowMode());
        naviView.setSpeed("0");
        updateNaviTypeState();
    }

    @Override
    public final void onLocationChange(AMapNaviLocation location) {
        if (location == null) {
            return;
        }
        // Speed is truncated to an int, e.g. 12.9 shows 12; negative values show a placeholder
        // instead.
        int speed = (int) location.getSpeed();
        if (speed < 0) {
            naviView.setSpeed("--");
        } else {
            naviView.setSpeed(String.valueOf(speed));
        }
    }

    @Override
    public final void onArriveDestination() {
        // Hides the continue caption and tells the map view; isArrivedEnd, read by
        // recalculateRoute and updateNotAvoidVisibility, comes from that view.
        keepOnCaptionPortrait.setVisibility(View.GONE);
        naviView.onArrivedEnd();
    }

    @Override
    public final void notifyParallelRoad(AMapNaviParallelRoadStatus parallelRoadStatus) {
        if (parallelRoadStatus == null) {
            return;
        }
        try {

            // Emulator mode hides both switches and returns before roadFlagSum and the logo
            // margins are touched.
            if (naviInstance.getNaviType() == NaviType.EMULATOR) {
                roadSwitchesImage.setVisibility(View.GONE);
                elevateSwitchesImage.setVisibility(View.INVISIBLE);
                return;
            } else {
                // Sum of both flags, where 0 means no switch is offered; the road switch is
                // removed with GONE while the elevated switch only becomes INVISIBLE and keeps its
                // space.
                roadFlagSum = parallelRoadStatus.getmParallelRoadStatusFlag() + parallelRoadStatus.getmElevatedRoadStatusFlag();
                if (roadFlagSum == 0) {
                    //主路/高架按钮
                    roadSwitchesImage.setVisibility(View.GONE);
                    elevateSwitchesImage.setVisibility(View.INVISIBLE);

                } else {
                    if (parallelRoadStatus.getmParallelRoadStatusFlag() != 0) {
                        roadSwitchesImage.setVisibility(View.VISIBLE);
                        // Flag 1 selects the button and 2 deselects it; any other non-zero value
                        // shows it with its previous selection.
                        if (parallelRoadStatus.getmParallelRoadStatusFlag() == 1) {
                            roadSwitchesImage.setSelected(true);
                        }
                        if (parallelRoadStatus.getmParallelRoadStatusFlag() == 2) {
                            roadSwitchesImage.setSelected(false);
                        }
                    } else {
                        roadSwitchesImage.setVisibility(View.GONE);
                    }
                    if (parallelRoadStatus.getmElevatedRoadStatusFlag() != 0) {
                        elevateSwitchesImage.setVisibility(View.VISIBLE);
                        if (parallelRoadStatus.getmElevatedRoadStatusFlag() == 1) {
                            elevateSwitchesImage.setSelected(true);
                        }
                        if (parallelRoadStatus.getmElevatedRoadStatusFlag() == 2) {
                            elevateSwitchesImage.setSelected(false);
                        }
                    } else {
                        elevateSwitchesImage.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Logo margins depend on roadFlagSum, so they are recomputed after each non-emulator
            // update.
            updateLogoMargins();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Closes the dialog opened by recalculateRoute, then schedules the same debounced overview
        // as onUpdateNaviPath.
        dismissLoadingDialog("custom_loading_dialog");
        if (viewOptions.isAutoDisplayOverview()) {
            mainHandler.removeMessages(8);
            mainHandler.sendEmptyMessageDelayed(8, 1000);
        }
    }

    @Override
    public final void onCalculateRouteFailure(AMapCalcRouteResult errorInfo) {
        // Failure only closes the loading dialog.
        dismissLoadingDialog("custom_loading_dialog");
    }

    @Override
    public final void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public final void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public final void onGetNavigationText(int type, String text) {
    }

    @Override
    public final void onGetNavigationText(String text) {
    }

    @Override
    public final void onEndEmulatorNavi() {
    }

    @Override
    public final void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public final void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public final void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public final void hideCross() {
    }

    @Override
    public final void hideLaneInfo() {
    }

    @Override
    public final void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public final void hideModeCross() {
    }

    @Override
    public final void updateAimlessModeStatistics(AimLessModeStat aimlessModeStat) {
    }

    @Override
    public final void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimlessModeCongestionInfo) {
    }

    @Override
    public final void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public final void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public final void onReCalculateRouteForYaw() {
    }

    @Override
    public final void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public final void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public final void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public final void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public final void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int intervalCameraType) {
    }

    @Override
    public final void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public final void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Keeps the forbidden-road info only while the engine reports a valid one; otherwise
        // notAvoidInfo is cleared so updateNotAvoidVisibility hides the banner.
        if (naviInfo != null && naviInfo.getNotAvoidInfo() != null && naviInfo.getNotAvoidInfo().isValid()) {
            notAvoidInfo = naviInfo.getNotAvoidInfo();
            String txt = AMapNotAvoidInfo.getLimitText(notAvoidInfo.type);
            // An empty limit text leaves the previous text in place.
            if (!TextUtils.isEmpty(txt)) {
                forbiddenText.setText(txt);
            }
            // The distance label shows only for a positive distance to the car.
            if (notAvoidInfo.distToCar > 0) {
                forbiddenLabel.setVisibility(View.VISIBLE);
                forbiddenLabel.setText(NaviUtils.formatDistance(notAvoidInfo.distToCar));
            } else {
                forbiddenLabel.setVisibility(View.GONE);
            }
        } else {
            notAvoidInfo = null;
        }
        updateNotAvoidVisibility();
    }

    // 按昼夜模式设置（0 自动，1 白天，2 黑夜）更新导航界面
    private void updateDayNightMode(int mode) {
        // Values other than 0, 1 and 2 fall through with automatic night mode on and night off,
        // the same as 0.
        boolean autoNightMode = true;
        boolean night = false;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    autoNightMode = false;
                    night = true;
                }
            } else {
                autoNightMode = false;
            }
        }
        // Both option flags are written before the map view is asked to re-apply the mode.
        viewOptions.setAutoNaviViewNightMode(autoNightMode);
        viewOptions.setNaviNight(night);
        naviView.updateDayNightMode();
    }

    private void updateAutoChangeZoom(boolean autoChangeZoom) {
        // Stores the flag in viewOptions, then asks the map view to re-apply it.
        viewOptions.setAutoChangeZoom(autoChangeZoom);
        naviView.updateAutoChangeZoom();
    }


    /**
     * 收到消息后延时展示全览图
     */
    static final class ViewHandler extends Handler {

        /**
         * A weak reference, so a queued message does not keep the NaviViewImpl reachable; a
         * cleared reference makes handleMessage return quietly.
         */
        private WeakReference<NaviViewImpl> viewRef;

        ViewHandler(NaviViewImpl view) {
            try {
                this.viewRef = new WeakReference<NaviViewImpl>(view);
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.reportError(e, "AMapNaviView", "MapViewListenerTriggerHandler()");
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                NaviViewImpl view = this.viewRef.get();
                if (view == null) {
                    return;
                }
                // Message 8 is the delayed overview request sent by onUpdateNaviPath and
                // onCalculateRouteSuccess; other codes are ignored.
                if (msg.what == 8) {
                    view.displayOverview();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.reportError(e, "AMapNaviView", "MapViewListenerTriggerHandler.handleMessage(android.os.Message msg) ");
            }
        }
    }


    @Override
    public final boolean onNaviBackClick() {
        return false;
    }

    @Override
    public final void onNaviMapMode(int mode) {
    }

    @Override
    public final void onNaviTurnClick() {
    }

    @Override
    public final void onNextRoadClick() {
    }

    @Override
    public final void onScanViewButtonClick() {
    }

    @Override
    public final void onLockMap(boolean locked) {
    }

    @Override
    public final void onNaviSetting() {
    }

    @Override
    public final void onNaviCancel() {
    }


    @Override
    public void onSelectRouteId(int routeId) {

    }

    @Override
    public void updateBackupPath(NaviPath[] backupPaths) {

    }

    @Override
    public void onSuggestChangePath(long firstPathId, long secondPathId, int code, String message) {

    }

    @Override
    public void speedViewShowOrHideIntervalSegment(boolean show, float offset) {
        // Reports with the same show value as the last one are ignored, so a change of offset
        // alone does not move the banner.
        if (isSpeedViewShown == show) {
            return;
        }
        isSpeedViewShown = show;
        speedViewOffset = (int) offset;
        // The margin is adjusted only while the banner is on screen, and the change is posted to
        // mainHandler. The offset is truncated and read as dp, e.g. 12.7 gives 12 + 8 = 20 dp, and
        // 8 dp applies when the speed view hides.
        if (forbiddenLayout.isShown()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) forbiddenLayout.getLayoutParams();
                    if (isSpeedViewShown) {
                        layoutParams.topMargin = NaviUtils.dipToPixel(context, speedViewOffset + 8);
                    } else {
                        layoutParams.topMargin = NaviUtils.dipToPixel(context, 8);
                    }
                    forbiddenLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {

    }

    @Override
    public void onPlayRing(int ringType) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStopNavi() {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

    }

    private void showLoadingDialog(String tag) {
        // Any RerouteDialog already under the tag is dismissed first, so repeated recalculations
        // do not stack dialogs; a new cancelable one is then shown and errors are only printed.
        try {
            if (activity == null) {
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            Fragment prev = fm.findFragmentByTag(tag);
            if (prev instanceof RerouteDialog) {
                ((RerouteDialog) prev).dismiss();
            }
            RerouteDialog fragment = new RerouteDialog();
            fragment.setCancelable(true);
            fragment.show(fm, tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog(String tag) {
        try {
            if (activity == null) {
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            Fragment prev = fm.findFragmentByTag(tag);
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            if (prev instanceof RerouteDialog) {
                ((RerouteDialog) prev).dismissAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrHideCrossImage(final boolean show) {
        // Showing the cross image requests the expanded panel and hiding it collapses it; the call
        // is posted to mainHandler, and expandNaviInfoPanel can still refuse expansion outside
        // follow mode or during overview.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                expandNaviInfoPanel(show);
            }
        });
    }

    private void updateNotAvoidVisibility() {
        // The banner needs all four: follow mode, a collapsed panel, the destination not reached
        // and stored forbidden-road info.
        if (isInFollowMode && !isInfoExpanded && !naviView.isArrivedEnd() && notAvoidInfo != null) {
            forbiddenLayout.setVisibility(View.VISIBLE);
        } else {
            forbiddenLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Last valid forbidden-road info from onNaviInfoUpdate; null keeps the banner hidden.
     */
    private AMapNotAvoidInfo notAvoidInfo;

}
