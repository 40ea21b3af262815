/*
 * Wraps a BxmRewardVideoAd together with the activity it is shown in, so show() plays the video in
 * that activity; getSdkTag marks the item as coming from the bxm channel.
 */
package com.melnonex.sdk.adapter;

import android.app.Activity;

import com.melnonex.sdk.RewardVideoAdItem;
import com.bxm.sdk.ad.advance.rewardvideo.BxmRewardVideoAd;

public class RewardVideoAdAdapter implements RewardVideoAdItem {
    private BxmRewardVideoAd rewardVideoAd;
    private Activity activity;

    public RewardVideoAdAdapter(BxmRewardVideoAd rewardVideoAd, Activity activity) {
        this.rewardVideoAd = rewardVideoAd;
        this.activity = activity;
    }

    @Override
    public void show() {
        // A null ad makes show() do nothing.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String getSdkTag() {
        return "bxm_channel";
    }

    @Override
    public void destroy() {

    }
}
