/*
 * WebChromeClient for the screenshot task page. It shows load progress in an optional bar and
 * reports the title together with the current URL. It also handles file upload. A file chooser
 * request is first checked against storage permissions, and against the camera permission when
 * capture is asked for. If permissions are missing, the request is answered with null and the
 * listener is told which kind was missing. Otherwise the chooser is started. The host activity
 * must pass its results to onActivityResult so the pending WebView callback gets the chosen files.
 */
package com.selmedex.sdk.common.bean;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 截图任务页：进度条、标题与当前地址回传、上传图片（先检查相机和存储权限）
 */
public class MyWebChromeClientJieTu extends WebChromeClient {

    /**
     * The host activity's onActivityResult must forward results with this code here.
     */
    public static final int REQUEST_FILE_CHOOSER = 10010;

    public interface MyLisenter {
        void fun(String title, String currentUrl);

        /**
         * @param type 1 拍照缺权限，2 选图缺权限
         */
        void permission(String type);
    }

    private final Activity mActivity;
    private final String mUrl;
    private final ProgressBar mProgressBar;
    private MyLisenter mLisenter;
    /**
     * At most one pending upload callback is kept; it is cleared once it is answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public MyWebChromeClientJieTu(Activity activity, String url, ProgressBar progressBar) {
        mActivity = activity;
        mUrl = url;
        mProgressBar = progressBar;
    }

    public void setMyLisenter(MyLisenter lisenter) {
        mLisenter = lisenter;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mProgressBar != null) {
            // The bar is hidden at 100 and shown for any lower value, so it reappears when a new
            // page starts loading.
            mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mLisenter != null) {
            String url = view.getUrl();
            // Falls back to the URL given at construction when the WebView doesn't report one yet.
            mLisenter.fun(title, TextUtils.isEmpty(url) ? mUrl : url);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier request that was never answered gets null first, so the WebView isn't left
        // waiting on it.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = null;
        boolean capture = fileChooserParams.isCaptureEnabled();
        // Storage read and write are always required. Camera is required only when the page asks
        // for capture.
        if (!granted(Manifest.permission.READ_EXTERNAL_STORAGE) || !granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || (capture && !granted(Manifest.permission.CAMERA))) {
            filePathCallback.onReceiveValue(null);
            if (mLisenter != null) {
                // "1" means a capture request lacked permission; "2" means a plain picker request
                // did.
                mLisenter.permission(capture ? "1" : "2");
            }
            // Returning true tells the WebView the request is handled, and the callback has
            // already been answered with null.
            return true;
        }
        mFilePathCallback = filePathCallback;
        try {
            mActivity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            mFilePathCallback = null;
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        // parseResult returns null when the user cancels, which ends the upload with no files.
        mFilePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        mFilePathCallback = null;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
