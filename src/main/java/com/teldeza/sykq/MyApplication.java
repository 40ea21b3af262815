/*
 * Application subclass that, when the process starts, loads several channel-to-id lookup tables
 * from JSON assets, initializes the image loader, H5 game, ad, analytics and share SDKs, and then
 * sets up preferences and the default EventBus. The lookup tables are static maps filled once in
 * onCreate and read by the static getters and logEvent, so those calls only work after onCreate
 * has loaded the matching asset. Several init steps depend on earlier ones: the channel maps must
 * be loaded before initYlh and initLJY read them, and initUmeng must finish before any logEvent
 * call.
 */
package com.teldeza.sykq;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.teldeza.sykq.listener.MyH5GameListener;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.SpUtil;
import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.melnonex.sdk.manager.BDManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.peldevo.scenemodule.SceneUtil;
import com.peldevo.scenemodule.model.GDTInfo;
import com.peldevo.scenemodule.model.TTInfo;
import com.google.gson.Gson;
import com.bravavik.android.view.base.FoxSDK;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xianwan.sdklibrary.helper.XWAdSdk;
import com.elririo.sdklibrary.helper.XQAdSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {

    /**
     * Assigned once in onCreate through initApplication; getInstance returns null until then.
     */
    private static MyApplication instance;
    private String TAG = "bugly";
    private UMShareAPI umShareAPI;
    public static MyApplication myApplication;
    public static int stealPs;
    public static String saveBmd;

    /**
     * Keys are the event names callers pass to logEvent; values are the ids actually sent to
     * MobclickAgent. Filled in initUmeng.
     */
    private static HashMap<String, String> eventIdMap;//事件map

    /**
     * Filled by initYlhAppChannel; each value must be a decimal integer string, because initYlh
     * parses it with Integer.valueOf.
     */
    private static HashMap<String, String> channelIdMap;//优量汇渠道map
    private static HashMap<String, String> csjJiLiMap;//穿山甲奖励map
    private static HashMap<String, String> csjOtherMap;//穿山甲其他map
    private static HashMap<String, String> ylhJiLiMap;//优量汇奖励map
    private static HashMap<String, String> ylhChaPingMap;//优量汇插屏map
    private static HashMap<String, String> ylhKaiPingMap;//优量汇开屏map

    public static Context getApp() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initYlh, which calls channelIdMap.size() and would fail on a null map.
        initYlhAppChannel();
        initApplication();
        initFresco();
        // Must run before initLJY, which reads csjJiLiMap and ylhJiLiMap through getCsjJiLiChannel
        // and getYlhJiLiChannel.
        initChannelConfig();
        initGame();
        initAd();
        initYlh();
        initXQ();
        initXW();
        initBxm();
        initTuiA();
        initUmeng();
        initUmengShare();
        initLJY();
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(this));
        // installDefaultEventBus only succeeds if EventBus.getDefault() has not been called yet in
        // this process, otherwise EventBus throws; throwSubscriberException(true) makes exceptions
        // inside subscriber methods propagate instead of only being logged.
        EventBus.builder()
                .throwSubscriberException(true)
                .installDefaultEventBus();
    }

    private void initLJY() {
        TTInfo ttInfo = new TTInfo();
        // The channel name is mapped to a per-channel app id; an unknown channel yields "" rather
        // than null, and that empty id is what gets set on ttInfo.
        String csjJiLiChannel = getCsjJiLiChannel(DeviceInfoUtils.getUmChannelName(this));
        ttInfo.setCSJ_Appid(csjJiLiChannel);
        ttInfo.setCSJ_VideoId("945989193");
        ttInfo.setCSJ_Express_ID("945989716");
        ttInfo.setCSJ_InteractionId("945989244");
        SceneUtil.initCSJConfig(ttInfo);

        GDTInfo gdtInfo = new GDTInfo();
        // Same lookup as above but against the ylhJiLiMap table, with "" when the channel has no
        // entry.
        String ylhJiLiChannel = getYlhJiLiChannel(DeviceInfoUtils.getUmChannelName(this));
        gdtInfo.setGDT_ExpressRewardVideoType(true);
        gdtInfo.setGDT_Appid(ylhJiLiChannel);
        gdtInfo.setGDT_VideoId("2081774383781524");
        gdtInfo.setGDT_ExpressId("1031277353278177");
        gdtInfo.setGDT_InteractionId("6061075323423876");
        gdtInfo.setGDT_IdiomExpressId("1031277353278177");
        SceneUtil.initGDTConfig(gdtInfo);
        SceneUtil.setCsjAdProbability(100);
    }

    private void initTuiA() {
        FoxSDK.init(this);
    }

    private void initBxm() {
        BDAdvanceConfig.getInstance().setAppName("鲨鱼快抢").setDebug(true).enableAudit(false);
        BDManager.getStance().init(this, "YOUR_BXM_APP_KEY");
    }

    private void initChannelConfig() {
        Gson gson = new Gson();

        String csjJiLiJson = getJson("CsjJiLiConfig.json", this);
        // The new HashMap only supplies HashMap.class as the target type; the map Gson returns
        // replaces it. If the asset is missing or empty, getJson returns "" and Gson returns null,
        // so this field ends up null.
        csjJiLiMap = new HashMap<>();
        // With a raw HashMap type, Gson keeps JSON string values as String, so every value in the
        // asset must be a JSON string for the String-typed getters to read it.
        csjJiLiMap = gson.fromJson(csjJiLiJson, csjJiLiMap.getClass());

        String csjOtherJson = getJson("CsjOtherConfig.json", this);
        csjOtherMap = new HashMap<>();
        csjOtherMap = gson.fromJson(csjOtherJson, csjOtherMap.getClass());

        String ylhJiLiJson = getJson("YlhJiLiConfig.json", this);
        ylhJiLiMap = new HashMap<>();
        ylhJiLiMap = gson.fromJson(ylhJiLiJson, ylhJiLiMap.getClass());

        String ylhChaPingJson = getJson("YlhCPConfig.json", this);
        ylhChaPingMap = new HashMap<>();
        ylhChaPingMap = gson.fromJson(ylhChaPingJson, ylhChaPingMap.getClass());

        String ylhKaiPingJson = getJson("YlhKPConfig.json", this);
        ylhKaiPingMap = new HashMap<>();
        ylhKaiPingMap = gson.fromJson(ylhKaiPingJson, ylhKaiPingMap.getClass());
    }

    private void initXW() {
        XWAdSdk.init(this, "YOUR_XW_APP_ID", "YOUR_XW_APP_SECRET");
        XWAdSdk.showLOG(false);
    }

    private void initYlhAppChannel() {
        // ULHChannelMap.json is read here and decoded with the same raw-HashMap pattern as the
        // other config maps.
        String channelJson = getJson("ULHChannelMap.json", this);
        Gson gson = new Gson();
        channelIdMap = new HashMap<>();
        channelIdMap = gson.fromJson(channelJson, channelIdMap.getClass());
    }

    private void initXQ() {
        XQAdSdk.init(this, "YOUR_XQ_APP_ID", "YOUR_XQ_APP_SECRET");
        XQAdSdk.showLOG(true);
    }

    private void initYlh() {
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");//sdk app id
        String umChannelName = DeviceInfoUtils.getUmChannelName(this);

        // Example: if the channel is "a" and the map holds "a" -> "7", the channel is set to 7. If
        // the name is empty, the map is empty, or the name maps to nothing or "", the channel
        // falls back to 999.
        if (!TextUtils.isEmpty(umChannelName) && channelIdMap.size() != 0) {
            String channelId = channelIdMap.get(umChannelName);
            if (!TextUtils.isEmpty(channelId)) {
                Log.e("sssssssssss", "channelId===: " + channelId);
                // Integer.valueOf throws NumberFormatException if the mapped value is not a plain
                // integer, which would abort onCreate.
                GlobalSetting.setChannel(Integer.valueOf(channelId));
            } else {
                GlobalSetting.setChannel(999);
            }
        } else {
            GlobalSetting.setChannel(999);
        }
        GlobalSetting.setEnableMediationTool(true);
    }

    private void initGame() {
        H5GameSdk.init(this, new H5GameConfig.Builder()
                .setGameListenerClass(MyH5GameListener.class)
                .build());
    }

    private void initAd() {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_CSJ_APP_ID")
                        .useTextureView(false) //默认使用SurfaceView 当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("鲨鱼快抢")
                        .titleBarTheme(-1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //打开调试日志
                        .directDownloadNetworkType(4, 3, 2, 5)//允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());
    }

    private void initUmengShare() {
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // umShareAPI stays null until this runs, so getUmShareAPI returns null before onCreate
        // reaches this step.
        umShareAPI = UMShareAPI.get(this);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initUmeng() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        Log.e("initUmeng", "initUmeng===: " + BuildConfig.DEBUG);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        // The event map is loaded after the Umeng SDK is configured, so logEvent only has ids to
        // send once this step has finished.
        String umengEventJson = getJson("PBUMSocialEventMap.json", this);
        Gson gson = new Gson();
        eventIdMap = new HashMap<>();
        eventIdMap = gson.fromJson(umengEventJson, eventIdMap.getClass());
    }

    private void initFresco() {
        Fresco.initialize(this);
    }

    private void initApplication() {//给application初始化赋值，供不能直接获取application 的地方直接获取
        // Keeps the first Application instance; a later call on the same process leaves it
        // unchanged.
        if (instance == null) {
            instance = this;
        }
    }


    public static MyApplication getInstance() {
        return instance;
    }

    public UMShareAPI getUmShareAPI() {
        return umShareAPI;
    }

    /**
     * 上报 event 记录，每个 event 的发生都会进行统计。
     *
     * @param context 当前的 context ，请优先使用 Activity 类型
     * @param eventId event 的 id
     */
    public static void logEvent(@NonNull Context context, @NonNull String eventId) {
        // Events whose name is not in the map, or maps to an empty id, are dropped without
        // reporting. eventIdMap must already be loaded by onCreate, or this get call fails.
        String eventPBId = eventIdMap.get(eventId);
        if (!TextUtils.isEmpty(eventPBId)) {
            MobclickAgent.onEvent(context, eventPBId);
        }
    }

    public static void logEvent(@NonNull Context context, @NonNull String eventId, @Nullable HashMap map) {
        // Unlike the two-argument overload, this checks only for null, so a name mapped to "" is
        // still passed to onEvent; the attribute map may be null.
        String eventPBId = eventIdMap.get(eventId);
        if (eventPBId != null) {
            MobclickAgent.onEvent(context, eventPBId, map);
        }
    }

    public static String getCsjJiLiChannel(@NonNull String umChannel) {
        // All five channel getters follow one rule: they return the mapped app id, or "" when the
        // key is absent or mapped to an empty value, so callers never receive null. For example,
        // "x" -> "" gives "", and an unknown key also gives "".
        String appId = csjJiLiMap.get(umChannel);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }

    public static String getCsjOtherChannel(@NonNull String umChannel) {
        // Same lookup and "" fallback as getCsjJiLiChannel, applied to csjOtherMap.
        String appId = csjOtherMap.get(umChannel);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }

    public static String getYlhJiLiChannel(@NonNull String umChannel) {
        // Same lookup and "" fallback, applied to ylhJiLiMap; initLJY uses the result as the app
        // id.
        String appId = ylhJiLiMap.get(umChannel);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }

    public static String getYlhChaPingChannel(@NonNull String umChannel) {
        // Same lookup and "" fallback, applied to ylhChaPingMap.
        String appId = ylhChaPingMap.get(umChannel);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }

    public static String getYlhKaiPingChannel(@NonNull String umChannel) {
        // Same lookup and "" fallback, applied to ylhKaiPingMap.
        String appId = ylhKaiPingMap.get(umChannel);
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        return "";
    }


    public static String getJson(String fileName, Context context) {
        // fileName is a path relative to the assets root. Lines are joined without separators,
        // which leaves JSON meaning intact because newlines are only whitespace there.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine strips line terminators; the loop ends at end of stream, when readLine
            // returns null.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException (for example, a missing asset) the stack trace is printed and
            // whatever was read so far is returned, which is "" if the open itself failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
