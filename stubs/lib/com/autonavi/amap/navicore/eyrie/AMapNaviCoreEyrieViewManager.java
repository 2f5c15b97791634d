// Stand-in for the navigation engine's AMapNaviCoreEyrieViewManager (not served; the engine that draws the
// route, car, lanes and widgets on the map): it draws nothing and records each thing it is told, in
// order, as "name(arg, ...)" (a byte array as its length, a padding as its four sides). The navigation
// (AMapNavi) tells the engine the road the car is on, which the one last activated labels; as an engine
// does, it asks the Java side (GlyphRasterizer) for the glyph of each character it has none of, and keeps
// them.
package com.autonavi.amap.navicore.eyrie;

import com.amap.api.col.navsupport.GlyphRasterizer;
import com.autonavi.ae.eyrie.FontStyle;
import com.autonavi.ae.eyrie.GlyphRawInfo;
import com.autonavi.ae.maps.CoreMapViewPadding;
import com.autonavi.ae.maps.CoreRouteDashedLineColor;
import com.autonavi.ae.maps.CoreRouteGreyColor;
import com.autonavi.ae.maps.CoreRouteTrafficStatusColor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMapNaviCoreEyrieViewManager {
    private static AMapNaviCoreEyrieViewManager active;
    private static String road = "";
    public final List<String> told = new ArrayList<>();
    /** The glyphs got, by character. */
    public final Map<Character, GlyphRawInfo> glyphs = new LinkedHashMap<>();
    private float screenScale = 1;
    private String roadName = "";

    /** The road the car is on, from the navigation. */
    public static void showRoadName(String name) {
        road = name;
        if (active != null) active.label();
    }

    /** Labels the road in 16 dp letters. */
    private void label() {
        if (road.equals(roadName)) return;
        roadName = road;
        tell("showRoadName", road);
        FontStyle style = new FontStyle();
        style.size = 16 * screenScale;
        for (char c : road.toCharArray()) {
            if (!glyphs.containsKey(c)) glyphs.put(c, GlyphRasterizer.rasterizeGlyph((short) c, style));
        }
    }

    private void tell(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof byte[]) a = ((byte[]) a).length;
            if (a instanceof CoreMapViewPadding) {
                CoreMapViewPadding p = (CoreMapViewPadding) a;
                a = p.paddingLeft + " " + p.paddingTop + " " + p.paddingRight + " " + p.paddingBottom;
            }
            call.append(i > 0 ? ", " : "").append(a);
        }
        told.add(call.append(')').toString());
    }

    public void nativeInit(AMapNaviCoreEyrieObserver observer) {
        tell("nativeInit");
    }

    public void nativeDestroy() {
        tell("nativeDestroy");
        if (active == this) active = null;
    }

    public void activate(long mapController) {
        tell("activate", mapController);
        active = this;
        label();
    }

    public void deactivate() {
        tell("deactivate");
        if (active == this) active = null;
    }

    public void setForeground() {
        tell("setForeground");
    }

    public void setBackground() {
        tell("setBackground");
    }

    public void beginAnimationTask() {
        tell("beginAnimationTask");
    }

    public void endAnimationTask() {
        tell("endAnimationTask");
    }

    public void performTasksBeforeFrameRendering() {
        tell("performTasksBeforeFrameRendering");
    }

    public void onClick(float x, float y) {
        tell("onClick", x, y);
    }

    public void onDoubleClick(float x, float y) {
        tell("onDoubleClick", x, y);
    }

    public void onLongPress(float x, float y) {
        tell("onLongPress", x, y);
    }

    public void onTouchEvent(float x, float y, int state) {
        tell("onTouchEvent", x, y, state);
    }

    public void setScreenScale(float scale) {
        tell("setScreenScale", scale);
        screenScale = scale;
    }

    public void setCarCompassRadius(int radius) {
        tell("setCarCompassRadius", radius);
    }

    public void setVectorlineWidth(int width) {
        tell("setVectorlineWidth", width);
    }

    public void setVectorlineColor(int color) {
        tell("setVectorlineColor", color);
    }

    public void setTMCRouteStatusColor(long unknown, long smooth, long slow, long jam, long seriousJam) {
        tell("setTMCRouteStatusColor", unknown, smooth, slow, jam, seriousJam);
    }

    public void setTMCStyle(long borderColor, int a, int b, int c, int d, int e, int f) {
        tell("setTMCStyle", borderColor, a, b, c, d, e, f);
    }

    public void setShowGreyAfterPass(boolean show) {
        tell("setShowGreyAfterPass", show);
    }

    public void setShowRoute(boolean show) {
        tell("setShowRoute", show);
    }

    public void switchShowBackupRoute(boolean show) {
        tell("switchShowBackupRoute", show);
    }

    public void updateMapViewIsNight(boolean night) {
        tell("updateMapViewIsNight", night);
    }

    public void switchTrackingMode(int mode) {
        tell("switchTrackingMode", mode);
    }

    public void switchShowMode(int mode) {
        tell("switchShowMode", mode);
    }

    public void switchAutoZoomMapLevel(boolean auto) {
        tell("switchAutoZoomMapLevel", auto);
    }

    public void setShowTurnArrow(boolean show) {
        tell("setShowTurnArrow", show);
    }

    public void setShowCamera(boolean show) {
        tell("setShowCamera", show);
    }

    public void setShowVectorline(boolean show) {
        tell("setShowVectorline", show);
    }

    public void setShowTrafficLights(boolean show) {
        tell("setShowTrafficLights", show);
    }

    public void setShowCar(boolean show) {
        tell("setShowCar", show);
    }

    public void setShowRouteAnnotation(boolean start, boolean way, boolean end) {
        tell("setShowRouteAnnotation", start, way, end);
    }

    public void setTurnArrowIs3DAndWidth(boolean is3D, float width) {
        tell("setTurnArrowIs3DAndWidth", is3D, width);
    }

    public void setTurnArrowColor(int color) {
        tell("setTurnArrowColor", color);
    }

    public void setTurnArrowSideColor(int color) {
        tell("setTurnArrowSideColor", color);
    }

    public void setLineWidth(float width) {
        tell("setLineWidth", width);
    }

    public void setDashedLineColor(List<CoreRouteDashedLineColor> colors) {
        tell("setDashedLineColor", colors);
    }

    public void setRouteGreyColor(List<CoreRouteGreyColor> colors) {
        tell("setRouteGreyColor", colors);
    }

    public void setRouteStatusColor(List<CoreRouteTrafficStatusColor> colors) {
        tell("setRouteStatusColor", colors);
    }

    public void setCustomRouteImage(int type, byte[] png, int length, float width, float height) {
        tell("setCustomRouteImage", type, png, length, width, height);
    }

    public void setCameraDegree(float degree) {
        tell("setCameraDegree", degree);
    }

    public void setWidgetTMCEffective(boolean on) {
        tell("setWidgetTMCEffective", on);
    }

    public void setWidgetLaneEffective(boolean on) {
        tell("setWidgetLaneEffective", on);
    }

    public void setWidgetCrossEffective(boolean on) {
        tell("setWidgetCrossEffective", on);
    }

    public void setWidgetSpeedEffective(boolean on) {
        tell("setWidgetSpeedEffective", on);
    }

    public void setWidgetFrame(int widget, int x, int y, int width, int height) {
        tell("setWidgetFrame", widget, x, y, width, height);
    }

    public void updateMapViewScreenAnchor(float x, float y) {
        tell("updateMapViewScreenAnchor", x, y);
    }

    public void updateMapViewPadding(CoreMapViewPadding padding) {
        tell("updateMapViewPadding", padding);
    }
}
