/*
 * Decides how the app leaves its launch screen, optionally showing a full-screen launch ad first.
 * With a stored user id it asks the server which ad network to use (openScreenAdSet) and, as a
 * separate request, whether ads may play (adPlayCheck); without one it simply waits two seconds.
 * The chosen ad is rendered into mSplashContainer either through TTAdSdk (initCSJAdAppId, then
 * loadSplashAd) or through SplashAD (fetchSplashAD, with this activity as listener), and every
 * finish, skip, failure or timeout path ends in goToMainActivity. That method opens the home
 * screen for a stored user, or runs a visitor login (register) that saves the returned profile in
 * SpUtil, falling back to WeChatLoginActivity when login fails.
 */
package com.teldeza.sykq.activitys.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.AdPlayCheckModel;
import com.teldeza.sykq.model.AdPlayCheckResult;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.model.RegisterResult;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements SplashADListener so fetchSplashAD can pass this activity as the listener; the onAD*
 * and onNoAD callbacks below receive the SplashAD results.
 */
public class SplashActivity extends BaseActivity implements SplashADListener {
    private static final String TAG = "SplashActivity";

    private FrameLayout mSplashContainer;

    private SplashAD splashAD;
    private TTAdManager ttAdManager;
    private TTAdNative mTTAdNative;

    /**
     * Load timeout in milliseconds passed to mTTAdNative.loadSplashAd; when it expires the SDK
     * calls onTimeout.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Minimum time in milliseconds the splash stays up when no ad arrives; onError and onNoAD wait
     * only for whatever part of it the failed request has not already used.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Timestamp taken just before each ad request (loadSplashAd and fetchSplashAD both set it), so
     * the failure callbacks can measure how long the request took.
     */
    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper, so the delayed navigation posted from the ad callbacks runs on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isAdJump = false;

    /**
     * Ad slot ids chosen per request: csjKaiPingChannel in loadSplashAd, mYlhKaiPingChannel in
     * fetchSplashAD.
     */
    private String
            csjKaiPingChannel,
            mYlhKaiPingChannel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initContentView() {

        // Stores the channel name on every launch before any ad or login step, so later reads of
        // "key_channel" see this build's value.
        SpUtil.saveOrUpdate("key_channel", DeviceInfoUtils.getUmChannelName(this));
        mSplashContainer = findViewById(R.id.splash_container);

        // Cleared on every launch; only a successful register writes a price back into it.
        SpUtil.saveOrUpdate("key_load_send", "");
        // A stored user id selects the ad path. Both requests run concurrently, but only
        // openScreenAdSet's result decides navigation; adPlayCheck only updates stored flags.
        if (!TextUtils.isEmpty(SpUtil.find("key_user_id"))){
            /*开屏接口*/
            openScreenAdSet();
            /*开屏广告播放情况 检测接口*/
            adPlayCheck();
        }else {
            // Logged-out launches clear the protocol flag and mark ad play as "over" before any
            // visitor login.
            SpUtil.saveOrUpdate("key_agree_protocol", "");
            //未登录
            SpUtil.saveOrUpdate("key_is_play_ad_over", "over");
            // Both branches skip the ad and wait the same two seconds; they differ only in
            // toggling "key_launch_ad", so successive logged-out launches store "1", then "", then
            // "1" again.
            if (TextUtils.isEmpty(SpUtil.find("key_launch_ad"))){
                cancelOpenScreenAd();
                SpUtil.saveOrUpdate("key_launch_ad", "1");
            }else {
                cancelOpenScreenAd();
                SpUtil.saveOrUpdate("key_launch_ad", "");
            }
        }
    }

    /**
     * 取消开屏广告
     */
    private void cancelOpenScreenAd() {
        // Fixed 2000 ms wait, independent of any network call; goToMainActivity then finds no user
        // id and calls register.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        },2000);
    }

    /**
     * 穿山甲
     */
    public void initCSJAdAppId() {
        //获取AdManager广告生成对象
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
        }
        if (mTTAdNative == null) {
            // Created with the application instance rather than this activity.
            mTTAdNative = ttAdManager.createAdNative(MyApplication.getInstance());
        }
        loadSplashAd();

    }

    /**
     * 延迟2秒后跳转到下一个页面
     */
    public void finishAndGo() {
        // Posts jumpToNextPage after a fixed 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToNextPage(); //前往下一个页面
            }
        }, 2000);

    }

    /**
     * An empty or missing "key_first_open" sends the user to the guide page. Otherwise the home
     * screen is started, then WeChatLoginActivity when no token is stored or the home screen again
     * when one is, and all tracked activities are finished afterwards.
     */
    private void jumpToNextPage() {
        //查询是否为第一次运行本程序
        String result;
        result = SpUtil.find("key_first_open");
        if (result == null || result.equals("")){//第一次运行，启动引导页
            Skip.toActivity(this, NewGuidePageActivity.class);
            ActivityManager.getInstance().finishAllActivity();

        }else { //跳转到主页面
            Skip.toActivity(this, NewMainHomeActivity.class);
            if (TextUtils.isEmpty(SpUtil.find("key_token"))){
                startActivity(new Intent(this, WeChatLoginActivity.class));
            }else {
                startActivity(new Intent(this, NewMainHomeActivity.class));
            }
            ActivityManager.getInstance().finishAllActivity();
        }

    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        // Marks the start of this request for the remaining-delay calculation in onError.
        fetchSplashADTime = System.currentTimeMillis();
        String umChannelName = DeviceInfoUtils.getUmChannelName(this);
        // One specific channel name uses a fixed code id; every other channel, including an empty
        // name, asks MyApplication for the "KaiPing" id.
        if (!TextUtils.isEmpty(umChannelName) && "sykq000002".equals(umChannelName)) {
            csjKaiPingChannel = "YOUR_CSJ_SPLASH_CODE_ID";
        } else {
            csjKaiPingChannel = MyApplication.getCsjOtherChannel("KaiPing");
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjKaiPingChannel)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String message) {
                Log.d(TAG, String.valueOf(message));
                //计算开屏广告请求耗时，已超过最短展示时间则立即跳转
                long loadSplashADTime = System.currentTimeMillis() - fetchSplashADTime;
                // Pads the failure to the minimum splash time. Example: an error after 700 ms
                // gives 2000 - 700 = 1300 ms of wait; an error after 2500 ms gives 0, so
                // navigation is posted immediately.
                long delayTime = loadSplashADTime > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - loadSplashADTime;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isAdJump = true;
                        goToMainActivity();
                    }
                }, delayTime);
            }

            @MainThread
            @Override
            public void onTimeout() {
                // Fires after AD_TIME_OUT (3000 ms) without a result and navigates at once, with
                // no minimum-time padding.
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d(TAG, "开屏广告请求成功");
                // The container is made visible before the ad is checked for null.
                mSplashContainer.setVisibility(View.VISIBLE);
                if (ttSplashAd == null) {
                    return;
                }

                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // The ad view is attached only when it exists and the activity is not already
                // finishing; otherwise navigation proceeds without showing it.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clears earlier content so the container holds exactly one splash view.
                    mSplashContainer.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Clicks and impressions are only logged; navigation happens only on skip
                        // or countdown end.
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skipping and the countdown ending both leave the splash through
                        // goToMainActivity.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // 4: 下载类广告
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Set to true on the first download-progress callback and never reset; the
                        // other download callbacks do nothing.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    /**
     * 优量汇
     */
    private void initYLHAdAppId() {
        // Passes this activity as the listener, so the SplashADListener callbacks below handle the
        // result, and uses 0 for the SDK's default fetch duration.
        fetchSplashAD(this, 0);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects whichever of the four runtime permissions are not yet granted.
        // checkSelfPermission and requestPermissions are API 23 calls, hence the TargetApi
        // annotation.
        List<String> lackedPermission = new ArrayList();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // When nothing is missing the ad is fetched at once; otherwise the missing permissions are
        // requested with request code 1024 and no ad is fetched here.
        if (lackedPermission.size() == 0) {
            // 权限都已经有了，那么直接调用SDK
            fetchSplashAD(this, 0);
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param listener    开屏广告拉取监听器
     * @param fetchDelay  开屏广告拉取时长，单位ms；0表示使用SDK默认的时长
     */
    private void fetchSplashAD(SplashADListener listener, int fetchDelay) {
        // When UtilsIsOppoChannel.isOppo is false a fixed position id is used; otherwise the id is
        // looked up from MyApplication by the channel name.
        if (!UtilsIsOppoChannel.isOppo(this)) {
            mYlhKaiPingChannel = "YOUR_YLH_SPLASH_POS_ID";
        } else {
            mYlhKaiPingChannel = MyApplication.getYlhKaiPingChannel(DeviceInfoUtils.getUmChannelName(this));
        }
        // Marks the start of this request for the remaining-delay calculation in onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        // A new SplashAD is built on each call; fetchAndShowIn both loads the ad and renders it
        // into mSplashContainer, reporting results through the listener.
        splashAD = new SplashAD(this, mYlhKaiPingChannel, listener, fetchDelay);
        splashAD.fetchAndShowIn(mSplashContainer);
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public void onADClicked() {
        // getExt may return null, in which case an empty string is logged instead of the click
        // URL.
        Log.i("AD_DEMO", "SplashADClicked clickUrl: "
                + (splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = "
                + splashAD.getECPMLevel());
        // The container is shown only once an ad has loaded.
        mSplashContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal is the normal end of a SplashAD ad and leads straight to navigation.
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(
                "AD_DEMO",
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
                        error.getErrorMsg())
        );
        long spent = System.currentTimeMillis() - fetchSplashADTime;
        // Same padding rule as the TTAdSdk onError path. Example: a failure after 2300 ms gives 0,
        // so navigation is posted at once; after 500 ms it waits 1500 ms.
        long delayTime = spent > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - spent;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMainActivity();
            }
        }, delayTime);
    }

    /*开屏广告播放情况 检测接口*/
    private void adPlayCheck() {
        // The shared RxDataInstance map is initialized from this activity before its parameters
        // are read for the request; the same pair of calls precedes each request in this file.
        RxDataInstance.getInstance().initMap(this);
        // Subscribes on the io scheduler and observes on the main thread, so the handlers below
        // can show toasts and touch SpUtil from the UI thread.
        HttpManager.getInstance().getApi().adPlayCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<AdPlayCheckResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<AdPlayCheckResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult model) {
                        ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                    }

                    // Exceptions are ignored here: no toast and no navigation, because navigation
                    // is driven by openScreenAdSet.
                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(AdPlayCheckResult model) {
                        // A result code of 0 means success; any other code only shows the server's
                        // message and stores nothing.
                        if (model.getResultCode() == 0) {
                            AdPlayCheckModel data = model.getData();
                            if (data != null) {
                                Integer days = data.getDays();
                                if (days != null) {
                                    // Days are stored as a decimal string, so 3 becomes "3"; a
                                    // missing value stores "".
                                    SpUtil.saveOrUpdate("key_ad_day", days.toString());
                                } else {
                                    SpUtil.saveOrUpdate("key_ad_day", "");
                                }
                                // The whole response model is also kept as Gson JSON for later
                                // reads.
                                SpUtil.saveOrUpdate("key_is_play_ad_data", new Gson().toJson(data));
                                // A flag of 0 stores "into"; any other flag value stores "over".
                                if (data.getFlag() == 0) {
                                    SpUtil.saveOrUpdate("key_is_play_ad_over", "into");
                                } else {//不能播放广告
                                    SpUtil.saveOrUpdate("key_is_play_ad_over", "over");
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                        }
                    }
                });
    }

    /*开屏接口*/
    private void openScreenAdSet() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().openScreenAdSet(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult model) {
                        // Both request failures navigate immediately, so a failed configuration
                        // call never leaves the user on the splash screen.
                        ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                        goToMainActivity();
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        goToMainActivity();
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult model) {
                        if (model.getResultCode() == 0) {
                            BackAdTypeModel data = model.getData();
                            if (data != null) {
                                // Stored exactly as received, even when the server sends null.
                                String streamStatus = data.getStreamStatus();
                                SpUtil.saveOrUpdate("stream_status", streamStatus);
                                //本次开屏广告平台
                                String nextAdType = data.getNextAdType();
                                // An empty network name skips the ad entirely.
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    // Only the exact value "csj" selects the TTAdSdk path; any
                                    // other non-empty value selects the SplashAD path.
                                    if ("csj".equals(nextAdType)) {
                                        initCSJAdAppId();
                                    } else {
                                        initYLHAdAppId();
                                    }
                                } else {
                                    goToMainActivity();
                                }

                            } else {
                                goToMainActivity();
                            }

                        } else {
                            ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                            // A non-zero result code shows the server's message and skips the ad.
                            goToMainActivity();
                        }
                    }
                });
    }

    /**
     * Can be reached from several callbacks of the ad paths above. A stored user id goes straight
     * to the home screen; otherwise a visitor login runs first.
     */
    private void goToMainActivity() {
        if (!TextUtils.isEmpty(SpUtil.find("key_user_id"))){//已登录
            startActivity(new Intent(this, NewMainHomeActivity.class));
            ActivityManager.getInstance().finishAllActivity();
        }else {//未登录
            register();
        }
    }

    /*注册接口（游客登录）*/
    private void register() {
        RxDataInstance.getInstance().initMap(this);
        // Visitor login: on success it stores the new account and opens the home screen; on any
        // failure it opens WeChatLoginActivity.
        HttpManager.getInstance().getApi().visitorLogin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<RegisterResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RegisterResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult model) {
                        // Both failure kinds fall back to the WeChat login screen and finish
                        // tracked activities; only an HTTP error also shows a toast.
                        ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                        startActivity(new Intent(SplashActivity.this, WeChatLoginActivity.class));
                        ActivityManager.getInstance().finishAllActivity();
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        startActivity(new Intent(SplashActivity.this, WeChatLoginActivity.class));
                        ActivityManager.getInstance().finishAllActivity();
                    }
                }) {
                    @Override
                    public void onDataNext(RegisterResult model) {
                        if (model.getResultCode() == 0) {
                            RegisterModel data = model.getData();
                            String userId = data.getUserId();
                            String phone = data.getPhone();
                            String avatarUrl = data.getHeadUrl();
                            String guideAward = data.getGuideAward();
                            String taskStatus = data.getLeadStatus();
                            String taskStep = data.getFlow();
                            Integer days = data.getDays();
                            String price = data.getPrice();

                            // The token is stored first; jumpToNextPage uses "key_token" to choose
                            // between login and home.
                            SpUtil.saveOrUpdate("key_token", data.getAppToken());
                            Integer userType = data.getUserType();
                            if (!TextUtils.isEmpty(price)){
                                // Price is stored when non-empty and cleared otherwise, so a stale
                                // value never survives a new login.
                                SpUtil.saveOrUpdate("key_load_send", price);
                            }else {
                                SpUtil.saveOrUpdate("key_load_send", "");
                            }
                            if (days!= null) {
                                SpUtil.saveOrUpdate("key_ad_day", days.toString());
                            }else {
                                SpUtil.saveOrUpdate("key_ad_day", "");
                            }
                            // Concatenation turns a null userType into the text "null"; a value of
                            // 2 is stored as "2".
                            SpUtil.saveOrUpdate("key_user_type",userType + "");
                            SpUtil.saveOrUpdate("key_new_user_task_state", taskStatus);
                            SpUtil.saveOrUpdate("key_new_user_step", taskStep);
                            // Once the user id is stored, the next launch takes the logged-in
                            // branch of initContentView.
                            SpUtil.saveOrUpdate("key_user_id", userId);
                            SpUtil.saveOrUpdate("key_phone", phone);
                            SpUtil.saveOrUpdate("key_user_avatar_url", avatarUrl);
                            SpUtil.saveOrUpdate("key_user_name", data.getNickName());

                            // Written only when non-empty; otherwise any previously stored award
                            // is left as it is.
                            if (!TextUtils.isEmpty(guideAward)){//新手任务奖励金额
                                SpUtil.saveOrUpdate("key_user_rb_award",guideAward);
                            }

                            // Opens the home screen only after every profile key has been saved,
                            // so the home screen reads the new account.
                            startActivity(new Intent(SplashActivity.this, NewMainHomeActivity.class));

                            ActivityManager.getInstance().finishAllActivity();

                        } else {
                            ToastUtils.showShortToast(SplashActivity.this, model.getErrorMessage());
                            startActivity(new Intent(SplashActivity.this, WeChatLoginActivity.class));
                            ActivityManager.getInstance().finishAllActivity();
                        }
                    }
                });
    }

    @Override
    protected void initActionBar() {

    }


}
