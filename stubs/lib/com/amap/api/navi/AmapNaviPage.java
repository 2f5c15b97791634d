// Stand-in for AMap navigation's AmapNaviPage (not served): opening the route component starts its
// screen (com.amap.api.navi.AmapRouteActivity, not in this build) with the page and the trip's end in
// the intent.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        // The callback is never kept or called, unlike the SDK's, which reports the page's events
        // to it.
        context.startActivity(new Intent().setClassName(context.getPackageName(), "com.amap.api.navi.AmapRouteActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("page", params.getPageType().name())
                .putExtra("end", params.getEnd().getName())
                .putExtra("end_lat", params.getEnd().getCoordinate().latitude)
                .putExtra("end_lng", params.getEnd().getCoordinate().longitude));
    }
}
