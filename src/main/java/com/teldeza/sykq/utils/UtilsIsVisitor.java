/*
 * Reads the stored user type to tell whether the user is a visitor.
 */
package com.teldeza.sykq.utils;

import android.content.Context;

public class UtilsIsVisitor {

    /**
     * 是否游客（用户类型1），游客需先微信登录
     */
    public static boolean isVisitor(Context context) {
        // If no type was saved, find() returns "", so the result is false.
        return "1".equals(SpUtil.find("key_user_type"));
    }
}
