// Stand-in for the Alibaba TTS engine's CommonUtils (not served): the engine's model folder; it has no
// model files, so copying makes the folder only.
package com.alibaba.mit.alitts;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context), "tts");
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "alitts").getAbsolutePath();
    }
}
