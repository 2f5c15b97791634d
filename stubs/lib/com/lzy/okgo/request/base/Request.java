// Stand-in for OkGo 3's request base: url, params, headers, cache mode and key, converter, adapter.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected HttpParams params = new HttpParams();
    protected Headers.Builder headers = new Headers.Builder();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected Converter<T> converter;

    public Request(String url) {
        // Unlike OkGo 3, no Accept-Language or User-Agent header, no common params or headers and
        // no global cache mode or retry count are added here.
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.putAll(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** OkGo's default cache key: the url with its url params. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : urlWithParams();
    }

    public Converter<T> getConverter() {
        return converter;
    }

    protected String urlWithParams() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (java.util.Map.Entry<String, String> e : params.urlParams.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build().toString();
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /** Builds and runs the OkHttp call on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        okhttp3.Request request = generateRequest().headers(headers.build()).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request).execute();
    }

    public <E extends io.reactivex.Observable<?>> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }
}
