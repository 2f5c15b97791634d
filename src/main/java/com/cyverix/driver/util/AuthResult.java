package com.cyverix.driver.util;

import java.util.Map;

/**
 * Alipay's answer to an auth request: its status, and the result code and auth code of its result
 * text ("key=value&..."), with the quotes around values taken off when asked.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves all three fields null; a map with no "result" sets only the status.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        for (String pair : result == null ? new String[0] : result.split("&")) {
            // The limit of 2 keeps any "=" inside a value; a pair with no "=" gets "".
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            // With removeBrackets, "x1" in quotes becomes x1; a lone quote character is left as it
            // is.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are skipped; when a key repeats, its last value wins.
            if (kv[0].equals("result_code")) {
                resultCode = value;
            } else if (kv[0].equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
