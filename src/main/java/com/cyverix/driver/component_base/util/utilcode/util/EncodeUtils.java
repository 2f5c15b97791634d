package com.cyverix.driver.component_base.util.utilcode.util;

import android.text.Html;

/**
 * Text decoding: html to styled text.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static CharSequence htmlDecode(String input) {
        return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
    }
}
