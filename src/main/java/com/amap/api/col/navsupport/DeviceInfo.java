package com.amap.api.col.navsupport;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceInfo {
    /**
     * An id made once for this install and kept in the settings.
     */
    public static synchronized String getDeviceId(Context context) {
        String id = PrefsUtil.getString(context, "device_id");
        if (TextUtils.isEmpty(id)) {
            // A random UUID without its dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            PrefsUtil.put(context, "device_id", id);
        }
        return id;
    }
}
