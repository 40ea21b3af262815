// Stand-in for Umeng share's PlatformConfig (not served): the WeChat app keys go nowhere.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
