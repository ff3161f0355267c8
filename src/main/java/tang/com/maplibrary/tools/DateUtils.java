package tang.com.maplibrary.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm:ss" or "mm:ss".
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(time);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at midnight, or 0 when the text is no such date.
     */
    public static long getMillisecond(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The day of the week of the given milliseconds, e.g. "周一".
     */
    public static String getCurrentWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
