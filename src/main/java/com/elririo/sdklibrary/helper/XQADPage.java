/*
 * Opens the offer-wall web page and builds the signed URL it loads. Both jumpToAD overloads
 * validate the config, app id, app secret and appSign, and require advertID only for the detail
 * page, before handing the config to XQWebActivity. getADLink chooses a base link by page type and
 * concatenates the identifying values in a page-specific order. It then MD5-hashes that string
 * into a lowercase keycode and appends every value except the secret as query parameters.
 * XQAdSdk.init must have saved the app id and secret first.
 */
package com.elririo.sdklibrary.helper;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.elririo.sdklibrary.constants.Constants;
import com.elririo.sdklibrary.page.XQWebActivity;
import com.elririo.sdklibrary.utils.LogUtil;
import com.elririo.sdklibrary.utils.MD5Utils;
import com.elririo.sdklibrary.utils.Utils;
import com.elririo.sdklibrary.utils.XQConfigManager;

public class XQADPage {
    private static final String TAG = "XQADPage";

    /*
     *在原来的activity中跳转到广告墙
     */
    public static void jumpToAD(XQADPageConfig config) {
        Utils.checkNotNull(config, "config can not be null,please check.");
        // The return values are discarded; the checks below read the Constants fields instead.
        XQConfigManager.getXQAppID();
        XQConfigManager.getXQAppSecret();
        Utils.checkNotEmpty(Constants.XQAppID, "appId can not be empty,please check.");
        Utils.checkNotEmpty(Constants.XQAppSecret, "appId can not be empty,please check.");
        // appSign goes through checkNotNull rather than checkNotEmpty, unlike the id and secret.
        Utils.checkNotNull(config.getAppSign(),"config->appSign can not be empty,please check.");
        // Only PAGE_AD_DETAIL needs advertID; any other pageType value is treated as the list page
        // here.
        if (config.getPageType() == XQADPageConfig.PAGE_AD_DETAIL) {
            Utils.checkNotEmpty(config.getAdvertID()," If you choose to go to the details page " +
                    " config->advertID can not be empty,please check.");
        }
        XQWebActivity.startActivity(config);
    }

    public static void jumpToAD(Activity activity, XQADPageConfig config, int requestCode) {
        Utils.checkNotNull(config, "config can not be null,please check.");
        XQConfigManager.getXQAppID();
        XQConfigManager.getXQAppSecret();
        Utils.checkNotEmpty(Constants.XQAppID, "appId can not be empty,please check.");
        Utils.checkNotEmpty(Constants.XQAppSecret, "appId can not be empty,please check.");
        Utils.checkNotNull(config.getAppSign(),"config->appSign can not be empty,please check.");
        if (config.getPageType() == XQADPageConfig.PAGE_AD_DETAIL) {
            Utils.checkNotEmpty(config.getAdvertID()," If you choose to go to the details page " +
                    " config->advertID can not be empty,please check.");
        }
        // This runs after all config checks, so a bad config is still reported when the activity
        // is null; a null activity only logs and returns without opening anything.
        if (activity == null) {
            LogUtil.e(TAG, "activity is null,please check.");
            return;
        }
        XQWebActivity.startActivity(activity, config, requestCode
        );
    }

    /**
     * Persists the flag through XQConfigManager rather than only setting it in memory.
     */
    public static void darkActionbar(boolean darkMode) {
        XQConfigManager.saveActionMode(darkMode);
    }

    public static String getADLink(XQADPageConfig config, String key) {
        int androidOSV = Build.VERSION.SDK_INT;
        String xQAppID = XQConfigManager.getXQAppID();
        String appSecret = XQConfigManager.getXQAppSecret();
        String appSign = Utils.getNotNull(config.getAppSign());
        String adveritID = config.getAdvertID();
        String msaOAID = Utils.getNotNull(config.getMsaOAID());
        Utils.checkNotNull(config, "config can not be null,please check.");
        // The same value goes into both the deviceid parameter and the hashed key, so the server
        // can recompute keycode.
        String uuid = Utils.getNotNull(key);
        String link = "";
        String middleLink = "";
        String md5Key = "";
        LogUtil.d(TAG, "getADLink: appID->" + xQAppID
                + "\nappSign->" + appSign
                + "\nadId->" + adveritID);
        // The detail link needs both the detail page type and a non-empty advertID; a detail
        // config with an empty advertID falls to the list link and the list key order.
        if (config.getPageType() == XQADPageConfig.PAGE_AD_DETAIL && !TextUtils.isEmpty(adveritID)) {
            //有广告ID 就根据 有广告ID的规则拼接
            link = Constants.DEFAULT_XQ_DETAIL_LINK;
            //拼接 key
            md5Key = Constants.PHONE_TYPE + uuid + msaOAID + androidOSV + xQAppID  + appSign + adveritID + appSecret;
        } else {
            // List key order is appID, uuid, msaOAID, SDK level, ptype, appSign, secret. For
            // example, with appID "A", uuid "U", msaOAID "M", SDK 30, appSign "S" and secret "K",
            // the string hashed is "AUM302SK". The detail order with advertID "D" gives
            // "2UM30ASDK".
            link = Constants.DEFAULT_XQ_LIST_LINK;
            md5Key = xQAppID + uuid + msaOAID + androidOSV  + Constants.PHONE_TYPE + appSign + appSecret;
        }
        //生成 keycode
        md5Key = MD5Utils.md5(md5Key);
        // keycode 要求是小写的32位md5结果
        middleLink = md5Key.toLowerCase();
        // The secret appears only inside the hash; it is never appended to the URL itself.
        StringBuilder linkBuilder = new StringBuilder(link);
        linkBuilder.append("ptype=").append(
                Constants.PHONE_TYPE);
        // This tests only pageType, so a detail config with an empty advertID still gets an adid
        // parameter on the list link.
        if (config.getPageType() == XQADPageConfig.PAGE_AD_DETAIL){
            linkBuilder.append("&adid=").append(adveritID);
        }
        linkBuilder.append("&deviceid=").append(uuid);
        linkBuilder.append("&appid=").append(xQAppID);
        linkBuilder.append("&msaoaid=").append(msaOAID);
        linkBuilder.append("&androidosv=").append(androidOSV);
        linkBuilder.append("&appsign=").append(appSign);
        linkBuilder.append("&keycode=").append(middleLink);
        // The version parameter is always 2.
        linkBuilder.append("&version=").append(2);
        LogUtil.d(TAG, "getADLink: link ->" + linkBuilder.toString());
        return linkBuilder.toString();
    }

}
