package com.cyvaza.opensdk;

/**
 *
 * 常量类
 */
public class H5GameConstant {

    /** Banner广告出错 */
    public static final int STATUS_BANNER_AD_ERROR = -1;

    /** Banner广告成功 */
    public static final int STATUS_BANNER_AD_SUCCESS = 1;


    /** 视频广告 */
    public static final int AD_VIDEO = 0;
    /** 全屏 */
    public static final int AD_FULLSCREEN = 1;


    /** 插页 */
    public static final int AD_INTERSTITIAL = 3;

    /** 横屏 */
    public static final int ORIENTATION_LANDSCAPE = 2;

    /** 竖屏 */
    public static final int ORIENTATION_PORTRAIT = 1;
}
