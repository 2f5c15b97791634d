/*
 * Checks that a route built from the backend's reply is driven on the navigation screen. It then
 * asks the SDK for a second route to an impossible latitude and captures the code its failure
 * callback reports. The listener is a dynamic proxy, so only that one callback needs handling.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.Collections;

public class RouteResponseParserTest extends BackendTest {

    @Test
    public void routeThatCameBackIsDrivenAndARefusedOneFailsWithItsCode() {
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            NavationMapActivity a = controller.get();
            TextView road = a.findViewById(R.id.navi_road_name);
            // The road name appears only once a route has been parsed and guidance has started, so
            // it serves as the ready signal.
            waitFor(() -> road.getText().toString().equals("东北向道路"));
            assertEquals("6.9公里", ((TextView) a.findViewById(R.id.remaining_distance_portrait)).getText().toString());

            // a point off the earth: the server answers 20000, which the SDK tells as code 18
            int[] failed = {0};
            AMapNavi navi = AMapNavi.getInstance(a);
            navi.addAMapNaviListener((MyNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{MyNaviListener.class},
                    (listener, method, args) -> {
                        if (method.getName().equals("onCalculateRouteFailure") && args[0] instanceof Integer) failed[0] = (int) args[0];
                        // equals answers by identity, because a null returned by the proxy for a
                        // primitive result throws NullPointerException. Every other method returns
                        // null.
                        return method.getName().equals("equals") ? listener == args[0] : null;
                    }));
            navi.calculateDriveRoute(Collections.singletonList(new NaviLatLng(31.2, 121.41)),
                    Collections.singletonList(new NaviLatLng(95, 121.47)), null, 0);
            waitFor(() -> failed[0] != 0);
            assertEquals(18, failed[0]);
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
