package com.cyverix.driver.util;

/**
 * Lets a click through only when the last one let through is at least a second old.
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click may go ahead.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only an allowed click moves lastClickTime, so rapid taps don't stretch the wait. The
        // time is static and shared by all callers.
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (allowed) {
            lastClickTime = now;
        }
        return allowed;
    }
}
