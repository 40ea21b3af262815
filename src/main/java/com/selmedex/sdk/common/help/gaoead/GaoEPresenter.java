/*
 * Registers the app with the init endpoint and then keeps a heartbeat loop going. init builds a
 * parameter map with version, a seconds timestamp, package name, uid and device identifiers,
 * passes it through OkHttpHelper with the app key and sends a GET to the debug or release address
 * chosen by the "isdebug" preference. A successful reply stores the token, URL, app key and Oaid,
 * and when type is 1 starts the runnable. The runnable counts tempTime down once per second and
 * calls heart, whose reply resets the count and restarts it, so the loop repeats roughly every
 * Constants.TIME seconds.
 */
package com.selmedex.sdk.common.help.gaoead;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selmedex.sdk.common.bean.InitBean;
import com.selmedex.sdk.common.constant.Constants;
import com.selmedex.sdk.common.help.GaoEContract;
import com.selmedex.sdk.common.listener.IHttpCallback;
import com.selmedex.sdk.util.IMEIUtils;
import com.selmedex.sdk.util.OkHttpHelper;
import com.selmedex.sdk.util.SDKHttpUtils;
import com.selmedex.sdk.util.SPHelper;
import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class GaoEPresenter implements GaoEContract.Presenter {

    private GaoEContract.View mView;
    private Context mContext;
    /**
     * Built on the constructing thread, so the countdown runs on that thread's Looper.
     */
    Handler mHandler = new Handler() {
    };

    /**
     * Countdown in one-second ticks, shared by init, heart and the runnable; heart's reply resets
     * it to Constants.TIME, but init's success does not.
     */
    int tempTime = Constants.TIME;

    public GaoEPresenter(Context context, GaoEContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void init(String appkey, String id, String userType, int type, String Oaid) {

        String packageName = AppUtils.getAppPackageName();

        HashMap<String, Object> parameter = new HashMap<>();

        parameter.put("v", "1.3.1");

        // Seconds, not milliseconds.
        parameter.put("t", String.valueOf(System.currentTimeMillis() / 1000));

        parameter.put("phone", "1");

        parameter.put("bundle", packageName);

        int permissionCheck = ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_PHONE_STATE);

        // Without READ_PHONE_STATE the map gets no "device" or "device2" key at all, so Oaid is
        // sent only as a fallback for an empty IMEI slot.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            String imeis0 = IMEIUtils.getIMEI(mContext, 0);
            String imeis1 = IMEIUtils.getIMEI(mContext, 1);
            if (!TextUtils.isEmpty(imeis0)) {
                parameter.put("device", imeis0);

            } else {
                parameter.put("device", Oaid);

            }
            if (!TextUtils.isEmpty(imeis1)) {
                parameter.put("device2", imeis1);

            } else {
                parameter.put("device2", Oaid);

            }
        }

        parameter.put("uid", id);

        Log.e("uid", id);

        if (!TextUtils.isEmpty(userType)) {
            parameter.put("type", userType);
        }

        String s = OkHttpHelper.toStr(OkHttpHelper.getMap(appkey, parameter));
        String url;

        boolean isdebug = (boolean) SPHelper.get(mContext, "isdebug", false);
        if (isdebug) {
            url = Constants.BASEURL2_DEBUG + "app/sdk/init/";
        } else {
            url = Constants.BASEURL2 + "app/sdk/init/";
        }

        // The context is cast to Activity here, so a non-Activity context throws
        // ClassCastException before any request is sent.
        SDKHttpUtils.getHttpUtil(url, s, (Activity) mContext, new IHttpCallback() {
            @Override
            public void onResponse(String json) {

                try {
                    // 响应中含有token，只记录长度
                    Log.e("heihei", "json长度：" + (json == null ? 0 : json.length()));
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // A non-zero code passes only code and msg to the view and stores nothing, so
                    // heart later reads empty defaults.
                    if (code != 0) {
                        InitBean initBean = new InitBean();
                        initBean.setMsg(msg);
                        initBean.setCode(code);
                        mView.showInit(initBean);
                    } else {
                        // Any failure from here on, such as a malformed reply, lands in the catch
                        // below; values not yet saved stay unsaved, though the view may already
                        // have been told.
                        InitBean initBean = JSON.parseObject(json, InitBean.class);
                        mView.showInit(initBean);
                        SPHelper.put(mContext, Constants.TOKEN, initBean.getData().getToken());
                        SPHelper.put(mContext, Constants.URL, initBean.getData().getUrl());
                        SPHelper.put(mContext, Constants.APPKEY, appkey);
                        SPHelper.put(mContext, Constants.OAID, Oaid);
                        // Removing pending ticks before posting keeps a repeated init from running
                        // two countdowns at once; with delay 0 the first tick drops tempTime at
                        // once from its current value.
                        if (1 == type && runnable != null && mHandler != null) {
                            mHandler.removeCallbacks(runnable);
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.postDelayed(runnable, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).httpGet();
    }

    @Override
    public void heart() {
        // "removeHttp" is a one-shot stop: it cancels the loop instead of sending and is then
        // cleared, so only a later direct call to heart or init restarts anything.
        boolean removeHttp = (boolean) SPHelper.get(mContext, "removeHttp", false);
        if (!removeHttp) {
            String packageName = mContext.getPackageName();
            HashMap<String, Object> parameter = new HashMap<>();
            parameter.put("v", AppUtils.getAppVersionName());
            parameter.put("t", String.valueOf(System.currentTimeMillis() / 1000));
            parameter.put("phone", "1");
            parameter.put("bundle", packageName);
            // Oaid and, below, token and app key come from what the last successful init saved,
            // defaulting to empty strings.
            String Oaid = (String) SPHelper.get(mContext, Constants.OAID, "");

            int permissionCheck = ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_PHONE_STATE);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                String imeis0 = IMEIUtils.getIMEI(mContext, 0);
                String imeis1 = IMEIUtils.getIMEI(mContext, 1);
                if (!TextUtils.isEmpty(imeis0)) {
                    parameter.put("device", imeis0);

                } else {
                    parameter.put("device", Oaid);

                }
                if (!TextUtils.isEmpty(imeis1)) {
                    parameter.put("device2", imeis1);

                } else {
                    parameter.put("device2", Oaid);

                }
            }

            parameter.put("uid", "");

            parameter.put("token", SPHelper.get(mContext, Constants.TOKEN, ""));
            String params = (String) SPHelper.get(mContext, Constants.APPKEY, "");

            String s = OkHttpHelper.toStr(OkHttpHelper.getMap(params, parameter));
            String url;

            boolean isdebug = (boolean) SPHelper.get(mContext, "isdebug", false);
            if (isdebug) {
                url = Constants.BASEURL2_DEBUG + "app/sdk/heart/";
            } else {
                url = Constants.BASEURL2 + "app/sdk/heart/";
            }
            //心跳
            SDKHttpUtils.getHttpUtil(url, s, (Activity) mContext, new IHttpCallback() {
                @Override
                public void onResponse(String json) {
                    Log.d("heihei", "json数据：" + json);
                    try {
                        // Restarting only on a reply means the loop pauses for as long as the
                        // request is in flight.
                        if (mHandler != null && runnable != null) {
                            mHandler.removeCallbacks(runnable);
                            mHandler.removeCallbacksAndMessages(null);
                            // Example: with TIME 120 the tick posted at once brings the count to
                            // 119, and 119 more ticks one second apart reach 0 and call heart
                            // again.
                            tempTime = Constants.TIME;
                            mHandler.postDelayed(runnable, 0);
                            Log.e("zl", "执行了心跳接口");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).httpGet();
        } else {
            // Both calls clear the runnable and any other queued message on this Handler.
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
                mHandler.removeCallbacksAndMessages(null);
            }
            SPHelper.put(mContext, "removeHttp", false);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run lowers the counter by one before deciding whether to reschedule.
            tempTime--;
            if (tempTime <= 0) {
                // Pending ticks are dropped before heart runs, so none fire while its request is
                // outstanding.
                mHandler.removeCallbacks(runnable);
                mHandler.removeCallbacksAndMessages(null);
                heart();
                Log.d("zl", "去执行了心跳接口");
            } else {
                mHandler.postDelayed(runnable, 1000);//1秒后再倒计时
            }
        }
    };


}
