package com.amap.api.col.navsupport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.AMap;

import java.util.Locale;

/**
 * Helpers of the navigation package: sizes, the screen's activity, and the texts of distances and times.
 */
public final class NaviUtils {
    public static SdkInfo getSdkInfo() {
        return NaviSdkInfo.get();
    }

    /**
     * The activity the context belongs to, or null.
     */
    static Activity getActivity(Context context) {
        // Each wrapper is unwrapped in turn until an Activity is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    static int dipToPixel(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dip at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int dpToPx(Context context, int dp) {
        return dipToPixel(context, dp);
    }

    /**
     * A touch on the map puts the keyboard away.
     */
    static void handleMapTouch(Activity activity, AMap map, MotionEvent event) {
        // Only on ACTION_DOWN, so a drag hides the keyboard once. Nothing happens while no view
        // has focus.
        if (activity != null && event.getAction() == MotionEvent.ACTION_DOWN && activity.getCurrentFocus() != null) {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Seconds as hours and minutes, e.g. "1小时5分钟" or "12分钟"; a part minute counts whole.
     */
    static String formatTime(int seconds) {
        // Rounds up. 61 s gives 2 minutes, 0 s gives "0分钟", and 3900 s gives 65 minutes, shown as
        // "1小时5分钟".
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // An exact number of hours has no minutes part. For example, 3600 s gives "1小时".
        return minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
    }

    /**
     * Metres as "850米", "12.3公里", or whole kilometres from 100 on.
     */
    static String formatDistance(int metres) {
        if (metres < 1000) {
            return metres + "米";
        }
        // Locale.CHINA keeps '.' as the decimal point. 12345 gives "12.3公里", and 99960 rounds to
        // "100.0公里". From 100000 on, integer division cuts off, so 123456 gives "123公里".
        return metres < 100000 ? String.format(Locale.CHINA, "%.1f公里", metres / 1000f) : metres / 1000 + "公里";
    }

    static SpannableStringBuilder sizedDistance(int metres, int numberSize, int unitSize) {
        return sizedText(formatDistance(metres), numberSize, unitSize);
    }

    /**
     * The text with its figures at numberSize and the rest at unitSize (dip).
     */
    static SpannableStringBuilder sizedText(String text, int numberSize, int unitSize) {
        SpannableStringBuilder sized = new SpannableStringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // '.' counts as a figure, so "12.3" is sized as one number.
            boolean figure = Character.isDigit(c) || c == '.';
            // One span per character. The true flag makes both sizes dip.
            sized.setSpan(new AbsoluteSizeSpan(figure ? numberSize : unitSize, true), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sized;
    }
}
