// Stand-in for Umeng share's PlatformConfig (not served): keeps the WeChat app settings.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String fileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }
}
