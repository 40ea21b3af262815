/*
 * Posts and cancels status-bar notifications, mainly progress bars. Both public show methods call
 * getNotificationBuilder. On Android O and later it first registers a channel under the given id,
 * then returns a builder carrying the title, text, small icon and auto-cancel. The caller adds
 * progress and posts the notification through one NotificationManager cached in a static field.
 * Repeated calls with the same notification id replace the existing notification, and
 * cancleNotification removes it by that id.
 */
package com.teldeza.sykq.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.teldeza.sykq.R;

public class MyNotificationUtils {

    /**
     * Filled lazily from whichever context is passed first, then shared by all later calls.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private static NotificationCompat.Builder getNotificationBuilder(Context context, String title, String text, String channelId) {
        // Notification channels exist only from API 26. Registering an existing channel id again
        // does not fail, so this runs on every progress update.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = channelId;
            String channelName = context.getPackageName();//这里用包名吧
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel1 = new NotificationChannel(channel, channelName, importance);
            channel1.canBypassDnd();//可否绕过，请勿打扰模式
            channel1.enableLights(true);//闪光
            channel1.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
            channel1.setLightColor(Color.RED);//指定闪光是的灯光颜色
            channel1.canShowBadge();//桌面launcher消息角标
            channel1.enableVibration(true);//是否允许震动
            // Sound is turned off for the channel, while vibration and lights stay enabled.
            channel1.setSound(null, null);
            channel1.getGroup();//获取通知渠道组
            channel1.setBypassDnd(true);//设置可以绕过，请勿打扰模式
            channel1.setVibrationPattern(new long[]{100, 100, 200});//震动的模式
            channel1.shouldShowLights();//是否会闪光

            getManager(context).createNotificationChannel(channel1);
        }
        return new NotificationCompat.Builder(context,channelId)
                .setAutoCancel(true)//是否自动消失
                .setContentTitle(title)// 标题
                .setContentText(text)//内容
                .setSmallIcon(R.mipmap.ic_launcher);//小图标
    }

    /**
     * 发送通知进度条
     */
    public static void showNotificationProgress(Context context, String title, String text, int id, String channelId, int progress, int max) {
        NotificationCompat.Builder builder = getNotificationBuilder(context, title, text,channelId);
        builder.setOnlyAlertOnce(true);//设置只通知一次(或者说有震动，只有就是第一次有震动或有声音，后续就不会震动或有声音)
        builder.setDefaults(8);
        // Passing false for indeterminate gives a determinate bar, e.g. progress 30 with max 120
        // fills a quarter of it.
        builder.setProgress(max, progress, false);// 设置进度条
        builder.setWhen(System.currentTimeMillis());
        // Posting with the same id on each call updates one notification in place instead of
        // stacking new ones.
        getManager(context).notify(id, builder.build());// id 每个通知的唯一标示
    }

    /**
     * 下载Apk通知
     */
    public static void showNotificationProgressApkDown(Context context, int progress) {
        // Uses fixed title and content strings and the "jdjr" channel, so only the progress value
        // varies between calls.
        NotificationCompat.Builder builder = getNotificationBuilder(context, "正在下载", "京东金融","jdjr");
        builder.setOnlyAlertOnce(true);//设置只通知一次(或者说有震动，只有就是第一次有震动或有声音，后续就不会震动或有声音)
        builder.setDefaults(8);
        builder.setProgress(100, progress, false);// 设置进度条
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // The drawable resource id also serves as the notification id, so removing this
        // notification means passing R.mipmap.icon_small_qq to cancleNotification.
        getManager(context).notify(R.mipmap.icon_small_qq, builder.build());// id 每个通知的唯一标示
    }

    /**
     * 关闭notification
     */
    public static void cancleNotification(Context context, int id) {
        // Removes only the notification posted under this id; other notifications stay.
        getManager(context).cancel(id);
    }
}
