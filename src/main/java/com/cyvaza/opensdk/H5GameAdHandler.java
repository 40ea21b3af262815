/*
 * Reports the outcome of one ad play back to an AdPlayRequest and allows a single result. The
 * first call to reportFail or reportSuccess is forwarded, and any later call is only logged.
 */
package com.cyvaza.opensdk;

import android.content.Context;

import com.cyvaza.sdk.AdPlayRequest;
import com.cyvaza.sdk.Logger;

/**
 * 广告播放结果回调
 *
 */
public class H5GameAdHandler {
    /** 开发者上下文 */
    public final Context context;
    /** 广告播放请求 */
    public final AdPlayRequest adPlayer;
    /** 是否已经回调过 */
    public boolean isReturned;

    public H5GameAdHandler(final Context context, final AdPlayRequest adPlayer) {
        this.context = context;
        this.adPlayer = adPlayer;
    }

    /**
     * On its first call this marks the handler as returned and answers true; every later call logs
     * and answers false. No lock is taken around the check and set.
     */
    private boolean notReturned() {
        if (isReturned) {
            Logger.log(H5GameSdk.TAG,
                            "\u60a8\u5df2\u7ecf\u8fd4\u56de\u8fc7\u7ed3\u679c\uff0c\u4e0d\u80fd\u518d\u6b21\u8fd4\u56de\uff01");
            return false;
        }
        isReturned = true;
        return true;
    }

    /**
     * 获取游戏上下文
     */
    public Context getGameContext() {
        return context;
    }

    /**
     * 通知播放失败
     *
     * @param message 错误提示
     */
    public void reportFail(String message) {
        if (notReturned()) {
            adPlayer.onPlayFailed(message);
        }
    }

    /**
     * 通知播放成功
     */
    public void reportSuccess() {
        if (notReturned()) {
            adPlayer.onPlaySuccess();
        }
    }
}
