/*
 * Single-method callback that receives a key together with its value, typed by T.
 */
package com.bravavik.android.view.util;

/**
 * DataCache 数据变化的监听
 */
public interface ValueListener<T> {
    void update(String key, T value);
}
