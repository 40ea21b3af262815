/*
 * Drives the login screen: it prefills the account and password saved in SpUtil, keeps the login
 * button enabled only while both fields hold text and protocolState is true, and on tap posts the
 * trimmed credentials through HttpManager, showing a loading dialog until the reply or an error
 * arrives. Alongside login it asks for the phone-state permission so it can read device
 * identifiers, and it prepares the TTAdSdk ad client. The WeChat button both requests a reward
 * video and starts UMeng WeChat authorization. The flags phoneIsExist, CodeIsExist and mIsLoaded
 * carry state between the text watchers, the ad callbacks and the click handler, and ad loading
 * relies on initContentView having created mTTAdNative first.
 */
package com.teldeza.sykq.activitys.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.web.WebViewSecretActivity;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.InputModel;
import com.teldeza.sykq.model.WxLoginResult;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.InputEmojiFilterUtils;
import com.teldeza.sykq.utils.KeyboardUtils;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.MaterialDialogHelper;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    /**
     * Filled from the trimmed field text only when the login button is tapped, then read by
     * login() to build the request map.
     */
    private String mUserName;
    private String mPsw;
    /**
     * Flipped on every tap of ll_remind_psw_layout, starting from true.
     */
    private boolean isRemidPsw = true;
    /**
     * Holds the InputModel wrappers handed to InputEmojiFilterUtils; each call to forbidInputEmoje
     * appends two more entries.
     */
    private List<InputModel> etList = new ArrayList<>();//输入集合
    /**
     * Part of the three-way condition (password, account, protocol) that every enable path checks
     * before turning the login button on.
     */
    private Boolean protocolState = true;//协议状态
    /**
     * Set when the account field holds text, either from the saved account at start-up or from
     * CustomPhoneTextWatcher; read by the password watcher to decide on enabling.
     */
    private Boolean phoneIsExist = false;//电话是否存在
    /**
     * Mirror of phoneIsExist for the password field, set at start-up from the saved password and
     * then by CustomCodeTextWatcher.
     */
    private Boolean CodeIsExist = false;//验证码是否存在
    /**
     * Both ids are copied from the WeChat authorization result map in wxLogin's onComplete.
     */
    private String unionid;//unionid
    private String openid;//唯一id
    /**
     * Shown and closed by shareListener through SocializeUtils' safe show and close helpers.
     */
    private ProgressDialog dialog;//进度框
    @BindView(R.id.iv_protocol_icon)
    ImageView ivProtocolIcon;
    @BindView(R.id.iv_remind_psw)
    ImageView ivRemindPsw;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.psw)
    EditText psw;
    @BindView(R.id.login)
    TextView mLogin;
    /**
     * Read from the launching Intent; the three message fields below are filled only when it
     * equals "click_msg".
     */
    private String jumpType;
    private String messageContent;
    private String messageId;
    private String msgUserId;
    /**
     * Created lazily by initAdAppId, so repeated calls reuse the same manager and native client.
     */
    private TTAdManager ttAdManager;
    private TTAdNative mTTAdNative;
    /**
     * Cleared right after the ad is shown in loadAd, so each loaded full-screen ad is shown at
     * most once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Keeps the "downloading" toast to one showing per active download run; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * True only after the reward video has been cached; onRewardVideoAdLoad sets it back to false,
     * and the protocol-icon click shows the ad only while it is true.
     */
    private boolean mIsLoaded;
    public int adType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // The extras are optional; without jumpType, or with any value other than "click_msg", the
        // message fields stay null.
        if (getIntent() != null) {
            jumpType = getIntent().getStringExtra("jumpType");
            if (jumpType != null) {
                if ("click_msg".equals(jumpType)) {
                    messageContent = getIntent().getStringExtra("messageContent");
                    messageId = getIntent().getStringExtra("messageId");
                    msgUserId = getIntent().getStringExtra("userId");

                }
            }
        }
        // Masks the password field before any saved text is put into it.
        psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        String rememberAccount = SpUtil.find("key_user_name");
        String rememberPsw = SpUtil.find("key_remind_psw");
        // A saved account counts as typed input: it sets phoneIsExist and hides the cursor until
        // the field is tapped (see the user_name case in onViewClicked).
        if (!TextUtils.isEmpty(rememberAccount)) {
            userName.setText(rememberAccount);
            phoneIsExist = true;
            userName.setCursorVisible(false);
        }
        if (!TextUtils.isEmpty(rememberPsw)) {
            psw.setText(rememberPsw);
            CodeIsExist = true;
        }
        // Sets the first button state from the prefilled values, e.g. a saved account with no
        // saved password leaves CodeIsExist false, so the button starts disabled.
        if (CodeIsExist && protocolState && phoneIsExist) {
            bindBtnEnableClick();
        } else {
            bindBtnUnEnableClick();
        }
        // The watchers are attached after the prefill, so the setText calls above do not trigger
        // them.
        userName.addTextChangedListener(new CustomPhoneTextWatcher());
        psw.addTextChangedListener(new CustomCodeTextWatcher());
        forbidInputEmoje();
        // Requests READ_PHONE_STATE despite the method name; on grant the device identifiers are
        // read.
        requestCameraPermission();
        // Must run before loadMoneyAd or loadAd, which call mTTAdNative directly.
        initAdAppId();
    }

    /**
     * Each step runs only when its object is still null, so calling this again (as login() does)
     * neither repeats the SDK permission request nor builds a second native client.
     */
    public void initAdAppId() {
        if (ttAdManager == null) {
            ttAdManager = TTAdSdk.getAdManager();
            ttAdManager.requestPermissionIfNecessary(this);
        }
        if (mTTAdNative == null) {
            mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        }
    }

    /**
     * 请求电话权限
     */
    private void requestCameraPermission() {
        // Request code 14 identifies this permission request; the listener runs getEmei and
        // DeviceInfoUtils.getEmei only on grant, and denial does nothing.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_PHONE_STATE}
                , new MPermissionUtils.OnPermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        getEmei();
                        DeviceInfoUtils.getEmei(LoginActivity.this);
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }

    private void forbidInputEmoje() {
        // Both fields are registered with mode 0; calling this method twice would add duplicate
        // entries to etList.
        etList.add(new InputModel(userName, 0));
        etList.add(new InputModel(psw, 0));
        InputEmojiFilterUtils.setEditextView(etList);

    }

    private class CustomPhoneTextWatcher implements TextWatcher {
        private ImageView ivDel;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Non-empty text sets phoneIsExist and enables the button only if a password is present
         * and protocolState holds; empty text always disables the button, whatever the other flags
         * are.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0 && !TextUtils.isEmpty(s)) {
                if (CodeIsExist && protocolState) {
                    bindBtnEnableClick();
                }
                phoneIsExist = true;
            } else {
                bindBtnUnEnableClick();
                phoneIsExist = false;
            }
        }
    }

    private class CustomCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Same logic as the account watcher with the roles swapped, e.g. a saved account and a
         * first password character give phoneIsExist true and CodeIsExist true, so the button
         * turns on.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0 && !TextUtils.isEmpty(s)) {
                CodeIsExist = true;
                if (phoneIsExist && protocolState) {
                    bindBtnEnableClick();
                }
            } else {
                bindBtnUnEnableClick();
                CodeIsExist = false;
            }
        }
    }

    private void bindBtnUnEnableClick() {
        mLogin.setEnabled(false);
    }

    private void bindBtnEnableClick() {
        mLogin.setEnabled(true);
    }

    /**
     * Back always opens NewMainHomeActivity and closes this screen, instead of returning to
     * whatever screen was below it.
     */
    @Override
    public void onBackPressed() {
        Skip.toActivity(this, NewMainHomeActivity.class);
        finish();
    }


    /**
     * Builds the parameter map on the RxDataInstance singleton (initMap resets it for this
     * context, then userName and pwd are added) and sends it with the wxLogin API call on the io
     * scheduler, with results handled on the main thread. The lifecycle binding drops the result
     * if the activity goes away.
     */
    private void login() {
        initAdAppId();
        showLoadingDialog();
        RxDataInstance.getInstance().initMap(this).put("userName", mUserName).put("pwd", mPsw);
        HttpManager.getInstance().getApi().wxLogin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WxLoginResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult httpResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(LoginActivity.this, httpResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(LoginActivity.this, "登录失败");
                    }
                }) {
                    @Override
                    public void onDataNext(WxLoginResult result) {
                        // Return code 1000 only closes the loading dialog; any other code also
                        // shows the server's returnMessage. HTTP errors and exceptions close the
                        // dialog through the handler above.
                        if (result.getMessage().getReturnCode() == 1000) {
                            dismissLoadingDialog();
                        } else {
                            dismissLoadingDialog();
                            ToastUtils.showShortToast(LoginActivity.this, result.getMessage().getReturnMessage());
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden whenever the screen returns to the foreground, even when
        // a field had focus.
        KeyboardUtils.hideKeyboard(userName);
    }

    @OnClick({R.id.iv_protocol_icon, R.id.ll_remind_psw_layout, R.id.login, R.id.weChat_login, R.id.user_name, R.id.tv_read_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_protocol_icon:
                // The reward video is shown only when loadMoneyAd has produced an ad and it has
                // finished caching; otherwise the tap does nothing.
                if (mttRewardVideoAd != null && mIsLoaded) {
                    mttRewardVideoAd.showRewardVideoAd(LoginActivity.this);
                }
                //展示广告，并传入广告展示的场景
                break;
            case R.id.ll_remind_psw_layout:
                if (isRemidPsw) {
                    isRemidPsw = false;
                } else {
                    isRemidPsw = true;
                }
                break;
            case R.id.login:
                // Both values are trimmed, so input made only of spaces counts as empty and stops
                // with a toast before any request is sent.
                mUserName = userName.getText().toString().trim();
                mPsw = psw.getText().toString().trim();
                if (TextUtils.isEmpty(mUserName)) {
                    ToastUtils.showShortToast(this, "用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mPsw)) {
                    ToastUtils.showShortToast(this, "密码不能为空");
                    return;
                }
                login();
                break;
            case R.id.weChat_login:
                // The reward-video request and the WeChat check start together; the ad arrives
                // later through the listener, while loginBtnClick acts at once.
                loadMoneyAd("YOUR_REWARD_AD_CODE_ID", 1);
                loginBtnClick();
                break;
            case R.id.user_name:
                // Brings back the cursor that initContentView hides when the account is prefilled.
                userName.setCursorVisible(true);
                break;
            case R.id.tv_read_protocol:
                Skip.toActivity(this, WebViewSecretActivity.class);
                break;
        }
    }

    /**
     * Starts a new instance of this same activity on top of the current one.
     */
    private void jumpCsjad() {
        Skip.toActivity(this, LoginActivity.class);
    }

    // 调用系统方法，获取手机IMEI号码
    private void getEmei() {
        // The Android ID is read on every version; below API 28 the telephony device id is also
        // read through getDeviceIds. Both values stay in local variables.
        String androidid = getAndoridID(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            androidid = getAndoridID(this);
        } else {
            String oaId = getDeviceIds(this);
        }
    }

    private String getAndoridID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the telephony device id, or an empty string when there is no TelephonyManager, when
     * READ_PHONE_STATE has not been granted, or when the lookup throws. Being static and
     * synchronized, it needs only a Context and runs one call at a time.
     */
    public synchronized static String getDeviceIds(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                return tm.getDeviceId();
            } else {
                return "";
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    private void loginBtnClick() {
        // Checks for the WeChat package name; without it the dialog's positive button opens a
        // browser VIEW intent for the download page, and with it authorization starts.
        if (!AppUtils.isInstallApp(this, "com.tencent.mm")) {
            MaterialDialogHelper.getNormalMaterialDialog(this).content("请先安装手机微信").positiveText("去下载微信").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://weixin.qq.com");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }).show();
        } else {
            wxLogin();
        }
    }

    /**
     * Shows the loading dialog and asks the UMeng share API for WeChat user info; on success only
     * openid and unionid are kept in fields, while the icon URL, name and token are read into
     * locals and partly logged.
     */
    private void wxLogin() {
        showLoadingDialog();
        MyApplication.getInstance().getUmShareAPI().getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                openid = data.get("openid");
                unionid = data.get("unionid");
                String iconurl = data.get("iconurl");
                String name = data.get("name");
                String accessToken = data.get("access_token");
                Log.e("onComplete", "==1====" + openid);
                Log.e("onComplete", "==2====" + unionid);
                Log.e("onComplete", "======" + iconurl);
                Log.e("onComplete", "======" + name);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable errorCode) {
                // An authorization error shows a toast and closes the loading dialog; a cancel
                // goes through dismissDialog.
                ToastUtils.showShortToast(getApplicationContext(), "登录失败");
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissDialog();
            }
        });
    }


    /**
     * Callbacks for shareUrl: each end state (success, failure, cancel) closes the shared progress
     * dialog and shows a long toast, and the failure toast appends the exception message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(LoginActivity.this, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(LoginActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds a UMWeb card with a title, thumbnail image and description and shares it to the given
     * platform, reporting back through shareListener.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        String link = "https://www.baidu.com/";
        UMWeb web = new UMWeb(link);
        web.setTitle("fjkdlfkjdskjfldkjflkjsdlkjfdkjf");//标题
        web.setThumb(new UMImage(this, R.mipmap.icon_home_game_center));  //缩略图
        web.setDescription("dkfldkfldklfkdlkfldkfldkfldkfdfdfdfdfagrgreger");//描述

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Unlike initAdAppId, this always replaces the ad manager and native client, then loads a
     * full-screen video with orientation 1.
     */
    private void initUI() {
        ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        loadAd("YOUR_FULLSCREEN_AD_CODE_ID", 1);

    }

    private void loadAd(String codeId, int orientation) {
        //AdSlot是穿山甲SDK的请求类，各个参数的意义见文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation) //TTAdConstant.HORIZONTAL  横屏    TTAdConstant.VERTICAL  竖屏
                .build();
        // On load, the ad gets an interaction listener that toasts each event, is shown at once,
        // and then the field is cleared; load errors toast the SDK message.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(LoginActivity.this, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd loaded");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd skipped");
                    }
                });
                mttFullVideoAd.showFullScreenVideoAd(LoginActivity.this);
                mttFullVideoAd = null;
            }

            @Override
            public void onFullScreenVideoCached() {
                ToastUtils.showShortToast(LoginActivity.this, "FullVideoAd video cached");
            }
        });
    }

    /**
     * Reward request for one unit named "1", tied to the user id saved under key_user_id, with
     * empty media extra. The result lands in mttRewardVideoAd and mIsLoaded for the protocol-icon
     * click to use.
     */
    private void loadMoneyAd(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)   //奖励的数量
                .setUserID(SpUtil.find("key_user_id"))//用户id,必传参数
                .setMediaExtra("") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The toast joins the numeric error code and the message with no separator.
                ToastUtils.showShortToast(LoginActivity.this, code + message);
            }

            //视频资源缓存到本地后才可展示广告
            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A new ad replaces any earlier one and is not showable until onRewardVideoCached
                // sets mIsLoaded again.
                mttRewardVideoAd = ad;
                mIsLoaded = false;
                //设置广告的交互监听回调Reward
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The loading dialog, possibly opened by wxLogin, is closed once the ad
                        // starts showing; a video error calls dismissProgressDialog instead.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onVideoError() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                        LogUtils.e("穿山甲onIdle", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // onDownloadActive repeats as bytes arrive; only the first call after
                        // onIdle shows the toast, later calls just log, e.g. three progress calls
                        // give one toast and three log lines.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            ToastUtils.showShortToast(LoginActivity.this, "下载中，点击下载区域暂停");
                        }
                        LogUtils.e("穿山甲onDownloadActive", "onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtils.showShortToast(LoginActivity.this, "下载暂停，点击下载区域继续");
                        LogUtils.e("穿山甲onDownloadPaused", "onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFailed", "onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished", "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("穿山甲onInstalled", "onInstalled");
                    }
                });
            }
        });
    }

}
