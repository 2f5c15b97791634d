/*
 * Drives the navigation screen from an order-style route request to arrival, using the map SDK's
 * emulator. openNavigation() stores a driver position, asks ARouter for the screen with the
 * destination and contact, and builds the started intent as a live activity. emulate() then starts
 * emulated navigation once a remaining distance is shown. Both are public and static, so other
 * test classes can call them. The test counts the bytes written to audio tracks to show that
 * spoken prompts play, and it tears down the activity and the listener in a finally block.
 */
package com.cyverix.driver.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.col.navsupport.TtsConfig;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.NaviType;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class NavationMapActivityTest extends BackendTest {

    /** The driver 7 km off opens the navigation as order SH0004's detail does at loading: to its start, with its contact. */
    public static ActivityController<NavationMapActivity> openNavigation() {
        App.getModel().setLongitude("121.4100");
        App.getModel().setLatitude("31.2000");
        // The route call starts the activity; its intent is then taken from the started ones and
        // built through Robolectric with its extras.
        ARouter.getInstance().build(Router.NavationMapActivity)
                .withString("longitude", "121.4737").withString("latitude", "31.2304").withString("avatar", "")
                .withString("nick_name", "王先生").withString("mobile", "13900001111")
                .navigation();
        Intent opened = nextStarted();
        assertEquals(NavationMapActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(NavationMapActivity.class, opened).setup();
    }

    /** Once the navigation has started on the route that came back, the SDK's emulator drives the car. */
    public static void emulate(NavationMapActivity a) {
        TextView distance = a.findViewById(R.id.remaining_distance_portrait);
        // Waits for a remaining distance to be shown before starting, which marks the route as
        // ready.
        waitFor(() -> distance.getText().length() > 0);
        // EMULATOR drives along the route without real positions.
        AMapNavi.getInstance(a).startNavi(NaviType.EMULATOR);
    }

    @Test
    public void driverNavigatesToTheOrdersPointHearingThePromptsAndArrives() {
        AtomicInteger played = new AtomicInteger();
        // Counts the bytes written to every audio track, which is how spoken prompts are detected.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        ActivityController<NavationMapActivity> controller = openNavigation();
        try {
            NavationMapActivity a = controller.get();
            assertEquals("王先生", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
            a.findViewById(R.id.tv_call).performClick();
            assertEquals("tel:13900001111", shadowOf(a).getNextStartedActivity().getData().toString());
            // "开始导航，全程…" is spoken
            waitFor(() -> played.get() > 0);
            TextView distance = a.findViewById(R.id.remaining_distance_portrait);
            emulate(a);
            // Six minutes of looper time let the emulator cover the route down to zero metres.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
            assertEquals("0米", distance.getText().toString());
            // the start, again for the emulator, 500 m before and the arrival
            waitFor(() -> TtsConfig.composeCount == 4);
        } finally {
            // Runs in finally so that a failed assertion still destroys the screen and removes the
            // static listener before later tests.
            controller.pause().stop().destroy();
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }
}
