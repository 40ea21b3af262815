/*
 * Logs the user out locally by blanking the stored user fields.
 */
package com.teldeza.sykq.utils;

/**
 * 清除本地保存的登录用户数据
 */
public class UserDataHelper {

    private static final String[] USER_KEYS = {"key_token", "key_user_id", "key_user_type", "key_user_name",
            "key_user_avatar_url", "key_phone", "key_new_user_task_state", "key_new_user_step", "key_user_rb_award"};

    public static void clearUserData() {
        for (String key : USER_KEYS) {
            // Keys are overwritten with "" rather than removed; since find() returns "" for
            // missing keys, both read the same.
            SpUtil.saveOrUpdate(key, "");
        }
    }
}
