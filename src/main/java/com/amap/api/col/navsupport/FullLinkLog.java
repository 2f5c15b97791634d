package com.amap.api.col.navsupport;

import android.util.Log;

/**
 * The full link log of the navigation's steps, and its settings as the remote config gives them.
 */
public final class FullLinkLog {
    /**
     * All five are false until setConfig sets them together.
     */
    static boolean able;
    static boolean mobile;
    static boolean debugWrite;
    static boolean debugUpload;
    static boolean forcedUpload;

    public static void setConfig(boolean able, boolean mobile, boolean debugWrite, boolean debugUpload, boolean forcedUpload) {
        FullLinkLog.able = able;
        FullLinkLog.mobile = mobile;
        FullLinkLog.debugWrite = debugWrite;
        FullLinkLog.debugUpload = debugUpload;
        FullLinkLog.forcedUpload = forcedUpload;
    }

    /**
     * Logs a step while the log is on.
     */
    static void write(String tag, String step) {
        // Only able gates writing here. The other four flags have no effect in write.
        if (able) {
            Log.i(tag, step);
        }
    }
}
