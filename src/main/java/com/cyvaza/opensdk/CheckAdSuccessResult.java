/*
 * Holds the two flags of an ad query: whether an ad is present and whether it may be clicked. The
 * setters return the same object so calls can be chained.
 */
package com.cyvaza.opensdk;

/**
 * 广告查询结果
 *
 */
public class CheckAdSuccessResult {
    /** 是否有广告 */
    public boolean hasAd;
    /** 是否可以点击广告 */
    public boolean canClick;

    public boolean isCanClick() {
        return canClick;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public CheckAdSuccessResult setCanClick(boolean canClick) {
        this.canClick = canClick;
        return this;
    }

    public CheckAdSuccessResult setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
        return this;
    }
}
