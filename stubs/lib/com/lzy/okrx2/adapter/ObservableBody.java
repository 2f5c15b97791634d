// Stand-in for OkRx2's ObservableBody (not served): as ObservableResponse, emitting only the body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return new ObservableResponse<T>().adapt(request).map(com.lzy.okgo.model.Response::body);
    }
}
