package com.amap.api.col.navsupport;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote config: named sections of settings ("14P;14Q;...") from the config server at
 * HostConfig's address. update keeps a full copy, which fetch answers from when the server fails.
 */
public final class CloudConfig {

    /**
     * Called on a pool thread, and only when the server or the kept copy gave a reply.
     */
    public interface Callback {
        void onResult(Result result);
    }

    public static final class Result {
        public LogConfig logConfig;
        public JSONObject configJson;

        public static final class LogConfig {
            public boolean exceptionLogUpdate;
        }
    }

    /**
     * Asks on a pool thread and calls back there. Nothing is called back when neither the server nor
     * the copy answers.
     */
    public static void fetch(final Context context, SdkInfo info, final String sections, final Callback callback) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The server is asked first. On any failure the answer comes from the copy that
                // update last kept, cut down to the asked sections.
                JSONObject reply;
                try {
                    reply = request(context, sections, null);
                } catch (Throwable e) {
                    ErrorReporter.report(e, "CloudConfig", "fetch");
                    reply = fromCopy(context, sections);
                }
                // Neither source answered, so the callback is not called.
                if (reply == null) {
                    return;
                }
                Result result = new Result();
                JSONObject log = reply.optJSONObject("log");
                if (log != null) {
                    // logConfig stays null when the reply has no "log" object. A "log" without the
                    // key counts as true.
                    result.logConfig = new Result.LogConfig();
                    result.logConfig.exceptionLogUpdate = log.optBoolean("exceptionLogUpdate", true);
                }
                // May be null when the reply has no "config" object.
                result.configJson = reply.optJSONObject("config");
                callback.onResult(result);
            }
        });
    }

    /**
     * Asks for the sections (all when null), with the extra params, and keeps the answer as the copy.
     */
    public static void update(Context context, SdkInfo info, String sections, Map<String, String> params) {
        try {
            // Only a complete reply is stored, log part included. A failed request leaves the
            // previous copy in place.
            PrefsUtil.put(context, "cloud_config", request(context, sections, params).toString());
        } catch (Throwable e) {
            ErrorReporter.report(e, "CloudConfig", "update");
        }
    }

    /**
     * "true" or "1", "false" or "0"; anything else gives the default.
     */
    public static boolean parseBoolean(String value, boolean defValue) {
        // "1" must match exactly, while "true" may be any case. For example, "TRUE" gives true,
        // and "yes" or null gives the default.
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defValue;
    }

    private static JSONObject request(Context context, String sections, Map<String, String> params) throws Exception {
        Map<String, String> query = new HashMap<>();
        if (params != null) {
            // Extra params go in first, so the "sections" entry below replaces one of the same
            // name.
            query.putAll(params);
        }
        if (sections != null) {
            query.put("sections", sections);
        }
        HttpResponse response = NetworkFacade.sendRequest(new NetRequest(context, HostConfig.server() + "/navi/config", null, null, query));
        // The body is read as UTF-8 JSON. A body that is not JSON throws, which fetch answers from
        // the copy.
        return new JSONObject(new String(response.data, "UTF-8"));
    }

    private static JSONObject fromCopy(Context context, String sections) {
        try {
            String copy = PrefsUtil.getString(context, "cloud_config");
            if (TextUtils.isEmpty(copy)) {
                return null;
            }
            JSONObject reply = new JSONObject(copy);
            JSONObject all = reply.optJSONObject("config");
            JSONObject config = new JSONObject();
            // Names the copy lacks are dropped, not an error. For example, "14P;14Q" with only 14P
            // kept gives a config with just 14P.
            for (String name : sections.split(";")) {
                if (all != null && all.has(name)) {
                    config.put(name, all.get(name));
                }
            }
            // The rest of the stored reply, such as "log", is handed back as it was kept.
            return reply.put("config", config);
        } catch (Throwable e) {
            ErrorReporter.report(e, "CloudConfig", "fromCopy");
            return null;
        }
    }
}
