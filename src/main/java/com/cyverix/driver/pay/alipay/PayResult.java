package com.cyverix.driver.pay.alipay;

import java.util.Map;

/**
 * Alipay's answer to a payment; "9000" in resultStatus means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, so getResultStatus returns null.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
