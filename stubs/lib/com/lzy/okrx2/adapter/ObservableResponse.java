// Stand-in for OkRx2's ObservableResponse (not served): runs the request when subscribed and emits the
// converted response; with FIRST_CACHE_THEN_REQUEST it first emits the body cached under the request's key.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    /**
     * Kept only in memory for the life of the process; OkGo keeps its cache in a database.
     */
    static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Response<T>> adapt(Request<T, ?> request) {
        Observable<Response<T>> call = Observable.fromCallable(() -> {
            okhttp3.Response raw = request.execute();
            if (!raw.isSuccessful()) {
                raw.close();
                throw new java.io.IOException("HTTP " + raw.code());
            }
            T body;
            try {
                body = request.getConverter().convertResponse(raw);
            } catch (Exception | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new Exception(t);
            }
            if (request.getCacheMode() != CacheMode.NO_CACHE && body != null) {
                CACHE.put(request.getCacheKey(), body);
            }
            return new Response<>(body, raw);
        });
        // Only this mode reads the cache here; in OkGo, REQUEST_FAILED_READ_CACHE and
        // IF_NONE_CACHE_REQUEST read it too.
        if (request.getCacheMode() == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            return Observable.defer(() -> {
                T cached = (T) CACHE.get(request.getCacheKey());
                return cached == null ? call : Observable.just(new Response<T>(cached, null)).concatWith(call);
            });
        }
        return call;
    }
}
