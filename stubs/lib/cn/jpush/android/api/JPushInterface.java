// Stand-in for the JPush SDK (not served): no push server here; init hands out a registration id for
// this install.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        if (!sp.contains("rid")) {
            sp.edit().putString("rid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /**
     * Made at init here; JPush's id comes from its server.
     */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("rid", "");
    }
}
