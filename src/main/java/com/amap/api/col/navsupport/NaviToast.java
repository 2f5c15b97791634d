/*
 * Shows the given text as a short Android toast on the caller's context.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices on the screen.
 */
final class NaviToast {
    static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
