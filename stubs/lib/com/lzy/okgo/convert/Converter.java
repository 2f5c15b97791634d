// Stand-in for OkGo 3's Converter: turns the OkHttp response into the wanted type.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
