/*
 * Keeps one process-wide handler for uncaught exceptions that logs the crashing thread's name and
 * stack trace, then passes the exception to the default handler that was installed before it. The
 * constructor does the installing, so nothing is caught until getInstance has run once.
 */
package com.zenrirel.tjgl.app;

import android.util.Log;

/**
 * 未捕获异常的处理：记录日志后交给系统默认的处理器。
 */
public class CrashHand implements Thread.UncaughtExceptionHandler {

    private static CrashHand instance;
    /**
     * May be null, in which case the crash is only logged.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHand() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 第一次调用时安装为默认的未捕获异常处理器
     */
    public static synchronized CrashHand getInstance() {
        // Synchronized so only one instance installs itself.
        if (instance == null) {
            instance = new CrashHand();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHand", "线程 " + thread.getName() + " 崩溃", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
