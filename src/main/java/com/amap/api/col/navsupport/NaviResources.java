package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The package's layouts and resources. The inflater of the screen is kept until releaseInflater() lets it go.
 */
final class NaviResources {
    private static LayoutInflater inflater;

    static View inflate(Context context, int layout, ViewGroup root) {
        // Remade when the context differs, so a layout is never inflated with a previous screen's
        // context.
        if (inflater == null || inflater.getContext() != context) {
            inflater = LayoutInflater.from(context);
        }
        return inflater.inflate(layout, root);
    }

    static Resources resources(Context context) {
        return context.getResources();
    }

    static void releaseInflater() {
        // Drops the static reference, so the inflater no longer holds that screen's context.
        inflater = null;
    }
}
