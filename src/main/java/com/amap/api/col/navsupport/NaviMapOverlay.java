/*
 * Drives the navigation map layer on top of EyrieNaviView. It turns view options into widget
 * switches, PNG route images, route colours and camera settings, and it forwards map events to
 * listeners the host registers. Option changes flow through checkViewOptions and applyOptions,
 * while applyForeground copies the zoom and tilt held in viewOptions into lockZoom and lockTilt.
 * Button views are held in primary and backup pairs, and camera changes, traffic toggles and
 * clicks update whichever member of each pair is set. Marker and traffic-light visibility are
 * cached when set and pushed again in onNaviStart.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DirectionView;
import com.amap.api.navi.view.OverviewButtonView;
import com.amap.api.navi.view.TrafficButtonView;
import com.amap.api.navi.view.ZoomButtonView;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.util.List;

/**
 * 对导航地图进行管理的实现
 *
 */
public final class NaviMapOverlay extends EyrieNaviView {

    private boolean startMarkerVisible;
    private boolean wayMarkerVisible;
    private boolean endMarkerVisible;
    private boolean trafficLightsVisible;

    /**
     * After the base checks, each widget is enabled only while the layout is visible and its own
     * option is on. Each marker bitmap that is present is PNG-encoded and passed to
     * setCustomRouteImage with its byte length and pixel size under a fixed slot: start 0, end 1,
     * way 2, car 3, four corners 4, monitor 6. Slot 5 is filled in applyOptions. A null bitmap
     * leaves its slot untouched.
     */
    @Override
    public final void checkViewOptions() {
        super.checkViewOptions();

        setLaneWidgetEnabled(viewOptions.isLayoutVisible()
                && viewOptions.isLaneInfoShow());
        setCrossWidgetEnabled(viewOptions.isLayoutVisible()
                && viewOptions.isEyrieCrossDisplay());
        // The speed widget is shown only when getNaviType() returns NaviType.GPS.
        setSpeedWidgetEnabled(viewOptions.isLayoutVisible()
                && NaviType.GPS == naviInstance.getNaviType());
        setTmcWidgetEnabled(viewOptions.isLayoutVisible()
                && viewOptions.isTrafficBarEnabled());

        // 设置路线图标
        Bitmap startMarker = viewOptions.getStartMarker();
        if (startMarker != null) {
            byte[] data = toPngBytes(startMarker);
            setCustomRouteImage(0, data, data.length,
                    startMarker.getWidth(), startMarker.getHeight());
        }
        Bitmap endMarker = viewOptions.getEndMarker();
        if (endMarker != null) {
            byte[] data = toPngBytes(endMarker);
            setCustomRouteImage(1, data, data.length,
                    endMarker.getWidth(), endMarker.getHeight());
        }
        Bitmap wayMarker = viewOptions.getWayMarker();
        if (wayMarker != null) {
            byte[] data = toPngBytes(wayMarker);
            setCustomRouteImage(2, data, data.length,
                    wayMarker.getWidth(), wayMarker.getHeight());
        }
        Bitmap carBitmap = viewOptions.getCarBitmap();
        if (carBitmap != null) {
            byte[] data = toPngBytes(carBitmap);
            setCustomRouteImage(3, data, data.length,
                    carBitmap.getWidth(), carBitmap.getHeight());
        }
        Bitmap cornersBitmap = viewOptions.getFourCornersBitmap();
        if (cornersBitmap != null) {
            byte[] data = toPngBytes(cornersBitmap);
            setCustomRouteImage(4, data, data.length,
                    cornersBitmap.getWidth(), cornersBitmap.getHeight());
        }
        Bitmap monitorMarker = viewOptions.getMonitorMarker();
        if (monitorMarker != null) {
            byte[] data = toPngBytes(monitorMarker);
            setCustomRouteImage(6, data, data.length,
                    monitorMarker.getWidth(), monitorMarker.getHeight());
        }

        // Without route overlay options, turn arrows, camera display, line width and route colours
        // are not touched here at all.
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        if (routeOverlayOptions != null) {
            setTurnArrowColor(routeOverlayOptions.getArrowColor());
            setTurnArrowSideColor(routeOverlayOptions.getArrowSideColor());
            setTurnArrow3D(routeOverlayOptions.isTurnArrowIs3D());
            setCameraVisible(viewOptions.isCameraBubbleShow()
                    && routeOverlayOptions.isShowCameOnRoute());
            // A width of zero or less is ignored, so the previous width stays.
            if (routeOverlayOptions.getLineWidth() > 0) {
                setRouteLineWidth(routeOverlayOptions.getLineWidth());
            }
            List<CoreRouteDashedLineColor> dashedLineColor = routeOverlayOptions.getDashedLineColor();
            // A null or empty colour list is skipped rather than applied, which leaves the current
            // colours in place. The grey and traffic-status lists below follow the same rule.
            if (dashedLineColor != null && !dashedLineColor.isEmpty()) {
                setDashedLineColors(dashedLineColor);
            }
            List<CoreRouteGreyColor> routeGreyColor = routeOverlayOptions.getRouteGreyColor();
            if (routeGreyColor != null && !routeGreyColor.isEmpty()) {
                setRouteGreyColors(routeGreyColor);
            }
            List<CoreRouteTrafficStatusColor> routeStatusColor = routeOverlayOptions.getRouteStatusColor();
            if (routeStatusColor != null && !routeStatusColor.isEmpty()) {
                setRouteStatusColors(routeStatusColor);
            }
        }
    }

    /**
     * Unlike checkViewOptions, null route overlay options here still allow camera display, gated
     * only by the bubble flag. The cached traffic-light and marker flags are pushed again, and the
     * base setter is called directly so the cache is left as it is. These flags start false, so if
     * their setters were never called, false is what gets passed at navigation start.
     */
    @Override
    public final void onNaviStart() {
        super.onNaviStart();
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        setCameraVisible(viewOptions.isCameraBubbleShow()
                && (routeOverlayOptions == null || routeOverlayOptions.isShowCameOnRoute()));
        // 重新应用之前的设置
        super.setTrafficLightsVisible(trafficLightsVisible);
        setRouteAnnotationVisible(startMarkerVisible, wayMarkerVisible, endMarkerVisible);
        setSpeedWidgetEnabled(viewOptions.isLayoutVisible()
                && NaviType.GPS == naviInstance.getNaviType());
    }

    /**
     * 地图相关的配置
     */
    @Override
    protected final void applyOptions() {
        // Slot 5 takes the arrow-on-traffic-route image, but only when route overlay options carry
        // one; a null image leaves the slot unchanged.
        super.applyOptions();
        RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
        if (routeOverlayOptions != null) {
            Bitmap image = routeOverlayOptions.getArrowOnTrafficRoute();
            if (image != null) {
                byte[] data = toPngBytes(image);
                setCustomRouteImage(5, data, data.length,
                        image.getWidth(), image.getHeight());
            }
        }
    }

    // //////////////////////////////////////////////////////////////
    // OnMapLoadedListener
    // //////////////////////////////////////////////////////////////

    @Override
    public final void onMapLoaded() {
        // The base handling runs first. applyForeground then syncs lockZoom and lockTilt from
        // viewOptions, and only after that is the host listener told that the map is loaded.
        super.onMapLoaded();
        // 地图加载完成后再应用显示参数
        applyForeground();
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    // //////////////////////////////////////////////////////////////
    // OnCameraChangeListener
    // //////////////////////////////////////////////////////////////
    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        // The direction views turn opposite to the camera: bearing 90 gives a rotation of 270, and
        // bearing 0 gives 360.
        super.onCameraChange(cameraPosition);
        if (null != directionView) {
            directionView.setRotate(360 - cameraPosition.bearing);
        }
        if (null != directionViewBackup) {
            directionViewBackup.setRotate(360 - cameraPosition.bearing);
        }
        if (null != zoomButtonViewBackup) {

            // Zoom is compared for exact equality. At 20 only zoom-in is disabled, and at 3 only
            // zoom-out is disabled; the other button keeps its previous state. Both buttons are
            // enabled again at any level in between, such as 19.5.
            if (cameraPosition.zoom == 20) {
                zoomButtonViewBackup.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3) {
                zoomButtonViewBackup.getZoomOutBtn().setEnabled(false);
            } else {
                zoomButtonViewBackup.getZoomInBtn().setEnabled(true);
                zoomButtonViewBackup.getZoomOutBtn().setEnabled(true);
            }
        }
        if (null != zoomButtonView) {

            if (cameraPosition.zoom == 20) {
                zoomButtonView.getZoomInBtn().setEnabled(false);
            } else if (cameraPosition.zoom == 3) {
                zoomButtonView.getZoomOutBtn().setEnabled(false);
            } else {
                zoomButtonView.getZoomInBtn().setEnabled(true);
                zoomButtonView.getZoomOutBtn().setEnabled(true);
            }
        }

        // The host's camera listener is called after the direction and zoom widgets are updated.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    // //////////////////////////////////////////////////////////////
    // onTouchListener
    // //////////////////////////////////////////////////////////////
    @Override
    public final void onTouch(MotionEvent motionEvent) {
        super.onTouch(motionEvent);
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(motionEvent);
        }
    }

    // //////////////////////////////////////////////////////////////
    // 导航地图管理的实现
    // //////////////////////////////////////////////////////////////

    protected NaviMapOverlay(Context context) {
        super(context);
    }

    /**
     * The activity is resolved from the context once and kept in the activity field. Landscape is
     * reported when the activity requests landscape or its configuration is landscape, and
     * otherwise when the context's configuration is landscape. If neither holds, or if anything is
     * thrown, the result is false.
     */
    @Override
    public final boolean isOrientationLandscape() {
        try {
            if (null == activity) {
                activity = NaviUtils.getActivity(context);
            }

            if (null != activity) {
                if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == activity.getRequestedOrientation()
                        || Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
                    return true;
                }
            }

            if (null != context
                    && Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
                return true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final int getLockTilt() {
        return lockTilt;
    }

    /**
     * A tilt equal to lockTilt returns at once. Otherwise the value is written into viewOptions,
     * and applyForeground copies it into lockTilt and passes it to setCameraDegree, so lockTilt
     * changes only by way of viewOptions.
     */
    @Override
    public final void setLockTilt(int tilt) {
        if (tilt == lockTilt) {
            return;
        }

        if (null != viewOptions) {
            viewOptions.setTilt(tilt);
        }
        applyForeground();
    }

    @Override
    public final int getLockZoom() {
        return lockZoom;
    }

    /**
     * Follows the same flow as setLockTilt, but applyForeground only records the new zoom in
     * lockZoom; no camera call is made for zoom here.
     */
    @Override
    public final void setLockZoom(int zoom) {
        if (zoom == lockZoom) {
            return;
        }

        if (null != viewOptions) {
            viewOptions.setZoom(zoom);
        }
        applyForeground();
    }

    /**
     * Car lock is switched off before the one-step zoom animation starts. Any throwable is printed
     * and swallowed, so the caller sees no error from a failed zoom.
     */
    @Override
    public final void zoomIn() {
        try {
            setCarLock(false);
            map.animateCamera(CameraUpdateFactory.zoomIn());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void zoomOut() {
        // Mirrors zoomIn with a one-step zoom out, in the same order and with the same error
        // handling.
        try {
            setCarLock(false);
            map.animateCamera(CameraUpdateFactory.zoomOut());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isRouteOverviewNow() {
        return routeOverview;
    }

    /**
     * Shared by onMapLoaded, setLockTilt and setLockZoom. viewOptions is the source, and lockZoom
     * and lockTilt follow it. Only a changed tilt triggers setCameraDegree.
     */
    private void applyForeground() {
        try {
            if (viewOptions.getZoom() != lockZoom) {
                lockZoom = viewOptions.getZoom();
            }

            if (viewOptions.getTilt() != lockTilt) {
                lockTilt = viewOptions.getTilt();
                setCameraDegree(lockTilt);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isTrafficLine() {
        // Reads the map's own traffic state rather than a cached flag, so it always matches what
        // onClick toggles.
        return map.isTrafficEnabled();
    }

    @Override
    public final void setTrafficLine(boolean isTraffic) {
        // After the base call, every traffic button that is set shows the new state, which keeps
        // the primary and backup buttons in step.
        super.setTrafficLine(isTraffic);
        if (null != trafficButton) {
            trafficButton.setIsTrafficOpen(isTraffic);
        }
        if (null != trafficButtonBackup) {
            trafficButtonBackup.setIsTrafficOpen(isTraffic);
        }
    }

    @Override
    public final void setCarOverlayVisible(boolean visible) {
        setCarVisible(visible);
    }

    // 缓存设置，导航开始时重新应用
    @Override
    public final void setTrafficLightsVisible(boolean isVisible) {
        trafficLightsVisible = isVisible;
        super.setTrafficLightsVisible(isVisible);
    }

    @Override
    public final void setRouteMarkerVisible(boolean start, boolean way, boolean end) {
        // The flags are cached so that onNaviStart can push them again, and they are also applied
        // right away.
        startMarkerVisible = start;
        wayMarkerVisible = way;
        endMarkerVisible = end;
        setRouteAnnotationVisible(start, way, end);
    }

    /**
     * 交叉路口图解界面的位置
     */
    @Override
    public final void layoutIntersectionView(boolean isLandscape, int width, int height) {
		// Positions widget 3, the cross diagram, but only when Eyrie cross display is on. A rect
		// from viewOptions for the current orientation is used as given. Otherwise a default frame
		// is built from dp offsets converted by NaviUtils.dipToPixel.
		if (!viewOptions.isEyrieCrossDisplay()) {
			return;
		}
        if (isLandscape) {
            Rect rect = viewOptions.getEyrieCrossLandscape();
            if (rect != null) {
                //横屏
                setWidgetFrame(3, rect.left, rect.top, rect.right, rect.bottom);
            } else {
                // 横屏时，以屏幕二分之一的宽为交叉路口图解的宽
                int bottomAddOn = height - getHeight();
                // bottomAddOn is how much the passed height exceeds this view's height, so bottom
                // reduces to getHeight() minus 90dp in pixels. The right edge sits 4dp past half
                // the width; for example, width 1920 gives 960 plus 4dp.
                int left = NaviUtils.dipToPixel(context, 3);
                int top = NaviUtils.dipToPixel(context, 86);
                int right = width / 2 + NaviUtils.dipToPixel(context, 4);
                int bottom = height - NaviUtils.dipToPixel(context, 90) - bottomAddOn;
                setWidgetFrame(3, left, top, right, bottom);
            }
        } else {
            Rect rect = viewOptions.getEyrieCrossVertical();
            if (rect != null) {
                //竖屏
                setWidgetFrame(3, rect.left, rect.top, rect.right, rect.bottom);
            } else {
                int left = NaviUtils.dipToPixel(context, 3);
                int top = NaviUtils.dipToPixel(context, 51);
                int right = width - NaviUtils.dipToPixel(context, 5);
                // Example: height=1920 gives bottom 768, so the diagram covers the top 40% of the
                // height.
                int bottom = (int) (0.4 * height);
                setWidgetFrame(3, left, top, right, bottom);
            }
        }
    }

    /**
     * Both the lazy and the non-lazy button get this view's click listener, so either one toggles
     * traffic in onClick. isLazy only picks the primary or the backup field, and a null view is
     * ignored.
     */
    @Override
    public final void setTrafficButtonView(TrafficButtonView view, boolean isLazy) {
        try {
            if (null == view) {
                return;
            }
            view.setOnClickListener(this);

            if (isLazy) {
                trafficButton = view;
            } else {
                trafficButtonBackup = view;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the lazy direction view gets the click listener, so a tap on the backup reaches nothing
     * here. Both views still rotate with the camera in onCameraChange.
     */
    @Override
    public final void setDirectionView(DirectionView view, boolean isLazy) {
        try {
            if (null == view) {
                return;
            }
            if (isLazy) {
                directionView = view;
                directionView.setOnClickListener(this);
            } else {
                directionViewBackup = view;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The zoom buttons call zoomIn and zoomOut directly instead of going through onClick, for both
     * primary and backup views. isLazy only decides which field holds the view for the zoom-limit
     * updates in onCameraChange.
     */
    @Override
    public final void setZoomButtonView(ZoomButtonView zoomView, boolean isLazy) {
        try {
            if (null == zoomView) {
                return;
            }

            zoomView.getZoomInBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    NaviMapOverlay.this.zoomIn();
                }
            });

            zoomView.getZoomOutBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    NaviMapOverlay.this.zoomOut();
                }
            });


            if (isLazy) {
                zoomButtonView = zoomView;
            } else {
                zoomButtonViewBackup = zoomView;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setOverviewButtonView(OverviewButtonView view, boolean isLazy) {
        // Either overview button toggles overview mode in onClick; a null view is ignored.
        try {
            if (null == view) {
                return;
            }
            view.setOnClickListener(this);

            if (isLazy) {
                overviewButtonView = view;
            } else {
                overviewButtonViewBackup = view;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Primary views are set with isLazy true and backup views with isLazy false. Any of them may
     * be null, and the code that calls into them checks for null first.
     */
    TrafficButtonView trafficButton;
    TrafficButtonView trafficButtonBackup;
    DirectionView directionView;
    DirectionView directionViewBackup;
    ZoomButtonView zoomButtonView;
    ZoomButtonView zoomButtonViewBackup;
    OverviewButtonView overviewButtonView;
    OverviewButtonView overviewButtonViewBackup;

    /**
     * These mirror the zoom and tilt last copied from viewOptions. Both are 0 until
     * applyForeground first runs.
     */
    private int lockTilt, lockZoom;

    /**
     * These are host-supplied listeners; each event handler below forwards to the matching one
     * only when it is set.
     */
    private AMap.OnMarkerClickListener markerClickListener;
    private AMap.OnPolylineClickListener polylineClickListener;
    private AMap.OnMapLoadedListener mapLoadedListener;
    private AMap.OnCameraChangeListener cameraChangeListener;
    private AMap.OnMapTouchListener mapTouchListener;

    @Override
    public final void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    @Override
    public final void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
        this.polylineClickListener = listener;
    }

    @Override
    public final void setOnMapLoadedListener(AMap.OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    @Override
    public final void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    @Override
    public final void setOnMapTouchListener(AMap.OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    // ////////////////// Event
    @Override
    public final boolean onMarkerClick(Marker marker) {
        // With no listener set, false is returned, so the tap is not reported as consumed.
        if (null != markerClickListener) {
            // A listener that consumes the tap stops the map's default marker handling.
            return markerClickListener.onMarkerClick(marker);
        }

        return false;
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        if (null != polylineClickListener) {
            polylineClickListener.onPolylineClick(polyline);
        }
    }

    /**
     * The traffic button flips the map's current traffic state. The direction view animates the
     * bearing back to 0 and then releases car lock. An overview button leaves overview if
     * routeOverview is set and enters it otherwise. After that, every registered
     * AMapNaviViewListener gets onScanViewButtonClick, whichever way the toggle went.
     */
    @Override
    public final void onClick(View v) {
        if (v == trafficButton || v == trafficButtonBackup) {
            setTrafficLine(!map.isTrafficEnabled());
        } else if (v == directionView) {
            try {
                map.animateCamera(CameraUpdateFactory.changeBearing(0));
                setCarLock(false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (v == overviewButtonView || v == overviewButtonViewBackup) {
            if (routeOverview) {
                recoverLockMode();
            } else {
                displayOverview();
            }

            for (AMapNaviViewListener listener : listeners) {
                listener.onScanViewButtonClick();
            }
        }
    }
}
