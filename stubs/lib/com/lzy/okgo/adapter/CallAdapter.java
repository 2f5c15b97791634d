// Stand-in for OkGo 3's CallAdapter: turns a request into what the caller subscribes to.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
