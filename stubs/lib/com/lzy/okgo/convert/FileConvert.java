// Stand-in for OkGo 3's FileConvert: writes the body to a file in the app's cache folder (or a given one).
package com.lzy.okgo.convert;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public class FileConvert implements Converter<File> {
    private final String folder;
    private final String fileName;

    public FileConvert() {
        this(null, null);
    }

    public FileConvert(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        // With no folder given this uses the app cache folder; OkGo 3 defaults to a download
        // folder on external storage.
        File dir = folder != null ? new File(folder) : OkGo.getInstance().getContext().getCacheDir();
        dir.mkdirs();
        String name = fileName != null ? fileName : response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            response.close();
        }
        return file;
    }
}
