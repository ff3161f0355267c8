/*
 * Shows toasts while keeping a static reference to the latest one, so each new toast cancels the
 * previous one instead of queueing behind it. The application-context variants need no caller
 * context. showCenterMessage shortens the display by cancelling after a delay the caller gives.
 */
package com.zenrirel.tjgl.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.zenrirel.tjgl.app.MyApplication;

/**
 * 提示：新提示替换当前显示的提示。
 */
public class ToastUtils {

    private static Toast currentToast;

    private static Toast show(Context context, String msg, int duration, int gravity) {
        cancelCurrentToast();
        currentToast = Toast.makeText(context, msg, duration);
        // 0 keeps the system's default position.
        if (gravity != 0) {
            currentToast.setGravity(gravity, 0, 0);
        }
        currentToast.show();
        return currentToast;
    }

    public static void showToast(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_SHORT, 0);
    }

    public static void toasShort(String msg) {
        showToast(msg);
    }

    /**
     * 屏幕中间显示
     */
    public static void tosasCenterShort(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * 屏幕中间显示duration毫秒
     */
    public static void showCenterMessage(Context context, String msg, int duration) {
        final Toast toast = show(context, msg, Toast.LENGTH_LONG, Gravity.CENTER);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Can only shorten the display: a duration longer than LENGTH_LONG does not extend
                // it.
                toast.cancel();
            }
        }, duration);
    }

    /**
     * 屏幕底部显示
     */
    public static void buttonToasts(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void cancelCurrentToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }
}
