/*
 * Shows an upgrade dialog whose single button both downloads the new APK and then installs it. A
 * tap asks for storage write permission, and only a grant starts the download. The download
 * streams to a temporary file, reports percent progress into the button, and on success copies the
 * file to the app's APK directory. It then hands the copy to the system package installer.
 * mLocalPath carries the download state between taps, and onDestroy cancels any download still
 * running.
 */
package com.teldeza.sykq.activitys.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseDialogActivity;
import com.teldeza.sykq.utils.DCommManager;
import com.teldeza.sykq.utils.FileUtil;
import com.teldeza.sykq.utils.HttpUtil;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.PathUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.views.MyProgressView;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public class DialogNewVersionActivity extends BaseDialogActivity {

    /**
     * One view acts as both the action button and the progress bar: setBtn changes its label, and
     * setProgress fills it from 0 to 100.
     */
    private MyProgressView mTvGo;
    private String mDictionary;//下载位置
    private ImageView mIvTop;
    private RequestHandle mDownloader;
    /**
     * Empty or null means no finished download, so a tap starts one. It is set after a successful
     * copy and cleared on failure, which makes a later tap either install again or download again.
     */
    private String mLocalPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_version);
        getWindow().setGravity(Gravity.CENTER);
        // Together with the empty onBackPressed, this leaves the close icon as the only way to
        // dismiss the dialog.
        setFinishOnTouchOutside(false);
        initUI();
    }

    @Override
    protected void initUI() {
        mTvGo = (MyProgressView) findViewById(R.id.tv_go);
        mTvGo.setOnClickListener(this);
        mTvGo.setBtn("立即升级");
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    private void requestSDPermission() {
        // Request code 14 only matters to MPermissionUtils, which receives the platform result
        // through the override below and picks the listener to call.
        MPermissionUtils.requestPermissionsResult(DialogNewVersionActivity.this, 14, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        down();
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShortToast(DialogNewVersionActivity.this, "拒绝");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result here is what lets the grant or deny callbacks above run.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the download keeps its callbacks from updating the button after the activity
        // is gone.
        if (mDownloader != null) mDownloader.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onClickClose();
                break;
            case R.id.tv_go:
                // The button is disabled first so repeated taps cannot start parallel downloads.
                // The download callbacks enable it again, or it is enabled at once when an APK is
                // already on disk.
                mTvGo.setEnabled(false);
                if (TextUtils.isEmpty(mLocalPath)) requestSDPermission();
                else {
                    mTvGo.setEnabled(true);
                    installApk(mLocalPath);
                }
                break;
        }
    }


    private void onClickClose() {
        finish();
    }

    private void down() {
        mDictionary = PathUtils.getApkPath(this);
        mDownloader = HttpUtil.downH5("https://pic.example/sdk/banma-cl000037-release.apk", new FileAsyncHttpResponseHandler(this) {

            @Override
            public void onSuccess(int i, Header[] headers, File file) {
                LogUtils.e("onSuccess", file.getPath());
                // The file name is the text after the last slash, for example
                // "banma-cl000037-release.apk". It is appended to mDictionary with no separator
                // added.
                String apkName = "https://pic.example/sdk/banma-cl000037-release.apk"
                        .substring("https://pic.example/sdk/banma-cl000037-release.apk".lastIndexOf("/") + 1);
                String localPath = mDictionary + apkName;
                LogUtils.e("localPath", localPath);
                try {
                    // A failed copy is only printed. mLocalPath is still set, so installApk's
                    // existence and size check is what stops a missing file from being opened.
                    FileUtil.copyFile(new File(file.getPath()), new File(localPath));
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mLocalPath = localPath;
                mTvGo.setBtn("立即安装");
                mTvGo.setEnabled(true);
                installApk(mLocalPath);
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                LogUtils.e("onFailure", "" + i);
                ToastUtils.showShortToast(mContext, "下载失败，请稍后再试");
                mLocalPath = "";
                mTvGo.setProgress(0);
                mTvGo.setBtn("立即升级");
                mTvGo.setEnabled(true);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // The percentage is scaled before dividing, for example 2,500,000 of 10,000,000
                // bytes gives 250,000,000 / 10,000,000 = 25.
                int progress = (int) (bytesWritten * 100 / totalSize);
                mTvGo.setProgress(progress);
            }
        });
    }

    @Override
    public void onBackPressed() {
        //屏蔽掉
    }

    public void installApk(String path) {
        File file = new File(path);

        // Files that are missing or no larger than 10 bytes are skipped without any message.
        if (!file.exists() || file.length() <= 10) {
            return;
        }
        // 跳转到新版本安装页面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag sends the installer screen to its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断vesion
            //高版本需要重新设置intent  适配Android7.0版本
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The URI comes from DCommManager.makeUri. With the read grant flag added above on Android
        // 7.0 and later, the installer can open the file through this URI.
        Uri uri = DCommManager.makeUri(MyApplication.getInstance(), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        LogUtils.e("path", path);
        LogUtils.e("prividerpath", uri.getPath());
        startActivity(intent);
    }
}
