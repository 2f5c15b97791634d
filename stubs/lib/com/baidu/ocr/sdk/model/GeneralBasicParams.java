// Stand-in for Baidu's OCR SDK GeneralBasicParams (not served): the picture whose lines to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * Ignored here; the SDK sends it with the request.
     */
    public void setDetectDirection(boolean detectDirection) {
    }
}
