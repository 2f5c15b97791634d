package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.cyverix.driver.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class NetworkFacadeTest extends BackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static JSONObject json(HttpResponse response) throws Exception {
        return new JSONObject(new String(response.data, StandardCharsets.UTF_8));
    }

    @Test
    public void requestsReachTheServerAndBringItsAnswer() throws Exception {
        JSONObject config = json(NetworkFacade.sendRequest(new NetRequest(context, backend.url() + "/navi/config", null, null,
                Collections.singletonMap("sections", "14P;185")))).getJSONObject("config");
        assertEquals(50, config.getJSONObject("14P").getInt("bc"));
        assertFalse(config.has("14Q"));

        byte[] body = "{\"device\":\"n6\",\"count\":5}".getBytes(StandardCharsets.UTF_8);
        JSONObject composed = json(NetworkFacade.sendRequest(new PostRequest2(context, backend.url() + "/navi/compose", body,
                Collections.singletonMap("Content-Type", "application/json"), null)));
        assertEquals(10000, composed.getInt("errcode"));
    }

    @Test(expected = NetworkException.class)
    public void failedRequestThrows() throws Exception {
        NetworkFacade.sendRequest(new NetRequest(context, backend.url() + "/navi/unknown", null, null, null));
    }
}
