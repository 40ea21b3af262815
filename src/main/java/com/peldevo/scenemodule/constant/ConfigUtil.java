/*
 * Holds mutable static settings shared across the module: app and slot IDs grouped under the CSJ
 * and GDT prefixes, two status flags, the current user id, an oaid value and channel identifiers.
 * Every field is public, static and non-final, so any code can overwrite it at run time.
 */
package com.peldevo.scenemodule.constant;

public class ConfigUtil {
    public static String CSJ_App_ID = "YOUR_CSJ_APP_ID";
    public static String CSJ_VIDEO_ID = "";
    public static String CSJ_Express_ID = "";
    public static String CSJ_Interaction_ID = "";
    public static String GDT_App_ID = "YOUR_GDT_APP_ID";
    public static boolean GDT_ExpressRewardVideoType = false;
    public static String GDT_Idiom_Express_ID = "";
    public static String GDT_Express_ID = "";
    public static String GDT_Interaction_ID = "";
    public static String GDT_VIDEO_ID = "";

    /**
     * Both flags start true and stay that way until some caller assigns them.
     */
    public static boolean initSuccess = true;
    public static boolean isCoinType = true;

    public static int uidMy = 0;

    public static String oaid = "";

    public static String channel_id = "";
    public static String channel_user_id = "";

}
