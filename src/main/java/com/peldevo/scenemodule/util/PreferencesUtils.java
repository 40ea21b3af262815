/*
 * Persists small settings and saved payloads through Android SharedPreferences, with each method
 * tying a fixed store name and key to one value so callers pass only a Context and the data. Typed
 * getters and setters hand a store name, key and fallback to the Preferences helper. The generic
 * key-based methods open one of two stores themselves with MODE_PRIVATE and commit edits with
 * apply(). One store is named by UPDATENCSTXFZ_MILLISECOND and the other by SP_LONG_NAME. Every
 * method that opens a store directly skips the write, or returns a fixed fallback, when the
 * context is null.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    /**
     * Store name shared by the lock-screen, invite, ad-list and task values below; each of those
     * methods uses its own key inside it.
     */
    private static final String SP_NAME = "lock";
    /**
     * Separate store name used only for the single "id" value written by setSpTaskid and read by
     * getSpTaskid.
     */
    private static final String SP_TASKID = "abc_back";

    private static final String LOCK_RIGHT_WEATHER = "lock_right_weather";
    private static final String LOCK_RIGHT_NAV = "lock_right_nav";
    private static final String LOCK_RIGHT_TIME = "lock_right_time";
    private static final String LOCK_FLOAT_AD_TIME = "lock_float_ad_time";
    private static final String LOCK_FLOAT_AD_LIST = "lock_float_ad_list";
    private static final String LOCK_AD_CLICK_LIST = "lock_ad_click_list";


    private static final String INVITE_NAV = "invite_nav";
    private static final String INVITE_TASK = "invite_task";

    /**
     * Fallback returned by getInviteNav until setInviteNav saves a value; it is JSON with escaped
     * characters, so any parser of the result must accept both this built-in text and whatever is
     * later stored.
     */
    private static final String INVITE_NAV_DEFUALT = "{\"inviteinfo\":[{\"nid\":\"25\",\"name\":\"\\u5fae\\u4fe1\\u9080\\u8bf7\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f1685b750.png\",\"url\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f1685b750.png\",\"action\":\"1\"},{\"nid\":\"26\",\"name\":\"QQ\\u9080\\u8bf7\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f14c8b249.png\",\"url\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f14c8b249.png\",\"action\":\"2\"},{\"nid\":\"27\",\"name\":\"\\u670b\\u53cb\\u5708\\u9080\\u8bf7\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f12f398b8.png\",\"url\":\"www.sample.example\",\"action\":\"3\"},{\"nid\":\"28\",\"name\":\"QQ\\u7a7a\\u95f4\\u9080\\u8bf7\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f117bf9a8.png\",\"url\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/08\\/5960916e7764b.png\",\"action\":\"4\"},{\"invitecode\":\"20\"},{\"nid\":\"29\",\"name\":\"\\u4e8c\\u7ef4\\u7801\\u9080\\u8bf7\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f0ef236a0.png\",\"url\":\"www.other.example\",\"action\":\"5\"}],\"banner\":[{\"nid\":\"33\",\"name\":\"banner1\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f0699a5c7.png\",\"url\":\"www.sample.example\"},{\"nid\":\"34\",\"name\":\"banner2\",\"icon\":\"http:\\/\\/image.sample.example\\/avatar\\/201707\\/10\\/5962f0d7bf37f.png\",\"url\":\"www,sample.example\"}],\"lativemoney\":\"0\",\"expand\":\"0\",\"status\":1,\"msg\":\"\\u83b7\\u53d6\\u6210\\u529f\"}";


    private static final String SP_AD_LIST = "web_ad";
    /**
     * Fallback for getLockRightWeather, so a first read gets this JSON object with a fixed date, a
     * numeric "wendu" and string fields instead of null.
     */
    private static final String WEATHER_ORIGIN_DATA = "{\"date\":\"2017-07-08\",\"wendu\":29.5,\"kongqi\":\"\\u826f\",\"tianqi\":\"\\u9634\",\"url\":\"http:\\/\\/m.weather.com.cn\"}";

    /**
     * GUARDSWARNDIALOG is passed as the store name and GUARDSWARNDATA as the key for the integer
     * kept by setGuardWarn and getGuardWarn.
     */
    private static final String GUARDSWARNDIALOG = "guards_warn";
    private static final String GUARDSWARNDATA = "guards_data";
    /**
     * Holds the same string as UPDATENCSTXFZ_MILLISECOND further down, so the "time", "count" and
     * "word" entries are kept under the name that the generic *Sp methods open directly; keep the
     * two in step, because clearSp empties that store.
     */
    private static final String UPDATETIME = "updatencstxfz";
    private static final String GET_NEWS_COLUMN_FROM_NET = "column_time";

    /**
     * 设置
     */
    public static void setLockRightWeather(Context activity, String data) {
        // Overwrites any earlier weather string under this key; nothing is parsed or checked here.
        Preferences.putStringTo(SP_NAME, activity, LOCK_RIGHT_WEATHER, data);
    }

    /**
     * 获取
     */
    public static String getLockRightWeather(Context activity) {
        // Until setLockRightWeather has stored something, this yields WEATHER_ORIGIN_DATA rather
        // than null.
        return Preferences.getStringFrom(SP_NAME, activity, LOCK_RIGHT_WEATHER, WEATHER_ORIGIN_DATA);
    }

    /**
     * 设置
     */
    public static void setLockRightNav(Context activity, String data) {
        Preferences.putStringTo(SP_NAME, activity, LOCK_RIGHT_NAV, data);
    }

    /**
     * 获取
     */
    public static String getLockRightNav(Context activity) {
        // Unlike the weather getter the fallback is null, so callers must handle a missing value.
        return Preferences.getStringFrom(SP_NAME, activity, LOCK_RIGHT_NAV, null);
    }

    /**
     * 设置
     */
    public static void setLockRightTime(Context activity, Long time) {
        Preferences.putLongTo(SP_NAME, activity, LOCK_RIGHT_TIME, time);
    }

    /**
     * 获取
     */
    public static Long getLockRightTime(Context activity) {
        // A result of 0 means no time has been stored yet, which lets callers treat 0 as unset.
        return Preferences.getLongFrom(SP_NAME, activity, LOCK_RIGHT_TIME, (long) 0);
    }

    /**
     * 设置
     */
    public static void setGuardWarn(Context ac, int warn) {
        // Uses a store and key that no other method here touches, so clearSp leaves this value in
        // place.
        Preferences.putIntTo(GUARDSWARNDIALOG, ac, GUARDSWARNDATA, warn);
    }

    /**
     * 获取
     */
    public static int getGuardWarn(Context ac) {
        // Returns 0 until setGuardWarn stores a value.
        return Preferences.getIntFrom(GUARDSWARNDIALOG, ac, GUARDSWARNDATA, 0);
    }

    public static void putLongToUpdateTime(Context context, long time) {
        // Pairs with getLongFromUpdateTime and removeLongForUpdateTime; all three must use the
        // literal key "time".
        Preferences.putLongTo(UPDATETIME, context, "time", time);
    }

    public static long getLongFromUpdateTime(Context context, long defaultTime) {
        // The caller chooses the fallback: passing 0 returns 0 before any putLongToUpdateTime call
        // and again after removeLongForUpdateTime.
        return Preferences.getLongFrom(UPDATETIME, context, "time", defaultTime);
    }

    public static void removeLongForUpdateTime(Context context) {
        // Deletes only the "time" entry; "count" and "word" stay.
        Preferences.removeLong(UPDATETIME, context, "time");
    }

    public static void putIntToUpdateCount(Context context, int count) {
        // Stored under the literal key "count", read back by getIntFromUpdateCount.
        Preferences.putIntTo(UPDATETIME, context, "count", count);
    }

    public static int getIntFromUpdateCount(Context context, int defaultCount) {
        // Returns defaultCount when "count" is absent, for example after removeIntForUpdateCount.
        return Preferences.getIntFrom(UPDATETIME, context, "count", defaultCount);
    }

    public static void removeIntForUpdateCount(Context context) {
        Preferences.removeInt(UPDATETIME, context, "count");
    }

    public static void putStringToUpdateWord(Context context, String word) {
        // Stored under the literal key "word", shared with getStringFromUpdateWord and
        // removeStringForUpdateWord.
        Preferences.putStringTo(UPDATETIME, context, "word", word);
    }

    public static String getStringFromUpdateWord(Context context, String defaultWord) {
        // Returns defaultWord when nothing has been stored under "word".
        return Preferences.getStringFrom(UPDATETIME, context, "word", defaultWord);
    }

    public static void removeStringForUpdateWord(Context context) {
        Preferences.removeString(UPDATETIME, context, "word");
    }


    /**
     * 设置
     */
    public static void setInviteNav(Context activity, String data) {
        // Uses the literal key "invite_nav_new", not a named constant, so getInviteNav must use
        // exactly the same literal or it will never see this data.
        Preferences.putStringTo(SP_NAME, activity, "invite_nav_new", data);
    }

    /**
     * 获取
     */
    public static String getInviteNav(Context activity) {
        // Returns INVITE_NAV_DEFUALT until setInviteNav has stored data.
        return Preferences.getStringFrom(SP_NAME, activity, "invite_nav_new", INVITE_NAV_DEFUALT);
    }


    /**
     * 设置
     */
    public static void setInviteTask(Context activity, String data) {
        Preferences.putStringTo(SP_NAME, activity, INVITE_TASK, data);
    }

    /**
     * 获取
     */
    public static String getInviteTask(Context activity) {
        // Null fallback: callers get null until setInviteTask runs.
        return Preferences.getStringFrom(SP_NAME, activity, INVITE_TASK, null);
    }


    /**
     * 设置
     */
    public static void setADList(Context activity, String data) {
        Preferences.putStringTo(SP_NAME, activity, SP_AD_LIST, data);
    }

    /**
     * 获取
     */
    public static String getADList(Context activity) {
        // Returns null when no list has been stored under SP_AD_LIST.
        return Preferences.getStringFrom(SP_NAME, activity, SP_AD_LIST, null);
    }

    /**
     * 设置
     */
    public static void setSpTaskid(Context activity, String data) {
        // Kept apart from the SP_NAME values, under SP_TASKID with the key "id".
        Preferences.putStringTo(SP_TASKID, activity, "id", data);
    }

    /**
     * 获取
     */
    public static String getSpTaskid(Context activity) {
        return Preferences.getStringFrom(SP_TASKID, activity, "id", null);
    }


    //SharedPreferences存储管理
    private static final String UPDATENCSTXFZ_MILLISECOND = "updatencstxfz";

    /**
     * 存储数据
     */
    public static void putBooleanTo(Context context, String key, boolean data) {
        // A null context makes the write a silent no-op.
        if (context == null) {
            return;
        }
        // apply() updates the in-memory SharedPreferences at once and writes to disk in the
        // background, so a read right after this in the same process already sees the new value.
        context.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE)
                .edit().putBoolean(key, data).apply();
    }

    /**
     * 获取数据
     */
    public static boolean getBooleanFrom(Context context, String key, boolean defaultData) {
        // With a null context this returns false whatever defaultData is; a caller passing true
        // gets false.
        if (context != null) {
            return context.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE).getBoolean(key, defaultData);
        }
        return false;
    }


    /**
     * @Description: 存String
     */
    public static void putStringSp(Context cacontext, String key, String value) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * @Description: 取String
     */
    public static String getStringSp(Context cacontext, String key) {
        if (cacontext == null) {
            // The same empty-string fallback is used for a null context and for a missing key, so
            // callers cannot tell an empty stored string from no entry.
            return "";
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * @param cacontext 上下文
     * @param key       键值
     * @Description: 移除数据
     */
    public static void removeSp(Context cacontext, String key) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes the value under this key whatever its type.
        editor.remove(key);
        editor.apply();
    }

    /**
     * @param cacontext 上下文
     * @Description: 清空数据
     */
    public static void clearSp(Context cacontext) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Empties the whole UPDATENCSTXFZ_MILLISECOND store, including values from putBooleanTo
        // and the update-time, count and word methods, but nothing kept under SP_LONG_NAME.
        editor.clear();
        editor.apply();
    }

    /**
     * @Description: 存Int
     */
    public static void putIntSp(Context cacontext, String key, int value) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * @Description: 取Int
     */
    public static int getIntSp(Context cacontext, String key) {
        if (cacontext == null) {
            // Returns 0 both for a null context and for a missing key.
            return 0;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

    /**
     * @Description: 存Long
     */
    public static void putLongSp(Context cacontext, final String key, long value) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * @param cacontext 上下文对象
     * @param key       键值
     * @Description: 获取缓存数据
     */
    public static long getLongSp(Context cacontext, String key) {
        if (cacontext == null) {
            // Returns 0 both for a null context and for a missing key.
            return 0l;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0l);
    }

    /**
     * @param cacontext 上下文对象
     * @param key       键值
     * @Description: 移除数据
     */
    public static void clearLongSp(Context cacontext, String key) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Behaves like removeSp: it removes the entry under key whatever type it holds, not only
        // longs.
        editor.remove(key);
        editor.apply();
    }

    /**
     * @Description: 存Boolean
     */
    public static void putBooleanSp(Context cacontext, String key, boolean value) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * @Description: 取Boolean
     */
    public static boolean getBooleanSp(Context cacontext, String key) {
        if (cacontext == null) {
            // Returns false both for a null context and for a missing key.
            return false;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static boolean getUnBooleanSp(Context cacontext, String key) {
        if (cacontext == null) {
            // Differs from getBooleanSp only in its fallback: a null context or an absent key
            // gives true, so an entry set to false by putBooleanSp is needed to get false.
            return true;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(UPDATENCSTXFZ_MILLISECOND, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, true);
    }


    //SharedPreferences存储管理

    private static final String SP_LONG_NAME = "long_name";

    /**
     * @Description: 存String
     */
    public static void putSaveStringSp(Context cacontext, String key, String value) {
        if (cacontext == null) {
            return;
        }
        // Uses the SP_LONG_NAME store, which clearSp does not empty.
        SharedPreferences preferences = cacontext.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * @Description: 取String
     */
    public static String getSaveStringSp(Context cacontext, String key) {
        if (cacontext == null) {
            return "";
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE);
        // Returns "" for a null context and for a missing key alike.
        return preferences.getString(key, "");
    }

    /**
     * @Description: 存Int
     */
    public static void putSaveIntSp(Context cacontext, String key, int value) {
        if (cacontext == null) {
            return;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * @Description: 取Int
     */
    public static int getSaveIntSp(Context cacontext, String key) {
        if (cacontext == null) {
            return 0;
        }
        SharedPreferences preferences = cacontext.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE);
        // Returns 0 for a null context and for a missing key alike.
        return preferences.getInt(key, 0);
    }


    public static void putSplashFirst(Context context, String key) {
        if (context == null) {
            return;
        }
        // Always writes false. Trace: getSplashFirst returns true for a fresh key, this call
        // stores false, and later reads of that key return false.
        context.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, false).apply();
    }


    public static boolean getSplashFirst(Context context, String key) {
        if (context == null) {
            return false;
        }
        // Defaults to true, so it reports a first run until putSplashFirst has written false for
        // the key; a null context returns false.
        return context.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE).getBoolean(key, true);
    }


    public static void putSaveBoolean(Context context, String key) {
        if (context == null) {
            return;
        }
        // Always writes true, the reverse of putSplashFirst.
        context.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, true).apply();
    }


    public static boolean getSaveBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        // Defaults to false, so it returns true only after putSaveBoolean has run for this key; a
        // null context also returns false.
        return context.getSharedPreferences(SP_LONG_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }


}
