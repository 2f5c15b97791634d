// Stand-in for the Alipay SDK's AuthTask (not served; no Alipay on this machine): a sign-in stand-in that grants the
// auth asked for, answering with an auth code made from the request's app_id and target_id.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** "resultStatus" 9000 with "result" success=true&result_code=200&auth_code=...; 4001 without a target_id. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> asked = new HashMap<>();
        for (String pair : authInfo == null ? new String[0] : authInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            asked.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        Map<String, String> result = new HashMap<>();
        String target = asked.get("target_id");
        if (target == null || target.isEmpty()) {
            result.put("resultStatus", "4001");
            result.put("result", "");
            result.put("memo", "参数错误");
            return result;
        }
        // The same app_id and target_id always give the same code here; Alipay issues a new one
        // per sign-in.
        String code = UUID.nameUUIDFromBytes((asked.get("app_id") + "/" + target).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + asked.get("app_id") + "&auth_code=" + code);
        result.put("memo", "");
        return result;
    }
}
