// Stand-in for the navigation SDK's StatusBarTimeBroadcastReceiver (not served): hears the clock's minute ticks
// while any callback is added and tells each callback.
package com.amap.api.navi.view.statusbar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class StatusBarTimeBroadcastReceiver extends BroadcastReceiver {
    public interface OnTimeChangeCallBack {
        void onUpdate();
    }

    private static StatusBarTimeBroadcastReceiver instance;
    private final List<OnTimeChangeCallBack> callBacks = new ArrayList<>();

    public static synchronized StatusBarTimeBroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new StatusBarTimeBroadcastReceiver();
        }
        return instance;
    }

    public void addOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {
        if (callBacks.contains(callBack)) return;
        if (callBacks.isEmpty()) {
            context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
        callBacks.add(callBack);
    }

    public void removeOnTimeChangeCallBack(Context context, OnTimeChangeCallBack callBack) {
        if (callBacks.remove(callBack) && callBacks.isEmpty()) {
            context.getApplicationContext().unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (OnTimeChangeCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onUpdate();
        }
    }
}
