package com.amap.api.col.navsupport;

public final class NaviUtils {
    public static SdkInfo getSdkInfo() {
        return NaviSdkInfo.get();
    }
}
