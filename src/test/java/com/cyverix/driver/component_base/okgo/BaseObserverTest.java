/*
 * Checks how BaseObserver turns a BaseResponse into onSuccess or onFailed according to its
 * result_code, and how it behaves with no network. Recorder stores the outcome in plain fields.
 * reply builds the JSON envelope with Gson, feeds it through onNext, and idles the main looper, so
 * that toasts and other posted work have run before the asserts. One test instead runs HttpApi
 * against a BackendServer on a free port, to see a reply without result_code reach onError.
 */
package com.cyverix.driver.component_base.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyverix.backend.BackendServer;
import com.cyverix.driver.BackendTest;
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

import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * The three constructors cover the activity-and-class, activity-and-Type, and class-only forms
     * of the superclass. buildActivity(...).get() returns an activity that has not been created,
     * used only to supply a context.
     */
    static class Recorder extends BaseObserver<BaseResponse, GlobalConfigEntity> {
        boolean succeeded;
        GlobalConfigEntity data;
        String failed;

        Recorder() {
            super(Robolectric.buildActivity(WelcomeActivity.class).get(), GlobalConfigEntity.class);
        }

        Recorder(Type type) {
            super(Robolectric.buildActivity(WelcomeActivity.class).get(), type);
        }

        Recorder(Class<GlobalConfigEntity> clas) {
            super(clas);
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
        return reply(new Recorder(), code, data);
    }

    private static Recorder reply(Recorder r, String code, String data) {
        // The data is pasted in raw, so it must be valid JSON, such as an object or null.
        // result_info is "info " plus the code, so code 1111 gives "info 1111", which the failure
        // asserts compare against.
        r.onNext(new Gson().fromJson("{\"result_code\":\"" + code + "\",\"result_info\":\"info " + code + "\",\"result_data\":" + data + "}", BaseResponse.class));
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    @Test
    public void successParsesTheDataIntoTheBean() {
        Recorder r = reply("0000", "{\"tel\":\"400-1\"}");
        assertTrue(r.succeeded);
        assertEquals("400-1", r.data.getTel());
        // A null result_data still counts as a success and hands on a null bean.
        r = reply("0000", "null");
        assertTrue(r.succeeded);
        assertNull(r.data);
        assertNull(r.failed);
    }

    @Test
    public void observersMadeWithATypeOrAClassAlone() {
        Recorder r = reply(new Recorder((Type) GlobalConfigEntity.class), "0000", "{\"tel\":\"400-1\"}");
        assertEquals("400-1", r.data.getTel());
        assertEquals("info 1111", reply(new Recorder(GlobalConfigEntity.class), "1111", "null").failed);
    }

    @Test
    public void anApiReplyWithoutResultCodeFails() throws Exception {
        BackendServer backend = BackendServer.start(0);
        String url = HttpApi.BASEURL;
        Throwable[] error = new Throwable[1];
        try {
            // setBASEURL changes the static HttpApi.BASEURL. The finally block puts it back and
            // stops the server, so later tests do not send requests to a stopped port.
            HttpApi.getInstance(GlobalConfigEntity.class).setBASEURL(backend.url() + "/driverapi/Index/index")
                    .jsonApi("{}", new HttpApi.ResponseCallback<GlobalConfigEntity>() {
                        @Override
                        protected void onSuccess(GlobalConfigEntity t) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            error[0] = e;
                        }
                    }, false);
            BackendTest.waitFor(() -> error[0] != null);
        } finally {
            HttpApi.BASEURL = url;
            backend.stop();
        }
    }

    @Test
    public void failureCodes() {
        // A token is stored first, so that code 1111 clearing it to an empty string can be seen.
        SPUtils.getInstance("base").put("access_token", "t1");
        Recorder r = reply("1111", "null");
        assertEquals("info 1111", r.failed);
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));

        // Code 2222 calls neither callback and only shows its info as a toast.
        r = reply("2222", "null");
        assertNull(r.failed);
        assertFalse(r.succeeded);
        assertEquals("info 2222", ShadowToast.getTextOfLatestToast());

        assertEquals("info 3333", reply("3333", "null").failed);

        // Code 4444 fails with its info, but the toast shows a fixed message instead.
        assertEquals("info 4444", reply("4444", "null").failed);
        assertEquals("服务器走丢了……", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineFailsWithoutRequesting() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. onSubscribe disposes the given Disposable, so
        // no request is made, and it reports the fixed offline message.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder r = new Recorder();
        Disposable d = Disposables.empty();
        r.onSubscribe(d);
        assertTrue(d.isDisposed());
        assertEquals("网络未连接", r.failed);
    }
}
