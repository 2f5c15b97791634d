package com.cyverix.driver.component_base.okgo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;
import com.cyverix.driver.component_base.network.convert.JsonConvert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One request: build() posts the json message to HttpApi.BASEURL, uploadRequest() posts the params
 * as a multipart form to url; the decrypted reply, parsed as cls, reaches the callback on the main
 * thread. getInstance gives a new builder each time.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OkGoBuilder<T> {
    private String json;
    private String url;
    private HttpParams params;
    private Class<T> cls;
    private BaseObserver callback;

    // Raw type, so callers get T unchecked. Each call starts a fresh builder with nothing set.
    public static OkGoBuilder getInstance() {
        return new OkGoBuilder();
    }

    public OkGoBuilder<T> json(String json) {
        this.json = json;
        return this;
    }

    public OkGoBuilder<T> url(String url) {
        this.url = url;
        return this;
    }

    public OkGoBuilder<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public OkGoBuilder<T> cls(Class<T> cls) {
        this.cls = cls;
        return this;
    }

    public OkGoBuilder<T> callback(BaseObserver callback) {
        this.callback = callback;
        return this;
    }

    public void build() {
        // Every call sends the request again. NO_CACHE means a reply is never served from OkGo's
        // cache. cls and callback must be set first.
        OkGo.<T>post(HttpApi.BASEURL).upJson(json).cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonConvert<>(cls)).adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void uploadRequest() {
        // Posts to url, not HttpApi.BASEURL, so url and params must be set. The callback runs on
        // the main thread and may touch views.
        OkGo.<T>post(url).isMultipart(true).params(params).cacheMode(CacheMode.NO_CACHE)
                .converter(new JsonConvert<>(cls)).adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
