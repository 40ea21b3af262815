/*
 * Static entry point of the scene module. Host apps copy their CSJ and GDT ad slot ids into
 * ConfigUtil's static fields, set the CSJ share used by AdRateUtil, and sync the account, which
 * stores channel data in ConfigUtil before signing in. The page methods then start activities. The
 * answer and lucky draw pages open WebActivity with an address whose format is filled with the
 * Base64 common parameters built from those same ConfigUtil values, so syncAccount must run first
 * for those values to be present.
 */
package com.peldevo.scenemodule;

import android.app.Activity;
import android.content.Intent;

import com.peldevo.scenemodule.activity.IdiomGameActivity;
import com.peldevo.scenemodule.activity.WebActivity;
import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.constant.Constant;
import com.peldevo.scenemodule.model.GDTInfo;
import com.peldevo.scenemodule.model.TTInfo;
import com.peldevo.scenemodule.util.AdRateUtil;
import com.peldevo.scenemodule.util.HttpParamUtils;
import com.peldevo.scenemodule.util.OkNetUtils;
import com.peldevo.scenemodule.util.SigninUtil;

/**
 * 场景模块入口：广告配置、账号同步、打开成语/答题/抽奖页面
 */
public class SceneUtil {

    /**
     * Overwrites the four CSJ ids in ConfigUtil, so a field left null in info becomes null there
     * too.
     */
    public static void initCSJConfig(TTInfo info) {
        ConfigUtil.CSJ_App_ID = info.getCSJ_Appid();
        ConfigUtil.CSJ_VIDEO_ID = info.getCSJ_VideoId();
        ConfigUtil.CSJ_Express_ID = info.getCSJ_Express_ID();
        ConfigUtil.CSJ_Interaction_ID = info.getCSJ_InteractionId();
    }

    /**
     * Copies the GDT ids and the reward video type flag into ConfigUtil, replacing any earlier
     * values.
     */
    public static void initGDTConfig(GDTInfo info) {
        ConfigUtil.GDT_App_ID = info.getGDT_Appid();
        ConfigUtil.GDT_ExpressRewardVideoType = info.isGDT_ExpressRewardVideoType();
        ConfigUtil.GDT_VIDEO_ID = info.getGDT_VideoId();
        ConfigUtil.GDT_Express_ID = info.getGDT_ExpressId();
        ConfigUtil.GDT_Interaction_ID = info.getGDT_InteractionId();
        ConfigUtil.GDT_Idiom_Express_ID = info.getGDT_IdiomExpressId();
    }

    /**
     * 穿山甲广告的展示概率（0-100），其余为广点通
     */
    public static void setCsjAdProbability(int probability) {
        AdRateUtil.setCsjProbability(probability);
    }

    /**
     * 以渠道与渠道用户同步账号
     */
    public static void syncAccount(Activity activity, String channelId, String channelUserId, String oaid) {
        // These are stored before sign-in so that common parameters built afterwards carry these
        // channel values.
        ConfigUtil.channel_id = channelId;
        ConfigUtil.channel_user_id = channelUserId;
        ConfigUtil.oaid = oaid;
        SigninUtil.signIn(activity, channelId, channelUserId, oaid);
    }

    public static void idiomPage(Activity activity) {
        activity.startActivity(new Intent(activity, IdiomGameActivity.class));
    }

    public static void answerPage(Activity activity) {
        openWeb(activity, Constant.GAME_BWDT_URL);
    }

    public static void luckyDraw(Activity activity) {
        openWeb(activity, Constant.GAME_luckyDraw_URL);
    }

    private static void openWeb(Activity activity, String urlFormat) {
        Intent intent = new Intent(activity, WebActivity.class);
        // The format's placeholder receives the Base64 common parameter, and the filled string is
        // passed to OkNetUtils.serverUrl before it is put in the intent.
        intent.putExtra("url", OkNetUtils.serverUrl(String.format(urlFormat, HttpParamUtils.initCommonParam(activity))));
        intent.putExtra("showHeader", false);
        activity.startActivity(intent);
    }
}
