/*
 * Turns an HttpRequest into one OkHttp call and returns the reply body. prepare must run before
 * send, and after release every send fails until prepare runs again; the client field is only
 * touched under the class lock.
 */
package com.amap.api.col.navsupport;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests through one OkHttp client, made by prepare and let go by release.
 */
public final class HttpClient {
    private static OkHttpClient client;

    public static synchronized void prepare() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static synchronized void release() {
        if (client != null) {
            client.dispatcher().executorService().shutdown();
            client.connectionPool().evictAll();
            client = null;
        }
    }

    /**
     * Params go into the query; a body makes it a POST, typed by the request's own Content-Type
     * header. With https an http URL is sent as https. Any failure, and any reply other than 2xx, is
     * a NetworkException.
     */
    public static HttpResponse send(HttpRequest request, boolean https) throws NetworkException {
        OkHttpClient base;
        // Only the client is read under the lock; the call itself runs outside it, so a slow
        // request never holds up release.
        synchronized (HttpClient.class) {
            if (client == null) {
                throw new NetworkException("client not prepared");
            }
            base = client;
        }
        String url = request.getURL();
        if (https && url != null && url.startsWith("http://")) {
            url = "https://" + url.substring("http://".length());
        }
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new NetworkException("bad url " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        Map<String, String> params = request.getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each key and value is encoded and appended after any query already present.
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        Map<String, String> head = request.getRequestHead();
        if (head != null) {
            for (Map.Entry<String, String> header : head.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        byte[] body = request.getEntityBytes();
        if (body != null) {
            // With a null media type the body adds no Content-Type, leaving the header set above.
            builder.post(RequestBody.create(null, body));
        }
        // The derived client shares the base's connection pool and dispatcher; only its
        // millisecond timeouts come from the request.
        OkHttpClient sender = base.newBuilder()
                .connectTimeout(request.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.soTimeout, TimeUnit.MILLISECONDS)
                .build();
        // The body is read fully before try-with-resources closes the response. The non-2xx
        // NetworkException is not an IOException, so it leaves the catch unchanged.
        try (Response response = sender.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new NetworkException("http " + response.code() + " " + parsed);
            }
            HttpResponse result = new HttpResponse();
            result.data = response.body().bytes();
            return result;
        } catch (IOException e) {
            throw new NetworkException(e.getMessage(), e);
        }
    }
}
