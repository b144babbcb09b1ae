package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间工具
 * Today's weekday and day of month, the next date of a plan's deduction day, and
 * countdowns as HH:mm:ss.
 */
public class TimeUtils {

    /**
     * 今天是星期几
     * As Calendar counts: 1 Sunday, 2 Monday … 7 Saturday.
     */
    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 今天是几号: 1 … 31.
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The nearest date, today or later, that falls on the given weekday (1 Monday … 7 Sunday), as
     * the date_format string.
     */
    public static String getDayInOneWeek(int weekDay) {
        Calendar calendar = Calendar.getInstance();
        // Calendar counts from Sunday (1); weekDay counts from Monday (1), so Monday is 2 there.
        int target = weekDay % 7 + 1;
        int days = (target - calendar.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar);
    }

    /**
     * The nearest date, today or later, on the given day of the month (1 … 31), as the date_format
     * string. A month without that day uses its last day: the 31st gives 30 April.
     */
    public static String getDayInOneMonth(int monthDay) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        if (today > Math.min(monthDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            // This month's day has passed: the next month's.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(monthDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return formatDate(calendar);
    }

    /**
     * 倒计时格式化为 时:分:秒
     * The time is milliseconds, or seconds when isSecond is true; hours are not
     * wrapped into days, so 90000000 ms gives "25:00:00". Empty or unreadable text gives "00:00:00".
     */
    public static String formatTimeToHSM(String time, boolean isSecond) {
        long seconds = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                seconds = Long.parseLong(time.trim());
            } catch (NumberFormatException e) {
                seconds = 0;
            }
        }
        if (!isSecond) {
            seconds = seconds / 1000;
        }
        if (seconds < 0) {
            seconds = 0;
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    private static String formatDate(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(MyApplication.getInstance().getResources().getString(R.string.date_format));
        return format.format(calendar.getTime());
    }
}
