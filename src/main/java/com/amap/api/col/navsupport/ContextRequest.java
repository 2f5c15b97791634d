package com.amap.api.col.navsupport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A request made for an app and an SDK: its default params name both. A raw body is sent as it is,
 * before the request body.
 */
public abstract class ContextRequest extends HttpRequest {
    private final Context context;
    private final SdkInfo sdkInfo;

    public ContextRequest(Context context, SdkInfo sdkInfo) {
        this.context = context;
        this.sdkInfo = sdkInfo;
    }

    public abstract byte[] getRawBody();

    public abstract byte[] getRequestBody();

    @Override
    public Map<String, String> getParams() {
        // A new map on each call, so a subclass may add to the map it gets from super.
        Map<String, String> params = new HashMap<>();
        params.put("pkg", context.getPackageName());
        params.put("product", sdkInfo.product);
        params.put("version", sdkInfo.version);
        return params;
    }

    @Override
    public final byte[] getEntityBytes() {
        byte[] raw = getRawBody();
        return raw != null ? raw : getRequestBody();
    }
}
