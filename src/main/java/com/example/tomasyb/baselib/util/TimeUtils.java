/*
 * Date formatting and a day-or-night check against the device clock.
 */
package com.example.tomasyb.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String getDateLongToString(long time, String pattern) {
        // Makes a new formatter on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * True by day, from 6:00 until 18:00.
     */
    public static boolean CheckDayNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }
}
