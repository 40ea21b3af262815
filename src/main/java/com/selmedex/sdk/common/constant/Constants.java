/*
 * Shared settings: service base addresses that system properties can override when the class
 * loads, the heartbeat countdown length, and the preference keys under which the presenter saves
 * its session values.
 */
package com.selmedex.sdk.common.constant;

public class Constants {

    public static String BASEURL2 = System.getProperty("selmedex.baseurl2", "https://service-one.example/");
    public static String BASEURL2_DEBUG = System.getProperty("selmedex.baseurl2.debug", "http://service-two.example/");
    public static String BASEURL_DEBUG = System.getProperty("selmedex.baseurl.debug", "http://service-three.example/");


    //心跳的等待时间（秒）
    public static int TIME = 120;
    public static int SKPI_TIME = 5;

    public static String URL = "bxb_url";
    public static String TOKEN = "bxb_token";
    public static String APPKEY = "bxb_appkey";
    public static String OAID = "bxb_oaid";
    public static String ADPIC = "bxb_ad_pic";

}
