package com.cyverix.driver.component_base.util.utilcode.util;

import android.app.Application;

/**
 * Holds the application for the other utils; BaseApplication calls init first.
 */
public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) throw new NullPointerException("u should init first");
        return sApp;
    }
}
