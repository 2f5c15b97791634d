/*
 * Keeps one process-wide SoCatcher that installs at most one default uncaught-exception handler,
 * on the first configure with able true. Later configure calls only change the able and filter
 * flags, which the handler reads on each crash, so reporting can be switched off again while the
 * handler stays.
 */
package com.amap.api.col.navsupport;

import android.content.Context;

/**
 * Reports crashes of the process once enabled. With filter on, only crashes that pass through the
 * SDK's own code are reported. The previous handler still runs afterwards.
 */
public final class SoCatcher {
    private static SoCatcher instance;
    private final SdkInfo sdkInfo;
    private volatile boolean able;
    private volatile boolean filter;
    private boolean installed;

    private SoCatcher(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * The sdkInfo of the first call is kept; later arguments are ignored.
     */
    public static synchronized SoCatcher getInstance(SdkInfo sdkInfo) {
        if (instance == null) {
            instance = new SoCatcher(sdkInfo);
        }
        return instance;
    }

    public synchronized void configure(Context context, boolean able, boolean filter) {
        this.able = able;
        this.filter = filter;
        if (!able || installed) {
            return;
        }
        installed = true;
        // The handler in place before is captured and called after this one, whether or not the
        // crash was reported.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                if (SoCatcher.this.able && (!SoCatcher.this.filter || fromSdk(e))) {
                    ErrorReporter.report(e, "SoCatcher", sdkInfo.product + " " + thread.getName());
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    private static boolean fromSdk(Throwable e) {
        // Walks the cause chain, so a wrapped crash still counts when any cause has a com.amap. or
        // com.autonavi. frame.
        for (; e != null; e = e.getCause()) {
            for (StackTraceElement frame : e.getStackTrace()) {
                if (frame.getClassName().startsWith("com.amap.") || frame.getClassName().startsWith("com.autonavi.")) {
                    return true;
                }
            }
        }
        return false;
    }
}
