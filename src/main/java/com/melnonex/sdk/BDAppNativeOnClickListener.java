package com.melnonex.sdk;

/**
 * bxm 互动页向媒体要激励视频：type 1 加载，2 播放；页面关闭时 onActivityClosed
 */
public interface BDAppNativeOnClickListener {
    void onActivityClosed();

    void onClick(int type, String content);
}
