/*
 * Holds the Application passed to init and uses it for app-wide lookups: context, string and color
 * resources, and the debuggable flag. Each method that reads application needs init to have run
 * first. The rest are standalone helpers: finding a view's Activity, null and blank checks that
 * throw, and null-to-default string fallbacks. Another helper removes files at least three whole
 * days old from the app's directory.
 */
package com.elririo.sdklibrary.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.File;

public class Utils {

    private static final String TAG = "Utils";

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param app 应用
     */
    public static void init(Application app) {
        application = app;
    }

    /**
     * 获取Context
     *
     * @return Context
     */
    public static Context getContext() {
        return application.getApplicationContext();
    }

    /**
     * View 所在Activity
     *
     * @param view
     * @return
     */
    public static Activity getActivity(@NonNull View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity appears. For a view inflated with a
        // ContextThemeWrapper around an Activity, the first pass unwraps to the Activity and the
        // next returns it. A chain that ends at a context which is not a wrapper throws.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("View " + view + " is not attached to an Activity");
    }

    public static String getString(@StringRes int resId) {
        return application.getResources().getString(resId);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static int getColor(@ColorRes int resId) {
        // From API 23 the overload taking the application theme is used, because older releases
        // only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            return application.getResources().getColor(resId, application.getTheme());
        } else {
            return application.getResources().getColor(resId);
        }
    }

    public static boolean isAppDebug() {
        if (isSpace(application.getPackageName())) return false;
        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(application.getPackageName(), 0);
            // Debuggable means the FLAG_DEBUGGABLE bit is set in the package's flags.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSpace(final String s) {
        // trim strips characters up to the space code point, so " \t " counts as blank.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 检查非空
     */
    @NonNull
    public static <T> T checkNotNull(@Nullable T reference) {
        // Returns the reference so the check can wrap an argument inline.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkNotNull(@Nullable Object reference, @Nullable String errorMessage) {
        if (reference == null) {
            throwException(errorMessage);
        }
    }

    public static void checkNotEmpty(@Nullable String reference, @Nullable String errorMessage) {
        if (TextUtils.isEmpty(reference)) {
            throwException(errorMessage);
        }
    }

    public static void throwException(@Nullable String errorMessage) {
        throw new IllegalArgumentException(errorMessage);
    }

    public static void delete(Context context) {
        Log.d(TAG, "delete: ");
        File file = new File(AppUtils.getAppPath(context));
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // Only top-level regular files are considered, so subdirectories and their contents
            // stay.
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File file1 = files[i];
                    Log.d(TAG, "delete: " + file1.getPath() + file1.getName() + "   lastModified " + file1.lastModified());
                    if (file1.isFile() && file1.exists() && daysBetween(file1.lastModified(),
                            System.currentTimeMillis()) >= 3) {
                        LogUtil.d("delete", file1.getName() + "删除成功");
                        file1.delete();
                    }
                }

            }
        }
    }

    public static int daysBetween(long smdate, long bdate) {
        // Whole days, truncated. A file last modified 2 days and 23 hours ago gives 2 and is kept,
        // while one 3 days old gives 3 and is removed. The day count must fit in an int, or
        // parseInt throws NumberFormatException.
        long between_days = (bdate - smdate) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static String getNotNull(String value) {
        // Only null is replaced, so an empty string passes through unchanged.
        return value == null ? "" : value;
    }

    public static String getNotNullDefault(String value,String defaultValue) {
        return value == null ? defaultValue : value;
    }


}
