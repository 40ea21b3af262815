package com.cyvaza.opensdk;

import android.app.Activity;
import android.content.Context;

import com.cyvaza.sdk.GameService;
import com.cyvaza.sdk.SdkSetup;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 入口
 */
public class H5GameSdk {
    public static final String TAG = "H5GameSdk";
    /** 上一次初始化的上下文 */
    public static Context currentContext;

    /**
     * 初始化SDK，首次调用时初始化X5环境
     *
     * @param context 上下文
     * @param config 游戏SDK配置
     * @see H5GameConfig
     * @see H5GameListener
     */
    public static void init(Context context, H5GameConfig config) {
        if (currentContext == null) {
            QbSdk.initX5Environment(context, null);
        }

        currentContext = context;
        SdkSetup.setup();
        GameService.saveGameConfig(context, config);
    }

    /**
     * 启动游戏
     *
     * @param activity 你当前的activity
     * @param productType 游戏场景类型
     * @param openGameId 游戏id
     * @param extra 额外参数
     */
    public static void launchGame(final Activity activity,
                                  int productType,
                                  String openGameId,
                                  String extra) {
        GameService.startGame(activity, productType, openGameId, extra);
    }

    /**
     * 设置登录用户信息
     */
    public static void login(Context context, AppUserInfo appUserInfo) {
        GameService.saveUserInfo(context, appUserInfo);
    }
}
