package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A wrapper of the host's context that the navigation view may be given; the view works on the context
 * inside.
 */
class ir extends ContextWrapper {
    ir(Context base) {
        super(base);
    }
}
