/*
 * Sends JSON bodies as OkGo POST requests to BASEURL and delivers results through RxJava, with
 * network work on the io scheduler and callbacks on the Android main thread. jsonFile and
 * jsonBitmap hand OkGo's Response wrapper to an SJYObserver. jsonApi parses the text body itself,
 * checks result_code and passes a T, parsed into the Class given to getInstance, to a
 * ResponseCallback. All requests share the static BASEURL, which setBASEURL changes for every
 * caller. A boolean isCache selects CacheMode.DEFAULT, otherwise NO_CACHE; overloads without it
 * pass true.
 */
package com.cyverix.driver.component_base.okgo;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.BitmapConvert;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableBody;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.cyverix.driver.component_base.util.utilcode.util.LogUtils;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi<T> {

    public static String URL = "https://app.freight.example";

    /**
     * Built from URL once at class initialization; assigning URL later does not change BASEURL or
     * the upload URLs.
     */
    public static String BASEURL = URL+"/driverapi/Index/index";
    public static String SOCKET_URL = "wss://app.freight.example/wss";
    public static String BASEURLUPDATA = URL+"/Upload/Index/index?no_encrypt=1";
    public static String BASEURLUPDATA2 = URL+"/Upload/Index/index";

    private static volatile HttpApi httpApi;

    private Class<T> mTClass;
    /**
     * Shared by every jsonZip call. It is written before the zipped observables are built, because
     * getObservable reads it at build time.
     */
    private static boolean mIsCache = false;

    /**
     * BASEURL is reloaded from the base_url preference only when it is null or empty; while it
     * holds a non-empty value, the stored one is not used.
     */
    private HttpApi(Class<T> tClass) {
        this.mTClass = tClass;
        if(BASEURL == null || BASEURL.equals("")){
            BASEURL = SPUtils.getInstance().getString("base_url");
        }
    }

    /**
     * Returns a new instance on every call; the Class decides what jsonApi parses successful
     * bodies into.
     */
    public static <T> HttpApi getInstance(Class<T> tClass) {
        return new HttpApi<T>(tClass);
    }

    public static void jsonFile(String json, SJYObserver<Response<File>> observer, boolean isCache) {
        OkGo.<File>post(BASEURL).upJson(json).cacheMode(isCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE).converter(new FileConvert()).adapt(new ObservableResponse<File>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    @Deprecated
    public static <T, R> void jsonZip(String json1, String json2, Class<T> class1, Class<R> class2, boolean isCache, SJYObserver<ZipResponse<T, R>> observer) {
        mIsCache = isCache;
        // zip emits a ZipResponse only after both requests have emitted, pairing their results in
        // order; if either fails, the observer gets that error.
        Observable.zip(
                getObservable(json1, class1),
                getObservable(json2, class2), new BiFunction<T, R, ZipResponse<T, R>>() {
                    @Override
                    public ZipResponse<T, R> apply(T t, R r) {
                        return new ZipResponse<>(t, r);
                    }
                })
                .subscribe(observer);

    }

    /**
     * 2个请求是使用。继承SJYObserver<ZipResponse<A, B>
     */
    @Deprecated
    public static <T, R> void jsonZip(String json1, String json2, Class<T> class1, Class<R> class2, SJYObserver<ZipResponse<T, R>> observer) {
        jsonZip(json1, json2, class1, class2, true, observer);
    }

    @Deprecated
    public static <T> Observable<T> getObservable(String json, Class<T> clazz) {
        // The cache mode comes from the static mIsCache, not from a parameter.
        return OkGo.<T>post(BASEURL).upJson(json).cacheMode(mIsCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE).converter(new JsonConvert<T>(clazz) {
        }).adapt(new ObservableBody<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void jsonBitmap(String json, final SJYObserver<Response<Bitmap>> observer) {
        jsonBitmap(json, observer, true);
    }


    public void jsonBitmap(String json, final SJYObserver<Response<Bitmap>> observer, boolean isCache) {
        OkGo.<Bitmap>post(BASEURL).upJson(json).cacheMode(isCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE).converter(new BitmapConvert()).adapt(new ObservableResponse<Bitmap>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void jsonFile(String json, final SJYObserver<Response<File>> observer) {
        jsonFile(json, observer, true);
    }



    /**
     * Persists the URL under base_url and replaces the static BASEURL, so every instance and
     * static method uses it from then on; returns this for chaining.
     */
    public HttpApi setBASEURL(String url) {
        SPUtils.getInstance().put("base_url",url);
        BASEURL = url;
        return this;
    }

    //包含了对于返回String类型的加工处理，针对每个回调返回的是T类型的数据
    public void jsonApi(String json, final ResponseCallback<T> callback) {
        jsonApi(json, callback, true);
    }

    public void jsonApi(String json, final ResponseCallback<T> callback, boolean isCache) {

        // The response body arrives as a String, so result_code can be inspected before parsing
        // into T.
        OkGo.<String>post(BASEURL).upJson(json).cacheMode(isCache ? CacheMode.DEFAULT : CacheMode.NO_CACHE).converter(new StringJsonConvert() {
        }).adapt(new ObservableBody<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SJYObserver<String>() {
                    @Override
                    protected void onSuccess(String body) {
                        LogUtils.e("请求结果 ------------- \n" + body);
                        String resultCode = "";
                        String resultInfo = "";
                        try {
                            JSONObject object = new JSONObject(body);
                            // getString throws when result_code is missing, which reports through
                            // callback.onError; optString leaves resultInfo empty when result_info
                            // is missing.
                            resultCode = object.getString("result_code");
                            resultInfo = object.optString("result_info");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(e);
                            return;
                        }
                        // String codes are mapped to 0 to 4. Any other code stays -1 and matches
                        // no case, so the callback receives neither onSuccess nor onError.
                        int intCode = -1;
                        switch (resultCode) {
                            case "0000":
                                intCode = 0;
                                break;
                            case "1111":
                                intCode = 1;
                                break;
                            case "2222":
                                intCode = 2;
                                break;
                            case "3333":
                                intCode = 3;
                                break;
                            case "4444":
                                intCode = 4;
                                break;
                        }
                        switch (intCode) {
                            case 0://请求数据成功
                                if (resultInfo.contains("签到成功")) {
                                    ToastUtils.showShort(resultInfo);
                                }
                                Gson gson = new GsonBuilder().create();
                                // Parses the whole body, envelope included, so T must mirror the
                                // full JSON object and not only its data.
                                T result = gson.fromJson(body, HttpApi.this.mTClass);//自定义gson解析，另外json格式需与实体类保持一致
                                callback.onSuccess(result);
                                break;
                            // Opens the login route with no context or flags and clears no
                            // preferences; the callback is not called.
                            case 1://会话过期
                                ToastUtils.showShort(resultInfo);
                                ARouter.getInstance().build("/entrance/LoginActivity").navigation();
                                break;
                            case 2://请求数据失败

                                ToastUtils.showShort(resultInfo);
                                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                            case 3://请求数据失败
                                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                            case 4://服务器走丢了
                                ToastUtils.showShort("服务器走丢了……");
                                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs SJYObserver's own error handling first, then logs the error and
                        // forwards it to the callback.
                        super.onError(e);
                        LogUtils.e("请求错误信息 ------------- \n" + e.toString());
                        callback.onError(e);
                    }
                });
    }


    /**
     * onError defaults to doing nothing, so only onSuccess must be implemented.
     */
    public static abstract class ResponseCallback<T> {
        protected abstract void onSuccess(T t);

        public void onError(Throwable e) {

        }
    }

    /**
     * Adds no subscribeOn, so the source subscribes on the calling thread unless it sets its own
     * scheduler. The final observeOn delivers every event to the observer on the main thread,
     * after the intermediate io hop.
     */
    public static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.observeOn(Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
