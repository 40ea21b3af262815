/*
 * Methods exposed to page script. They check whether an app is installed, launch it, open a URL in
 * an external browser, or download an APK and start its installer. One FileDownloader listener is
 * shared by all downloads, and on completion it starts installation through the application
 * context. onDestroy clears context, after which every script method returns without acting.
 * Downloads that are already running still install, because the listener uses appContext, which is
 * never cleared.
 */
package com.elririo.sdklibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 广告页（JS 接口名 android）调用的本地方法：查询/打开/下载安装试玩应用，跳转浏览器
 */
public class AndroidInterface {

    private static final String TAG = "AndroidInterface";

    private WebView webView;
    private Context context;
    /**
     * Held apart from context because onDestroy nulls context while a download may still complete.
     */
    private Context appContext;
    private final FileDownloadSampleListener downloadListener = new FileDownloadSampleListener() {
        @Override
        protected void completed(BaseDownloadTask task) {
            installApk(appContext, new File(task.getTargetFilePath()));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtil.e(TAG, "download error: " + e);
        }
    };

    public AndroidInterface(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
        this.appContext = context.getApplicationContext();
    }

    @JavascriptInterface
    public boolean checkInstall(String packageName) {
        if (context == null) return false;
        // An app counts as installed only if it has a launcher intent, so an installed app without
        // a launcher activity reports false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    @JavascriptInterface
    public void openApp(String packageName) {
        if (context == null) return;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the start succeed from any kind of context, including a non-activity
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void downloadApp(String url) {
        if (context == null) return;
        // Names the file by the MD5 of its URL, so downloading the same URL again targets the same
        // path and different URLs get different files.
        String name = MD5Utils.md5(url) + ".apk";
        // The path is the download directory from AppUtils, which ends in a separator, with this
        // name appended.
        FileDownloader.getImpl().create(url)
                .setPath(AppUtils.getAppPath(context) + name)
                .setListener(downloadListener)
                .start();
        ToastUtil.showToast(context, "开始下载");
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".xqprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Required because installApk is given the application context, which is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onDestroy() {
        // After this, every script method finds context null and returns immediately.
        webView = null;
        context = null;
    }
}
