/*
 * Wraps android.util.Log so that long messages are split into pieces of at most LOG_MAXLENGTH
 * characters, each written as its own log line at the chosen level. The one-argument methods build
 * a tag from the caller's simple class name, method and line number, then run the splitting loop;
 * the two-argument d, i and w take a ready tag. The e and v methods repeat the loop inline instead
 * of delegating. Only the one-argument methods check the allow flags.
 */
package tang.com.maplibrary.tools;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    private static final boolean allowV = true;
    private static final boolean allowD = true;
    private static final boolean allowI = true;
    private static final boolean allowW = true;
    private static final boolean allowE = true;
    /**
     * Prepended to generated tags as "prefix:"; when empty or null, the tag is left without a
     * prefix.
     */
    private static String TAG_PREFIX = "com.logger";
    /**
     * Chunk size in characters, shared by the splitting loop of every level.
     */
    private static int LOG_MAXLENGTH = 2000;

    private static StackTraceElement getCallerStackTraceElement() {
        // Index 4 picks the frame of whoever called the public one-argument method, so it holds
        // only while that method calls this one directly; putting another helper between them
        // would shift the frame and tag the wrong caller.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String generateTag(StackTraceElement caller) {
        String tag = "%s.%s(Line:%d)";
        /*调用类名 方法名 行号*/
        String callerClazzName = caller.getClassName();
        // Keeps only the text after the last dot, so "a.b.MapActivity" becomes "MapActivity"; with
        // no dot, lastIndexOf gives -1 and the whole name is kept.
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(),
                caller.getLineNumber());
        tag = TextUtils.isEmpty(TAG_PREFIX) ? tag : TAG_PREFIX + ":" + tag;
        return tag;
    }

    public static void d(String tag, Object msgLog) {
        // A null message logs as one empty line instead of throwing.
        String msg = msgLog == null ? "" : msgLog.toString();
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        // Worked case: 4500 characters give slices 0-2000 and 2000-4000 while the length exceeds
        // end, then the else branch writes 4000-4500 and stops; 2000 characters or fewer go out in
        // a single call.
        while (true) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.d(tag, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.d(tag, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void d(Object msgLog) {
        if (allowD) {
            // The caller is looked up here rather than inside d(String, Object), so the stack
            // depth matches what getCallerStackTraceElement expects.
            StackTraceElement caller = getCallerStackTraceElement();
            String tag = generateTag(caller);
            d(tag, msgLog);
        }
    }

    public static void e(Object msgLog) {
        if (allowE) {
            StackTraceElement caller = getCallerStackTraceElement();
            String tag = generateTag(caller);

            // Same splitting loop as d(String, Object), but at error level and with the generated
            // tag.
            String msg = msgLog == null ? "" : msgLog.toString();
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.e(tag, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(tag, msg.substring(start, strLength));
                    break;
                }
            }
        }

    }

    public static void i(String tag, Object msgLog) {
        String msg = msgLog == null ? "" : msgLog.toString();
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        while (true) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.i(tag, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.i(tag, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void i(Object msgLog) {
        if (allowI) {
            StackTraceElement caller = getCallerStackTraceElement();
            String tag = generateTag(caller);
            i(tag, msgLog);
        }
    }

    public static void v(Object msgLog) {
        if (allowV) {
            StackTraceElement caller = getCallerStackTraceElement();
            String tag = generateTag(caller);

            // Same splitting loop again, at verbose level.
            String msg = msgLog == null ? "" : msgLog.toString();
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            while (true) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.v(tag, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.v(tag, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void w(String tag, Object msgLog) {
        String msg = msgLog == null ? "" : msgLog.toString();
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        while (true) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.w(tag, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.w(tag, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void w(Object msgLog) {
        if (allowW) {
            StackTraceElement caller = getCallerStackTraceElement();
            String tag = generateTag(caller);
            w(tag, msgLog);
        }
    }
}
