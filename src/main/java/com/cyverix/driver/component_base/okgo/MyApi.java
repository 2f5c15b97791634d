/*
 * Builds encrypted request messages and encrypts or decrypts payloads for the wire protocol.
 * generateMessage wraps the module and method codes around the encrypted parameters; aesEncrypt
 * and aesDecrypt are inverses, each getting a fresh Cipher from cipher() with the shared key and
 * IV.
 */
package com.cyverix.driver.component_base.okgo;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The wire protocol shared with the backend. A request is
 * {"class": module, "method": code, "body": aesEncrypt(params)}; a reply is
 * {"body": aesEncrypt({"result_code", "result_info", "result_data"})}. AES/CBC/PKCS5Padding,
 * Base64 text, with the one key and IV below.
 */
public class MyApi {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "cyverix-driver-k".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "cyverix-driver-v".getBytes(StandardCharsets.UTF_8);
    private static final MyApi INSTANCE = new MyApi();

    public static MyApi getInstance() {
        return INSTANCE;
    }

    public String generateMessage(String module, String code, JSONObject params) throws Exception {
        JSONObject message = new JSONObject();
        message.put("class", module);
        message.put("method", code);
        message.put("body", aesEncrypt(params.toString()));
        return message.toString();
    }

    public String aesEncrypt(String text) throws Exception {
        // NO_WRAP keeps the Base64 text on one line, so it fits in a JSON string and decodes with
        // the same flag.
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String aesDecrypt(String text) throws Exception {
        // Malformed Base64 or bad padding makes decode or doFinal throw, and the exception reaches
        // the caller.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher per call, because a Cipher instance keeps state between calls and cannot be
        // shared across threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
