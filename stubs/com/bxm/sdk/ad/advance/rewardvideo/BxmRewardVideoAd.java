// Stand-in for bxm's BxmRewardVideoAd (com.bxm.sdk.ad.advance): the app only shows it, with no listener, so showing
// plays nothing.
package com.bxm.sdk.ad.advance.rewardvideo;

import android.app.Activity;

public class BxmRewardVideoAd {
    public boolean shown;

    public void showRewardVideoAd(Activity activity) {
        shown = true;
    }
}
