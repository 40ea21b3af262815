/*
 * Caches SDK identifiers and the dark action bar setting in static Constants fields, backed by the
 * shared preferences from SPUtils. Getters load a value from preferences only while its cached
 * field is null or empty, so a stored empty string is reread on each call. Savers update the cache
 * first and then persist through SPUtils, whose edit mode decides between apply and commit.
 */
package com.elririo.sdklibrary.utils;

import android.text.TextUtils;

import com.elririo.sdklibrary.constants.Constants;

/**
 * SP存储SDK基本信息
 */
public class XQConfigManager {

    public static String getXQAppID() {
        if (TextUtils.isEmpty(Constants.XQAppID))
            Constants.XQAppID = SPUtils.getInstance().getString("xq_app_id");
        return Constants.XQAppID;
    }

    public static void saveXQAppID(String xqAppID) {
        Constants.XQAppID = xqAppID;
        SPUtils.getInstance().saveString("xq_app_id", xqAppID);
    }

    public static String getXQAppSecret() {
        if (TextUtils.isEmpty(Constants.XQAppSecret))
            Constants.XQAppSecret = SPUtils.getInstance().getString("xq_app_secret");
        return Constants.XQAppSecret;
    }

    public static void saveXQAppSecret(String xqAppSecret) {
        Constants.XQAppSecret = xqAppSecret;
        SPUtils.getInstance().saveString("xq_app_secret", xqAppSecret);
    }

    public static String getXQOAID() {
        if (TextUtils.isEmpty(Constants.XQOAID))
            Constants.XQOAID = SPUtils.getInstance().getString("xq_app_oaid");
        return Constants.XQOAID;
    }

    public static void saveXQOAID(String oaid) {
        Constants.XQOAID = oaid;
        SPUtils.getInstance().saveString("xq_app_oaid", oaid);
    }

    public static boolean getActionMode() {
        // Unlike the string getters, this rereads preferences on every call and overwrites the
        // cached flag, defaulting to false.
        Constants.DARK_MODE = SPUtils.getInstance().getBoolean("xq_dark_action_bar", false);
        return Constants.DARK_MODE;
    }

    public static void saveActionMode(final boolean darkMode) {
        Constants.DARK_MODE = darkMode;
        SPUtils.getInstance().saveBoolean("xq_dark_action_bar", darkMode);
    }

}
