/*
 * Keeps the latest key, value and filter passed to setData, and on each call pushes that key and
 * value to every registered ValueListener whose key occurs inside the filter. getInstance hands
 * out one shared, lazily created object. The listener map is static, so every object shares it.
 * Listeners are added with addListener and dropped by key with removeListener, or all at once with
 * clear. Each method first asks PatchProxy.proxy and, when it reports isSupported, returns its
 * result instead of running the body.
 */
package com.bravavik.android.view.util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.bravavik.android.base.util.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础数据管理
 */
public class DataCache<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private T value;
    /**
     * The synchronized getInstance creates this on the first call and returns the same object
     * afterwards.
     */
    private static volatile DataCache instance;
    private String filter;
    /**
     * One listener per key, since a later addListener with the same key replaces the earlier one.
     */
    private static HashMap<Object, ValueListener> listeners = new HashMap<>();

    public static synchronized DataCache getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2487, new Class[0], DataCache.class);
        if (patchProxyResult.isSupported) {
            return (DataCache) patchProxyResult.result;
        }
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    /**
     * Overwrites the previous key, value and filter before notifying, so listeners read this
     * call's values.
     */
    public void setData(String key, T value, String filter) {
        if (PatchProxy.proxy(new Object[]{key, value, filter}, this, changeQuickRedirect, false, 2488, new Class[]{String.class, Object.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.key = key;
        this.value = value;
        this.filter = filter;
        notifyListeners(this.filter);
    }

    public void addListener(String key, ValueListener listener) {
        if (PatchProxy.proxy(new Object[]{key, listener}, this, changeQuickRedirect, false, 2489, new Class[]{String.class, ValueListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (listeners == null || listener == null) {
                return;
            }
            listeners.put(key, listener);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void removeListener(String key, ValueListener listener) {
        if (PatchProxy.proxy(new Object[]{key, listener}, this, changeQuickRedirect, false, 2490, new Class[]{String.class, ValueListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (listeners == null || listeners.size() <= 0) {
                return;
            }
            // Removal is by key alone: listener must be non-null but is not compared with the
            // stored one.
            if (listeners.containsKey(key) && listener != null) {
                listeners.remove(key);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (listeners == null) {
                return;
            }
            // Only the listeners are removed; the stored key, value and filter stay.
            listeners.clear();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // 通知key包含于filter中的监听者
    private void notifyListeners(String filter) {
        if (PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 2492, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // An empty filter notifies nobody, though the data was still stored.
            if (CommonUtils.isEmpty(filter) || listeners == null || listeners.size() == 0) {
                return;
            }
            for (Map.Entry<Object, ValueListener> entry : listeners.entrySet()) {
                // This is a substring test, not equality: filter "user|order" reaches listeners
                // keyed "user" and "order", and also one keyed "ord".
                if (filter.contains((String) entry.getKey()) && entry.getValue() != null) {
                    entry.getValue().update(this.key, this.value);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
