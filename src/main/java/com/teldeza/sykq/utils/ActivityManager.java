/*
 * Tracks live Activity instances in one shared list, filled by onCreate and emptied by onDestroy,
 * so screens can be finished together.
 */
package com.teldeza.sykq.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已创建的Activity，用于一次结束多个页面
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        activities.add(activity);
    }

    public void onDestroy(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        finishAllActivityExcept(null);
    }

    /**
     * 结束除指定页面外的所有页面
     */
    public void finishAllActivityExcept(Class<? extends Activity> except) {
        // Iterates a copy, since removing from activities inside the loop would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so subclasses of except are still finished; with null every
            // activity is finished, because getClass never returns null.
            if (activity.getClass() != except) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
