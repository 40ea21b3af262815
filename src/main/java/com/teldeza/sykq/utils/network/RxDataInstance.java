/*
 * A process-wide builder for string request parameters. initMap swaps in a fresh HashMap and must
 * run before put, which would otherwise hit a null map. put stores null, empty strings and the
 * literal "null" as "", and anything else through String.valueOf. Because the one instance is
 * shared, each initMap throws away the previous request's parameters.
 */
package com.teldeza.sykq.utils.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RxDataInstance {
    protected Map<String, String> mParamMap = null;

    /**
     * 获取单例对象
     */
    public static RxDataInstance getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化参数
     *
     * @param context
     */
    public RxDataInstance initMap(Context context) {
        mParamMap = new HashMap<>();
        return this;
    }

    /**
     * 获取参数
     */
    public Map<String, String> getParamMap() {
        return mParamMap;
    }

    /**
     * 添加参数
     *
     * @param key
     * @param object
     */
    public RxDataInstance put(String key, Object object) {
        if (object != null) {
            if (object instanceof String) {
                // Example: put("page", 2) stores "2", put("name", "null") stores "", put("id",
                // null) stores "" through the else branch.
                if (TextUtils.isEmpty((String) object) || object.equals("null")) {
                    object = "";
                }
            }
            mParamMap.put(key, String.valueOf(object));
        } else {
            mParamMap.put(key, "");
        }
        return this;
    }

    /**
     * The holder class is loaded, and INSTANCE built, only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final RxDataInstance INSTANCE = new RxDataInstance();
    }
}
