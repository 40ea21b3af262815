/*
 * Keeps one app-wide stack of live activities, which callers add and remove, and can finish all of
 * them at once.
 */
package com.teldeza.sykq.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用内Activity栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivty(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterating over a copy lets the stack change during the loop; activities that are already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
