// Stand-in for AMap Location's AMapLocationClient (not served; this machine has no GPS): reports the
// position of the setting "driver.location" ("longitude,latitude,city,place"), once or at the
// option's interval, on the main thread; without the setting each fix is error 12 (no position).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            String setting = System.getProperty("driver.location", "");
            String[] p = setting.split(",");
            AMapLocation location = p.length < 4 ? new AMapLocation(12, 0, 0, null, null)
                    : new AMapLocation(0, Double.parseDouble(p[0]), Double.parseDouble(p[1]), p[2], p[3]);
            if (listener != null) listener.onLocationChanged(location);
        }
    };
}
