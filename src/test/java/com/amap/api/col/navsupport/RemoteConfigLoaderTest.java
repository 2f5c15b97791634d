/*
 * Opens navigation and checks that the remote config reply was written into PrefsUtil and mirrored
 * into TtsConfig's static fields. The truck limit is awaited first, so the remaining values are
 * read only after the reply has been stored.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyverix.driver.BackendTest;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RemoteConfigLoaderTest extends BackendTest {

    @Test
    public void configFromTheServerIsStoredWhenTheNavigationStarts() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            waitFor(() -> PrefsUtil.getInt(context, "route_dis_limit_truck_max", 0) == 3000);
            assertEquals(1200, PrefsUtil.getInt(context, "route_dis_limit_ride_max", 0));
            // the statistics are on, and report at every prompt
            assertEquals(0, PrefsUtil.getInt(context, "tts_statistics_rate", 1));
            // The default of 1 in the preference read above keeps an absent key from passing as 0.
            // The static checked here must agree with that stored value.
            assertEquals(0, TtsConfig.statisticsRate);
            assertTrue(TtsConfig.statisticsEnabled);
            assertEquals("seed-key-id", PrefsUtil.getString(context, "t_a_i"));
            assertTrue(PrefsUtil.getBoolean(context, "eyrie_view_able", false));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
