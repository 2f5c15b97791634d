package com.amap.api.col.navsupport;

import java.util.Calendar;

/**
 * Day or night by the clock: night runs from 19:00 to 6:00.
 */
final class DayNightUtils {
    static boolean isNightTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Device local time. 19:00 through 5:59 is night, and 6:00 already counts as day.
        return hour >= 19 || hour < 6;
    }
}
