/*
 * Downloads an APK from a URL and opens the system installer on it. downLoadUrl stores the context
 * and URL in static fields, then either installs the file path cached from an earlier successful
 * download or calls down() to fetch the file asynchronously. The success callback copies the
 * downloaded temp file into the APK directory, caches that path and calls installApk. Failures
 * show a toast and clear the cache. Progress callbacks update a notification.
 */
package com.teldeza.sykq.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.teldeza.sykq.MyApplication;
import com.blankj.utilcode.util.ActivityUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class ApkDownLoadUtils {

    private static Context mContext;
    private static RequestHandle mDownloader;
    private static String mFileUrl, mLocalPath, mDictionary;

    public static void downLoadUrl(Context context, String fileUrl) {
        mContext = context;
        mFileUrl = fileUrl;
        // mLocalPath is set only after a successful copy and reset to empty on any failure, so an
        // empty value means a new download is needed; a cached path is installed whatever fileUrl
        // was passed.
        if (TextUtils.isEmpty(mLocalPath)) {
            down();
        } else {
            installApk(mLocalPath);
        }
    }

    /**
     * 下载
     */
    private static void down() {
        // A final local keeps this request's URL for the callback even if a later call replaces
        // mFileUrl.
        final String fileUrl = mFileUrl;
        mDictionary = PathUtils.getApkPath(mContext);
        mDownloader = HttpUtil.downH5(fileUrl, new FileAsyncHttpResponseHandler(mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                LogUtils.e("onSuccess", file.getPath());
                // The file name is the text after the last slash, so ".../app.apk" gives
                // "app.apk"; it is joined to the directory without adding a separator.
                String name = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                String localPath = mDictionary + name;
                LogUtils.e("localPath", localPath);
                try {
                    FileUtil.copyFile(new File(file.getPath()), new File(localPath));
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(mContext, "下载失败，请稍后再试");
                    mLocalPath = "";
                    return;
                }
                mLocalPath = localPath;
                installApk(mLocalPath);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                LogUtils.e("onFailure", statusCode + "");
                ToastUtils.showShortToast(mContext, "下载失败，请稍后再试");
                mLocalPath = "";
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Percentage done, for example 512 of 2048 bytes gives 25.
                int count = (int) ((bytesWritten * 100) / totalSize);
                MyNotificationUtils.showNotificationProgressApkDown(mContext, count);
            }
        });
    }

    /**
     * 安装应用
     *
     * @param path path为APK路径
     */
    public static void installApk(final String path) {

        // The event is logged before the file check, so it is recorded even when nothing is
        // installed.
        MyApplication.logEvent(mContext, "用户强制升级");

        File file = new File(path);
        // A missing file, or one of 10 bytes or fewer, returns silently with no toast.
        if (!file.exists() || file.length() <= 10) {
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // On Android 7.0 and later, the installer gets temporary read access to the URI built
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0之后
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            }
            Uri apkUri = DCommManager.makeUri(MyApplication.getInstance(), file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            LogUtils.e("path", path);
            LogUtils.e("prividerpath", apkUri.getPath());
            ActivityUtils.startActivity(intent);
        }
    }
}
