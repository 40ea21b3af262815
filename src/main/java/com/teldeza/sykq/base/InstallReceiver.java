/*
 * Opens the package installer for a finished download, but only when the download is an APK with a
 * readable URI.
 */
package com.teldeza.sykq.base;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 下载完成后安装apk
 */
public class InstallReceiver extends BroadcastReceiver {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the default when the extra is missing; downloads of any other MIME type are left
        // alone.
        if (id == -1 || manager == null || !APK_TYPE.equals(manager.getMimeTypeForDownloadedFile(id))) {
            return;
        }
        Uri uri = manager.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, APK_TYPE);
        // NEW_TASK is needed to start an activity from a receiver context, and the read grant lets
        // the installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
