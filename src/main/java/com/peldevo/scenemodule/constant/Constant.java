/*
 * Holds constants shared across the module: two integer codes, endpoint URLs built by appending
 * paths to one private base URL, and key strings. Every value is static final and a constant
 * expression, so callers get it inlined at compile time, and changing one needs the classes that
 * use it to be recompiled.
 */
package com.peldevo.scenemodule.constant;

public class Constant {

    public static final int LOGIN_ERROR = 3;
    public static final int HTTP_ALLOW = 1;

    /**
     * Ends with a slash, so each endpoint below appends its path without a leading one. It is
     * private, so other classes see only the finished URLs.
     */
    private static final String BASE_URL = "https://tasks.example/index.php/";

    /**
     * URLs containing %s are format templates: String.format(GAME_GGA_URL, "abc") yields the base
     * plus "guaka?b=abc". Used without formatting, the literal %s stays in the URL.
     */
    public static final String GAME_BWDT_URL = BASE_URL + "Wenda/checkpoint2?b=%s";
    /**
     * Same path as the URL above, with backshow=2 placed before the b parameter.
     */
    public static final String GAME_BWDT_URL_TAB = BASE_URL + "Wenda/checkpoint2?backshow=2&b=%s";
    public static final String GAME_GGA_URL = BASE_URL + "guaka?b=%s";
    public static final String GAME_luckyDraw_URL = BASE_URL + "Zhuanpan/index?b=%s";
    /**
     * No placeholder here, so this URL and the others without %s are used as they are.
     */
    public static final String GETANSWER_CARD_URL = BASE_URL + "Wenda/getBeiCard";
    public static final String GETANSWER_WENCARD_URL = BASE_URL + "Wenda/getWendaCard";
    public static final String ANSWER_EXTRA_REWARD_URL = BASE_URL + "wenda/bonus";//奖励
    public static final String TT_EXTAR_REWARD = BASE_URL + "Zhuanpan/additReward";
    public static final String ANSWER_REVIVE_URL = BASE_URL + "Wenda/fuhuo";//复活
    public static final String MUL_REWARD_URL = BASE_URL+"Zhuanpan/doubleReward";
    public static final String ANSWER_FINISH_URL = BASE_URL + "Wenda/getReward";
    public static final String GUAGUAKA_DOUBLE_URL = BASE_URL + "guaka/endouble";
    public static final String NEWQA_DOUBLE_URL = BASE_URL+"wenda/quesbei";
    public static final String GUEST_LOGIN_URL = BASE_URL + "login/synclogin";
    public static final String MAGICSTORE_URL = BASE_URL + "debris/index_xy.html?b=%s";

    public static final String SUBMIT_ANSWER_IDIOM_URL = BASE_URL + "bu/submit_idiom";
    public static final String IDIOM_GAME_URL = BASE_URL + "bu/idiom";
    public static final String IDIOM_EXTRA_REWARD_URL = BASE_URL + "bu/reward_list";
    public static final String INVITE_IDIOM_EXTRA_URL = BASE_URL + "bu/get_reward";
    public static final String INVITE_ENERGY_URL = BASE_URL + "jsp/getbottle";
    public static final String INVITE_DRAWNUM_URL = BASE_URL + "jsp/getnumber";
    public static final String SIGN__REWARD_DOUBLE_URL = BASE_URL + "bu/reward_double";

    public static final String videoReportUrl = BASE_URL + "adreport";

    /**
     * These are key names, not stored values: renaming one means anything saved under the old
     * string is no longer found through that key.
     */
    public static final String SP_UID = "user_uid_renwu";
    public static final String SP_LOGINSTATE = "login_state";
    public static final String SP_NICKNAME = "user_nickname_renwu";
    public static final String SP_USERICON = "user_icon";
    public static final String SP_PHONE = "user_phone";
    public static final String SP_TOKEN = "user_token";
    public static final String SP_CHANNELID = "sp_chaid_renwu";
    public static final String SP_CHANNEL_UID = "sp_chauserid_renwu";
    public static final String SP_CHANNEL_OAID = "sp_chaoaid";
    public static final String SP_DEVICEID = "device_id";
    public static final String SP_INVITER = "sp_inviter";
    public static final String SP_INVITER_CODE = "sp_inviter_code";
    public static final String SP_YSFW = "sp_ysfw";
    public static final String SP_GUEST = "sp_guest";
    public static final String SP_WCHAT_STATE = "wchat_state";
}
