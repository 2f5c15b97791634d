package com.cyverix.driver.component_base.util.utilcode.util;

/**
 * Catches uncaught exceptions, hands them to the listener with a short report, then to the previous
 * handler.
 */
public final class CrashUtils {
    private CrashUtils() {
    }

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    public static void init(OnCrashListener listener) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            listener.onCrash("Thread: " + t.getName() + "\n" + android.util.Log.getStackTraceString(e), e);
            if (previous != null) previous.uncaughtException(t, e);
        });
    }
}
