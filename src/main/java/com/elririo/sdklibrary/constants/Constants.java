/*
 * Holds the SDK's shared constants and mutable static state. It defines the shared-preferences key
 * names, the default action-bar title, colours and back icon that XQADPageConfig.Builder starts
 * from, and the two base links that XQADPage.getADLink picks between. It also defines permission
 * arrays and a few non-final fields that other classes read and overwrite at run time.
 * XQADPage.jumpToAD checks XQAppID and XQAppSecret right after calling the XQConfigManager
 * getters.
 */
package com.elririo.sdklibrary.constants;

import com.elririo.sdklibrary.R;

/**
 * 配置一些常量信息
 */
public class Constants {

    public static final String XIQU_PACK = "xiqu";
    /**
     * Used twice by getADLink: as the ptype query value and as one piece of the string that is
     * hashed into keycode.
     */
    public static final String PHONE_TYPE = "2";

    /**
     * 网页调用的 JS 接口名
     */
    public static final String WEB_INTERFACE_NAME = "android";

    public static final String SHARED_PREFERENCES_NAME_OF_XQ = "xiqu_sp_config_table";

    /**
     * 用来存储广告的应用id
     */
    public static final String SP_XQ_APP_ID = "xq_app_id";
    /**
     * 用来存储广告的应用secret
     */
    public static final String SP_XQ_APP_SECRET = "xq_app_secret";
    public static final String SP_XQ_APP_SIGN = "xq_app_sign";
    public static final String SP_XQ_MSA_OAID = "xq_msa_oaid";
    public static final String SP_XQ_TOOL_BAR_TITLE_COLOR = "toolbar_title_color";
    public static final String SP_XQ_TOOL_BAR_COLOR = "toolbar_color";
    public static final String SP_XQ_WEB_PAGE_FIRST_TITLE = "web_page_first_title";
    public static final String SP_XQ_DARK_ACTION_BAR = "xq_dark_action_bar";


    /**
     * 被使用者的appid
     */
    public static String XQAppID;
    /**
     * Read by jumpToAD, which requires it to be non-empty, alongside XQAppID.
     */
    public static String XQAppSecret;
    public static String XQToolBGColor;
    public static String XQToolTitleColor;
    public static String XQToolTitle;
    /**
     * 默认标题大小
     */
    public static float XW_HOME_TITLE_SIZE = 17f;
    /**
     * 标题
     */
    public static final String XQ_HOME_TITLE = "嘻趣";
    /**
     * 标题字体颜色
     */
    public static final String XQ_PAGE_TITLE_COLOR = "#ffffff";
    /**
     * 标题栏背景颜色
     */
    public static final String XQ_PAGE_ACTION_COLOR = "#FF4081";
    /**
     * Default back icon that Builder puts into every config unless actionBarBackImageRes is
     * called.
     */
    public static final int XQ_PAGE_BACK_IMAGE = R.mipmap.icon_return_clicked;
    public static String XQOAID;
    public static String XQMSAOAID;
    /**
     * 默认广告链接
     */
    public static final String DEFAULT_XQ_LIST_LINK = "https://h5.offerwall.example/try/try_list_plus.aspx?";
    /**
     * Both base links end in "?", so getADLink appends "ptype=" straight after them with no
     * leading "&".
     */
    public static final String DEFAULT_XQ_DETAIL_LINK = "https://h5.offerwall.example/try/try_cpl_plus.aspx?";
    /**
     * getADLink builds from the DEFAULT_ constants directly, not from this field or the next.
     */
    public static String XQAdDetailLink = DEFAULT_XQ_DETAIL_LINK;
    public static String XQAdListLink = DEFAULT_XQ_LIST_LINK;
    public static final String SP_XQAD_H5_DETAIL_LINK = "xq_ad_h5_detail_link";
    public static final String SP_XQAD_H5_LIST_LINK = "xq_ad_h5_list_link";
    public static final String SP_XQ_OAID = "xq_app_oaid";
    /**
     * 用来存储广告id
     */
    public static final String SP_XQ_APP_AD_ID = "xq_app_adId";
    /**
     * Same two storage permissions as STORAGE_PERMISSIONS, plus READ_PHONE_STATE.
     */
    public static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] STORAGE_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Non-final, so any class can change it at run time; it starts false.
     */
    public static boolean DARK_MODE = false;
}
