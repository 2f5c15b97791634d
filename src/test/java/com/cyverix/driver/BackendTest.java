package com.cyverix.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyverix.backend.BackendServer;
import com.cyverix.driver.base.BaseSharedPreference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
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
        backend = BackendServer.start(0);
        System.setProperty("driver.server", backend.url());
        System.setProperty("navi.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** ARouter is initialised once a process and keeps the first application of this JVM. */
    @Before
    public void routeFromThisApplication() throws Exception {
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
    }

    /** Runs the main looper until the condition holds, as the app would while replies come in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
