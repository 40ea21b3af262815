/*
 * Checks whether a package is installed, launches an app through its launch intent, and builds or
 * starts an APK install intent; every helper except installIntent catches failures and does not
 * throw.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 应用的安装、检测与打开
 */
public class PackageUtils {
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || CommonUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openApp(Context context, String packageName) {
        try {
            // Null when the package is absent or has no launcher entry.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            // Needed because context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Intent installIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".foxbasefileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void installApk(Context context, File apk) {
        try {
            context.startActivity(installIntent(context, apk));
        } catch (Exception e) {
            FoxBaseLogUtils.d("installApk: " + e);
        }
    }
}
