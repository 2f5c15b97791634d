package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyverix.driver.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteConfigLoaderTest extends BackendTest {

    @Test
    public void configFromTheServerIsStored() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteConfigLoader.loadConfigAsync(context);
        waitFor(() -> PrefsUtil.getInt(context, "route_dis_limit_truck_max", 0) == 3000);
        assertEquals(1200, PrefsUtil.getInt(context, "route_dis_limit_ride_max", 0));
        assertEquals(50, PrefsUtil.getInt(context, "tts_statistics_rate", 0));
        assertEquals(50, TtsConfig.statisticsRate);
        assertEquals("seed-key-id", PrefsUtil.getString(context, "t_a_i"));
        assertFalse(PrefsUtil.getBoolean(context, "tts_new_able", true));
        assertTrue(PrefsUtil.getBoolean(context, "eyrie_view_able", false));
    }
}
