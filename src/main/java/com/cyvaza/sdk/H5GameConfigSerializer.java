/*
 * Stores an H5GameConfig as JSON that holds only the listener class name, and rebuilds a config
 * from that JSON by loading the class by name. No other config settings are carried.
 */
package com.cyvaza.sdk;

import android.util.Log;

import com.cyvaza.opensdk.H5GameConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 序列化与反序列化sdk配置的工具
 */
public class H5GameConfigSerializer {

    public static String toJson(H5GameConfig config) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("gameListenerClass", config.getGameListenerClass().getName());
        return JsonUtil.toJson(map);
    }

    public static H5GameConfig fromJson(String jsonConfig) {
        Map<String, String> map = JsonUtil.fromJson(jsonConfig, Map.class);
        String gameListenerClass = map.get("gameListenerClass");
        // A missing gameListenerClass key yields null rather than a config.
        if (gameListenerClass == null) {
            return null;
        }
        // Any failure to load the class or build the config is logged and also yields null, so
        // callers must check the result.
        try {
            Class clazz = Class.forName(gameListenerClass);
            return new H5GameConfig.Builder()
                    .setGameListenerClass(clazz)
                    .build();
        } catch (Exception e) {
            Log.e("H5GameConfigSerializer", e.getMessage());
            return null;
        }
    }

}
