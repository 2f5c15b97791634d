package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A wrapper of the host's context that the navigation view may be given; the view works on the context
 * inside.
 */
class NaviContextWrapper extends ContextWrapper {
    /**
     * Adds no behaviour of its own, so each call goes to the base context.
     */
    NaviContextWrapper(Context base) {
        super(base);
    }
}
