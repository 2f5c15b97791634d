/*
 * Converts an OkHttp response into a typed value for OkGo. Each parse method reads the top-level
 * JSON object, keeps only the string under the body member, passes it through MyApi's aesDecrypt,
 * and deserializes the result. convertResponse picks the method from the constructor argument: a
 * Class goes to parseClass, a ParameterizedType to parseParameterizedType, and any other Type to
 * parseType. With no argument, the target type is read from the generic superclass, so the
 * converter must then be an anonymous subclass such as new JsonConvert<Foo>() {}. Each parse
 * method closes the reader and the response before deserializing.
 */
package com.cyverix.driver.component_base.network.convert;

import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.cyverix.driver.component_base.network.lm.BaseResponse;
import com.cyverix.driver.component_base.network.lm.SimpleResponse;
import com.cyverix.driver.component_base.okgo.MyApi;
import com.cyverix.driver.component_base.util.utilcode.util.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    /**
     * Set by the Type constructor, or by reflection on first use of the no-argument form; once
     * set, later calls skip the reflection.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            // Without a Class or Type, the subclass's first type argument is used, e.g. new
            // JsonConvert<List<Foo>>() {} yields List<Foo>. A direct instance has no
            // ParameterizedType superclass, so the cast fails.
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }

        if (type instanceof ParameterizedType) { //获取实体泛型内类型
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> clz) throws Exception {
        if (clz == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Members other than body are skipped; if body is absent, result stays empty.
        jsonReader.beginObject();
        String result = "";
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) {
                result = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        jsonReader.close();
        response.close();

        // String, JSONObject and JSONArray targets are built straight from the decrypted text; any
        // other class goes through Gson.
        if (clz == String.class) {
            return (T) result;
        } else if (clz == JSONObject.class) {
            return (T) new JSONObject(result);
        } else if (clz == JSONArray.class) {
            return (T) new JSONArray(result);
        } else {
            return (T) new GsonBuilder().serializeNulls().create().fromJson(result, clz);
        }
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        //以下代码是通过泛型解析实际参数,泛型必须传
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        jsonReader.beginObject();
        String result = "";
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) {
                result = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        jsonReader.close();
        response.close();
        return new GsonBuilder().serializeNulls().create().fromJson(result, type);
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        T t = null;
        //以下代码是通过泛型解析实际参数,泛型必须传
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        jsonReader.beginObject();
        String result = "";
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if ("body".equals(name)) {
                result = MyApi.getInstance().aesDecrypt(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        LogUtils.d("解密后结果：" + result);
        jsonReader.endObject();
        jsonReader.close();
        response.close();
        // For BaseResponse<Foo>, rawType is BaseResponse and typeArgument is Foo; only the first
        // type argument is examined.
        Type rawType = type.getRawType();//获取父类类型
        Type typeArgument = type.getActualTypeArguments()[0]; //获取子集合类型
        if (rawType != BaseResponse.class) {  //对具体返回进行相应的解析，及根据接口返回与实体中result字段对照
            t = new GsonBuilder().serializeNulls().create().fromJson(result, type);
            response.close();
        } else {
            // BaseResponse<Void> carries no data, so the text is parsed as SimpleResponse and
            // turned into a BaseResponse by toBaseResponse; other arguments parse with the full
            // generic type.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = new GsonBuilder().serializeNulls().create().fromJson(result, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toBaseResponse();
            } else {
                t = new GsonBuilder().serializeNulls().create().fromJson(result, type);
            }
        }
        return t;
    }
}
