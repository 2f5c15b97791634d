/*
 * Exercises the city picker: the full list with its located-city row, the side letter bar and its
 * overlay, the search list and its empty view, and the result handed back on a pick. The located
 * position comes from the driver.location system property, which a test sets and the @After method
 * clears, so a test that sets none sees a failed fix. Picks are read back through result(), which
 * requires the activity to be finishing with RESULT_OK and returns the intent carrying the city
 * name and code extras.
 */
package com.cyverix.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.home.activity.ChooseCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Choose a city: the list, its letters, the search and the located city. */
public class ChooseCityTest extends BackendTest {

    @Before
    public void deviceAllowsLocation() {
        // Both location permissions are granted so that locating runs instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void noPosition() {
        // Cleared so the next test starts without a position.
        System.clearProperty("driver.location");
    }

    private static ChooseCityActivity open() {
        // An empty intent opens the screen with no extras.
        return Robolectric.buildActivity(ChooseCityActivity.class, new Intent()).setup().get();
    }

    private static Intent result(Activity a) {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void aCityIsFoundByLetterAndBySearchAndHandedBack() {
        // A comma-separated position with its city name, read as the current fix.
        System.setProperty("driver.location", "116.41,39.91,北京市,天安门广场");
        ChooseCityActivity a = open();
        ListView all = a.findViewById(R.id.listview_all_city);
        // The first rows are the located-city section and then the B section; cities further down
        // are not yet rows of the list.
        waitFor(() -> texts(all).contains("定位城市\n北京市\nB\n北京市\n"));
        assertFalse(texts(all).contains("厦门市"));

        // a finger on the letter X brings its cities up
        View bar = a.findViewById(R.id.side_letter_bar);
        // Child 24 of the bar is checked to be X, so a change in the bar's entries fails here
        // first.
        View x = ((android.view.ViewGroup) bar).getChildAt(24);
        assertEquals("X", ((TextView) x).getText().toString());
        // y is the middle of the X cell in the bar's coordinates, and x = 5 lies inside the bar.
        float y = x.getTop() + x.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("X", ((TextView) a.findViewById(R.id.tv_letter_overlay)).getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, y, 0));
        // the next frame lays the list out there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> texts(all).contains("厦门市"));

        // the search text narrows the cities, and one is picked
        ((TextView) a.findViewById(R.id.et_search)).setText("州");
        ListView found = a.findViewById(R.id.listview_search_result);
        // Gives the filtering posted by the text change time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each match row carries an empty text before its name, and the order puts 杭州市 at position
        // 1, which the click below picks.
        assertEquals("\n广州市\n\n杭州市\n\n苏州市\n\n郑州市\n", texts(found));
        found.performItemClick(found.getChildAt(1), 1, 1);
        Intent picked = result(a);
        assertEquals("杭州市", picked.getStringExtra("city"));
        assertEquals("330100", picked.getStringExtra("code"));
    }

    @Test
    public void theLetterBarBeforeTheListCame() {
        System.setProperty("driver.location", "116.41,39.91,北京市,天安门广场");
        // Offline, the city list may not have loaded, yet the bar must still answer a touch with
        // its overlay.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChooseCityActivity a = open();
        View bar = a.findViewById(R.id.side_letter_bar);
        View x = ((android.view.ViewGroup) bar).getChildAt(24);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, x.getTop() + x.getHeight() / 2f, 0));
        assertEquals("X", ((TextView) a.findViewById(R.id.tv_letter_overlay)).getText().toString());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAFailedFixIsTriedAgain() {
        ChooseCityActivity a = open();
        ListView all = a.findViewById(R.id.listview_all_city);
        // No position is set, so the located row shows the failed-fix retry text.
        waitFor(() -> texts(all).contains("定位失败，点击重试"));

        TextView search = a.findViewById(R.id.et_search);
        // A city absent from the list shows the empty view; clearing the text hides both it and
        // the search list.
        search.setText("拉萨");
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
        search.setText("");
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.listview_search_result).getVisibility());

        // the driver steps outside and taps the located city to try again
        System.setProperty("driver.location", "114.07,22.55,深圳市,市民中心");
        // The first tap on the failed row retries the fix, which now finds the new position; the
        // second tap picks that city.
        all.getChildAt(0).findViewById(R.id.tv_name).performClick();
        waitFor(() -> texts(all).startsWith("定位城市\n深圳市\n"));
        all.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent picked = result(a);
        assertEquals("深圳市", picked.getStringExtra("city"));
        assertEquals("440300", picked.getStringExtra("code"));
    }
}
