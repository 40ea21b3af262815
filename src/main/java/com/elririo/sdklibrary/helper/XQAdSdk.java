/*
 * Static entry point that sets up the SDK once. init checks its arguments, keeps the Application
 * and initialises Utils and FileDownloader. It then persists the app id and secret through
 * XQConfigManager, which XQADPage later reads. getApplication throws until init has run; the
 * private constructor throws to block instances.
 */
package com.elririo.sdklibrary.helper;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.elririo.sdklibrary.constants.Constants;
import com.elririo.sdklibrary.utils.LogUtil;
import com.elririo.sdklibrary.utils.Utils;
import com.elririo.sdklibrary.utils.XQConfigManager;

public class XQAdSdk {

    /**
     * Assigned only in init; null until then.
     */
    private static Application application;

    private XQAdSdk() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application app, String appID, String appSecret) {
        Utils.checkNotNull(app, "application is null, please check.");
        Utils.checkNotEmpty(appID, "appId is empty, please check.");
        Utils.checkNotEmpty(appSecret, "appSecret is empty, please check.");
        XQAdSdk.application = app;
        Utils.init(app);
        //初始化 文件下载工具
        FileDownloader.setup(app);
        //写入应用id
        XQConfigManager.saveXQAppID(appID);
        //写入AppSecret
        XQConfigManager.saveXQAppSecret(appSecret);
    }

    public static void showLOG(boolean isShow) {
        LogUtil.setSHOW(isShow);
    }

    /**
     * Writes the shared Constants field directly, so the change applies to every later reader of
     * it.
     */
    public static void setTitleSize(float size) {
        Constants.XW_HOME_TITLE_SIZE = size;
    }

    /**
     * 获取Application,必须在init初始化后才能使用
     *
     * @return Application
     */
    public static Context getApplication() {
        // Calling this before init throws NullPointerException instead of returning null.
        if (application == null)
            throw new NullPointerException("u should init first");
        return application;
    }
}
