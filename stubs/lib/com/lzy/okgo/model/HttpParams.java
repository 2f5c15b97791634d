// Stand-in for OkGo 3's HttpParams: text and file params, in order.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
    }

    public void putAll(HttpParams params) {
        urlParams.putAll(params.urlParams);
        for (java.util.Map.Entry<String, List<File>> e : params.fileParams.entrySet()) {
            fileParams.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
    }
}
