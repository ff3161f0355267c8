/* Stand-in for LogUtils (com.apkfuns.logutils): logs through android.util.Log under the tag "LogUtils". */
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    /** Logs msg followed by each of args. */
    public static void e(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(text(arg));
        }
        Log.e(TAG, sb.toString());
    }

    public static void i(Object msg) {
        Log.i(TAG, text(msg));
    }

    private static String text(Object o) {
        return o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o);
    }
}
