package com.amap.api.col.navsupport;

import java.util.Map;

/**
 * What HttpClient sends: the URL, headers, query params and an optional body, which makes it a POST.
 */
public abstract class HttpRequest {
    /**
     * Milliseconds, 20 s each by default. HttpClient applies them as the connect and read timeouts
     * of this request alone.
     */
    int connectionTimeout = 20000;
    int soTimeout = 20000;

    public final void setConnectionTimeout(int timeout) {
        this.connectionTimeout = timeout;
    }

    public final void setSoTimeout(int timeout) {
        this.soTimeout = timeout;
    }

    public abstract String getURL();

    public abstract Map<String, String> getRequestHead();

    public abstract Map<String, String> getParams();

    public abstract byte[] getEntityBytes();
}
