// Stand-in for Umeng share's UMShareAPI (not served): no platform screens return results here; a sign-in
// answers with the account data it builds from the platform's app id (PlatformConfig).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Authorises the app on the platform (action 0). */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 0, account(platform));
    }

    /** The signed-in account's profile (action 2). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 2, account(platform));
    }

    /** openid belongs to the app id, unionid to the platform account. */
    private static Map<String, String> account(SHARE_MEDIA platform) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "o" + id(platform + "/" + PlatformConfig.weixinId));
        data.put("unionid", "u" + id(platform.name()));
        data.put("uid", data.get("unionid"));
        return data;
    }

    private static String id(String from) {
        return UUID.nameUUIDFromBytes(from.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
