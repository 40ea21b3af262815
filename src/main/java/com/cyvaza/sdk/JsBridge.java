/*
 * Entry point for calls from the game's JavaScript into Android. callNative receives a callback
 * id, a method name and a JSON array of parameters, and moves the work to the UI thread. There it
 * decodes the parameters and dispatches by method name to GameService, which answers the page
 * later using the same callId. Any exception during dispatch, including a missing or malformed
 * parameter, is caught, shown as a toast and logged instead of propagating.
 */
package com.cyvaza.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class JsBridge {

    public final Activity activity;
    public final GameService sdk;

    public JsBridge(Activity activity, GameService sandService) {
        this.activity = activity;
        this.sdk = sandService;
    }

    public static Activity getActivity(JsBridge bridge) {
        return bridge.activity;
    }

    public static GameService getSdk(JsBridge bridge) {
        return bridge.sdk;
    }

    /**
     * js调安卓接口
     *
     * @param callId 回调id
     * @param method 调用的方法
     * @param params 调用参数列表
     */
    @JavascriptInterface
    public void callNative(final String callId, final String method, final String params) {
        // WebView invokes JavascriptInterface methods on a background thread, so the work is
        // posted to the UI thread. callNative therefore returns before the dispatch runs.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starts as an empty list so that methods without parameters still work when
                    // params is null or empty.
                    List<Object> p2 = new ArrayList<Object>();
                    // A parse failure is only printed and p2 stays empty. Any case that reads
                    // p2.get(0) then throws, and the outer catch turns that into a toast.
                    try {
                        if (!TextUtils.isEmpty(params)) {
                            p2 = JsonUtil.fromJson(params, List.class);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The raw call is logged only when DeviceUtil2.isDebug returns true.
                    if (DeviceUtil2.isDebug(activity)) {
                        Logger.debug("JavaScriptBridge", "游戏，H5回调原生, callId:{}, method:{}, params:{}", callId, method, params);
                    }
                    // A null method name throws a NullPointerException here, which the outer catch
                    // reports.
                    switch (method) {
                        case "checkAd": { //检查广告
                            int adType = ParamParser.toInt(p2.get(0), "无效广告类型(checkAd)");
                            sdk.requestForCallback(callId, adType);
                            break;
                        }
                        case "playAd": { //播放广告
                            int adType = ParamParser.toInt(p2.get(0), "无效广告类型(playAd)");
                            sdk.playGameAd(callId, adType);
                            break;
                        }
                        case "submitUserAction": {
                            int type = ParamParser.toInt(p2.get(0), "无效行为类型");
                            // Only action type 1 starts a round; other types are accepted and
                            // ignored.
                            if (type == 1)
                                sdk.startRound(callId);
                            break;
                        }
                        case "submitRanking": { //提交成绩
                            long score = ParamParser.toLong(p2.get(0), "无效成绩");
                            // The third argument separates this call from submitInGameRanking,
                            // which passes true.
                            sdk.submitRanking2(callId, score, false);
                            break;
                        }
                        case "submitInGameRanking": { //游戏中提交成绩
                            // The in-game score is parsed with toInt and widened to long.
                            long score = ParamParser.toInt(p2.get(0), "无效成绩");
                            sdk.submitRanking2(callId, score, true);
                            break;
                        }
                        case "getHighScore": { //获取最高分
                            // getHighScore is answered through confirmRestart, with callId for the
                            // reply.
                            sdk.confirmRestart(callId);
                            break;
                        }
                        case "showRanking": { //显示排行榜
                            sdk.showRankDialog2();
                            break;
                        }
                        case "showBannerAd": { //显示banner
                            // The single parameter is itself a JSON string describing the banner,
                            // parsed into BannerParams.
                            String jsonRender = ParamParser.toText(p2.get(0));
                            BannerParams params;
                            try {
                                params = JsonUtil.fromJson(jsonRender, BannerParams.class);
                            } catch (JsonParseException e) {
                                throw new IllegalArgumentException("无效banner参数");
                            }
                            sdk.showBanner(callId, params);
                            break;
                        }
                        // hideBannerAd reads no parameters and sends no reply.
                        case "hideBannerAd":
                            sdk.hideBanner();
                            break;
                        case "saveLocalData": { //保存本地游戏数据
                            String data = ParamParser.toText(p2.get(0));
                            // Saving sends no reply for callId.
                            sdk.saveUserGameData(data);
                            break;
                        }
                        case "getLocalData": //获取本地游戏数据
                            // Uses the one-argument requestForCallback overload, unlike checkAd's
                            // two-argument form.
                            sdk.requestForCallback(callId);
                            break;
                        default:
                            // An unknown method name only shows a toast, and no reply is sent for
                            // callId.
                            Toast.makeText(activity, "不支持的接口：" + method, Toast.LENGTH_SHORT).show();
                            break;
                    }

                } catch (Exception e) {
                    // Every dispatch error ends here: the user sees the exception message and no
                    // reply is sent for callId.
                    Toast.makeText(activity, "参数回调错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Logger.error("JavaScriptBridge", e, e.getMessage());
                }

            }
        });


    }

}
