/*
 * Wraps a map view in a navigation view whose route, car, camera and widget drawing is handed to a
 * native view manager, and keeps the map's lock, overview and day/night state in step with it.
 * Setup in the constructor pushes default styling to the manager, but the manager is only
 * activated with the map's native controller once the map reports it has loaded. From then on the
 * renderer's GL callback drives the manager's per-frame tasks, touches and gestures are forwarded
 * as screen coordinates, and state changes are reported to the registered listeners. A main-looper
 * handler carries the delayed relock of the car and the animation start/stop requests, and
 * onDestroy tears all of this down in a fixed order.
 */
package com.amap.api.col.navsupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CustomRenderer;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.view.AbstractNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieObserver;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EyrieNaviView extends AbstractNaviView {

    /**
     * Also cast to Activity in the constructor, so the context passed in must be an Activity or
     * construction fails with ClassCastException.
     */
    protected Context context;
    protected AMap map;
    protected AMapNavi naviInstance;
    protected List<AMapNaviViewListener> listeners = new ArrayList<>();
    protected AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    /**
     * Starts at -1, which updateShowMode never computes, so the first mode computed is always
     * applied to the manager and announced to listeners.
     */
    private int showMode = -1;
    private int naviMode = 0;
    /**
     * Starts locked. setCarLock compares against this before notifying, so a first
     * setCarLock(true) sends no onLockMap event.
     */
    private boolean carLocked = true;
    protected boolean routeOverview = false;
    /**
     * Starts as day, so listeners are told only when checkDayAndNight first finds the night map
     * type, not when it finds day.
     */
    protected boolean night = false;
    /**
     * Screen anchor of the locked car as fractions of the view: the default puts it centred
     * horizontally and two thirds of the way down. Also used to centre the lane widget and copied
     * into the padding sent by setMapViewPadding.
     */
    private float widthRatio = 0.5f;
    private float heightRatio = 2.0f / 3.0f;
    protected Activity activity;
    protected boolean arrived = false;
    private TextureMapView mapView;
    /**
     * Written on the main thread and read on the GL thread in onDrawFrame, hence volatile; changed
     * only inside the class-level lock in onMapLoaded and deactivateMap.
     */
    private volatile boolean activated = false;
    /**
     * Set first in onDestroy so that a load callback arriving later cannot activate the manager
     * again.
     */
    private volatile boolean destroyed = false;
    private StatusBarTimeBroadcastReceiver timeReceiver;
    private AMapNaviCoreEyrieObserver observer;
    private AMapNaviCoreEyrieViewManager viewManager;
    private GestureDetector gestureDetector;
    private MainHandler handler;

    public EyrieNaviView(Context context) {
        super(context);
        this.activity = (Activity) context;
        this.context = context;
        // This setting is applied before the TextureMapView below is created.
        MapsInitializer.setPolyline2Enable(false);
        this.naviInstance = AMapNavi.getInstance(context);
        // Every setter below forwards to this manager; the constructor runs nativeInit with the
        // observer before any of them.
        this.viewManager = new AMapNaviCoreEyrieViewManager();
        // The map view is built on the application context, while the activity is kept separately
        // for touch handling.
        this.mapView = new TextureMapView(context.getApplicationContext());
        addView(mapView);
        this.map = mapView.getMap();
        map.setCustomRenderer(new CustomRenderer() {

            @Override
            public void OnMapReferencechanged() {
            }

            @Override
            public void onDrawFrame(GL10 gl10) {
                // The renderer calls this on the GL thread, so the engine's tasks run there before
                // the frame is rendered. They only run while activated, so frames drawn before
                // onMapLoaded or after deactivateMap do nothing.
                if (activated) {
                    performFrameTasks();
                }
            }

            @Override
            public void onSurfaceChanged(GL10 gl10, int width, int height) {
            }

            @Override
            public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            }
        });
        // Traffic colour style for the map's own traffic layer; each colour string carries alpha
        // first, as Color.parseColor expects for #AARRGGBB.
        MyTrafficStyle trafficStyle = new MyTrafficStyle();
        trafficStyle.setRatio(0.7f);
        trafficStyle.setSmoothColor(Color.parseColor("#CC80CD65"));
        trafficStyle.setCongestedColor(Color.parseColor("#F2CB7257"));
        trafficStyle.setSlowColor(Color.parseColor("#F2D5C247"));
        trafficStyle.setSeriousCongestedColor(Color.parseColor("#CCA52A2A"));
        map.setMyTrafficStyle(trafficStyle);
        map.getUiSettings().setZoomControlsEnabled(false);
        // The listener registrations below use this view itself for load, camera, touch, marker
        // and polyline callbacks.
        map.setNaviLabelEnable(true, 10, 0);
        map.addOnMapLoadedListener(this);
        map.addOnCameraChangeListener(this);
        map.addOnMapTouchListener(this);
        map.addOnMarkerClickListener(this);
        map.addOnPolylineClickListener(this);
        timeReceiver = StatusBarTimeBroadcastReceiver.getInstance();
        // The handler runs on the main looper and holds only a weak reference back to this view.
        this.handler = new MainHandler(this);
        this.observer = new EyrieViewObserver(context, this);
        this.gestureDetector = new GestureDetector(context, new GestureListener());

        // Native init must happen before the widget and style setters, which all talk to the
        // manager.
        if (viewManager != null) {
            viewManager.nativeInit(observer);
        }

        //init the views
        setTmcWidgetEnabled(true);
        setLaneWidgetEnabled(true);
        // The speed widget is shown only for GPS navigation. onNaviStart re-evaluates this for each
        // new navigation.
        setSpeedWidgetEnabled(NaviType.GPS == naviInstance.getNaviType());
        setCarVisible(true);
        setTrafficLightsVisible(true);
        setRouteAnnotationVisible(true, true, true);
        setRouteLineWidth(NaviUtils.dpToPx(context, 24));
        float density = context.getResources().getDisplayMetrics().density;
        if (viewManager != null) {
            //set parameters for the view
            viewManager.setScreenScale(density);
            viewManager.setCarCompassRadius(48);
            viewManager.setVectorlineWidth(2);
            viewManager.setTMCRouteStatusColor(
                4278227455L,
                4278237727L,
                4294949376L,
                4294122784L,
                4289202443L);
            viewManager.setTMCStyle(
                4291940817L,
                3,
                35,
                35,
                3,
                31,
                19);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        mapView.onCreate(bundle);
    }

    /**
     * Runs from onMapLoaded, before checkViewOptions, so options that need a loaded map are
     * applied once it exists. A leader line colour of -1 leaves the manager's current colour
     * unchanged.
     */
    protected void applyOptions() {
        setCrossWidgetEnabled(viewOptions.isEyrieCrossDisplay());
        setCameraDegree(viewOptions.getTilt());
        int color = viewOptions.getLeaderLineColor();
        if (color != -1 && viewManager != null) {
            viewManager.setVectorlineColor(color);
        }
        applyForeground();
    }

    /**
     * Encodes the bitmap losslessly; the quality argument of 100 has no effect for PNG. The whole
     * image is held in memory as the returned array.
     */
    protected static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    @Override
    public boolean isArrivedEnd() {
        return arrived;
    }

    @Override
    public void layoutTMC(boolean isEdgeToEdge, int width, int height) {
        int barWidth = NaviUtils.dpToPx(context, 13);
        if (isEdgeToEdge) {
            setWidgetFrame(1, width - barWidth - NaviUtils.dpToPx(context, 15), NaviUtils.dpToPx(context, 33), barWidth,
                height - NaviUtils.dpToPx(context, 154));
        } else {
            setWidgetFrame(1, width - barWidth - NaviUtils.dpToPx(context, 15), NaviUtils.dpToPx(context, 140), barWidth,
                height - NaviUtils.dpToPx(context, 350));
        }
    }

    @Override
    public void layoutSpeed(boolean isEdgeToEdge, boolean isCenterLock, int width) {
        int speedWidth = NaviUtils.dpToPx(context, 60);
        int speedHeight = NaviUtils.dpToPx(context, 60);
        if (isEdgeToEdge) {
            if (isCenterLock) {
                setWidgetFrame(4, width / 2 + NaviUtils.dpToPx(context, 14),
                    NaviUtils.dpToPx(context, 33), speedWidth, speedHeight);
            } else {
                setWidgetFrame(4, NaviUtils.dpToPx(context, 11),
                    NaviUtils.dpToPx(context, 66), speedWidth, speedHeight);
            }
        } else {
            if (isCenterLock) {
                setWidgetFrame(4, NaviUtils.dpToPx(context, 194), NaviUtils.dpToPx(context, 33), speedWidth,
                    speedHeight);
            } else {
                setWidgetFrame(4, NaviUtils.dpToPx(context, 11),
                    NaviUtils.dpToPx(context, 140), speedWidth, speedHeight);
            }
        }
    }

    @Override
    public void resetLaneInfoLocation(
        boolean isEdgeToEdge, boolean isCenterLock, int width, int height) {
        int laneWidth = NaviUtils.dpToPx(context, 196);
        int laneHeight = NaviUtils.dpToPx(context, 51);
        if (isCenterLock) {
            setWidgetFrame(2, (int) (widthRatio * width - laneWidth / 2),
                NaviUtils.dpToPx(context, 33), laneWidth, laneHeight);

        } else {
            if (isEdgeToEdge) {
                setWidgetFrame(2, (width - laneWidth) / 2,
                    NaviUtils.dpToPx(context, 43) + height / 10 * 4 - laneHeight, laneWidth,
                    laneHeight);
            } else {
                setWidgetFrame(2, (width - laneWidth) / 2,
                    NaviUtils.dpToPx(context, 140), laneWidth, laneHeight);
            }
        }
    }

    @Override
    public void layoutIntersectionView(boolean isEdgeToEdge, int width, int height) {
        if (isEdgeToEdge) {
            setWidgetFrame(3, NaviUtils.dpToPx(context, 3),
                NaviUtils.dpToPx(context, 81), width / 2 + NaviUtils.dpToPx(context, 5),
                height - NaviUtils.dpToPx(context, 81));
        } else {
            setWidgetFrame(3, NaviUtils.dpToPx(context, 3),
                NaviUtils.dpToPx(context, 51), width - NaviUtils.dpToPx(context, 5), (int) (height * 0.4));
        }
    }

    /**
     * Reports the map view's laid-out size, which is 0 until the first layout pass.
     */
    public final int getMapWidth() {
        return mapView.getWidth();
    }

    public final int getMapHeight() {
        return mapView.getHeight();
    }

    @Override
    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    @Override
    public void setViewOptions(AMapNaviViewOptions aMapNaviViewOptions) {
        if (aMapNaviViewOptions == null) return;
        viewOptions = aMapNaviViewOptions;
        checkViewOptions();
    }

    @Override
    public void checkViewOptions() {
        setAutoZoom(viewOptions.isAutoChangeZoom());
        setCameraVisible(viewOptions.isCameraBubbleShow());
        setArrowVisible(viewOptions.isNaviArrowVisible());
        boolean isAutoGrey = viewOptions.isAfterRouteAutoGray();
        if (viewManager != null) {
            viewManager.setShowGreyAfterPass(isAutoGrey);
        }
        setVectorlineVisible(viewOptions.isLeaderLineEnabled());
        boolean isAutoDrawRoute = viewOptions.isAutoDrawRoute();
        if (viewManager != null) {
            viewManager.setShowRoute(isAutoDrawRoute);
        }
        boolean isShowBackBoneRoute = viewOptions.isAutoDrawRoute() && viewOptions.isDrawBackUpOverlay();
        if (viewManager != null) {
            viewManager.switchShowBackupRoute(isShowBackBoneRoute);
        }
        updateDayNightMode();
    }

    @Override
    public void updateDayNightMode() {
        String stylePath = viewOptions.getCustomMapStylePath();

        if (TextUtils.isEmpty(stylePath)) {
            checkDayAndNight();
        } else {
            map.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true).setStyleDataPath(stylePath));
        }

        if (TextUtils.isEmpty(stylePath) && viewOptions.isAutoNaviViewNightMode()) {
            timeReceiver.addOnTimeChangeCallBack(context, this);
        } else {
            timeReceiver.removeOnTimeChangeCallBack(context, this);
        }
    }

    @Override
    public void setTrafficLine(boolean trafficLine) {
        if (viewOptions != null) {
            viewOptions.setTrafficLine(trafficLine);
        }
        map.setTrafficEnabled(trafficLine);
    }

    @Override
    public void onUpdate() {
        checkDayAndNight();
    }

    @Override
    public void updateAutoChangeZoom() {
        setAutoZoom(viewOptions.isAutoChangeZoom());
    }

    @Override
    public void setCarLock(boolean isLock) {
        if (carLocked != isLock) {
            for (AMapNaviViewListener listener : listeners) {
                listener.onLockMap(isLock);
            }
        }
        carLocked = isLock;
        // Show mode is recomputed with the old overview flag first. Locking while in overview
        // therefore keeps mode 2 here, and the next line drops to mode 1.
        updateShowMode(isLock, routeOverview);
        if (isLock) {
            setRouteOverview(false);
        } else {
            if (viewOptions.isAutoLockCar()) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, viewOptions.getLockMapDelayed());
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        NaviUtils.handleMapTouch(activity, map, motionEvent);
        setRouteOverview(false);
        setCarLock(false);
        // touch state passed to the engine: 0 down, 1 up, 3 cancel, 5 anything else
        int state = 0;
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                state = 1;
            } else if (MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
                state = 3;
            } else {
                state = 5;
            }
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (viewManager != null) {
            viewManager.onTouchEvent(x, y, state);
        }
        gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void setNaviMode(int newMode) {
        if (newMode == 0
            || newMode == 1) {
            if (newMode == naviMode) {
                return;
            }
            naviMode = newMode;
            setCarLock(true);
            if (naviMode == 0) {
                setTrackingMode(1);
            } else {
                setTrackingMode(0);
            }
            for (AMapNaviViewListener listener : listeners) {
                listener.onNaviMapMode(naviMode);
            }
        }
    }

    @Override
    public int getNaviMode() {
        return naviMode;
    }

    @Override
    public void setZoomInIntersectionView(ZoomInIntersectionView zoomInIntersectionView, boolean useEyrieView) {
        if (zoomInIntersectionView != null) {
            zoomInIntersectionView.setVisibility(GONE);
        }
    }

    @Override
    public void setTrafficProgressBar(TrafficProgressBar trafficProgressBar, boolean useEyrieView) {
        if (trafficProgressBar != null) {
            trafficProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public void setDriveWayView(DriveWayView driveWayView, boolean useEyrieView) {
        if (driveWayView != null) {
            driveWayView.setVisibility(GONE);
        }
    }

    @Override
    public void setNaviSpeed(TextView tv) {
        if (tv != null) {
            tv.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setCustomizedLockCenter(double xRatio, double yRatio) {
        widthRatio = (float) xRatio;
        heightRatio = (float) yRatio;
        if (viewManager != null) {
            viewManager.updateMapViewScreenAnchor(widthRatio, heightRatio);
        }
    }

    @Override
    public void setMapViewPadding(Rect rect) {
        CoreMapViewPadding padding = new CoreMapViewPadding();
        padding.paddingLeft = rect.left;
        padding.paddingTop = rect.top;
        padding.paddingRight = rect.right;
        padding.paddingBottom = rect.bottom;
        padding.widthProjectRatio = widthRatio;
        padding.heightProjectRatio = heightRatio;
        if (viewManager != null) {
            viewManager.updateMapViewPadding(padding);
        }
    }

    @Override
    public AMap getMap() {
        return map;
    }

    @Override
    public void addAMapNaviViewListener(AMapNaviViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setNaviViewChangeListener(AbstractNaviView.OnViewChangeListener listener) {
        if (observer != null) {
            observer.setEyrieViewChangeListener(listener);
        }
    }

    @Override
    public void displayOverview() {
        setCarLock(false);
        setRouteOverview(true);
    }

    @Override
    public boolean isRouteOverviewNow() {
        return routeOverview;
    }

    @Override
    public void recoverLockMode() {
        setCarLock(true);
    }

    public final boolean isCarLocked() {
        return carLocked;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        try {
            mapView.onSaveInstanceState(bundle);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter
                .reportError(e, "AMapNaviCoreEyrieView", "onSaveInstanceState");
        }
    }

    /**
     * Only long press, confirmed single tap and double tap are forwarded to the manager. Every
     * handler returns false, so none of them marks the event as consumed.
     */
    final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            EyrieNaviView.this.handleLongPress(motionEvent.getX(), motionEvent.getY());
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            EyrieNaviView.this.handleClick(motionEvent.getX(), motionEvent.getY());
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            EyrieNaviView.this.handleDoubleClick(motionEvent.getX(), motionEvent.getY());
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }
    }

    private void setRouteOverview(boolean overview) {
        // Does nothing if the flag is unchanged, so repeated calls cause no extra show-mode work.
        if (routeOverview != overview) {
            routeOverview = overview;
            updateShowMode(carLocked, routeOverview);
        }
    }

    @Override
    public void checkDayAndNight() {
        try {
            if (this.viewOptions.isNaviNight()) {
                if (map.getMapType() != AMap.MAP_TYPE_NIGHT) {
                    map.setMapType(AMap.MAP_TYPE_NIGHT);
                }
            } else if (this.viewOptions.isAutoNaviViewNightMode()) {
                if (DayNightUtils.isNightTime()) {
                    if (map.getMapType() != AMap.MAP_TYPE_NIGHT) {
                        map.setMapType(AMap.MAP_TYPE_NIGHT);
                    }

                } else {
                    if (map.getMapType() != 4) {
                        map.setMapType(4);
                    }
                }
            } else {
                if (map.getMapType() != 4) {
                    map.setMapType(4);
                }
            }
            // MAP_TYPE_NIGHT is treated as night and every other type as day. The engine and listeners
            // are notified only when that flag flips, not on every call.
            boolean isNightNow = map.getMapType() == AMap.MAP_TYPE_NIGHT;
            if (night != isNightNow) {
                night = isNightNow;
                if (viewManager != null) {
                    viewManager.updateMapViewIsNight(night);
                }
                for (AMapNaviViewListener listener : listeners) {
                    listener.onMapTypeChanged(map.getMapType());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "AMapNaviCoreEyrieView", "checkDayAndNight");
        }
    }

    private void updateShowMode(boolean isLocked, boolean isRouteOverview) {
        // Overview takes precedence over lock: overview gives 2, locked gives 1 and unlocked gives
        // 3. The manager and the listeners are told only when the result differs from the stored
        // mode.
        int newShowMode;
        if (isRouteOverview) {
            newShowMode = 2;
        } else if (isLocked) {
            newShowMode = 1;
        } else {
            newShowMode = 3;
        }
        if (showMode != newShowMode) {
            showMode = newShowMode;
            applyShowMode(showMode);
            for (AMapNaviViewListener listener : listeners) {
                listener.onNaviViewShowMode(showMode);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        if (destroyed) return;
        applyOptions();
        checkViewOptions();
        if (naviInstance != null) {
            naviInstance.refreshNaviInfo();
        }
        for (AMapNaviViewListener listener : listeners) {
            listener.onNaviViewLoaded();
        }
        synchronized (EyrieNaviView.class) {
            if (!activated) {
                NaviEngine.getInstance(context).setCallback(this);
                long nativeMapController = map.getNativeMapController();
                if (viewManager != null) {
                    viewManager.activate(nativeMapController);
                }
                activated = true;
            }
        }
    }

    @Override
    public void updateGPSStrength(boolean level) {

    }

    private void setTrackingMode(int mode) {
        // The values reach the manager as given; setNaviMode is the shown caller.
        if (viewManager != null) {
            viewManager.switchTrackingMode(mode);
        }
    }

    private void applyShowMode(int mode) {
        if (viewManager != null) {
            viewManager.switchShowMode(mode);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        for (AMapNaviViewListener listener : listeners) {
            if (listener instanceof MyNaviViewListener) {
                ((MyNaviViewListener) listener).onCameraChange(cameraPosition);
            }
        }
    }

    @Override
    public void onNaviStart() {
        arrived = false;
        setVectorlineVisible(viewOptions.isLeaderLineEnabled());
        setArrowVisible(viewOptions.isNaviArrowVisible());
        setCameraVisible(viewOptions.isCameraBubbleShow());
        setTrafficLightsVisible(true);
        setRouteAnnotationVisible(true, true, true);
        setSpeedWidgetEnabled(NaviType.GPS == naviInstance.getNaviType());
    }

    @Override
    public void onArrivedEnd() {
        arrived = true;
        setVectorlineVisible(false);
        setArrowVisible(false);
        setCameraVisible(false);
        setTrafficLightsVisible(false);
        setRouteAnnotationVisible(false, false, false);
    }

    private void setAutoZoom(boolean enable) {
        if (viewManager != null) {
            viewManager.switchAutoZoomMapLevel(enable);
        }
    }

    private void setArrowVisible(boolean visible) {
        if (viewManager != null) {
            viewManager.setShowTurnArrow(visible);
        }
    }

    /**
     * The 3D turn arrow always uses a fixed width of 80.
     */
    public final void setTurnArrow3D(boolean enable) {
        if (viewManager != null) {
            viewManager.setTurnArrowIs3DAndWidth(enable, 80.0f);
        }
    }

    public final void setTurnArrowColor(int color) {
        if (viewManager != null) {
            viewManager.setTurnArrowColor(color);
        }
    }

    public final void setTurnArrowSideColor(int color) {
        if (viewManager != null) {
            viewManager.setTurnArrowSideColor(color);
        }
    }

    public final void setCameraVisible(boolean visible) {
        if (viewManager != null) {
            viewManager.setShowCamera(visible);
        }
    }

    private void setVectorlineVisible(boolean visible) {
        if (viewManager != null) {
            viewManager.setShowVectorline(visible);
        }
    }

    public void setTrafficLightsVisible(boolean visible) {
        if (viewManager != null) {
            viewManager.setShowTrafficLights(visible);
        }
    }

    public final void setCarVisible(boolean visible) {
        if (viewManager != null) {
            viewManager.setShowCar(visible);
        }
    }

    public final void setRouteAnnotationVisible(boolean showRouteLine, boolean showRoadArrow, boolean showRoadIcon) {
        if (viewManager != null) {
            viewManager.setShowRouteAnnotation(showRouteLine, showRoadArrow, showRoadIcon);
        }
    }

    public final void setRouteLineWidth(float width) {
        if (viewManager != null) {
            viewManager.setLineWidth(width);
        }
    }

    public final void setDashedLineColors(List<CoreRouteDashedLineColor> dashedLineColors) {
        if (viewManager != null) {
            viewManager.setDashedLineColor(dashedLineColors);
        }
    }

    public final void setRouteGreyColors(List<CoreRouteGreyColor> routeGreyColors) {
        if (viewManager != null) {
            viewManager.setRouteGreyColor(routeGreyColors);
        }
    }

    public final void setRouteStatusColors(List<CoreRouteTrafficStatusColor> routeStatusColors) {
        if (viewManager != null) {
            viewManager.setRouteStatusColor(routeStatusColors);
        }
    }

    public final void setCustomRouteImage(int imageType, byte[] imageBytes, int selectedImageType, float anchorX, float anchorY) {
        if (viewManager != null) {
            viewManager.setCustomRouteImage(imageType, imageBytes, selectedImageType, anchorX, anchorY);
        }
    }

    public final void setCameraDegree(float tilt) {
        if (viewManager != null) {
            viewManager.setCameraDegree(tilt);
        }
    }

    public final void setTmcWidgetEnabled(boolean enable) {
        if (viewManager != null) {
            viewManager.setWidgetTMCEffective(enable);
        }
    }

    public final void setLaneWidgetEnabled(boolean enable) {
        if (viewManager != null) {
            viewManager.setWidgetLaneEffective(enable);
        }
    }

    public final void setCrossWidgetEnabled(boolean enable) {
        if (viewManager != null) {
            viewManager.setWidgetCrossEffective(enable);
        }
    }

    public final void setSpeedWidgetEnabled(boolean enable) {
        if (viewManager != null) {
            viewManager.setWidgetSpeedEffective(enable);
        }
    }

    static final class MainHandler extends Handler {
        /**
         * A weak reference, so a delayed relock message left in the queue does not keep a
         * discarded view alive.
         */
        private WeakReference<EyrieNaviView> viewRef;

        public MainHandler(EyrieNaviView view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                EyrieNaviView view = viewRef.get();
                if (view == null) return;
                if (message.what == 1) {
                    view.setCarLock(true);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Forwards a widget's frame to the manager; the layout methods above pass widget types 1 to 4
     * and positions in pixels inside the view.
     */
    public final void setWidgetFrame(int widgetType, int xInsideRect, int yInsideRect, int viewWidth, int viewHeight) {
        if (viewManager != null) {
            viewManager.setWidgetFrame(widgetType, xInsideRect, yInsideRect, viewWidth, viewHeight);
        }
    }

    private void applyForeground() {
        if (viewManager != null) {
            viewManager.setForeground();
        }
    }

    public final void startAnimation() {
        // The request is posted to the main looper and activated is checked when it runs, not when
        // it is posted, so a request queued before deactivateMap does nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activated) {
                    if (viewManager != null) {
                        viewManager.beginAnimationTask();
                    }
                }
            }
        });
    }

    public final void stopAnimation() {
        // Checked the same way as startAnimation, so an end request has no effect after
        // deactivation.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activated) {
                    if (viewManager != null) {
                        viewManager.endAnimationTask();
                    }
                }
            }
        });
    }

    /**
     * Called from onDrawFrame on the GL thread while the view is activated.
     */
    public final void performFrameTasks() {
        if (viewManager != null) {
            viewManager.performTasksBeforeFrameRendering();
        }
    }

    public final void handleClick(float x, float y) {
        if (viewManager != null) {
            viewManager.onClick(x, y);
        }
    }

    public final void handleDoubleClick(float x, float y) {
        if (viewManager != null) {
            viewManager.onDoubleClick(x, y);
        }
    }

    public final void handleLongPress(float x, float y) {
        if (viewManager != null) {
            viewManager.onLongPress(x, y);
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        if (viewManager != null) {
            viewManager.setBackground();
        }
    }

    @Override
    public void onResume() {
        mapView.onResume();
        applyForeground();
    }

    public final void deactivateMap() {
        // Holds the same class-level lock as onMapLoaded. Returning early when not activated makes
        // repeated calls, such as the one in onDestroy, harmless.
        synchronized (EyrieNaviView.class) {
            if (!activated) return;
            // The engine callback is cleared before the manager is deactivated, and activated is
            // only reset after both.
            NaviEngine.getInstance(context).clearCallback();
            if (viewManager != null) {
                viewManager.deactivate();
            }
            activated = false;
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        deactivateMap();
        if (viewManager != null) {
            viewManager.nativeDestroy();
        }
        mapView.onDestroy();
        removeAllViews();
        // Pending animation and relock messages are dropped. Runnables already queued also
        // check activated, which deactivateMap has cleared.
        handler.removeCallbacksAndMessages(null);
        if (timeReceiver != null) {
            timeReceiver.removeOnTimeChangeCallBack(context, this);
        }
    }
}
