/*
 * Wraps three OCR calls: driving licence, vehicle licence and accurate general text. Each sends
 * the photo at a file path and hands back one string through a single listener. Success passes the
 * result's JSON text and failure passes the error's message, both through the same onResult. The
 * two licence readers share one adapter, built by card, because their results have the same type.
 */
package com.cyverix.driver.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Reads a photo with the OCR service and hands its JSON answer, or the error's message, to the
 * listener.
 */
public class RecognizeService {

    /**
     * Receives either the JSON answer or an error message through this one method.
     */
    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recognizeDrivingLicense(Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        // Both licence readers reply through the adapter from card, which turns the typed result
        // into a string.
        OCR.getInstance(ctx).recognizeDrivingLicense(param, card(listener));
    }

    public static void recognizeVehicleLicense(Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeVehicleLicense(param, card(listener));
    }

    public static void recognizeAccurateBasic(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        // Asks the service to also detect the photo's orientation.
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        // General text needs its own listener because its result type is GeneralResult, not the
        // OcrResponseResult that card handles.
        OCR.getInstance(ctx).recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        });
    }

    /**
     * Adapts a card reader's OcrResponseResult callback to the plain-string listener: the JSON
     * text on success, the error message on failure.
     */
    private static OnResultListener<OcrResponseResult> card(final ServiceListener listener) {
        return new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(error.getMessage());
            }
        };
    }
}
