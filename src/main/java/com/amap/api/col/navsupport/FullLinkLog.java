package com.amap.api.col.navsupport;

/**
 * Settings of the full link log, as the remote config gives them.
 */
public final class FullLinkLog {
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
}
