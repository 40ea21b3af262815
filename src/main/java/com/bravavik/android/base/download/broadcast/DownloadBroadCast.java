/*
 * Listens for package-added broadcasts. When the installed package matches the one given to
 * setAppInfo, it clears the install-or-open notification and launches the app.
 */
package com.bravavik.android.base.download.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.PackageUtils;

/**
 * 监听下载的应用装好：收起安装通知，打开应用领奖
 */
public class DownloadBroadCast extends BroadcastReceiver {
    private String packageName;

    public void setAppInfo(String packageName, String appIconUri) {
        this.packageName = packageName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores broadcasts that arrive before a package name is set, and installs of any other
        // package. The scheme-specific part of a package: URI is the package name.
        if (intent.getData() == null || CommonUtils.isEmpty(packageName)
                || !packageName.equals(intent.getData().getSchemeSpecificPart())) {
            return;
        }
        CommonUtils.cancelNotification(context, "0");
        PackageUtils.openApp(context, packageName);
    }
}
