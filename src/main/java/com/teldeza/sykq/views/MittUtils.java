/*
 * Reports device identifiers to a callback.
 */
package com.teldeza.sykq.views;

import android.content.Context;

/**
 * 获取设备OAID（移动安全联盟的补充设备标识）。
 * 没有厂商OAID服务的设备上按不支持回调，oaid为空串。
 */
public class MittUtils {

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean isSupported, String oaid);
    }

    public void getDeviceIds(Context context, AppIdsUpdater listener) {
        // The callback runs synchronously on the caller's thread before getDeviceIds returns; a
        // null listener is ignored.
        if (listener != null) {
            listener.OnIdsAvailed(false, "");
        }
    }
}
