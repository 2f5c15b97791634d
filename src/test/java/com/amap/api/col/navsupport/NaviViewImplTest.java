/*
 * Runs an emulated drive on the navigation screen and follows it through the shown texts. It
 * checks the starting distance, time and road name, then their values a minute later at 80 km/h,
 * and a switch to the fast mode reaching 120 km/h. Finally the exit panel closes the screen and
 * the remaining distance stops changing.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class NaviViewImplTest extends BackendTest {

    @Test
    public void viewShowsTheEmulatedDriveAndExitsThroughTheExitPanel() {
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            NavationMapActivity a = controller.get();
            // Starts the emulated drive on the opened screen.
            NavationMapActivityTest.emulate(a);
            TextView distance = a.findViewById(R.id.remaining_distance_portrait);
            TextView time = a.findViewById(R.id.remaining_time_portrait);
            TextView road = a.findViewById(R.id.navi_road_name);
            // the speed dial of the map view, kept while the emulated drive hides it
            View map = ((ViewGroup) road.getParent().getParent()).getChildAt(0);
            // Waiting for 0 km/h on the dial ensures the drive's first update has been drawn
            // before the texts are read.
            waitFor(() -> texts(map).contains("0 km/h"));
            assertEquals("6.9公里", distance.getText().toString());
            assertEquals("6分钟", time.getText().toString());
            assertEquals("东北向道路", road.getText().toString());
            assertTrue(road.isShown());

            // Sixty seconds at 80 km/h covers about 1.3 km, and 6.9 less 1.3 is 5.6. The pattern
            // also accepts 5.7, which allows for rounding and the car starting from 0 km/h.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertTrue(distance.getText().toString().matches("5\\.[67]公里"));
            assertEquals("5分钟", time.getText().toString());
            assertTrue(texts(map).contains("80 km/h"));
            // faster: the car speeds up to 120 km/h
            TextView speedMode = a.findViewById(R.id.autonavi_speed_mode);
            speedMode.performClick();
            // Once pressed, the speed button shows the fast label.
            assertEquals("高速", speedMode.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(texts(map).contains("120 km/h"));

            a.findViewById(R.id.exit_navigation_sim).performClick();
            // The exit button shows the exit panel and hides the drive info.
            assertEquals(View.VISIBLE, a.findViewById(R.id.exit_layout).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.navigation_info_layout_sim).getVisibility());
            a.findViewById(R.id.exit_navi_tv).performClick();
            // Confirming exit finishes the activity.
            assertTrue(a.isFinishing());
            String left = distance.getText().toString();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Ten more seconds leave the distance unchanged, so the drive stopped on exit, and it
            // must not have reached 0 m.
            assertEquals(left, distance.getText().toString());
            assertNotEquals("0米", left);
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
