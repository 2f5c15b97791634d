// Stand-in for Baidu's OCR CameraNativeHelper (not served): the native quality-control library is not
// on this machine, so initialising reports that it could not be loaded.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(CameraView.NATIVE_SOLOAD_FAIL, new UnsatisfiedLinkError("no native quality control here"));
    }

    public static void release() {
    }
}
