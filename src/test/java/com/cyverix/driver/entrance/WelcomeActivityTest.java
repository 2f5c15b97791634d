/*
 * Drives the splash screen through each of its start-up paths against the test backend. These are
 * the consent dialog on first start, the countdown to the main tabs, the exit on decline, no
 * dialog once agreed, and the no-network notice. Each test builds the activity through
 * Robolectric, waits for the dialog or the skip view, and then checks views and the agreement
 * state stored in App.getModel(). Before every test, the main-tab route is pointed at a plain
 * Activity, so the end of the countdown can be checked by the class name of the next started
 * activity.
 */
package com.cyverix.driver.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.base.App;
import com.cyverix.driver.component_base.okgo.HttpApi;
import com.cyverix.driver.entrance.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class WelcomeActivityTest extends BackendTest {

    /**
     * Runs before each test so that the countdown's last step starts a plain Activity instead of
     * the tab screen, which the first test's final assertion relies on.
     */
    @Before
    public void routeMainTabs() {
        routeToPlainActivity("/main/JPTabMainActivity");
    }

    @Test
    public void firstStartAsksConsentThenCountsDownToTheMainTabs() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("《用户协议》"));
        // the config from the backend is stored
        assertEquals(backend.url() + "/home/Content/index/key/driver_treaty.html", App.getModel().getAgreement_url());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming stores "1" as the agreement flag, the same value agreedBeforeSkipsTheDialog
        // presets.
        assertEquals("1", App.getModel().getAgreement());
        TextView skip = activity.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After about 1.1 s of main-looper time the skip label must read as a single digit and s
        // in parentheses, showing the countdown has ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过\\(\\ds\\)"));
        // Three more seconds run the countdown out, so the activity finishes and starts the main
        // tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> activity.isFinishing());
        assertEquals(Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedConfigStillAsksConsentFirst() {
        // Port 1 on the local host refuses connections, so the config request fails.
        HttpApi.BASEURL = "http://127.0.0.1:1/driverapi/Index/index";
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.tv_skip);
        // Waits for either outcome so that a skip view shown first fails the assertions below
        // instead of timing out.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || skip.getVisibility() == View.VISIBLE);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
        assertEquals(View.GONE, skip.getVisibility());
    }

    @Test
    public void declineExits() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Declining leaves the agreement flag empty.
        assertEquals("", App.getModel().getAgreement());
    }

    @Test
    public void agreedBeforeSkipsTheDialog() {
        // Set before the activity is built so that start-up already reads it as agreed.
        App.getModel().setAgreement("1");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.tv_skip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());
        // Tapping skip finishes at once, without waiting for the countdown.
        skip.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsTheNotice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Four seconds outlasts the countdown, so a skip view appearing late would also be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("检测到当前无网络，请连接网络"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_skip).getVisibility());
    }
}
