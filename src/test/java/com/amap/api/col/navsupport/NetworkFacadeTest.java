/*
 * Sets TtsConfig.throttled, opens navigation, waits until the downloaded config has switched
 * statistics on, and emulates the drive so prompts are spoken. It passes once the flag has been
 * cleared again.
 */
package com.amap.api.col.navsupport;

import android.content.Context;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NetworkFacadeTest extends BackendTest {

    @Test
    public void promptsPostTheirComposeCountAndTheServersAnswerLiftsTheThrottle() {
        Context context = RuntimeEnvironment.getApplication();
        // the server refused the last upload
        TtsConfig.throttled = true;
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            // the config came through NetRequest, the route too; a prompt posts through PostRequest2
            waitFor(() -> PrefsUtil.getBoolean(context, "tts_statistics_able", false));
            NavationMapActivityTest.emulate(controller.get());
            waitFor(() -> !TtsConfig.throttled);
        } finally {
            controller.pause().stop().destroy();
            // The flag is static, so it is reset here even after a timeout; otherwise later tests
            // in this JVM would start throttled.
            TtsConfig.throttled = false;
        }
    }
}
