package com.amap.api.col.navsupport;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a number of composed texts to the statistics server and hands its result code on. A failed
 * request is reported and not called back.
 */
public final class ComposeStatisticsTask implements Runnable {
    private final Context context;
    private final int count;
    private final ResultCallback callback;

    public ComposeStatisticsTask(Context context, int count, ResultCallback callback) {
        this.context = context;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The device is named by the per-install id from DeviceInfo, and the JSON body is sent
            // as UTF-8.
            JSONObject body = new JSONObject().put("device", DeviceInfo.getDeviceId(context)).put("count", count);
            Map<String, String> head = new HashMap<>();
            head.put("Content-Type", "application/json");
            HttpResponse response = NetworkFacade.sendRequest(new PostRequest2(context, HostConfig.server() + "/navi/compose", body.toString().getBytes("UTF-8"), head, null));
            // A reply without an int "errcode" throws and is only reported, so the callback is
            // skipped.
            callback.onResultCode(new JSONObject(new String(response.data, "UTF-8")).getInt("errcode"));
        } catch (Throwable e) {
            ErrorReporter.report(e, "ComposeStatisticsTask", "run");
        }
    }
}
