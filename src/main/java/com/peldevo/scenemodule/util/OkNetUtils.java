/*
 * Builds OkGo GET and POST requests that carry the common parameters from HttpParamUtils. Before a
 * request is built, the URL goes through serverUrl. That method can swap the URL's scheme, host
 * and port for a base address read from a system property, keyed by host name. When no such
 * property is set, the URL is used unchanged.
 */
package com.peldevo.scenemodule.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带公共参数的请求
 */
public class OkNetUtils {
    /**
     * Group 1 captures only the host. The optional port group makes m.end() land after the port,
     * so the port is replaced along with the scheme and host.
     */
    private static final Pattern ORIGIN = Pattern.compile("^https?://([^/:?#]+)(:\\d+)?");

    public static PostRequest getBasePostRequest(Context context, String url) {
        return OkGo.<Object>post(serverUrl(url)).params(HttpParamUtils.getCommonParams(context));
    }

    public static GetRequest getBaseGetRequest(Context context, String url) {
        return OkGo.<Object>get(serverUrl(url)).params(HttpParamUtils.getCommonParams(context));
    }

    /**
     * 服务器地址：设置了系统属性 scenemodule.host.域名（如 scenemodule.host.api.example=http://127.0.0.1:8080）
     * 时，用它替换网址的协议与域名，否则网址不变
     */
    public static String serverUrl(String url) {
        if (url == null) {
            return null;
        }
        Matcher m = ORIGIN.matcher(url);
        // The pattern is anchored with ^, so find() only matches at the start. URLs without an
        // http or https scheme are returned unchanged.
        if (m.find()) {
            String base = System.getProperty("scenemodule.host." + m.group(1));
            if (StringUtilMy.stringAvalable(base)) {
                return base.replaceAll("/+$", "") + url.substring(m.end());
            }
        }
        return url;
    }
}
