/*
 * Abstract base in which each event method forwards one fixed event constant to
 * BxmAdSDK.onAppNativeEvent. registerAppNativeOnClickListener installs a BxmAdSDK listener that
 * relays click and activity-close events to whichever BDAppNativeOnClickListener is set on this
 * object.
 */
package com.melnonex.sdk;

import com.bxm.sdk.ad.BxmAdSDK;

/**
 * 媒体自有激励视频与 bxm 互动页之间的桥：点击广告后登记本条广告的监听，
 * 媒体视频的加载、展示、奖励、关闭等状态再回传给互动页
 */
public abstract class BDAdvanceBaseAppNative {

    private BDAppNativeOnClickListener bdAppNativeOnClickListener;

    public void setBdAppNativeOnClickListener(BDAppNativeOnClickListener listener) {
        this.bdAppNativeOnClickListener = listener;
    }

    public void registerAppNativeOnClickListener() {
        // The relay reads the field when each event arrives, so the listener may be set before or
        // after registering, and while it is null the events are ignored.
        BxmAdSDK.setAppNativeListener(new BxmAdSDK.AppNativeListener() {
            @Override
            public void onClick(int type, String content) {
                if (bdAppNativeOnClickListener != null) {
                    bdAppNativeOnClickListener.onClick(type, content);
                }
            }

            @Override
            public void onActivityClosed() {
                if (bdAppNativeOnClickListener != null) {
                    bdAppNativeOnClickListener.onActivityClosed();
                }
            }
        });
    }

    public void onADLoad() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_LOAD);
    }

    public void onADShow() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_SHOW);
    }

    public void onADClick() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_CLICK);
    }

    public void onReward() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_REWARD);
    }

    public void onVideoComplete() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_COMPLETE);
    }

    public void onADClose() {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_CLOSE);
    }

    public void onError(int code) {
        BxmAdSDK.onAppNativeEvent(BxmAdSDK.APP_NATIVE_ERROR);
    }
}
