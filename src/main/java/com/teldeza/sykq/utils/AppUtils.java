/*
 * Tells whether a package is installed by asking PackageManager for its application info: success
 * means installed, NameNotFoundException means not. isInstallApp is only another name for
 * checkApkExist.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return checkApkExist(context, packageName);
    }
}
