// Stand-in for the navigation SDK's AMapNavi (not served; an engine): made, it loads the remote config
// (RemoteConfigLoader), as the SDK does at its start. It plans by asking the server of the setting
// "navi.server" for the route (/navi/route, through NetworkFacade) and drives the points that
// RouteResponseParser reads from the answer; a refused plan is told as failed with the parser's
// mapErrorCode. In emulator mode it drives on the main looper, a step a second: the car gains 20 km/h a
// second up to the emulator speed (80 km/h unless set); in GPS mode the car is where the location
// stand-in's fixes put it on the route. The listeners hear the start, each fix with its speed, the progress
// (metres and seconds left at the emulator speed, the road), the prompts and the arrival. It has no road
// data: each straight stretch is named by its direction, e.g. "东北向道路", and that name is what the engine
// (AMapNaviCoreEyrieViewManager) is told to draw. With the inner voice on, the prompts are spoken by
// NaviTtsController.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.col.navsupport.HostConfig;
import com.amap.api.col.navsupport.HttpResponse;
import com.amap.api.col.navsupport.NaviTtsController;
import com.amap.api.col.navsupport.NetRequest;
import com.amap.api.col.navsupport.NetworkException;
import com.amap.api.col.navsupport.NetworkFacade;
import com.amap.api.col.navsupport.RemoteConfigLoader;
import com.amap.api.col.navsupport.RouteResponseParser;
import com.amap.api.col.navsupport.RouteResult;
import com.amap.api.col.navsupport.ThreadPool;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

public class AMapNavi {
    /** The turn icon of the destination, the only turn of a straight drive. */
    private static final int ICON_DESTINATION = 15;
    private static AMapNavi instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MyNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();
    private final NaviSetting setting = new NaviSetting();
    private NaviTtsController innerVoice;
    private AMapLocationClient gps;
    /** The route's points, and the metres from its start to each. */
    private final List<NaviLatLng> points = new ArrayList<>();
    private double[] at = new double[0];
    private NaviLatLng to;
    private double length;
    private double driven;
    private float speed;
    private int emulatorSpeed = 80;
    private int naviType = NaviType.GPS;
    private boolean navigating;

    private AMapNavi(Context context) {
        this.context = context;
        RemoteConfigLoader.loadConfigAsync(context);
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext());
        }
        return instance;
    }

    public void addAMapNaviListener(MyNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(MyNaviListener listener) {
        listeners.remove(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.add(listener);
    }

    public void removeParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.remove(listener);
    }

    /** Prompts spoken by the SDK's own voice (NaviTtsController) or not. */
    public void setUseInnerVoice(boolean use) {
        if (use && innerVoice == null) {
            innerVoice = NaviTtsController.getInstance(context);
            addAMapNaviListener(innerVoice);
        } else if (!use && innerVoice != null) {
            removeAMapNaviListener(innerVoice);
            innerVoice = null;
        }
    }

    public NaviSetting getNaviSetting() {
        return setting;
    }

    public int getNaviType() {
        return naviType;
    }

    /** The engine of the car navigation. */
    public int getEngineType() {
        return 0;
    }

    /**
     * Only the first start and end are used. The way points and the strategy are ignored and true
     * is always returned, unlike the SDK, which plans through the way points by the strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        plan(from.get(0), to.get(0));
        return true;
    }

    /** Plans again from where the car is. */
    public boolean reCalculateRoute(int strategy) {
        plan(position(), to);
        return true;
    }

    /** Asks the server for the route ("longitude,latitude" of both ends) on a thread of its own. */
    private void plan(NaviLatLng start, NaviLatLng target) {
        to = target;
        Map<String, String> query = new HashMap<>();
        query.put("start", start.getLongitude() + "," + start.getLatitude());
        query.put("end", target.getLongitude() + "," + target.getLatitude());
        ThreadPool.getInstance().execute(() -> {
            HttpResponse response = null;
            try {
                response = NetworkFacade.sendRequest(new NetRequest(context, HostConfig.server() + "/navi/route", null, null, query));
            } catch (NetworkException e) {
                // no answer: the parser has none to read
            }
            RouteResult route = RouteResponseParser.parseRouteResponse(response);
            handler.post(() -> planned(route));
        });
    }

    /** The parser's route: its points as longitude and latitude doubles, in turn. */
    private void planned(RouteResult route) {
        byte[] driving = route == null ? null : route.getDriving();
        if (driving == null) {
            int code = RouteResponseParser.mapErrorCode(route == null ? 0 : route.getErrorCode());
            tell(l -> l.onCalculateRouteFailure(code));
            tell(l -> l.onCalculateRouteFailure(new AMapCalcRouteResult()));
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(driving);
        points.clear();
        while (buffer.remaining() >= 16) {
            double longitude = buffer.getDouble();
            points.add(new NaviLatLng(buffer.getDouble(), longitude));
        }
        at = new double[points.size()];
        for (int i = 1; i < at.length; i++) at[i] = at[i - 1] + metres(points.get(i - 1), points.get(i));
        length = at.length == 0 ? 0 : at[at.length - 1];
        driven = 0;
        tell(l -> l.onCalculateRouteSuccess(new AMapCalcRouteResult()));
    }

    public boolean startNavi(int type) {
        if (points.isEmpty()) return false;
        stopGps();
        naviType = type;
        navigating = true;
        speed = 0;
        tell(l -> l.onStartNavi(type));
        prompt("开始导航，全程" + distance(left()) + "，大约需要" + (seconds() + 59) / 60 + "分钟");
        refreshNaviInfo();
        resumeNavi();
        if (type == NaviType.GPS) {
            gps = new AMapLocationClient(context);
            gps.setLocationOption(new AMapLocationClientOption().setInterval(1000));
            gps.setLocationListener(fix -> {
                if (fix.getErrorCode() == 0) moveTo(along(fix.getLatitude(), fix.getLongitude()));
            });
            gps.startLocation();
        }
        return true;
    }

    public void setEmulatorNaviSpeed(int kmh) {
        emulatorSpeed = kmh;
    }

    public void pauseNavi() {
        handler.removeCallbacks(step);
    }

    public void resumeNavi() {
        handler.removeCallbacks(step);
        if (navigating && naviType == NaviType.EMULATOR) handler.postDelayed(step, 1000);
    }

    public void stopNavi() {
        handler.removeCallbacks(step);
        stopGps();
        if (!navigating) return;
        navigating = false;
        tell(MyNaviListener::onStopNavi);
    }

    /** Tells the listeners where the navigation is now. */
    public void refreshNaviInfo() {
        if (points.isEmpty()) return;
        AMapNaviLocation location = new AMapNaviLocation();
        location.setSpeed(speed);
        tell(l -> l.onLocationChange(location));
        tell(l -> l.onNaviInfoUpdate(new NaviInfo()));
        InnerNaviInfo info = new InnerNaviInfo(left(), seconds(), road(), ICON_DESTINATION);
        tell(l -> l.onInnerNaviInfoUpdate(info));
        AMapNaviCoreEyrieViewManager.showRoadName(info.getCurrentRoadName());
    }

    /** A straight road has no parallel road to switch to. */
    public void switchParallelRoad(int type) {
    }

    public void destroy() {
        stopNavi();
        if (innerVoice != null) innerVoice.release();
        innerVoice = null;
        listeners.clear();
        parallelRoadListeners.clear();
        AMapNaviCoreEyrieViewManager.showRoadName("");
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            speed = Math.min(emulatorSpeed, speed + 20);
            moveTo(driven + speed / 3.6);
            if (navigating) handler.postDelayed(this, 1000);
        }
    };

    /** Puts the car the metres along the route; at its end the car has arrived. */
    private void moveTo(double metres) {
        int before = left();
        driven = Math.min(length, metres);
        if (left() == 0) {
            speed = 0;
            navigating = false;
            stopGps();
            refreshNaviInfo();
            prompt("到达目的地，本次导航结束");
            tell(MyNaviListener::onArriveDestination);
            if (naviType == NaviType.EMULATOR) tell(MyNaviListener::onEndEmulatorNavi);
            return;
        }
        refreshNaviInfo();
        if (before > 500 && left() <= 500) prompt("前方500米到达目的地");
    }

    private void stopGps() {
        if (gps != null) gps.onDestroy();
        gps = null;
    }

    private void tell(Consumer<MyNaviListener> call) {
        for (MyNaviListener l : new ArrayList<>(listeners)) call.accept(l);
    }

    private void prompt(String text) {
        tell(l -> l.onGetNavigationText(1, text));
    }

    private int left() {
        return (int) Math.round(length - driven);
    }

    /** Seconds left at the emulator speed. */
    private int seconds() {
        return (int) Math.round(left() / (emulatorSpeed / 3.6));
    }

    /** The stretch of the route the car is on, from its first point. */
    private int stretch() {
        int i = 0;
        while (i + 2 < points.size() && at[i + 1] <= driven) i++;
        return i;
    }

    private NaviLatLng position() {
        int i = stretch();
        if (i + 1 == points.size()) return points.get(i);
        NaviLatLng a = points.get(i), b = points.get(i + 1);
        double f = at[i + 1] == at[i] ? 1 : (driven - at[i]) / (at[i + 1] - at[i]);
        return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    /** Metres along the route to its point nearest the fix. */
    private double along(double latitude, double longitude) {
        double best = Double.MAX_VALUE, metres = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            NaviLatLng a = points.get(i), b = points.get(i + 1);
            double k = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = (b.getLongitude() - a.getLongitude()) * k, by = b.getLatitude() - a.getLatitude();
            double px = (longitude - a.getLongitude()) * k, py = latitude - a.getLatitude();
            double t = bx == 0 && by == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / (bx * bx + by * by)));
            double off = Math.hypot(px - t * bx, py - t * by);
            if (off < best) {
                best = off;
                metres = at[i] + t * (at[i + 1] - at[i]);
            }
        }
        return metres;
    }

    private static double metres(NaviLatLng from, NaviLatLng to) {
        double r = 6371000, p1 = Math.toRadians(from.getLatitude()), p2 = Math.toRadians(to.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static String distance(int metres) {
        return metres < 1000 ? metres + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
    }

    private String road() {
        if (points.size() < 2) return "";
        NaviLatLng from = points.get(stretch()), to = points.get(stretch() + 1);
        double y = to.getLatitude() - from.getLatitude();
        double x = (to.getLongitude() - from.getLongitude()) * Math.cos(Math.toRadians(from.getLatitude()));
        int sector = (int) Math.round((Math.toDegrees(Math.atan2(x, y)) + 360) % 360 / 45) % 8;
        return new String[]{"北", "东北", "东", "东南", "南", "西南", "西", "西北"}[sector] + "向道路";
    }
}
