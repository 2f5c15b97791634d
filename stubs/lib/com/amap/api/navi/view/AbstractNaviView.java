// Stand-in for the navigation SDK's AbstractNaviView (not served): the base of its navigation map views, a frame
// that hears the map (loading, camera, touches, markers, lines), clicks and the clock. It keeps the show mode
// (1 follow the car, 2 the whole route, 3 free) and a speed dial, a text at its top left; the rest is drawn by
// its subclass, so what no subclass takes over does nothing here.
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.view.statusbar.StatusBarTimeBroadcastReceiver;

/**
 * Listeners set through the five setOn...Listener methods at the end are dropped in this stub, and
 * the map callbacks such as onMarkerClick have empty bodies or return false, so an app's listener
 * is never called; the SDK's navigation view passes these map events on to the listener set.
 */
public abstract class AbstractNaviView extends FrameLayout implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener,
        AMap.OnMapTouchListener, AMap.OnMarkerClickListener, AMap.OnPolylineClickListener, View.OnClickListener,
        StatusBarTimeBroadcastReceiver.OnTimeChangeCallBack {

    public interface OnViewChangeListener {
        void speedViewShowOrHideIntervalSegment(boolean show, float offset);

        void showOrHideCrossImage(boolean show);
    }

    private final TextView speedView;
    private int showMode = 1;

    public AbstractNaviView(Context context) {
        super(context);
        speedView = new TextView(context);
        speedView.setTextColor(Color.WHITE);
        speedView.setBackgroundColor(0xCC2F3542);
        speedView.setPadding(16, 8, 16, 8);
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int mode) {
        showMode = mode;
        if (mode == 1) {
            recoverLockMode();
        } else if (mode == 2) {
            displayOverview();
        } else if (mode == 3) {
            setCarLock(false);
        }
    }

    /** Km/h, or "--" without a fix. */
    public void setSpeed(String speed) {
        if (speedView.getParent() == null) {
            addView(speedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        speedView.setText(speed + " km/h");
    }

    public void setSpeedViewVisibility(int visibility) {
        speedView.setVisibility(visibility);
    }

    /** The arrow of the next turn drawn on the route: the engine-drawn views draw their own. */
    public void showArrowOnRoute(boolean show) {
    }

    public abstract void onCreate(Bundle bundle);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract boolean isArrivedEnd();

    public abstract void layoutTMC(boolean isEdgeToEdge, int width, int height);

    public abstract void layoutSpeed(boolean isEdgeToEdge, boolean isCenterLock, int width);

    public abstract void resetLaneInfoLocation(boolean isEdgeToEdge, boolean isCenterLock, int width, int height);

    public abstract void layoutIntersectionView(boolean isEdgeToEdge, int width, int height);

    public abstract AMapNaviViewOptions getViewOptions();

    public abstract void setViewOptions(AMapNaviViewOptions options);

    public abstract void checkViewOptions();

    public abstract void updateDayNightMode();

    public abstract void checkDayAndNight();

    public abstract void setTrafficLine(boolean trafficLine);

    public abstract void updateAutoChangeZoom();

    public abstract void setCarLock(boolean lock);

    public abstract void setNaviMode(int mode);

    public abstract int getNaviMode();

    public abstract void setZoomInIntersectionView(ZoomInIntersectionView view, boolean useEyrieView);

    public abstract void setTrafficProgressBar(TrafficProgressBar view, boolean useEyrieView);

    public abstract void setDriveWayView(DriveWayView view, boolean useEyrieView);

    public abstract void setNaviSpeed(TextView view);

    public abstract void setCustomizedLockCenter(double x, double y);

    public abstract void setMapViewPadding(Rect rect);

    public abstract AMap getMap();

    public abstract void addAMapNaviViewListener(AMapNaviViewListener listener);

    public abstract void setNaviViewChangeListener(OnViewChangeListener listener);

    public abstract void displayOverview();

    public abstract boolean isRouteOverviewNow();

    public abstract void recoverLockMode();

    public abstract void onNaviStart();

    public abstract void onArrivedEnd();

    public abstract void updateGPSStrength(boolean weak);

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
    }

    @Override
    public void onClick(View v) {
    }

    public boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getLockTilt() {
        return 0;
    }

    public void setLockTilt(int tilt) {
    }

    public int getLockZoom() {
        return 0;
    }

    public void setLockZoom(int zoom) {
    }

    /**
     * zoomIn and zoomOut do nothing in this stub, where the SDK's navigation view zooms its map
     * one level in or out.
     */
    public void zoomIn() {
    }

    public void zoomOut() {
    }

    /**
     * This gives false in this stub even after setTrafficLine(true), unless a subclass overrides
     * it; the SDK's navigation view reports whether the traffic line is on.
     */
    public boolean isTrafficLine() {
        return false;
    }

    public void setCarOverlayVisible(boolean visible) {
    }

    public void setTrafficLightsVisible(boolean visible) {
    }

    public void setRouteMarkerVisible(boolean start, boolean way, boolean end) {
    }

    public void setTrafficButtonView(TrafficButtonView view, boolean isLazy) {
    }

    public void setDirectionView(DirectionView view, boolean isLazy) {
    }

    public void setZoomButtonView(ZoomButtonView view, boolean isLazy) {
    }

    public void setOverviewButtonView(OverviewButtonView view, boolean isLazy) {
    }

    public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
    }

    public void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
    }

    public void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
    }

    public void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
    }

    public void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
    }
}
