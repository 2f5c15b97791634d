package com.cyverix.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.cyverix.backend.BackendServer;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.base.App;
import com.cyverix.driver.base.BaseSharedPreference;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.bean.LoginBean;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.home.fragment.GrabFragment;
import com.cyverix.driver.service.JWebSocketClientService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against a fresh backend stand-in on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 binds a free port. url() and socketUrl() then carry the port actually bound.
        backend = BackendServer.start(0);
        // These are set before any test opens a screen, so the app's requests go to this server.
        System.setProperty("driver.server", backend.url());
        System.setProperty("driver.socket", backend.socketUrl());
        System.setProperty("navi.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** ARouter is initialised once a process and keeps the first application of this JVM. */
    @Before
    public void routeFromThisApplication() throws Exception {
        // The reset runs before each test, so data changed by one test's requests does not carry
        // into the next.
        backend.reset();
        // The field is private to ARouter's internal class, hence the reflection.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The app keeps its preference store in a static; a new application needs a new one. */
    @After
    public void forgetPreferences() throws Exception {
        Field sp = BaseSharedPreference.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        // the grab tab is one instance a process
        Field grab = GrabFragment.class.getDeclaredField("grabFragment");
        grab.setAccessible(true);
        grab.set(null, null);
    }

    /** Logs in through the app's own model, as the login screen does. */
    public static void logIn(String mobile, String password) {
        // The token is cleared first, so the wait below ends only on the token from this login. A
        // failed login times out after ten seconds.
        App.getModel().setAccess_token("");
        EntranceModel.getInstance().loginPassword(mobile, password, new BaseObserver<BaseResponse, LoginBean>(LoginBean.class) {
            @Override
            protected void onSuccess(LoginBean bean) {
                App.getModel().setAccess_token(bean.getAccess_token());
                App.getModel().setUid(bean.getDriver_id());
            }
        });
        waitFor(() -> !App.getModel().getAccess_token().isEmpty());
    }

    /** Routes a path whose screen this build lacks to a plain activity, to see it opened. */
    public static void routeToPlainActivity(String path) {
        // The group is the first path segment: "/grab/GrabInfoActivity" gives "grab". The path
        // must start with '/' and have a segment after it.
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, android.app.Activity.class, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /** The next activity the app started (the system's permission prompt aside). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Intents without a component, such as the permission prompt, are taken off the queue and
        // skipped. Polling goes on until an intent names a class.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * The push service as the system would run it: bound to whoever binds it, started when the app
     * starts it (see {@link #startedServices}).
     */
    public static JWebSocketClientService pushService() {
        JWebSocketClientService service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JWebSocketClientService.class), service.onBind(null));
        return service;
    }

    /** Runs the start commands that the app sent to the service. */
    public static void startedServices(JWebSocketClientService service) {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Each queued start is delivered once, in the order it was sent, always with flags 0
            // and start id 1.
            service.onStartCommand(started, 0, 1);
        }
    }

    /** Every text under the view, one a line. */
    public static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth first: a group's own text comes before its children's texts.
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Runs the main looper until the condition holds, as the app would while replies come in. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall clock. The condition is tested before any idling, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // idle() runs only the tasks that are due now. The sleep gives the network threads
            // time to post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
