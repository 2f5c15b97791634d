/*
 * Static Gson helpers that share one Gson instance, created lazily by the nested holder class the
 * first time create runs. JVM class initialization makes that creation happen once, even across
 * threads. fromJson and toJson delegate directly, while formatJson parses JSON into a tree and
 * re-serializes it with JsonConvertor.getInstance().
 */
package com.cyverix.driver.component_base.okgo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * sync initialize gson instance
     */
    private static class GsonHolder {
        private static Gson gson = new GsonBuilder()
                .create();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * Accepts a generic Type, e.g. from a TypeToken, so parameterized targets such as List<Foo>
     * keep their element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static String formatJson(String json) {
        try {
            // On any parse or serialization error, the input string comes back unchanged.
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);

            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
        }
        return json;
    }

    public static String formatJson(Object data) {
        // Unlike the String overload, a failure returns the exception message in place of JSON;
        // data is first serialized with the shared Gson.
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(data));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

}
