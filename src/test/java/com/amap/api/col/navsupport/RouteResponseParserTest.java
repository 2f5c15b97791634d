package com.amap.api.col.navsupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RouteResponseParserTest {

    private static HttpResponse reply(String json) {
        HttpResponse response = new HttpResponse();
        response.data = json.getBytes(StandardCharsets.UTF_8);
        return response;
    }

    @Test
    public void successReplyGivesTheDecodedRoute() {
        RouteResult result = RouteResponseParser.parseRouteResponse(reply("{\"errcode\":10000,\"data\":{\"driving\":\"AQID\",\"rule\":\"r\"}}"));
        assertArrayEquals(new byte[]{1, 2, 3}, result.getDriving());
    }

    @Test
    public void errorReplyGivesNoRouteAndItsCodeMaps() {
        assertNull(RouteResponseParser.parseRouteResponse(reply("{\"errcode\":10001,\"errmsg\":\"invalid key\"}")).getDriving());
        assertEquals(13, RouteResponseParser.mapErrorCode(10001));
        assertEquals(17, RouteResponseParser.mapErrorCode(10019));
        assertEquals(26, RouteResponseParser.mapErrorCode(20803));
        assertEquals(19, RouteResponseParser.mapErrorCode(10000));
    }
}
