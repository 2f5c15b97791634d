/*
 * Loads cloud configuration in the background and stores it in shared preferences, where later
 * starts read it. On a pool thread it first sets up error reporting, then fetches a fixed list of
 * configuration keys. The callback copies each section that is present into preferences, and some
 * sections also into live static state in TtsConfig, FullLinkLog and SoCatcher. Each section is
 * parsed in its own try block, so a malformed section does not stop the rest. After registering
 * the fetch, a full update is requested at most once per calendar day, based on the stored
 * cloud_update_timestamp.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class RemoteConfigLoader {
    /**
     * Returns at once; all work runs on ThreadPool, and any uncaught failure is reported under the
     * "loadAuthConfig" label.
     */
    public static void loadConfigAsync(Context context) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SdkInfo sdkInfo = NaviUtils.getSdkInfo();
                    try {
                        // Uses the flag stored by an earlier run (default true). The callback
                        // below stores the new value, so a change applies on the next call.
                        boolean exceptionLogUpdate = PrefsUtil.getBoolean(context, "is_exception_log_update", true);
                        sdkInfo.setExceptionLogUpdate(exceptionLogUpdate);
                        ErrorReporter.init(context, sdkInfo);
                    } catch (SdkException e) {
                        e.printStackTrace();
                    }
                    // The callback below reads sections 15F, 14P, 14Q, 15Q, 16V, 165, 17K, 17R,
                    // 17E, 185 and 186 from the returned JSON.
                    CloudConfig.fetch(context, sdkInfo, "11K;001;14P;14Q;158;15F;15Q;168;16V;165;17K;17R;17E;185;186", new CloudConfig.Callback() {
                        @Override
                        public final void onResult(CloudConfig.Result result) {
                            CloudConfig.Result.LogConfig logConfig = result.logConfig;
                            if (logConfig != null) {
                                PrefsUtil.put(context, "is_exception_log_update", logConfig.exceptionLogUpdate);
                            }
                            JSONObject jsonObject = result.configJson;
                            if (jsonObject != null) {
                                try {
                                    if (jsonObject.has("15F")) {
                                        boolean able = CloudConfig.parseBoolean(jsonObject.getJSONObject("15F").optString("able"), true);
                                        // Only persisted here; nothing in this class reads it
                                        // back.
                                        PrefsUtil.put(context, "online_car_hailing_able", able);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(e, "AuthUtils", "loadOnlineCarHailingConfig(Context context, JSONObject jsonObject)");
                                }
                            }
                            if (jsonObject != null) {
                                try {
                                    if (jsonObject.has("14P")) {
                                        JSONObject statisticsJson = jsonObject.getJSONObject("14P");
                                        // optInt gives 0 and optBoolean gives false when a field
                                        // is missing. For example, a 14P section without "bc" sets
                                        // the rate to 0, and then recordTtsCompose's count check
                                        // passes on every call while statistics are enabled.
                                        int rate = statisticsJson.optInt("bc");
                                        boolean enabled = statisticsJson.optBoolean("able");
                                        // Updated in memory so it applies at once, and persisted
                                        // so TtsConfig.loadFromPrefs restores it later.
                                        TtsConfig.statisticsRate = rate;
                                        TtsConfig.statisticsEnabled = enabled;
                                        PrefsUtil.put(context, "tts_statistics_rate", rate);
                                        PrefsUtil.put(context, "tts_statistics_able", enabled);
                                    }
                                    if (jsonObject.has("14Q")) {
                                        JSONObject keyJson = jsonObject.getJSONObject("14Q");
                                        String secret = keyJson.optString("sc");
                                        String keyId = keyJson.optString("ky");
                                        boolean aliAble = keyJson.optBoolean("able");
                                        // Credentials are replaced only when both fields are
                                        // non-empty. They are decoded with decodeKey before being
                                        // stored, so the preferences hold the form that
                                        // loadFromPrefs assigns directly. tts_ali_able is written
                                        // only in this branch, and loadFromPrefs uses the stored
                                        // keys only when it is true.
                                        if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secret)) {
                                            String decodedKeyId = CoreUtil.decodeKey(keyId);
                                            String decodedSecret = CoreUtil.decodeKey(secret);
                                            // The new keys reach the engine only when
                                            // buildAliTtsParams next runs, which happens when a
                                            // new NaviTtsController is constructed.
                                            TtsConfig.accessKeyId = decodedKeyId;
                                            TtsConfig.accessKeySecret = decodedSecret;
                                            PrefsUtil.put(context, "t_a_i", decodedKeyId);
                                            PrefsUtil.put(context, "t_a_s", decodedSecret);
                                            PrefsUtil.put(context, "tts_ali_able", aliAble);
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    ErrorReporter.report(e, "AuthUtils", "loadOnlineTtsConfig(Context context, JSONObject jsonObject)");
                                }
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("15Q")) {
                                    JSONObject customTtsJson = jsonObject.getJSONObject("15Q");
                                    boolean customTtsAble = CloudConfig.parseBoolean(customTtsJson.optString("able"), true);
                                    boolean force = CloudConfig.parseBoolean(customTtsJson.optString("force"), true);
                                    // Both values are only persisted; the customTts fields in
                                    // TtsConfig are not assigned here.
                                    PrefsUtil.put(context, "tts_custom_able", customTtsAble);
                                    PrefsUtil.put(context, "tts_custom_forcible", force);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadCustomTtsConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("16V")) {
                                    JSONObject soCatchJson = jsonObject.getJSONObject("16V");
                                    // When "di" is true, the section applies only if
                                    // CoreUtil.isTargetDevice accepts the "dis" list. Otherwise it
                                    // applies on every device.
                                    boolean deviceLimited = CloudConfig.parseBoolean(soCatchJson.optString("di", ""), false);
                                    String devices = soCatchJson.optString("dis", "");
                                    if (!deviceLimited || CoreUtil.isTargetDevice(devices)) {
                                        boolean able = CloudConfig.parseBoolean(soCatchJson.optString("able", ""), false);
                                        boolean filter = CloudConfig.parseBoolean(soCatchJson.optString("isFilter", ""), true);
                                        // Configures the SoCatcher singleton right away rather
                                        // than storing the values for a later start.
                                        SoCatcher.getInstance(NaviUtils.getSdkInfo()).configure(context, able, filter);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "processSoCatchConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("165")) {
                                    JSONObject locateJson = jsonObject.getJSONObject("165");
                                    boolean locateAble = CloudConfig.parseBoolean(locateJson.optString("able"), true);
                                    boolean cache = CloudConfig.parseBoolean(locateJson.optString("cache"), true);
                                    PrefsUtil.put(context, "car_network_locate_able", locateAble);
                                    PrefsUtil.put(context, "car_network_locate_cache", cache);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadCarNetworkLocateConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("17K")) {
                                    boolean ttsNewAble = CloudConfig.parseBoolean(jsonObject.getJSONObject("17K").optString("able"), true);
                                    // NaviTtsController's constructor reads this preference, so a
                                    // change takes effect only when a new controller is built
                                    // after release.
                                    PrefsUtil.put(context, "tts_new_able", ttsNewAble);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadTtsNewConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("17R")) {
                                    PrefsUtil.put(context, "eyrie_view_able", CloudConfig.parseBoolean(jsonObject.getJSONObject("17R").optString("able"), true));
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadEyrieViewConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("17E")) {
                                    JSONObject fullLinkJson = jsonObject.getJSONObject("17E");
                                    boolean fullLinkAble = CloudConfig.parseBoolean(fullLinkJson.optString("able"), true);
                                    boolean mobile = CloudConfig.parseBoolean(fullLinkJson.optString("mobile"), false);
                                    boolean debugWrite = CloudConfig.parseBoolean(fullLinkJson.optString("debugwrite"), true);
                                    boolean debugUpload = CloudConfig.parseBoolean(fullLinkJson.optString("debugupload"), false);
                                    boolean forcedUpload = CloudConfig.parseBoolean(fullLinkJson.optString("forcedUpload"), false);
                                    PrefsUtil.put(context, "full_link_log_able", fullLinkAble);
                                    PrefsUtil.put(context, "full_link_log_mobile", mobile);
                                    PrefsUtil.put(context, "full_link_log_debug_write", debugWrite);
                                    PrefsUtil.put(context, "full_link_log_debug_upload", debugUpload);
                                    PrefsUtil.put(context, "full_link_log_forced_upload", forcedUpload);
                                    // Applied to FullLinkLog right away as well as persisted.
                                    FullLinkLog.setConfig(fullLinkAble, mobile, debugWrite, debugUpload, forcedUpload);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("185")) {
                                    JSONObject routeLimitJson = jsonObject.getJSONObject("185");
                                    boolean rideAble = CloudConfig.parseBoolean(routeLimitJson.optString("rideAble"), true);
                                    boolean walkAble = CloudConfig.parseBoolean(routeLimitJson.optString("walkAble"), true);
                                    boolean truckAble = CloudConfig.parseBoolean(routeLimitJson.optString("truckAble"), true);
                                    // optInt falls back to 1200, 100 and 5000 when a length field
                                    // is missing or not numeric.
                                    int rideMax = routeLimitJson.optInt("rideMaxLength", 1200);
                                    int walkMax = routeLimitJson.optInt("walkMaxLength", 100);
                                    int truckMax = routeLimitJson.optInt("truckMaxLength", 5000);
                                    PrefsUtil.put(context, "route_dis_limit_ride_able", rideAble);
                                    PrefsUtil.put(context, "route_dis_limit_walk_able", walkAble);
                                    PrefsUtil.put(context, "route_dis_limit_truck_able", truckAble);
                                    PrefsUtil.put(context, "route_dis_limit_ride_max", rideMax);
                                    PrefsUtil.put(context, "route_dis_limit_walk_max", walkMax);
                                    PrefsUtil.put(context, "route_dis_limit_truck_max", truckMax);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
                            }
                            try {
                                if (jsonObject != null && jsonObject.has("186")) {
                                    boolean gridCrossAble = CloudConfig.parseBoolean(jsonObject.getJSONObject("186").optString("able"), true);
                                    PrefsUtil.put(context, "request_grid_cross_able", gridCrossAble);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                ErrorReporter.report(e, "AuthUtils", "loadFullLinkLogConfig(Context context, JSONObject jsonObject)");
                            }
                            // Written after every callback; the daily check below reads the same
                            // key.
                            PrefsUtil.put(context, "cloud_update_timestamp", System.currentTimeMillis());
                        }
                    });
                    // Request a full update at most once per calendar day.
                    synchronized (RemoteConfigLoader.class) {
                        // Both times are formatted as yyyy-MM-dd in the device's default time
                        // zone. For example, a stored update at 23:50 and a check at 00:10 the
                        // next day give different dates, so the update runs; the early return
                        // skips only this update.
                        if (new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(PrefsUtil.getLong(context, "cloud_update_timestamp"))))) {
                            return;
                        }
                        CloudConfig.update(context, sdkInfo, null, null);
                        // Recording the time makes later calls on the same day return before
                        // updating.
                        PrefsUtil.put(context, "cloud_update_timestamp", System.currentTimeMillis());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(e, "AuthUtils", "loadAuthConfig(Context context)");
                }
            }
        });
    }
}
