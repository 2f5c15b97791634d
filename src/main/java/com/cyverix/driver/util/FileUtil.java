package com.cyverix.driver.util;

import android.content.Context;

import java.io.File;

/**
 * Where the recognition camera saves its photo.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        // Every call gives this one path in the app's private files, so all callers share one
        // photo file.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
