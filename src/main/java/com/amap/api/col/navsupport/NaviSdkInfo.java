package com.amap.api.col.navsupport;

/**
 * The SDK info of the navigation support, one for the process.
 */
public final class NaviSdkInfo {
    /**
     * One shared instance, so a change to its exception-log setting affects every caller.
     */
    private static final SdkInfo info = new SdkInfo("navi", "1.0");

    public static SdkInfo get() {
        return info;
    }
}
