// Stand-in for the navigation SDK's AMapNavi (not served; an engine): it plans a straight drive from the start
// to the target and, in emulator mode, drives it on the main looper, a step a second: the car gains 20 km/h a
// second up to the emulator speed (80 km/h unless set), and the listeners hear the start, each fix with its
// speed, the progress (metres and seconds left at that speed, the road), the prompts and the arrival. It has no
// road data: the straight road is named by its direction, e.g. "东北向道路". GPS navigation starts but does not
// move, this machine having no GPS. With the inner voice on, the prompts are spoken by NaviTtsController.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.col.navsupport.NaviTtsController;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
    private NaviLatLng from;
    private NaviLatLng to;
    private double length;
    private double driven;
    private float speed;
    private int emulatorSpeed = 80;
    private int naviType = NaviType.GPS;
    private boolean navigating;

    private AMapNavi(Context context) {
        this.context = context;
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

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        plan(from.get(0), to.get(0));
        return true;
    }

    /** Plans again from where the car is. */
    public boolean reCalculateRoute(int strategy) {
        plan(position(), to);
        return true;
    }

    private void plan(NaviLatLng start, NaviLatLng target) {
        from = start;
        to = target;
        driven = 0;
        double r = 6371000, p1 = Math.toRadians(from.getLatitude()), p2 = Math.toRadians(to.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        length = 2 * r * Math.asin(Math.sqrt(h));
        handler.post(() -> tell(l -> l.onCalculateRouteSuccess(new AMapCalcRouteResult())));
    }

    public boolean startNavi(int type) {
        if (to == null) return false;
        naviType = type;
        navigating = true;
        speed = 0;
        tell(l -> l.onStartNavi(type));
        prompt("开始导航，全程" + distance(left()) + "，大约需要" + (seconds() + 59) / 60 + "分钟");
        refreshNaviInfo();
        resumeNavi();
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
        if (!navigating) return;
        navigating = false;
        tell(MyNaviListener::onStopNavi);
    }

    /** Tells the listeners where the navigation is now. */
    public void refreshNaviInfo() {
        if (from == null) return;
        AMapNaviLocation location = new AMapNaviLocation();
        location.setSpeed(speed);
        tell(l -> l.onLocationChange(location));
        tell(l -> l.onNaviInfoUpdate(new NaviInfo()));
        InnerNaviInfo info = new InnerNaviInfo(left(), seconds(), road(), ICON_DESTINATION);
        tell(l -> l.onInnerNaviInfoUpdate(info));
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
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int before = left();
            speed = Math.min(emulatorSpeed, speed + 20);
            driven = Math.min(length, driven + speed / 3.6);
            if (left() == 0) {
                speed = 0;
                navigating = false;
                refreshNaviInfo();
                prompt("到达目的地，本次导航结束");
                tell(MyNaviListener::onArriveDestination);
                tell(MyNaviListener::onEndEmulatorNavi);
                return;
            }
            refreshNaviInfo();
            if (before > 500 && left() <= 500) prompt("前方500米到达目的地");
            handler.postDelayed(this, 1000);
        }
    };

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

    private NaviLatLng position() {
        double f = length == 0 ? 1 : driven / length;
        return new NaviLatLng(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * f,
                from.getLongitude() + (to.getLongitude() - from.getLongitude()) * f);
    }

    private static String distance(int metres) {
        return metres < 1000 ? metres + "米" : String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
    }

    private String road() {
        double y = to.getLatitude() - from.getLatitude();
        double x = (to.getLongitude() - from.getLongitude()) * Math.cos(Math.toRadians(from.getLatitude()));
        int sector = (int) Math.round((Math.toDegrees(Math.atan2(x, y)) + 360) % 360 / 45) % 8;
        return new String[]{"北", "东北", "东", "东南", "南", "西南", "西", "西北"}[sector] + "向道路";
    }
}
