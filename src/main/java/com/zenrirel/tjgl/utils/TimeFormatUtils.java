/*
 * Produces a weekday, tomorrow's and the day after's dates, and night counts for yyyy-MM-dd
 * strings by handing parsing and formatting to DateUtils and DateUtils2.
 */
package com.zenrirel.tjgl.utils;

/**
 * 酒店、火车日期的显示（日期格式yyyy-MM-dd）
 */
public class TimeFormatUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * 星期几：一、二……日
     */
    public static String getWeekByDateStr(String date) {
        // Drops the first character of the 周X label, leaving only the day character.
        return DateUtils.getWeek(date).substring(1);
    }

    /**
     * 明天
     */
    public static String getTomoData() {
        // Adds DAY milliseconds to the current instant before formatting.
        return DateUtils2.formatDate(System.currentTimeMillis() + DAY, "yyyy-MM-dd");
    }

    /**
     * 后天
     */
    public static String getThirdDate() {
        return DateUtils2.formatDate(System.currentTimeMillis() + 2 * DAY, "yyyy-MM-dd");
    }

    /**
     * 入住到离店共几晚
     */
    public static String getTotalNightDate(String leaveDate, String arriveDate) {
        // Rounding the gap in days absorbs an hour's difference; a leave date before the arrive
        // date gives a negative count.
        long nights = Math.round((DateUtils2.getMillisecond(leaveDate) - DateUtils2.getMillisecond(arriveDate)) / (double) DAY);
        return String.valueOf(nights);
    }
}
