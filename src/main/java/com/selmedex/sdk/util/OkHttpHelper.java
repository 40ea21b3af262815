/*
 * Builds signed request parameters as JSON strings. The two getSignForJs variants each gather a
 * platform flag, the package name, a seconds timestamp, a JSON "ext" block of device details and
 * caller-supplied ids. getMap sorts those keys, joins them into one string and splices it into the
 * token at an offset taken from the timestamp. It then adds the lowercase MD5 hex of the result as
 * "s". Every helper is static, so the singleton shares no state with them.
 */
package com.selmedex.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpHelper {

    private static OkHttpHelper sInstance;

    /**
     * Lazily creates the instance on first call; the second null check inside the lock stops a
     * thread that waited on the lock from creating another one.
     */
    public static OkHttpHelper getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Same steps as getSignForJs, but pageId goes in as "targetid" and callbackId as "clickid",
     * each only when non-empty.
     */
    public static String getSignForJsMethod3(Context context, String ddlId, String token, String pageId, String callbackId) {
        String pkg = context.getPackageName();
        HashMap<String, Object> sign = new HashMap();
        sign.put("platform", "1");
        sign.put("bundle", pkg);
        // Seconds since the epoch, kept as a decimal string because getMap parses it back with
        // Integer.parseInt to choose the splice offset.
        sign.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> ext = new HashMap();
        // An exception from any device lookup is printed; keys put before it stay in ext and later
        // ones are missing.
        try {
            ext.put("apiver", "1.3.0");
            ext.put("c_device", SystemUtil.getSystemModel());
            ext.put("conn", NetUtils.getOperatorName(context));
            ext.put("c_os", "android");
            // "muidtype" and "muid" are added only when READ_PHONE_STATE is granted, so without it
            // the ext block omits both.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                ext.put("muidtype", "IMEI");
                ext.put("muid", IMEIUtils.getIMEI());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String extStr = JSON.toJSONString(ext);
        JSONObject jsonobj = null;
        try {
            jsonobj = new JSONObject(extStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ext is stored as one JSON string value, so it enters the signed string as a single
        // "ext=..." pair rather than as nested keys.
        sign.put("ext", jsonobj.toString());
        sign.put("adid", ddlId);

        // Empty optional ids are left out entirely, so they neither appear in the output nor
        // affect the digest.
        if (!TextUtils.isEmpty(callbackId)) {
            sign.put("clickid", callbackId);
        }
        if (!TextUtils.isEmpty(pageId)) {
            sign.put("targetid", pageId);
        }
        String signStr = JSON.toJSONString(getMap(token, sign));
        return signStr;
    }


    public static String getSignForJs(Context context, String ddlId, String token, String paramValue, String paramKey) {
        String pkg = context.getPackageName();
        HashMap<String, Object> sign = new HashMap();
        sign.put("platform", "1");
        sign.put("bundle", pkg);
        sign.put("t", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Object> ext = new HashMap();
        try {
            ext.put("apiver", "1.3.0");
            ext.put("c_device", SystemUtil.getSystemModel());
            ext.put("conn", NetUtils.getOperatorName(context));
            ext.put("c_os", "android");
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                ext.put("muidtype", "IMEI");
                ext.put("muid", IMEIUtils.getIMEI());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String extStr = JSON.toJSONString(ext);
        JSONObject jsonobj = null;
        try {
            jsonobj = new JSONObject(extStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sign.put("ext", jsonobj.toString());
        sign.put("adid", ddlId);

        // The key name comes from the caller and is added only when paramValue is non-empty.
        if (!TextUtils.isEmpty(paramValue)) {
            sign.put(paramKey, paramValue);
        }
        String signStr = JSON.toJSONString(getMap(token, sign));
        return signStr;
    }

    /**
     * 签名：把按key排序后的参数串插入到token中（位置为时间戳对15取模），再取MD5作为"s"
     */
    public static Map<String, Object> getMap(String token, Map<String, Object> map) {
        Map<String, Object> resultMap = null;
        Map<String, Object> sortedMap = sortMapByKey(map);
        // Removes every backslash from the joined string, so escaped characters in values are
        // hashed without their escape.
        String plain = XYMap2Str(sortedMap).replaceAll("\\\\", "");
        byte divisor = 15;
        // With t = "1700000003", offset = 1700000003 % 15 = 8, so the signed source is the token's
        // first 8 chars, then the joined params, then the rest of the token; the token needs at
        // least 14 chars for any offset.
        int time = Integer.parseInt((String) sortedMap.get("t"));
        int offset = time % divisor;
        String signSource = token.substring(0, offset) + plain + token.substring(offset);
        String signValue = string2MD5(signSource).toLowerCase();
        // "s" is added after hashing so it is not part of its own input; the TreeMap places it
        // among the other keys in sorted order.
        sortedMap.put("s", signValue);
        resultMap = sortedMap;
        return resultMap;
    }

    /**
     * Concatenates key=value pairs with no separator, in the map's iteration order.
     */
    private static String splitMap(Map<String, Object> map) {
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            str.append(entry.getKey() + "=" + entry.getValue());
        }
        return str.toString();
    }

    /**
     * Map转字符串
     *
     * @param map Map
     * @return String
     */
    public static String XYMap2Str(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Pairs are joined with no separator, e.g. {a=1, b=null} gives "a=1b=", and entries with a
        // null key are skipped.
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry == null || entry.getKey() == null) {
                continue;
            }

            if (entry.getValue() == null) {
                str.append(entry.getKey()).append("=").append("");
                continue;
            }
            str.append(entry.getKey()).append("=").append(entry.getValue().toString());
        }
        return str.toString();
    }

    public static String toStr(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry == null || entry.getKey() == null) {
                continue;
            }

            if (entry.getValue() == null) {
                str.append(entry.getKey()).append("=").append("").append("&");
                continue;
            }
            str.append(entry.getKey()).append("=").append(entry.getValue().toString()).append("&");
        }

        // Drops the trailing "&", so "a=1&b=2&" becomes "a=1&b=2".
        String sign = str.substring(0, str.length() - 1);
        return sign;
    }

    public static String urlEncode(String str, String charSet) {
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            // An unsupported charset name surfaces as an unchecked AssertionError instead of a
            // checked exception.
            return URLEncoder.encode(str, charSet);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 将map按key排序
     *
     * @param map Map
     * @return Map
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // The ordering is String.compareTo, which compares UTF-16 code units, so for example "Z"
        // sorts before "a".
        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    /**
     * 对字符串md5加密
     */
    public static String string2MD5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff gives 0..255, and single digits are zero-padded, so the result
                // is always 32 lowercase hex chars.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, giving an empty signature.
        return "";
    }

    /**
     * Plain lexicographic key ordering used by sortMapByKey.
     */
    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }


    /**
     * Each default timeout is 60,000 ms, one minute.
     */
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 60_000;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 60_000;
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 60_000;

}
