// Stand-in for the Alipay SDK's PayTask (not served; no Alipay on this machine): a payment is never made, so every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Alipay's answer for an order left unpaid (6001), or for an empty order (4001). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean empty = orderInfo == null || orderInfo.isEmpty();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", empty ? "4001" : "6001");
        result.put("result", "");
        result.put("memo", empty ? "订单参数错误" : "未支付");
        return result;
    }
}
