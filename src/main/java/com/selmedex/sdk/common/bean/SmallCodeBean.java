/*
 * Data sent by the page for a share or mini-program jump; share_goto selects which one.
 */
package com.selmedex.sdk.common.bean;

/**
 * 页面传来的分享/小程序数据；share_goto：1 分享，2 跳转小程序
 */
public class SmallCodeBean {
    private String share_goto;

    public String getShare_goto() {
        return share_goto;
    }

    public void setShare_goto(String share_goto) {
        this.share_goto = share_goto;
    }
}
