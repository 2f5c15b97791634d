// Stand-in for Baidu's OCR SDK OCRError (not served): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
