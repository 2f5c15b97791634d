// Stand-in for OkServer's OkDownload (not served): the download tasks by tag.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, Request<File, ?> request) {
        DownloadTask task = new DownloadTask(tag, request);
        INSTANCE.tasks.put(tag, task);
        return task;
    }

    public DownloadTask getTask(String tag) {
        return tag == null ? null : tasks.get(tag);
    }

    public DownloadTask removeTask(String tag) {
        return tag == null ? null : tasks.remove(tag);
    }
}
