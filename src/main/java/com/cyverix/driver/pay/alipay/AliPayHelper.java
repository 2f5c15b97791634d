package com.cyverix.driver.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cyverix.driver.component_base.okgo.SJYObserver;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Launches an Alipay payment and returns the parsed result on the main thread.
 */
public class AliPayHelper {
    private static AliPayHelper aliPayHelper;
    /**
     * Only the latest callback is held here; each result goes to the callback of its own pay call.
     */
    private AliPayCallback mAliPayCallback;


    public interface AliPayCallback {
        void result(PayResult payResult);
    }

    private AliPayHelper() {
    }

    /**
     * Lazy singleton without locking; call from the main thread.
     */
    public static AliPayHelper getInstance() {
        if (aliPayHelper == null) {
            aliPayHelper = new AliPayHelper();
        }
        return aliPayHelper;
    }

    public void pay(final Activity activity, final String orderInfo, AliPayCallback callback) {
        // Stored in a field too, but the result goes to this call's callback.
        this.mAliPayCallback = callback;
        // payV2 blocks, so it runs off the main thread
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(activity);
            // The true flag asks the SDK to show its loading UI while paying.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SJYObserver<Map<String, String>>() {
                    @Override
                    protected void onSuccess(Map<String, String> resultMap) {
                        PayResult payResult = new PayResult(resultMap);
                        // Runs on the main thread due to observeOn above.
                        callback.result(payResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shown in addition to the base error handling; the callback is not
                        // invoked on error.
                        ToastUtils.showShort("支付失败");
                    }
                });
    }
}
