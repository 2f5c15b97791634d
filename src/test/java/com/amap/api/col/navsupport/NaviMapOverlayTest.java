/*
 * Drives the navigation screen's engine-drawn map and checks what a recording engine was told. One
 * test covers the night switch, a touch being forwarded and freeing the car for five seconds, the
 * traffic toggle and the compass rotation. The other checks that each camera change runs the
 * engine's pre-frame tasks once, but not while the activity is paused. Helpers find the overlay by
 * view position and the engine by reflection, and count or find recorded calls by prefix.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class NaviMapOverlayTest extends BackendTest {

    @Test
    public void engineDrawnMapSwitchesToNightFollowsTouchesAndItsButtons() throws Exception {
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            NavationMapActivity a = controller.get();
            TextView road = a.findViewById(R.id.navi_road_name);
            NaviMapOverlay overlay = overlay(a);
            List<String> told = engine(overlay).told;
            // Waits until the engine reports activation with this map's native controller before
            // driving the map.
            waitFor(() -> told.contains("activate(" + overlay.getMap().getNativeMapController() + ")"));

            TextView night = a.findViewById(R.id.tv_night);
            night.performClick();
            // The night switch changes the map type, tells the engine, greys the road label and
            // relabels the button as the day option.
            assertEquals(AMap.MAP_TYPE_NIGHT, overlay.getMap().getMapType());
            assertTrue(told.contains("updateMapViewIsNight(true)"));
            assertEquals(0xFFE0E0E0, road.getCurrentTextColor());
            assertEquals("日间", night.getText().toString());

            // a touch frees the map from the car; the car is locked again 5 s later
            View map = overlay.getChildAt(0);
            // The overlay's first child must be the texture map view that receives the touch.
            assertTrue(map instanceof TextureMapView);
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
            // The down event at (10, 20) must reach the engine with those coordinates and action
            // 0.
            assertTrue(told.contains("onTouchEvent(10.0, 20.0, 0)"));
            // Show mode 3 is expected while the map is free, with the keep-navigating caption
            // visible; mode 1 returns after five seconds.
            assertEquals("switchShowMode(3)", last(told, "switchShowMode"));
            assertEquals(View.VISIBLE, a.findViewById(R.id.keep_on_navigation_caption_portrait).getVisibility());
            View traffic = a.findViewById(R.id.navi_sdk_lbs_navi_route_tmc);
            assertTrue(traffic.isShown());
            traffic.performClick();
            // Tapping the traffic button turns traffic off, so it must have started on.
            assertFalse(overlay.getMap().isTrafficEnabled());
            overlay.getMap().moveCamera(CameraUpdateFactory.changeBearing(90));
            // A bearing of 90 turns the direction view to 270, which is -90 mod 360, so the view
            // turns against the map.
            assertEquals(270f, a.findViewById(R.id.navi_sdk_directionView).getRotation(), 0);
            // Advances the main looper by five seconds so the delayed relock runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("switchShowMode(1)", last(told, "switchShowMode"));
            assertEquals(View.GONE, a.findViewById(R.id.keep_on_navigation_caption_portrait).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void engineTasksRunWithEachFrameAndStopWhileThePageIsPaused() throws Exception {
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            NaviMapOverlay overlay = overlay(controller.get());
            List<String> told = engine(overlay).told;
            waitFor(() -> told.contains("activate(" + overlay.getMap().getNativeMapController() + ")"));

            // Counts the task runs so far, since earlier rendering has already run some.
            int frames = count(told, "performTasksBeforeFrameRendering");
            overlay.getMap().moveCamera(CameraUpdateFactory.changeBearing(90));
            assertEquals(frames + 1, count(told, "performTasksBeforeFrameRendering"));
            controller.pause();
            overlay.getMap().moveCamera(CameraUpdateFactory.changeBearing(180));
            // While paused, a camera change adds no task run; after resume, another change adds
            // exactly one.
            assertEquals(frames + 1, count(told, "performTasksBeforeFrameRendering"));
            controller.resume();
            overlay.getMap().moveCamera(CameraUpdateFactory.changeBearing(270));
            assertEquals(frames + 2, count(told, "performTasksBeforeFrameRendering"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The navigation screen's engine-drawn map. */
    static NaviMapOverlay overlay(NavationMapActivity a) {
        // The road name's grandparent is the container whose first child is the overlay, so this
        // lookup depends on that nesting.
        return (NaviMapOverlay) ((ViewGroup) a.findViewById(R.id.navi_road_name).getParent().getParent()).getChildAt(0);
    }

    /** The engine stand-in behind the map, which records what it is told. */
    static AMapNaviCoreEyrieViewManager engine(EyrieNaviView overlay) throws Exception {
        // viewManager is a private field of EyrieNaviView and is read by reflection.
        Field viewManager = EyrieNaviView.class.getDeclaredField("viewManager");
        viewManager.setAccessible(true);
        return (AMapNaviCoreEyrieViewManager) viewManager.get(overlay);
    }

    /**
     * Counts recorded calls whose text starts with the name, so arguments are ignored.
     */
    private static int count(List<String> told, String call) {
        int n = 0;
        for (String c : told) if (c.startsWith(call)) n++;
        return n;
    }

    /**
     * Returns the latest recorded call starting with the name, or null when there is none.
     */
    private static String last(List<String> told, String call) {
        String found = null;
        for (String c : told) if (c.startsWith(call)) found = c;
        return found;
    }
}
