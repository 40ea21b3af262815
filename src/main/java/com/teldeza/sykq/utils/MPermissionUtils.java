/*
 * Runtime permission helper for an Activity or a support Fragment. A request first filters out
 * permissions already granted; if none remain, the listener fires at once, otherwise the code and
 * listener go into static fields and the system dialog opens. The host must forward its
 * onRequestPermissionsResult here, which matches the code, clears the pending state and reports
 * granted only when every result is granted. Only one request can be pending, so a new one
 * replaces the earlier listener. PermissionDialog shows a message with a button to the app's
 * settings page.
 */
package com.teldeza.sykq.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class MPermissionUtils {

    /**
     * -1 marks that no request is pending.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        // Only the still-denied permissions are requested, under the caller's code.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener listener) {
        // Permission state is checked against the hosting Activity, but the request goes through
        // the Fragment so the result reaches the Fragment's onRequestPermissionsResult.
        List<String> denied = getDeniedPermissions(fragment.getActivity(), permissions);
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        fragment.requestPermissions(denied.toArray(new String[0]), requestCode);
    }

    /**
     * 在Activity/Fragment的onRequestPermissionsResult中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        // Pending state is cleared before the callback, so a listener that starts a new request
        // does not have it wiped afterwards.
        OnPermissionListener listener = mOnPermissionListener;
        mOnPermissionListener = null;
        mRequestCode = -1;
        // An empty result array, as when the request is interrupted, counts as denied; otherwise
        // every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 日历权限被拒，提示去设置中开启
     */
    public static void showCalendarDialog(Context context, FragmentManager fragmentManager) {
        PermissionDialog.open(fragmentManager, "添加提醒需要日历权限，请在设置中开启");
    }

    /**
     * 电话权限被拒，提示去设置中开启
     */
    public static void showRemindDialog(Context context, FragmentManager fragmentManager) {
        PermissionDialog.open(fragmentManager, "需要获取手机状态权限，请在设置中开启");
    }

    /**
     * Public and static with the default constructor, which the framework needs to recreate the
     * fragment.
     */
    public static class PermissionDialog extends DialogFragment {

        static void open(FragmentManager fragmentManager, String message) {
            PermissionDialog dialog = new PermissionDialog();
            Bundle args = new Bundle();
            args.putString("message", message);
            // The message travels in the arguments, so it is restored when the system recreates
            // the dialog.
            dialog.setArguments(args);
            dialog.show(fragmentManager, "permission");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(getArguments().getString("message"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in system settings, where the user can
                            // grant the permission.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .create();
        }
    }
}
