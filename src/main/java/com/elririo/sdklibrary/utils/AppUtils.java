/*
 * Static helpers for runtime permission checks, resource id lookup by name, an image picker, a
 * device id, and the directory where downloaded APKs are stored.
 */
package com.elririo.sdklibrary.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;

public class AppUtils {

    /**
     * Android 6.0 到 Android 10 之间（不含10）需要动态申请电话权限
     */
    public static boolean verCodeInMQ() {
        // True for API 23 through 28, since M is 23 and Q is 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean lacksPermissions(Context context, String... permissions) {
        // Returns true as soon as any one permission is missing; with no permissions passed it
        // returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static int getIdByName(Context context, String type, String name) {
        // Returns 0 when no resource of that type and name exists in this package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void openImageChooserActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The chosen image comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), requestCode);
    }

    /**
     * 设备号：有电话权限时用IMEI，否则用ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String id = null;
        // The telephony id is tried only below API 29 and only when READ_PHONE_STATE is granted.
        // Otherwise, or after an exception or an empty result, the code falls back to ANDROID_ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !lacksPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                id = tm == null ? null : tm.getDeviceId();
            } catch (Exception e) {
                LogUtil.e("AppUtils", "getDeviceId: " + e);
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return Utils.getNotNull(id);
    }

    /**
     * 下载的安装包存放目录
     */
    public static String getAppPath(Context context) {
        // Prefers the app's external Download directory. That call returns null when external
        // storage is unavailable, in which case a Download folder under internal files is used
        // instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        // Ends with a separator so callers can append a file name directly, as
        // AndroidInterface.downloadApp does.
        return dir.getAbsolutePath() + File.separator;
    }
}
