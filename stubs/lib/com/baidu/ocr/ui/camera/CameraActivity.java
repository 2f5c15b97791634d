// Stand-in for Baidu's OCR CameraActivity (not served; this machine has no camera): the photo taken is
// the first picture of the folder that the setting "driver.gallery" names, in name order, written to
// the output path; the screen then finishes with the content type, or cancelled without a picture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    /**
     * No code here reads these extras; the SDK's screen uses them to start native quality control.
     */
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = new File(System.getProperty("driver.gallery", "")).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Arrays.sort(files);
            try {
                Files.copy(files[0].toPath(), new File(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH)).toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE)));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
