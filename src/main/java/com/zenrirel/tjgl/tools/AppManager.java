/*
 * Tracks live activities in a static stack so that any of them can be finished by instance, by
 * class or all at once. An entry stays until removeActivity or a finish method takes it out, and
 * the finish methods remove an activity from the stack before calling finish on it.
 */
package com.zenrirel.tjgl.tools;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中所有Activity的栈：最后加入的是当前界面。
 */
public class AppManager {

    /**
     * Static, so the stack outlives any single activity and keeps each entry referenced until it
     * is removed.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈中（已在栈中的不重复添加）
     */
    public void addActivity(Activity activity) {
        // For activities contains compares identity, so the same instance is never added twice.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈中移除（界面销毁时）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前Activity（栈中最后一个）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added entry.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the stack, and removing during
        // iteration over the live Stack would throw.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出应用程序：结束所有Activity
     */
    public void AppExit(Context context) {
        // A copy is iterated so that removals caused by finish cannot disturb the loop; the stack
        // is cleared afterward in any case.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
