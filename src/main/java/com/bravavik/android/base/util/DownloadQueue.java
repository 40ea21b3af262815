/*
 * Holds one okdownload UnifiedListenerManager, created at class load, that every download task can
 * share to attach listeners.
 */
package com.bravavik.android.base.util;

import com.liulishuo.okdownload.UnifiedListenerManager;

/**
 * 下载任务共用的监听管理
 */
public class DownloadQueue {
    private static final UnifiedListenerManager LISTENER_MANAGER = new UnifiedListenerManager();

    public static UnifiedListenerManager getListenerManager() {
        return LISTENER_MANAGER;
    }
}
