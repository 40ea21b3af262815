/*
 * Mutable box for a config of type T that can be replaced after construction through set.
 */
package com.cyvaza.sdk;

/**
 * 持有稍后取得的配置
 */
public class ConfigProvider<T> {
    public T config;

    public ConfigProvider(T config) {
        this.config = config;
    }

    public void set(T config) {
        this.config = config;
    }

    public T getConfig() {
        return config;
    }
}
