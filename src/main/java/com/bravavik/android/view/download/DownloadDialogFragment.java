/*
 * Shows a dialog for one app download described by a FoxBaseNewDownloadBean passed in the
 * arguments, and takes it through download, install and open. When the view is created, initData
 * reads the bean and tries three steps in order: opening the installed package, installing a
 * finished APK from the "tm" cache directory, or starting an OkDownload task. The action button
 * and onResume repeat the same order. The downloadListener turns task callbacks into updateView
 * calls and notifications, and on completion renames the file and launches the installer.
 * updateView alone writes downloadState and the widget texts, and each step sends tracking events
 * through reportEvent and CommonUtils.reportDownloadEvent.
 */
package com.bravavik.android.view.download;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.bravavik.android.R;
import com.bravavik.android.base.data.FoxBaseNewDownloadBean;
import com.bravavik.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.bravavik.android.base.download.broadcast.DownloadBroadCast;
import com.bravavik.android.base.util.FoxBaseDownloadBar;
import com.bravavik.android.base.util.FoxBaseUtils;
import com.bravavik.android.base.util.DownloadQueue;
import com.bravavik.android.base.util.CommonUtils;
import com.bravavik.android.base.util.ToastUtils;
import com.bravavik.android.base.util.UrlUtils;
import com.bravavik.android.base.util.FileUtils;
import com.bravavik.android.base.util.DsmReporter;
import com.bravavik.android.base.util.PackageUtils;
import com.bravavik.android.view.base.FoxSDK;
import com.bravavik.android.view.imageloader.FoxImageView;
import com.bravavik.android.view.util.DownloadDialogUtils;

import java.io.File;

/**
 * 应用下载弹窗
 */
public class DownloadDialogFragment extends DialogFragment {

    /**
     * Holds the last state applied by updateView, which only sets the values 1 to 5; 0 is just the
     * starting value. The click handler reads it to reset the progress bar after a failure.
     */
    private int downloadState = 0;//0 初始化 1 下载中 2 下载完成 3安装 4 打开 5 下载失败

    /**
     * Holds the task created by the latest startDownload call and stays null until a download
     * starts. onDestroyView and the error branch of taskEnd cancel it.
     */
    public DownloadTask downloadTask;
    /**
     * Read from the "data" argument in initData. Every method checks it for null because initData
     * can return before it is set, and reportEvent sends nothing while it is null.
     */
    private FoxBaseNewDownloadBean downloadBean;
    /**
     * Copied from the bean only once its URL is known to be non-empty. Both cache file names,
     * "<name>.apk" for a running download and "<name>tm.apk" for a finished one, are built from it
     * through UrlUtils.toFileName.
     */
    private String downloadUrl;


    /**
     * Bound in onCreateView and null before it, which is why updateView checks each view before
     * touching it.
     */
    private FoxImageView iconView;
    private TextView titleView;
    private TextView nameView;
    private TextView descView;
    private TextView actionButton;
    private FoxBaseDownloadBar progressBar;
    private RelativeLayout closeView;


    /**
     * The bundle should carry the bean as a Serializable under the key "data", which initData
     * reads. Without it the dialog shows the layout defaults and no download starts.
     */
    public static DownloadDialogFragment newInstance(Bundle bundle) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is set before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FoxDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(getLayoutId(), container, false);

        titleView = dialogView.findViewById(R.id.tvAppTitle);
        closeView = dialogView.findViewById(R.id.reDownloadClose);
        iconView = dialogView.findViewById(R.id.ivAppIcon);
        nameView = dialogView.findViewById(R.id.tvAppName);
        descView = dialogView.findViewById(R.id.tvAppDesc);
        actionButton = dialogView.findViewById(R.id.tvAppDownloadBar);
        progressBar = dialogView.findViewById(R.id.foxDownloadBar);


        // Follows the same order as initData: open the installed app, else install the cached APK,
        // else download. Because isClick is true, whichever path matches also performs its action.
        // Any exception is printed and the click has no other effect.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // After a failure the bar is reset before any path is tried, so a retried
                    // download starts from an empty bar.
                    if (downloadState == 5)
                        if (progressBar != null)
                            progressBar.reset();

                    if (openIfInstalled(true)) {
                        updateView(4, "");
                        return;
                    } else if (installFromCache(true)) {
                        updateView(3, "");
                        return;
                    } else {
                        // Reached only when the package is not installed and no finished tm.apk
                        // exists. startDownload repeats the cache check itself before building a
                        // task.
                        startDownload(1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the close event and dismisses only while the fragment is not hidden.
                // dismissAllowingStateLoss lets this run even after the host has saved its state.
                if (!isHidden()) {
                    reportEvent("AppId.66.101.3", 1);

                    dismissAllowingStateLoss();
                }
            }
        });


        // Runs while the view is being created. DialogFragment shows its dialog in onStart, so
        // updateView calls made from here can return early because the dialog is not yet showing.
        // onResume repeats the checks once it is.
        initData();

        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the display event with isClick 0 each time a view is created.
        reportEvent("AppId.66.101.0", 0);
    }

    @Override
    public void onResume() {

        try {
            // Runs on every resume, for example after coming back from the installer or the opened
            // app. Passing false means it only refreshes the view and reports, without launching
            // anything again.
            if (openIfInstalled(false)) {
                updateView(4, "");
            } else if (installFromCache(false)) {
                updateView(3, "");
            } else {
                // Neither installed nor cached, so only the bar is reset; the other views keep
                // what the listener last set.
                if (progressBar != null)
                    progressBar.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (iconView != null)
            iconView.release(true);

        // Cancelling here stops the download when the view goes away. A canceled task ends with
        // EndCause.CANCELED, which matches neither branch in taskEnd, so no failure view or
        // install follows.
        if (downloadTask != null) {
            downloadTask.cancel();
        }

    }

    /**
     * Adds the fragment in its own transaction committed with commitAllowingStateLoss, so it can
     * be shown after the host has saved its state. Any exception is printed, and the dialog is
     * then not shown.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报
     *
     * @param eventId 事件标识
     * @param isClick 1 点击触发，0 非点击
     */
    private void reportEvent(String eventId, int isClick) {

        // Nothing is reported until initData has set the bean.
        if (downloadBean == null) return;

        // Each value is joined with "", so a null getter result is sent as the text "null" rather
        // than throwing.
        DsmReporter.create(157)
                .put("slot_id", downloadBean.getSlotId() + "")
                .put("order_id", downloadBean.getTmId() + "")
                .put("promote_url", downloadBean.getUrl() + "")
                .put("dsm", eventId + "")
                .put("apk_down_scenes", 3 + "")
                .put("operateType", "" + isClick)
                .report((FoxBaseSdkDsmLogRspBean) null);
    }

    /**
     * Returns true when a finished download renamed to "<name>tm.apk" is in the "tm" directory,
     * whether or not it launches anything. A download still in progress is stored as "<name>.apk",
     * so it is not picked up here. A missing context or URL, or any exception, gives false.
     */
    private boolean installFromCache(boolean isClick) {
        try {
            if (FoxSDK.getContext() == null)
                return false;

            if (CommonUtils.isEmpty(downloadUrl))
                return false;

            // The cache name is the URL's file name plus "tm.apk"; a file name "abc" gives
            // "abctm.apk".
            File file = CommonUtils.getFile("tm", UrlUtils.toFileName(downloadUrl) + "tm.apk");
            if (file != null && file.exists()) {

                // The install notification appears whenever styleControl is non-zero, including on
                // non-click checks such as onResume.
                if (downloadBean != null && downloadBean.getStyleControl() != 0) {
                    CommonUtils.showNotification(
                            FoxBaseUtils.getApp(),
                            "0",
                            downloadBean,
                            100, file,
                            R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                }

                // Only a click launches the installer and sends download event 4. The resume path
                // reports the same event id with isClick 0 and launches nothing.
                if (isClick) {
                    PackageUtils.installApk(FoxSDK.getContext(), file);
                    CommonUtils.reportDownloadEvent(4, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                    reportEvent("AppId.66.101.4", 1);
                } else {
                    reportEvent("AppId.66.101.4", 0);
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private int getLayoutId() {
        return R.layout.fox_dialog_download;
    }


    /**
     * Reads the bean, registers its package and icon with the shared broadcast, then opens,
     * installs or downloads without waiting for a click. Without a bean or a URL it returns early
     * and leaves the layout defaults.
     */
    private void initData() {
        try {
            // If the arguments are missing, the call throws, the catch below prints it, and the
            // dialog stays empty.
            downloadBean = (FoxBaseNewDownloadBean) getArguments().getSerializable("data");
            if (downloadBean == null)
                return;

            // Registered before the URL check, so the broadcast gets the app info even when no
            // download can start.
            DownloadBroadCast downloadBroadCast = CommonUtils.getDownloadBroadCast();
            if (downloadBroadCast != null) {
                downloadBroadCast.setAppInfo(downloadBean.getPackageName(), downloadBean.getAppIconUri());
            }

            if (CommonUtils.isEmpty(downloadBean.getUrl()))
                return;

            downloadUrl = downloadBean.getUrl();

            // isClick is true, so an installed app is opened and a cached APK is installed as soon
            // as the dialog is created, with no button press.
            if (openIfInstalled(true)) {
                updateView(4, "");
                return;
            } else if (installFromCache(true)) {
                updateView(3, "");
                return;
            }
            // Starts the download automatically; the button path calls startDownload(1) instead.
            startDownload(3);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports download event 2 before checking the cache, so that event is sent even when a cached
     * APK is installed instead. It then builds the task and either enqueues it or attaches to the
     * one already running.
     */
    private void startDownload(int type) {

        try {

            if (downloadBean == null || CommonUtils.isEmpty(downloadBean.getUrl()))
                return;

            CommonUtils.reportDownloadEvent(2, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
            // downloadUrl is refreshed from the bean, so the cache check and the task's file name
            // come from the same URL.
            downloadUrl = downloadBean.getUrl();
            if (!CommonUtils.isEmpty(downloadUrl)) {
                // A finished cached file wins over downloading again: the installer is launched
                // and the view moves to the install state.
                if (installFromCache(true)) {
                    updateView(3, "0%");
                    return;
                }
                // 获得下载任务
                downloadTask = new DownloadTask.Builder(downloadUrl, CommonUtils.getDir("tm"), UrlUtils.toFileName(downloadUrl) + ".apk").
                        setMinIntervalMillisCallbackProcess(30)
                        .setPassIfAlreadyCompleted(false)
                        .setAutoCallbackToUIThread(true)
                        .setConnectionCount(3)
                        .setMinIntervalMillisCallbackProcess(300)
                        .build();

                // 添加标记，方便其他地方取
                downloadTask.addTag(1, UrlUtils.toFileName(downloadUrl));

                // 设置在下载任务执行完成后自动移除对应的Listener
                DownloadQueue.getListenerManager().addAutoRemoveListenersWhenTaskEnd(downloadTask.getId());


                // The task saves "<name>.apk" into the "tm" directory over three connections,
                // sends callbacks on the UI thread and does not skip a file that is already
                // complete; the later interval setter limits progress callbacks to one per 300 ms.
                // Tag 1 holds the file name, and listeners are removed when the task ends. A task
                // that is not running is enqueued with the listener; a matching running task only
                // gets the listener attached, plus a toast.
                if (StatusUtil.getStatus(downloadTask) != StatusUtil.Status.RUNNING) {
                    DownloadQueue.getListenerManager().attachListener(downloadTask, downloadListener);
                    DownloadQueue.getListenerManager().enqueueTaskWithUnifiedListener(downloadTask, downloadListener);


                } else {
                    DownloadQueue.getListenerManager().attachListener(downloadTask, downloadListener);
                    ToastUtils.show("下载中...");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the bean's package is installed, and with isClick it also reports and
     * opens the app. A missing context, bean or package name, or any exception, gives false, so
     * callers fall through to the cache check.
     */
    private boolean openIfInstalled(boolean isClick) {
        try {
            if (FoxSDK.getContext() == null)
                return false;
            if (downloadBean == null)
                return false;
            if (CommonUtils.isEmpty(downloadBean.getPackageName()))
                return false;

            if (PackageUtils.isInstalled(FoxSDK.getContext(), downloadBean.getPackageName())) {

                // The open notification carries no file, unlike the install notification built in
                // installFromCache.
                if (downloadBean != null
                        && downloadBean.getStyleControl() != 0
                        && !CommonUtils.isEmpty(downloadBean.getPackageName())) {
                    CommonUtils.showNotification(
                            FoxBaseUtils.getApp(),
                            "0",
                            downloadBean,
                            100, null,
                            R.drawable.fox_notification_open, "应用已安装完毕,快打开领奖吧!");
                }

                // On click the open event is reported before the app is launched; the non-click
                // path only reports, with isClick 0.
                if (isClick) {
                    reportEvent("AppId.66.101.5", 1);
                    CommonUtils.reportDownloadEvent(6, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                    PackageUtils.openApp(FoxSDK.getContext(), downloadBean.getPackageName());
                } else {
                    reportEvent("AppId.66.101.5", 0);
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 0 初始化 1 开始下载 2 下载完成 3正在安装 4 打开 5 下载失败
     *
     * @param state    界面状态
     * @param progress 下载进度
     */
    private void updateView(final int state, final String progress) {
        try {

            // Nothing changes, not even downloadState, unless an activity is attached and the
            // dialog is showing. Calls made before onStart or after dismissal are dropped.
            if (getActivity() == null || getDialog() == null || !getDialog().isShowing())
                return;

            // Posted to the UI thread because listener callbacks also call this method;
            // runOnUiThread runs it at once when already on that thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every case sets downloadState and fills title, icon, name and description
                    // from the bean, using fixed texts as fallbacks. The cases differ in those
                    // fallbacks and in which of the bar and the button is shown: states 1 and 2
                    // hide the button, and states 3 to 5 hide the bar. Any other value does
                    // nothing.
                    switch (state) {
                        case 1://1 开始下载

                            downloadState = 1;

                            if (titleView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getTitle()))
                                        titleView.setText(downloadBean.getTitle());
                                    else
                                        titleView.setText("安装并打开即可获得奖励");

                                } else {
                                    titleView.setText("务必使用本下载包安装,快速领取奖励！");
                                }
                            }
                            if (iconView != null) {
                                if (downloadBean != null && !DownloadDialogUtils.isEmpty(downloadBean.getAppIconUri())) {

                                    iconView.setBackgroundDrawable(null);
                                    if (!downloadBean.getAppIconUri().startsWith("http"))
                                        iconView.loadImage("http:" + downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    else
                                        iconView.loadImage(downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                }
                            }
                            if (nameView != null) {
                                if (downloadBean != null && !CommonUtils.isEmpty(downloadBean.getApplicationName()))
                                    nameView.setText(downloadBean.getApplicationName());
                                else
                                    nameView.setText("奖励即将到账");
                            }

                            if (descView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getDesc()))
                                        descView.setText(downloadBean.getDesc());
                                    else
                                        descView.setText("请务必使用下载的安装包安装应用");

                                } else {
                                    descView.setText("下载中");
                                }
                            }

                            if (actionButton != null) {
                                actionButton.setVisibility(View.GONE);
                            }

                            // taskStart passes "0" and progress passes a whole percentage such as
                            // "25", which Integer.valueOf parses. When progress fails the
                            // emptiness check, the bar is left as it is.
                            if (progressBar != null && !DownloadDialogUtils.isEmpty(progress)) {
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(Integer.valueOf(progress));
                            }
                            break;

                        // Set by taskEnd on completion just before it renames and installs. The
                        // bar is set to 100 rather than to the passed value.
                        case 2://2 下载完成

                            downloadState = 2;

                            if (titleView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getTitle()))
                                        titleView.setText(downloadBean.getTitle());
                                    else
                                        titleView.setText("安装并打开即可获得奖励");

                                } else {
                                    titleView.setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (iconView != null) {
                                if (downloadBean != null && !DownloadDialogUtils.isEmpty(downloadBean.getAppIconUri())) {

                                    iconView.setBackgroundDrawable(null);
                                    if (!downloadBean.getAppIconUri().startsWith("http"))
                                        iconView.loadImage("http:" + downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    else
                                        iconView.loadImage(downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                }
                            }
                            if (nameView != null) {
                                if (downloadBean != null && !CommonUtils.isEmpty(downloadBean.getApplicationName()))
                                    nameView.setText(downloadBean.getApplicationName());
                                else
                                    nameView.setText("奖励即将到账");
                            }

                            if (descView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getDesc()))
                                        descView.setText(downloadBean.getDesc());
                                    else
                                        descView.setText("请务必使用下载的安装包安装应用");

                                } else {
                                    descView.setText("请务必使用下载的安装包安装应用");
                                }
                            }

                            if (actionButton != null) {
                                actionButton.setVisibility(View.GONE);
                            }

                            if (progressBar != null && !DownloadDialogUtils.isEmpty(progress)) {
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(100.0f);
                            }
                            break;

                        // Install state: the bar is hidden and the button shows the install label,
                        // so the next click reaches installFromCache through the button handler.
                        case 3://3 安装
                            downloadState = 3;

                            if (titleView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getTitle()))
                                        titleView.setText(downloadBean.getTitle());
                                    else
                                        titleView.setText("安装并打开即可获得奖励");

                                } else {
                                    titleView.setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (iconView != null) {
                                if (downloadBean != null && !DownloadDialogUtils.isEmpty(downloadBean.getAppIconUri())) {

                                    iconView.setBackgroundDrawable(null);
                                    if (!downloadBean.getAppIconUri().startsWith("http"))
                                        iconView.loadImage("http:" + downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    else
                                        iconView.loadImage(downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                }
                            }
                            if (nameView != null) {
                                if (downloadBean != null && !CommonUtils.isEmpty(downloadBean.getApplicationName()))
                                    nameView.setText(downloadBean.getApplicationName());
                                else
                                    nameView.setText("奖励即将到账");
                            }

                            if (descView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getDesc()))
                                        descView.setText(downloadBean.getDesc());
                                    else
                                        descView.setText("请务必使用下载的安装包安装应用");

                                } else {
                                    descView.setText("立即安装");
                                }
                            }

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            if (actionButton != null) {
                                actionButton.setVisibility(View.VISIBLE);
                                actionButton.setText("立即安装");
                            }
                            break;

                        // Open state, used when the package is installed. Its fallback title and
                        // description differ from those of the other states.
                        case 4://4 打开

                            downloadState = 4;

                            if (titleView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getTitle()))
                                        titleView.setText(downloadBean.getTitle());
                                    else
                                        titleView.setText("就差一步：打开即可领奖");

                                } else {
                                    titleView.setText("务必使用本下载包安装,快速领取奖励！");
                                }
                            }
                            if (iconView != null) {
                                if (downloadBean != null && !DownloadDialogUtils.isEmpty(downloadBean.getAppIconUri())) {

                                    iconView.setBackgroundDrawable(null);
                                    if (!downloadBean.getAppIconUri().startsWith("http"))
                                        iconView.loadImage("http:" + downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    else
                                        iconView.loadImage(downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                }
                            }
                            if (nameView != null) {
                                if (downloadBean != null && !CommonUtils.isEmpty(downloadBean.getApplicationName()))
                                    nameView.setText(downloadBean.getApplicationName());
                                else
                                    nameView.setText("奖励即将到账");
                            }

                            if (descView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getDesc()))
                                        descView.setText(downloadBean.getDesc());
                                    else
                                        descView.setText("点击下方按钮,前往领取奖励");

                                } else {
                                    descView.setText("打开应用领奖");
                                }
                            }

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            if (actionButton != null) {
                                actionButton.setVisibility(View.VISIBLE);
                                actionButton.setText("打开领取奖励");
                            }

                            break;

                        // Failure state: the button offers a retry, and because downloadState
                        // becomes 5, the next click resets the bar first.
                        case 5://5 下载失败

                            downloadState = 5;

                            if (titleView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getTitle()))
                                        titleView.setText(downloadBean.getTitle());
                                    else
                                        titleView.setText("安装并打开即可获得奖励");

                                } else {
                                    titleView.setText("务必使用本下载包安装,快速领取奖励!");
                                }
                            }
                            if (iconView != null) {
                                if (downloadBean != null && !DownloadDialogUtils.isEmpty(downloadBean.getAppIconUri())) {

                                    iconView.setBackgroundDrawable(null);
                                    if (!downloadBean.getAppIconUri().startsWith("http"))
                                        iconView.loadImage("http:" + downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                    else
                                        iconView.loadImage(downloadBean.getAppIconUri(), R.drawable.fox_app_iocn_default);
                                }
                            }
                            if (nameView != null) {
                                if (downloadBean != null && !CommonUtils.isEmpty(downloadBean.getApplicationName()))
                                    nameView.setText(downloadBean.getApplicationName());
                                else
                                    nameView.setText("奖励即将到账");
                            }

                            if (descView != null) {
                                if (downloadBean != null) {

                                    if (!CommonUtils.isEmpty(downloadBean.getDesc()))
                                        descView.setText(downloadBean.getDesc());
                                    else
                                        descView.setText("请务必使用下载的安装包安装应用");

                                } else {
                                    descView.setText("请务必使用下载的安装包安装应用");
                                }
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (actionButton != null) {
                                actionButton.setVisibility(View.VISIBLE);
                                actionButton.setText("下载失败请点击重试");
                            }
                            break;

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听下载进度
     */
    private DownloadListener1 downloadListener = new DownloadListener1() {
        // Drops the callback while the dialog is not showing. Otherwise it reports the start and
        // moves to state 1 at 0 percent; a toast appears only when styleControl is exactly 1.
        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            try {
                if (getDialog() == null || !getDialog().isShowing())
                    return;

                reportEvent("AppId.66.101.1", 0);
                updateView(1, "0");

                if (downloadBean != null && downloadBean.getStyleControl() == 1) {
                    ToastUtils.show("开始下载");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Retries and connection details do not change the view.
        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long total) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long total) {

            try {
                if (getDialog() == null || !getDialog().isShowing())
                    return;
                // Needs a known total; when total is 0 or less nothing is updated, which also
                // avoids dividing by zero.
                if (total > 0) {
                    // The dialog gets a rounded float percentage and the notification a truncated
                    // integer one. At 1023 of 2048 bytes the dialog shows "50" (49.95 rounded),
                    // while the notification gets 49 (102300 / 2048).
                    String progress = String.format("%.0f", (currentOffset * 100.0f / total));
                    updateView(1, progress);

                    // Notification "1" carries the progress, and taskEnd cancels it by the same
                    // id.
                    if (downloadBean != null && downloadBean.getStyleControl() != 0) {
                        CommonUtils.showNotification(
                                FoxBaseUtils.getApp(),
                                "1",
                                downloadBean,
                                (int) ((currentOffset * 100) / total),
                                null, R.drawable.fox_notification_download, "正在下载");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void taskEnd(@NonNull final DownloadTask task, @NonNull final EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
            try {

                // For every end cause, the ending task is canceled and the progress notification
                // cleared before branching. Unlike the other callbacks, there is no check that the
                // dialog is showing, so file work still runs while updateView calls may be
                // dropped.
                if (task != null)
                    task.cancel();

                CommonUtils.cancelNotification(FoxSDK.getContext(), "1");

                if (cause == null)
                    return;

                // Causes are matched by enum name. Causes other than ERROR and COMPLETED, such as
                // CANCELED, leave the view and the files as they are.
                if (cause.name().contains(EndCause.ERROR.name())) {
                    reportEvent("AppId.66.101.7", 0);

                    if (downloadTask != null)
                        downloadTask.cancel();

                    updateView(5, "");

                    // The partial "<name>.apk" is deleted so the next attempt downloads from
                    // scratch; the failure view has already been set just above.
                    File file = CommonUtils.getFile("tm", UrlUtils.toFileName(downloadUrl) + ".apk");
                    if (file != null && file.exists()) {
                        FileUtils.delete(file);
                    }
                } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                    // Reports the finish and shows state 2 before any renaming.
                    reportEvent("AppId.66.101.2", 0);
                    CommonUtils.reportDownloadEvent(3, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                    updateView(2, "");

                    // The downloaded "<name>.apk" is renamed to "<name>tm.apk", the name
                    // installFromCache looks for. A later visit or click then installs it without
                    // downloading again.
                    File file = CommonUtils.getFile("tm", UrlUtils.toFileName(downloadUrl) + ".apk");
                    if (file != null && file.exists()) {
                        // 重命名下载的文件
                        if (FileUtils.rename(file, UrlUtils.toFileName(downloadUrl) + "tm.apk")) {
                            // After a successful rename the file is looked up under its new name,
                            // and the installer launches only if that file exists.
                            file = CommonUtils.getFile("tm", UrlUtils.toFileName(downloadUrl) + "tm.apk");
                            if (file != null && file.exists()) {
                                updateView(3, "");

                                PackageUtils.installApk(FoxBaseUtils.getApp(), file);

                                CommonUtils.reportDownloadEvent(4, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);

                                if (downloadBean != null && downloadBean != null && downloadBean.getStyleControl() != 0) {
                                    CommonUtils.showNotification(
                                            FoxBaseUtils.getApp(),
                                            "0",
                                            downloadBean,
                                            100, file,
                                            R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                                }

                            }
                        } else {
                            // If renaming fails, the installer is launched on the original
                            // "<name>.apk" with the same report and notification.
                            updateView(3, "");
                            PackageUtils.installApk(FoxBaseUtils.getApp(), file);

                            CommonUtils.reportDownloadEvent(4, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);

                            if (downloadBean != null && downloadBean != null && downloadBean.getStyleControl() != 0) {
                                CommonUtils.showNotification(
                                        FoxBaseUtils.getApp(),
                                        "0",
                                        downloadBean,
                                        100, file,
                                        R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                            }
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
