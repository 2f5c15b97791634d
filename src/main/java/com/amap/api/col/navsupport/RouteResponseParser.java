/*
 * Turns an HTTP response body into a RouteResult and maps server error codes to smaller result
 * codes. The body is read as UTF-8 JSON. Errcode 10000 pulls a Base64 driving payload and a rule
 * string from data; any other code builds a new result carrying errcode and errmsg. Parse failures
 * are printed and sent to ErrorReporter, and the partly filled result is returned.
 */
package com.amap.api.col.navsupport;

import android.util.Base64;

import org.json.JSONObject;

public final class RouteResponseParser {

    /**
     * Returns null only for a null response; otherwise it always returns a result.
     */
    public static RouteResult parseRouteResponse(HttpResponse response) {
        RouteResult routeResult = new RouteResult();
        if (null == response) {
            return null;
        }
        try {
            String data = new String(response.data, "UTF-8");
            JSONObject dataContent = new JSONObject(data);

            // A missing errcode leaves status at 0, which takes the error branch. There
            // getString("errcode") throws, so the returned result keeps codes 0 and no message.
            int status = 0;
            if (dataContent.has("errcode")) {
                status = dataContent.getInt("errcode");
            }
            routeResult.setErrorCode(status);
            routeResult.setStatusCode(status);
            if (status == 10000) {
                JSONObject datas = dataContent.optJSONObject("data");
                if (null != datas) {
                    String drivingData = datas.optString("driving", "");
                    // An empty payload leaves driving null. Malformed Base64 throws before the
                    // rule is set.
                    if (null != drivingData && drivingData.length() > 0) {
                        routeResult.setDriving(Base64.decode(drivingData, Base64.DEFAULT));
                    }
                    routeResult.setRule(datas.optString("rule", ""));
                }
            } else {
                // The body is parsed again and errcode is read as a string, then turned back into
                // an int. If errmsg is absent the call throws, and the first result, already
                // holding the status, is returned instead.
                RouteResult errorResult = new RouteResult();

                JSONObject json = new JSONObject(data);
                String statusCode = json.getString("errcode");
                String info = json.getString("errmsg");
                String errorCode = json.getString("errcode");
                errorResult.setStatusCode(Integer.parseInt(statusCode));
                errorResult.setErrorMessage(info);
                errorResult.setErrorCode(Integer.parseInt(errorCode));
                routeResult = errorResult;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            ErrorReporter.report(th, "RestFront", "parserTsV1Error");
        }
        return routeResult;
    }


    /**
     * Unlisted codes fall through to 19. For example, 10008 returns 22 and 12345 returns 19.
     * Several codes share 17.
     */
    public static int mapErrorCode(int code) {
        switch (code) {
            case 10001:
                return 13;
            case 10003:
                return 17;

            case 10004:
                return 23;

            case 10015:
                return 17;

            case 10016:
                return 17;

            case 10007:
            case 10008:
                return 22;

            case 10009:
                return 24;
            case 10019:
            case 10020:
            case 10021:
            case 10022:
            case 10023:
                return 17;
            case 20800:
                return 25;
            case 20803:
                return 26;
            case 20000:
            case 20001:
                return 18;
            default:
                return 19;
        }
    }

}
