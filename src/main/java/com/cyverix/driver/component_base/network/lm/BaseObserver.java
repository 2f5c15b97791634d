/*
 * Receives responses from an RxJava stream, drives the view's loading and no-network states, and
 * routes each response by its integer result_code. onSubscribe disposes the stream when offline;
 * otherwise it shows loading, which onError or onComplete later hides. onNext casts the item to
 * BaseResponse<E>, calls onSuccess on code 0 and calls onFailed on most failure codes. Subclasses
 * implement onSuccess and may override onFailed, which does nothing by default.
 */
package com.cyverix.driver.component_base.network.lm;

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

public abstract class BaseObserver<Entity, E> implements Observer<Entity> {

    private BaseContract.BaseView mBaseView;
    /**
     * Passed to showLoading and hideLoading so the view can decide whether a loading indicator
     * appears; defaults to true.
     */
    private boolean isShowLoading = true;

    public BaseObserver(BaseContract.BaseView baseView) {
        this.mBaseView = baseView;
    }

    public BaseObserver(BaseContract.BaseView baseView, boolean isShowLoading) {
        this.mBaseView = baseView;
        this.isShowLoading = isShowLoading;
    }

    abstract protected void onSuccess(E t);

    protected void onFailed() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // When offline, the stream is disposed before loading is shown, so there is nothing to
        // hide; onFailed is not called here.
        if (!NetworkUtils.isConnected()) {
            if (mBaseView != null)
                mBaseView.showNoNet();
            disposable.dispose();
            return;
        }
        if (mBaseView != null)
            mBaseView.showLoading(isShowLoading);
    }

    @Override
    public void onNext(Entity baseResponse) {
        try {
            BaseResponse<E> response = (BaseResponse<E>) baseResponse;
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // data is serialized only for the log line; resultInfo feeds the error logs.
            String data = gson.toJson(response.getResult_data());
            String resultInfo = gson.toJson(response.getResult_info());
            LogUtils.e("请求结果------------- \n" + data);
            switch (response.result_code) {
                case 0://请求数据成功
                    // A ClassCastException thrown while the subclass handles the data becomes
                    // onFailed, e.g. when E does not match the actual result_data type.
                    if (response.getResult_data() != null) {
                        try {
                            onSuccess(response.getResult_data());
                        } catch (ClassCastException e) {
                            LogUtils.d("实体类 类型转换错误 ：" + e.getLocalizedMessage());
                            e.printStackTrace();
                            onFailed();
                        }
                    } else {
                        onSuccess(null);
                    }
                    break;
                // Session expiry clears uid and access_token in the base preferences and opens the
                // login route with single-top and clear-top flags. It uses the view's context when
                // a view exists.
                case 1111://会话过期
                    onFailed();
                    ToastUtils.showShort(response.getResult_info());
                    SPUtils.getInstance("base").put("uid", "");
                    SPUtils.getInstance("base").put("access_token", "");
                    ARouter.getInstance().build("/entrance/LoginActivity")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(mBaseView != null ? mBaseView.getContext() : null);
                    return;
                // Code 2222 only shows the message; onFailed is not called. Codes outside those
                // listed are ignored.
                case 2222://请求数据失败
                    ToastUtils.showShort(response.getResult_info());
                    android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
                case 3333://请求数据失败
                    onFailed();
                    android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
                case 4444://服务器走丢了
                    onFailed();
                    ToastUtils.showShort("服务器走丢了……");
                    android.util.Log.e("aaaaaa", "resultInfo------" + resultInfo);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any other exception, including a failed cast of the item to BaseResponse, ends in
            // onFailed.
            e.printStackTrace();
            onFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailed();
        LogUtils.d(e.getLocalizedMessage());
        e.printStackTrace();
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mBaseView != null)
            mBaseView.hideLoading(isShowLoading);
    }

}
