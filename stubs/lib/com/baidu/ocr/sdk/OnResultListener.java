// Stand-in for Baidu's OCR SDK OnResultListener (not served): a recognition's answer or error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
