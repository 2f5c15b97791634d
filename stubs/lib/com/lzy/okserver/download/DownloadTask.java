// Stand-in for OkServer's DownloadTask (not served): downloads the request's body into the app's
// download folder on a worker thread through OkHttp, reporting progress to its listeners.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    public final Progress progress = new Progress();
    private final Request<File, ?> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Thread worker;

    public DownloadTask(String tag, Request<File, ?> request) {
        this.request = request;
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.fileName = tag;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        if (worker != null) return;
        progress.status = Progress.WAITING;
        File dir = new File(OkGo.getInstance().getContext().getExternalCacheDir(), "download");
        dir.mkdirs();
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        worker = new Thread(() -> run(file));
        worker.start();
    }

    private void run(File file) {
        post(l -> l.onStart(progress));
        try (okhttp3.Response response = request.execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            progress.totalSize = response.body().contentLength();
            progress.status = Progress.LOADING;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                progress.currentSize = 0;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (worker != Thread.currentThread()) {
                        progress.status = Progress.PAUSE;
                        post(l -> l.onProgress(progress));
                        return;
                    }
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                    post(l -> l.onProgress(progress));
                }
            }
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (Exception e) {
            progress.status = Progress.ERROR;
            post(l -> l.onProgress(progress));
            post(l -> l.onError(progress));
        } finally {
            if (worker == Thread.currentThread()) worker = null;
        }
    }

    private void post(java.util.function.Consumer<DownloadListener> event) {
        main.post(() -> {
            for (DownloadListener l : new ArrayList<>(listeners)) event.accept(l);
        });
    }

    public void pause() {
        worker = null;
        progress.status = Progress.PAUSE;
    }

    public void restart() {
        pause();
        progress.currentSize = 0;
        progress.fraction = 0;
        start();
    }
}
