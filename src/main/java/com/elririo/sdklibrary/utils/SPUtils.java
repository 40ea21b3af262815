/*
 * Stores and reads primitive values and strings in one private SharedPreferences table through a
 * lazily created shared instance. Separately, it serializes whole objects into any named table as
 * Base64 strings. Each instance write, remove or clear goes through the mEditMode switch, which
 * picks asynchronous apply or synchronous commit. The static object methods ignore that switch and
 * always commit. The first getInstance call needs Utils.init to have run, because the constructor
 * takes its context from Utils.
 */
package com.elririo.sdklibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class SPUtils {

    /**
     * Volatile so that, under double-checked locking, a thread seeing a non-null value also sees a
     * fully built instance.
     */
    private static volatile SPUtils instance;

    private final SharedPreferences mSPrefs;
    /**
     * Read by every instance write. It is false by default, so writes block until the commit
     * finishes.
     */
    private boolean mEditMode = false;

    /**
     * Utils.getContext() dereferences the Application set by Utils.init, so building this before
     * that call throws NullPointerException.
     */
    public SPUtils() {
        mSPrefs = Utils.getContext().getSharedPreferences("xiqu_sp_config_table", Context.MODE_PRIVATE);
    }

    /**
     * @return the single {@link SPUtils} instance
     */
    public static SPUtils getInstance() {
        // The first check skips the lock on the common path. The second check, inside the lock,
        // makes sure that when two threads race past the first check only one instance is created.
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Set the edit mode.
     *
     * @param editMode The value of edit mode.  {@code true}: use 'apply' {@code false}: use 'commit'
     */
    public void setEditMode(boolean editMode) {
        this.mEditMode = editMode;
    }

    /**
     * Save the string value in preference.
     *
     * @param key
     * @param stringValue
     */
    public void saveString(@NonNull String key, String stringValue) {
        // apply queues the disk write and returns at once, while commit writes on the calling
        // thread. The same switch is repeated in every save, remove and clear method.
        if (mEditMode) {
            mSPrefs.edit().putString(key, stringValue).apply();
        } else {
            mSPrefs.edit().putString(key, stringValue).commit();
        }
    }

    /**
     * return the string
     *
     * @param key
     * @return
     */
    public String getString(@NonNull String key) {
        // Returns null when the key is absent.
        return mSPrefs.getString(key, null);
    }

    /**
     * return the string
     *
     * @param key
     * @param defValue
     * @return
     */
    public String getString(@NonNull String key, String defValue) {
        return mSPrefs.getString(key, defValue);
    }

    public void saveLong(@NonNull String key, long longValue) {
        if (mEditMode) {
            mSPrefs.edit().putLong(key, longValue).apply();
        } else {
            mSPrefs.edit().putLong(key, longValue).commit();
        }
    }

    public long getLong(@NonNull String key) {
        // Absent keys read as 0, so a missing value and a stored 0 look the same.
        return getLong(key, 0);
    }

    public long getLong(@NonNull String key, long defValue) {
        return mSPrefs.getLong(key, defValue);
    }

    public void saveInt(@NonNull String key, int intValue) {
        if (mEditMode) {
            mSPrefs.edit().putInt(key, intValue).apply();
        } else {
            mSPrefs.edit().putInt(key, intValue).commit();
        }
    }

    public int getInt(@NonNull String key, int defValue) {
        return mSPrefs.getInt(key, defValue);
    }

    public int getInt(@NonNull String key) {
        return mSPrefs.getInt(key, 0);
    }

    public void saveBoolean(@NonNull String key, boolean booleanValue) {
        if (mEditMode) {
            mSPrefs.edit().putBoolean(key, booleanValue).apply();
        } else {
            mSPrefs.edit().putBoolean(key, booleanValue).commit();
        }
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mSPrefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(@NonNull String key) {
        return mSPrefs.getBoolean(key, false);
    }

    public void saveFloat(@NonNull String key, float floatValue) {
        if (mEditMode) {
            mSPrefs.edit().putFloat(key, floatValue).apply();
        } else {
            mSPrefs.edit().putFloat(key, floatValue).commit();
        }
    }

    public float getFloat(@NonNull String key, float defValue) {
        return mSPrefs.getFloat(key, defValue);
    }

    /**
     * 从Share读取一个类
     *
     * @param context
     * @param tableName
     * @param serialKey
     * @return
     */
    public static <T> T getObjectFromShare(Context context, String tableName,
                                           String serialKey) {
        try {
            SharedPreferences sp = context.getSharedPreferences(tableName, 0);

            // An empty string means no object. This covers both a missing key and the empty marker
            // that saveObjectToShare writes for null. For example, saving null and then reading
            // returns null before any decoding.
            String ss = sp.getString(serialKey, "");
            if (ss.length() == 0) {
                return null;
            }
            // Flag 0 is Base64.DEFAULT, the same flag used when encoding.
            byte[] base64 = Base64.decode(ss, 0);

            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The cast is unchecked because of erasure. A stored object of another type passes
            // here and fails with ClassCastException only where the caller assigns the result.
            return (T) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将一个类保存到share
     *
     * @param context
     * @param tableName
     * @param serialKey 存储时的key
     * @param obj       一个实现Serializable接口的类
     * @return
     */
    public static <T> boolean saveObjectToShare(Context context,
                                                String tableName, String serialKey, T obj) {
        try {
            SharedPreferences sp = context.getSharedPreferences(tableName, 0);
            SharedPreferences.Editor editor = sp.edit();
            // A null object is stored as an empty string rather than removed, and
            // getObjectFromShare reads that back as null.
            if (obj == null) {
                editor.putString(serialKey, "");
                editor.commit();
                return true;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // obj must implement Serializable. Otherwise writeObject throws
            // NotSerializableException, an IOException, and the method returns false.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String shareInfoBase64 = new String(Base64.encode(baos.toByteArray(), 0));
            editor.putString(serialKey, shareInfoBase64);
            // Commits synchronously, independent of mEditMode.
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Return whether the key exists in preferences.
     *
     * @param key The key of preferences.
     * @return {@code true}: yes<br>{@code false}: no
     */
    @SuppressWarnings("unused")
    public boolean contains(@NonNull final String key) {
        return mSPrefs.contains(key);
    }

    /**
     * Return all key-values in preferences.
     *
     * @return all key-values in preferences
     */
    @SuppressWarnings("unused")
    public Map<String, ?> getAll() {
        return mSPrefs.getAll();
    }

    /**
     * Remove the preference by key.
     *
     * @param key The key of preferences.
     */
    @SuppressWarnings("unused")
    public void remove(@NonNull final String key) {
        if (mEditMode) {
            mSPrefs.edit().remove(key).apply();
        } else {
            mSPrefs.edit().remove(key).commit();
        }
    }

    /**
     * Clear all preferences.
     */
    @SuppressWarnings("unused")
    public void clear() {
        if (mEditMode) {
            mSPrefs.edit().clear().apply();
        } else {
            mSPrefs.edit().clear().commit();
        }
    }

    /**
     * Null and strings made only of whitespace, such as " \t", count as blank. An empty string
     * also returns true because the loop never runs.
     */
    private static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
