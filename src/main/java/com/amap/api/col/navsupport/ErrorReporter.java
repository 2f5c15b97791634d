package com.amap.api.col.navsupport;

import android.content.Context;
import android.util.Log;

/**
 * Writes caught exceptions to the log while the SDK info allows it. It never throws.
 */
public final class ErrorReporter {
    /**
     * On until init reads the SDK info, so errors raised before init are logged.
     */
    private static volatile boolean enabled = true;

    public static void init(Context context, SdkInfo info) throws SdkException {
        // Nothing changes before this check, so a failed init keeps the earlier setting.
        if (context == null || info == null) {
            throw new SdkException("context and sdk info are required");
        }
        enabled = info.exceptionLogUpdate;
    }

    public static void report(Throwable e, String className, String method) {
        // Everything is swallowed: this runs inside catch blocks and the crash handler, where a
        // second throw would escape.
        try {
            if (enabled) {
                Log.e("navsupport", className + "." + method, e);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * A failure of the navigation view, reported as any other.
     */
    public static void reportError(Throwable e, String className, String method) {
        report(e, className, method);
    }
}
