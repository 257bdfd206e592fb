/*
 * Tracks open Activities on a static stack. Screens can be finished by instance, by exact class,
 * back down to a given class, or all at once, and AppExit can also end the process. The stack is
 * filled only by callers of addActivity and removeActivity. The singleton instance holds no fields
 * of its own; every instance shares the one static stack.
 */
package com.sylatia.utils.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前 Activity 的上一个
     */
    public Activity preActivity() {
        int size = activityStack.size();
        // The last element is the top, so size - 2 is the one beneath it; with fewer than two
        // entries the result is null.
        return size < 2 ? null : activityStack.get(size - 2);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from activityStack, which would
        // break a live iterator. Class matching is exact, so subclasses do not match.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public boolean isOpenActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭栈顶直到 cls 所在的 Activity
     */
    public void returnToActivity(Class<?> cls) {
        // The matching Activity stays on top and is not finished. If cls is absent, every Activity
        // is popped and finished.
        while (!activityStack.isEmpty() && !activityStack.peek().getClass().equals(cls)) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    /**
     * 退出应用
     *
     * @param isBackground 是否保留后台进程
     */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            // The process is killed right after the finish calls, without waiting for their
            // lifecycle callbacks.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
