/*
 * Receives BaseResponse items from an RxJava stream, keyed by a string result_code, and hands the
 * result_data to onSuccess converted to E. The conversion serializes result_data with Gson and
 * parses it back. It uses, in order, the Class given to a constructor, the Type given to a
 * constructor, or the subclass's second type argument. When offline, onSubscribe disposes the
 * stream and calls onFailed. Otherwise the view's loading state is shown on subscribe and hidden
 * by onError or onComplete. Failure codes report through onFailed(String), which does nothing
 * unless overridden.
 */
package com.cyverix.driver.component_base.okgo;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.util.utilcode.util.LogUtils;
import com.cyverix.driver.component_base.util.utilcode.util.NetworkUtils;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseObserver<T, E> implements Observer<T> {

    //用于适配范型
    private Type mType;
    /**
     * The Class constructors leave mType null and the Type constructor leaves mClass null; mType
     * may also be filled in lazily by reflection.
     */
    private Class<E> mClass;

    private BaseContract.BaseView mBaseView;
    private boolean isShowLoading = true;

    public BaseObserver(Class<E> clazz) {
        this.mClass = clazz;
    }

    public BaseObserver(BaseContract.BaseView baseView, Class<E> clazz) {
        this.mBaseView = baseView;
        this.mClass = clazz;
    }

    public BaseObserver(BaseContract.BaseView baseView, Class<E> clazz, boolean isShowLoading) {
        this.mBaseView = baseView;
        this.mClass = clazz;
        this.isShowLoading = isShowLoading;
    }


    public BaseObserver(BaseContract.BaseView baseView, Type type) {
        mBaseView = baseView;
        this.mType = type;
    }

    abstract protected void onSuccess(E t);

    protected void onFailed(String msg) {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (!NetworkUtils.isConnected()) {
            if (mBaseView != null)
                mBaseView.showNoNet();
            disposable.dispose();
            // The stream is disposed and onFailed receives a fixed message, so loading is never
            // shown for this subscription.
            onFailed("网络未连接");
            return;
        }
        if (mBaseView != null) mBaseView.showLoading(isShowLoading);
    }

    @Override
    public void onNext(T baseResponse) {
        BaseResponse response = (BaseResponse) baseResponse;
        String resultInfo = response.getResult_info();
        LogUtils.e("请求结果------------- \n" + new GsonBuilder().enableComplexMapKeySerialization().create().toJson(response.getResult_data()));
        switch (response.getResult_code()) {
            case "0000"://请求数据成功
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                if (response.getResult_data() != null) {
                    // Round-tripping through JSON converts result_data, whatever type it was
                    // parsed into, to E.
                    String json = gson.toJson(response.getResult_data());
                    if (mClass == null) {
                        // Index 1 is E: for class Foo extends BaseObserver<BaseResponse,
                        // List<Bar>>, mType becomes List<Bar> and is cached for later items. This
                        // needs a subclass with concrete type arguments.
                        if (mType == null)
                            mType = ((ParameterizedType) (getClass()).getGenericSuperclass()).getActualTypeArguments()[1];
                        E result = gson.fromJson(json, mType);
                        onSuccess(result);
                    } else {
                        E result = gson.fromJson(json, mClass);
                        onSuccess(result);
                    }
                } else {
                    // With no data, a message containing the fixed substring is shown as a toast
                    // before onSuccess(null).
                    if (resultInfo.contains("验证码")) {
                        ToastUtils.showShort(resultInfo);
                    }
                    onSuccess(null);
                }
                break;
            // Clears uid and access_token in the base preferences and opens the login route, using
            // the view's context when a view exists.
            case "1111"://会话过期
                onFailed(resultInfo);
                ToastUtils.showShort(resultInfo);
                SPUtils.getInstance("base").put("uid", "");
                SPUtils.getInstance("base").put("access_token", "");
                ARouter.getInstance().build("/entrance/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(mBaseView != null ? mBaseView.getContext() : null);
                return;
            // 2222 shows the message without calling onFailed; codes not listed fall through the
            // switch with no callback.
            case "2222"://请求数据失败
                ToastUtils.showShort(resultInfo);
                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
            case "3333"://请求数据失败
                onFailed(resultInfo);
                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
            case "4444"://服务器走丢了
                onFailed(resultInfo);
                ToastUtils.showShort("服务器走丢了……");
                android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e.getMessage());
        e.printStackTrace();
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mBaseView != null) mBaseView.hideLoading(isShowLoading);
    }

}
