/*
 * Process-wide singleton list of activities in the order they were added; BaseActivity adds itself
 * in onCreate and removes itself in onDestroy. The last element counts as current, and the finish
 * methods both drop activities from the list and finish them.
 */
package com.cn.alrelio.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前(最后压入的)Activity
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 当前Activity的前一个Activity
     */
    public Activity preActivity() {
        int size = activityStack.size();
        // With three activities, the one before the top is at index 1; fewer than two gives null.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removal comes first, so the later removeActivity from onDestroy finds nothing to
            // remove.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the stack, and removing while
        // looping over the stack itself would throw ConcurrentModificationException. Only exact
        // class matches count, not subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        // Pops from the top, so the newest activity is finished first.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
