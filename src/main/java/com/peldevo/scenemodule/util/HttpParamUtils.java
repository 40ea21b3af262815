/*
 * Builds the common request parameters from the signed-in uid and ConfigUtil's channel values, and
 * encodes them as a single string for web pages.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;
import android.util.Base64;

import com.peldevo.scenemodule.constant.ConfigUtil;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 公共参数：接口请求带上，h5页面以b参数带上
 */
public class HttpParamUtils {

    public static Map<String, String> getCommonParams(Context context) {
        // LinkedHashMap keeps insertion order, so the parameters come out as uid, channel_id,
        // channel_user_id and then oaid.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", String.valueOf(SigninUtil.getMyUid(context)));
        params.put("channel_id", ConfigUtil.channel_id);
        params.put("channel_user_id", ConfigUtil.channel_user_id);
        params.put("oaid", ConfigUtil.oaid);
        return params;
    }

    /**
     * h5的b参数：公共参数json的Base64（URL安全，无换行）
     */
    public static String initCommonParam(Context context) {
        String json = GsonUtils.toJson(getCommonParams(context));
        // URL_SAFE swaps + and / for - and _, and with no padding or line breaks the result can go
        // into a URL query as is.
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
