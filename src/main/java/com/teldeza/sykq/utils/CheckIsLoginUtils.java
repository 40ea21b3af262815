/*
 * Reports a user as logged in when a stored "key_token" value is present.
 */
package com.teldeza.sykq.utils;

import android.text.TextUtils;

public class CheckIsLoginUtils {

    public static boolean isLogin() {

        // TextUtils.isEmpty treats both null and "" as empty, so either means logged out.
        if (!TextUtils.isEmpty(SpUtil.find("key_token"))) {
            return true;
        }
        return false;
    }
}
