/*
 * Static helpers the SDK shares: device and app info read through AppContextHolder, private
 * download paths, a foreground check, one lazily registered install receiver, the download
 * notifications and download-event reports. All notifications share one channel and one numeric id
 * and are told apart by their string tag. That lets "1" and "0" coexist, and each can be replaced
 * or cancelled on its own. getDir and getFile need AppContextHolder.init to have run, since they
 * use the stored context directly.
 */
package com.bravavik.android.base.util;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bravavik.android.base.AppContextHolder;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.download.broadcast.DownloadBroadCast;

import java.io.File;
import java.util.List;

/**
 * SDK通用工具
 */
public class CommonUtils {
    private static final String SDK_VERSION = "1.0.0";
    private static final String CHANNEL = "fox_download";
    private static final int NOTIFY_ID = 0x464f58;
    private static DownloadBroadCast downloadBroadCast;

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getAppName() {
        Context ctx = AppContextHolder.getContext();
        // Returns "" before init; otherwise the app's label as the package manager shows it.
        return ctx == null ? "" : String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidId() {
        Context ctx = AppContextHolder.getContext();
        // Returns "" before init.
        return ctx == null ? "" : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getParameter(String url, String name) {
        try {
            // Any exception, for example from a null or non-hierarchical URI, yields null, as does
            // a missing parameter.
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    // 下载目录：应用私有目录下的 fox/<name>
    public static String getDir(String name) {
        // Creates fox/<name> under the files directory on every call. The mkdirs result is
        // ignored, so a directory that already exists is fine.
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "fox/" + name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static File getFile(String dir, String name) {
        // Only the parent directory is created; the file itself is not.
        return new File(getDir(dir), name);
    }

    /**
     * Finds this app's process by a process name equal to the package name. It reports background
     * unless that process's importance is exactly foreground, and also when the list is null or
     * the process is absent.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (context.getPackageName().equals(p.processName)) {
                    return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Creates and registers the receiver once on the stored context. It is synchronized so that
     * concurrent first calls register only one receiver, and it returns null before init.
     */
    public static synchronized DownloadBroadCast getDownloadBroadCast() {
        if (downloadBroadCast == null && AppContextHolder.getContext() != null) {
            downloadBroadCast = new DownloadBroadCast();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // Package-added intents carry a package: data URI, so without this scheme the filter
            // would match nothing.
            filter.addDataScheme("package");
            AppContextHolder.getContext().registerReceiver(downloadBroadCast, filter);
        }
        return downloadBroadCast;
    }

    /**
     * 下载通知，id "1" 为带进度的下载中，"0" 为安装或打开
     */
    public static void showNotification(Context context, String id, FoxBaseNewDownloadBean bean, int progress,
                                        File apk, int icon, String text) {
        // Skips silently when the context or the bean is missing.
        if (context == null || bean == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating the same channel id again is
        // allowed, so calling this on every progress update is fine.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(isEmpty(bean.getApplicationName()) ? getAppName() : bean.getApplicationName())
                .setContentText(text)
                .setAutoCancel(true);
        // Only the downloading notification shows a determinate 0–100 bar and is ongoing, so it
        // cannot be swiped away. For example, progress 42 fills 42%.
        if ("1".equals(id)) {
            builder.setProgress(100, progress, false).setOngoing(true);
        }
        // With an APK, tapping installs it; without one, tapping launches the advertised package.
        // When neither gives an intent, the notification has no tap action.
        Intent intent = apk != null ? PackageUtils.installIntent(context, apk)
                : context.getPackageManager().getLaunchIntentForPackage(String.valueOf(bean.getPackageName()));
        if (intent != null) {
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and
            // FLAG_IMMUTABLE stops the receiving side from changing it.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Tag plus the fixed id identify the notification, so a later call with the same tag
        // replaces it in place.
        nm.notify(id, NOTIFY_ID, builder.build());
    }

    public static void cancelNotification(Context context, String id) {
        // Cancels only the notification with this tag, leaving the other tag's notification up.
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id, NOTIFY_ID);
        }
    }

    /**
     * 下载过程上报：2 开始下载 3 下载完成 4 开始安装 6 打开
     */
    public static void reportDownloadEvent(int status, String slotId, FoxBaseNewDownloadBean bean) {
        // Builds a type-157 report. slotId + "" turns a null slot into "null", and a null bean
        // sends an empty promote_url and no log bean.
        DsmReporter.create(157)
                .put("slot_id", slotId + "")
                .put("promote_url", bean != null ? bean.getUrl() + "" : "")
                .put("apk_down_status", status + "")
                .report(bean != null ? bean.getSdkDsmLogRsp() : null);
    }
}
