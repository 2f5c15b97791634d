// Stand-in for PictureSelector (not served; this machine has no gallery): picking answers at once
// with the first pictures of the folder that the setting "driver.gallery" names, in name order,
// through the activity's onActivityResult, as the gallery screen would.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelector {
    private static final String EXTRA = "picture.selector.paths";
    private final Activity activity;
    private int maxSelectNum = 9;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored, so any file in the folder is returned; PictureSelector offers only
     * that kind.
     */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector imageFormat(String format) {
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Ignored, along with the minimum size: nothing is compressed, so the compress path is the
     * original file.
     */
    public PictureSelector compress(boolean compress) {
        return this;
    }

    public PictureSelector minimumCompressSize(int kb) {
        return this;
    }

    /**
     * Ignored: no crop screen is shown, so pictures come back at their own shape.
     */
    public PictureSelector withAspectRatio(int x, int y) {
        return this;
    }

    public void forResult(int requestCode) {
        File[] files = new File(System.getProperty("driver.gallery", "")).listFiles(File::isFile);
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length && i < maxSelectNum; i++) paths.add(files[i].getAbsolutePath());
        }
        Intent data = new Intent().putStringArrayListExtra(EXTRA, paths);
        int result = paths.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, result, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : data.getStringArrayListExtra(EXTRA)) picked.add(new LocalMedia(path));
        return picked;
    }
}
