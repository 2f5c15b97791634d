// Stand-in for Baidu's OCR SDK (not served; this machine has no recognition service): it reads the
// words that a picture carries as text (the tEXt chunks of a PNG, a line each, "label words" for a
// card's fields) and so recognises nothing in a picture without them. Answers on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OCR {
    private static final OCR INSTANCE = new OCR();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    /** No service to sign in to: the local reading needs no token. */
    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        main.post(() -> listener.onResult(new AccessToken()));
    }

    public String getLicense() {
        return "";
    }

    /**
     * Failures never reach onError here: a missing or unreadable picture gives null fields or
     * empty results, still answered through onResult.
     */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        JsonObject fields = fields(words(params.getImageFile()));
        main.post(() -> listener.onResult(new IDCardResult(word(fields, "姓名"), word(fields, "公民身份号码"))));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(fields(words(params.getImageFile())), listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(fields(words(params.getImageFile())), listener);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        JsonArray lines = new JsonArray();
        for (String line : words(params.getImageFile())) {
            JsonObject w = new JsonObject();
            w.addProperty("words", line);
            lines.add(w);
        }
        JsonObject json = new JsonObject();
        json.add("words_result", lines);
        json.addProperty("words_result_num", lines.size());
        main.post(() -> listener.onResult(new GeneralResult(json.toString())));
    }

    private void answer(JsonObject fields, OnResultListener<OcrResponseResult> listener) {
        JsonObject json = new JsonObject();
        json.add("words_result", fields);
        json.addProperty("words_result_num", fields.size());
        main.post(() -> listener.onResult(new OcrResponseResult(json.toString())));
    }

    private static Word word(JsonObject fields, String label) {
        return fields.has(label) ? new Word(fields.getAsJsonObject(label).get("words").getAsString()) : null;
    }

    /** A card's fields: the lines "label words". */
    private static JsonObject fields(List<String> lines) {
        JsonObject fields = new JsonObject();
        for (String line : lines) {
            String[] lw = line.split("\\s+", 2);
            if (lw.length < 2) continue;
            JsonObject w = new JsonObject();
            w.addProperty("words", lw[1]);
            fields.add(lw[0], w);
        }
        return fields;
    }

    /** The lines of text the picture carries; none for anything else. */
    private static List<String> words(File file) {
        List<String> lines = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.skipBytes(8);
            while (true) {
                byte[] data = new byte[in.readInt()];
                byte[] type = new byte[4];
                in.readFully(type);
                in.readFully(data);
                in.readInt();
                String chunk = new String(type, StandardCharsets.US_ASCII);
                if (chunk.equals("IEND")) break;
                if (!chunk.equals("tEXt")) continue;
                int keyword = 0;
                while (keyword < data.length && data[keyword] != 0) keyword++;
                String text = new String(data, Math.min(keyword + 1, data.length), Math.max(0, data.length - keyword - 1), StandardCharsets.UTF_8);
                lines.addAll(Arrays.asList(text.split("\n")));
            }
        } catch (IOException e) {
            // no picture, or no more of it
        }
        return lines;
    }
}
