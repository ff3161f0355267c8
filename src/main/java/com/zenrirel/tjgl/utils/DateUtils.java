/*
 * Derives weekday labels and normalised yyyy-MM-dd strings from dates written in either the dashed
 * form or the 年月日 form. Every public method except GetWeekString goes through toCalendar, which
 * rewrites the Chinese form into the dashed one and turns it into milliseconds through
 * DateUtils2.getMillisecond.
 */
package com.zenrirel.tjgl.utils;

import java.util.Calendar;

/**
 * 日期显示，日期为yyyy-MM-dd或yyyy年MM月dd日
 */
public class DateUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar counts Sunday as 1. WEEK_NAMES
     * uses the same order, so an index found in one array maps straight to the other.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private static Calendar toCalendar(String date) {
        Calendar c = Calendar.getInstance();
        // 年 and 月 become dashes and 日 is dropped, so both accepted forms reach getMillisecond as
        // yyyy-MM-dd.
        c.setTimeInMillis(DateUtils2.getMillisecond(date.replace("年", "-").replace("月", "-").replace("日", "")));
        return c;
    }

    /**
     * 周几
     */
    public static String getWeek(String date) {
        return WEEKS[toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekTwo(String date) {
        return getWeek(date);
    }

    /**
     * date是today当天、第二天、第三天时为今天、明天、后天，否则为周几
     */
    public static String getWeekByDateStr(String today, String date) {
        // The gap is divided by one day as a double and rounded, so an hour's shift does not
        // change the count. Dates two days apart give 2 and show 后天; negative gaps and gaps over
        // two fall through to the weekday.
        long days = Math.round((toCalendar(date).getTimeInMillis() - toCalendar(today).getTimeInMillis()) / (24 * 60 * 60 * 1000d));
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == 2) {
            return "后天";
        }
        return getWeek(date);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getTime2() {
        return DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 统一为yyyy-MM-dd
     */
    public static String getTimeS(String date) {
        return DateUtils2.formatDate(toCalendar(date).getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * 几号（不带前面的0）
     */
    public static String getMouthTwo(String date) {
        // Calendar returns the day as an int, so single-digit days come out without a leading
        // zero.
        return String.valueOf(toCalendar(date).get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 接口返回的星期（如Monday）转为周几
     */
    public static String GetWeekString(String week) {
        // The match ignores case; a name that is not recognised is returned unchanged.
        for (int i = 0; i < WEEK_NAMES.length; i++) {
            if (WEEK_NAMES[i].equalsIgnoreCase(week)) {
                return WEEKS[i];
            }
        }
        return week;
    }
}
