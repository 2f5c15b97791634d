package com.amap.api.col.navsupport;

import android.os.Build;

public final class CoreUtil {
    /**
     * Hidden texts are not decoded here: the text is handed on as it is.
     */
    public static String decodeText(String text) {
        return text;
    }

    /**
     * Hidden keys are not decoded here: the key is handed on as it is.
     */
    public static String decodeKey(String key) {
        return key;
    }

    /**
     * Whether this device's model is in the list, separated by ';' or ','.
     */
    public static boolean isTargetDevice(String devices) {
        // Entries are compared ignoring case and surrounding spaces. For example, "Pixel 7;
        // SM-G990" matches a model of "pixel 7".
        for (String model : devices.split("[;,]")) {
            if (model.trim().equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }
}
