/*
 * Shows the release notes of a CheckUpgradeModel passed in the launching intent, downloads the new
 * APK when the button is tapped, and hands the file to the system package installer. A tap asks
 * for storage permission, and if the permission is granted, down() fetches the file, copies it
 * into the directory from PathUtils and calls installApk. mLocalPath is the shared state between
 * these steps: while it is empty nothing has been downloaded, and once it is set a tap installs
 * the file directly. The back key is ignored.
 */
package com.teldeza.sykq.activitys.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.ApkAutoMsgAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.model.CheckUpgradeModel;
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
import java.util.ArrayList;
import java.util.List;

/**
 * APK 自动升级
 * */
public class ApkAutoUpgradeActivity extends BaseActivity {

    /**
     * Acts as both the action button and the download progress display; it is disabled while work
     * is in progress.
     */
    @BindView(R.id.tv_go)
    MyProgressView mTvGo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.version_name)
    TextView versionName;


    /**
     * Upgrade info taken from the intent; its message list fills the recycler and its URL is the
     * download source.
     */
    CheckUpgradeModel data;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    //下载实例任务
    private RequestHandle mDownloader;
    // 已下载安装包的本地路径
    private String mLocalPath;
    /**
     * Target directory from PathUtils.getApkPath; it is joined to the file name with no separator
     * added.
     */
    private String mDictionary;

    private List<String> mDataList = new ArrayList<>();

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        if(getIntent() != null) {
            // The list is cleared and then refilled from data.getMsg(), so it holds exactly this
            // model's messages.
            data = (CheckUpgradeModel) getIntent().getSerializableExtra("data");
            mDataList.clear();
            mDataList.addAll(data.getMsg());
            versionName.setText("新版本" + data.getVersion());
        }
        initUi();
    }

    private void initUi() {
        ApkAutoMsgAdapter adapter= new ApkAutoMsgAdapter(this,R.layout.item_apk_auto_upgrade_layout,mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mTvGo.setBtn("立即升级");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apk_auto_upgrade;
    }

    @OnClick(R.id.tv_go)
    public void onViewClicked() {
        // Disabled first so that repeated taps do not start a second permission request or
        // download.
        mTvGo.setEnabled(false);
        if (TextUtils.isEmpty(mLocalPath)) {
            requestSDPermission();
        } else {
            mTvGo.setEnabled(true);
            installApk(mLocalPath);
        }
    }

    private void requestSDPermission() {
        // Request code 14 tags this request, and the listener below is reached through
        // MPermissionUtils. The download starts only when permission is granted and the URL is
        // non-empty.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (data != null && data.getUrl() != null && !data.getUrl().isEmpty()) {
                    down();
                }
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.showShortToast(ApkAutoUpgradeActivity.this, "关闭权限，会对你的使用造成影响,请退出重试");
                mTvGo.setEnabled(true);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to MPermissionUtils, which the listener registered in
        // requestSDPermission depends on.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (mDownloader != null) {
            // Cancelling the download keeps its callbacks from updating the views of a destroyed
            // activity.
            mDownloader.cancel(true);
        }
        super.onDestroy();
    }

    private void down() {
        String fileUrl = data.getUrl();
        mDictionary = PathUtils.getApkPath(this);
        // The handler saves the response to a temporary File of its own; onSuccess then copies
        // that file into mDictionary.
        mDownloader = HttpUtil.downH5(fileUrl, new FileAsyncHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                LogUtils.e("onSuccess", file.getPath());
                // The name is the text after the last slash, so a URL ending in "/pkg/app.apk"
                // gives "app.apk".
                String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                String localPath = mDictionary + fileName;
                LogUtils.e("localPath",localPath);
                try {
                    FileUtil.copyFile(new File(file.getPath()), new File(localPath));
                    // 删除原文件
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(ApkAutoUpgradeActivity.this, "下载失败，请稍后再试");
                    mTvGo.setProgress(0);
                    mTvGo.setBtn("立即升级");
                    mTvGo.setEnabled(true);
                    return;
                }
                // Set only after the copy succeeds, so a later tap installs this file instead of
                // downloading it again.
                mLocalPath = localPath;
                mTvGo.setBtn("立即安装");
                mTvGo.setEnabled(true);
                installApk(mLocalPath);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                LogUtils.e("onFailure", statusCode + "");
                ToastUtils.showShortToast(ApkAutoUpgradeActivity.this, "下载失败，请稍后再试");
                // Cleared so that the next tap starts a fresh download.
                mLocalPath = "";
                mTvGo.setProgress(0);
                mTvGo.setBtn("立即升级");
                mTvGo.setEnabled(true);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int process = (int) (bytesWritten * 100 / totalSize);
                mTvGo.setProgress(process);
            }

        });
    }


    public void installApk(String path) {
        MyApplication.logEvent(this, "用户强制升级");

        File file = new File(path);
        // Missing files, or files of 10 bytes or less, are skipped silently, and the button is
        // left as it was.
        if (!file.exists() || file.length() <= 10) {
            return;
        }
        // 跳转到新版本安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Android N and later, the installer that receives the intent is also granted read
        // access to the URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Uri uri = DCommManager.makeUri(MyApplication.getInstance(), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        LogUtils.e("path",path);
        LogUtils.e("prividerpath",uri.getPath());
        startActivity(intent);
    }



    /**
     * The empty override swallows the back key, so the back button cannot close this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
