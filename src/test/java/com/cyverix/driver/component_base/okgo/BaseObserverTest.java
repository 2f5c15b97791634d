package com.cyverix.driver.component_base.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;
import com.cyverix.driver.entrance.activity.WelcomeActivity;
import com.cyverix.driver.entrance.bean.GlobalConfigEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    static class Recorder extends BaseObserver<BaseResponse, GlobalConfigEntity> {
        boolean succeeded;
        GlobalConfigEntity data;
        String failed;

        Recorder() {
            super(Robolectric.buildActivity(WelcomeActivity.class).get(), GlobalConfigEntity.class);
        }

        @Override
        protected void onSuccess(GlobalConfigEntity t) {
            succeeded = true;
            data = t;
        }

        @Override
        protected void onFailed(String msg) {
            failed = msg;
        }
    }

    private static Recorder reply(String code, String data) {
        Recorder r = new Recorder();
        r.onNext(new Gson().fromJson("{\"result_code\":\"" + code + "\",\"result_info\":\"info " + code + "\",\"result_data\":" + data + "}", BaseResponse.class));
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    @Test
    public void successParsesTheDataIntoTheBean() {
        Recorder r = reply("0000", "{\"tel\":\"400-1\"}");
        assertTrue(r.succeeded);
        assertEquals("400-1", r.data.getTel());
        r = reply("0000", "null");
        assertTrue(r.succeeded);
        assertNull(r.data);
        assertNull(r.failed);
    }

    @Test
    public void failureCodes() {
        SPUtils.getInstance("base").put("access_token", "t1");
        Recorder r = reply("1111", "null");
        assertEquals("info 1111", r.failed);
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));

        r = reply("2222", "null");
        assertNull(r.failed);
        assertFalse(r.succeeded);
        assertEquals("info 2222", ShadowToast.getTextOfLatestToast());

        assertEquals("info 3333", reply("3333", "null").failed);

        assertEquals("info 4444", reply("4444", "null").failed);
        assertEquals("服务器走丢了……", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineFailsWithoutRequesting() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder r = new Recorder();
        Disposable d = Disposables.empty();
        r.onSubscribe(d);
        assertTrue(d.isDisposed());
        assertEquals("网络未连接", r.failed);
    }
}
