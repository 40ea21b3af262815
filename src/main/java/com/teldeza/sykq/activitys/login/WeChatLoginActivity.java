/*
 * Runs the login screen. On first launch it shows a consent dialog; once consent is stored, it
 * asks for phone-state permission, reads a device identifier, stores it and reports it through
 * enableEqpt. The login button only proceeds while the agreement toggle is ticked. It asks for the
 * permission again, then either opens the home screen when a token is already stored or starts
 * WeChat authorization through the Umeng API. The returned profile goes to register, then to
 * saveUserInfo, which stores the token and may loop through verifyLogin. The steps share data
 * through SpUtil keys and the openid, unionid, name and mNetType fields, and each network call
 * first calls initMap on the shared RxDataInstance before sending its getParamMap.
 */
package com.teldeza.sykq.activitys.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.teldeza.sykq.adapter.ScrollViewFirstAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.ConnectServiceDialog;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.model.GetNewUserLoginAwardModel;
import com.teldeza.sykq.model.GetNewUserLoginAwardResult;
import com.teldeza.sykq.model.RegisterModel;
import com.teldeza.sykq.model.RegisterResult;
import com.teldeza.sykq.model.WxLoginResult;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.ButtonLimitClickUtils;
import com.teldeza.sykq.utils.ClipboardUtils;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.MaterialDialogHelper;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.ScollLinearLayoutManager;
import com.teldeza.sykq.views.XTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeChatLoginActivity extends BaseActivity {

    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.iv_xy_btn)
    ImageView ivXyBtn;

    /**
     * Despite its name, true means the agreement toggle shows the selected icon and WeChat login
     * may proceed. It starts false, so the first tap on the login button only shows a toast until
     * the toggle is tapped.
     */
    private boolean isUnSelect = false;
    /**
     * Set by wakenWeChat just before authorization and sent as netType by register.
     */
    private String mNetType;
    /**
     * Filled together with unionid and name in the authorization onComplete callback; name is
     * later stored under key_user_name.
     */
    private String openid;
    private String unionid;
    private String name;
    private RecyclerView mRecyclerView;
    /**
     * Device identifier from getEmei, assigned only after the phone-state permission is granted.
     * Until then it is null, so the long-press diagnostics text shows the word null in its place.
     */
    private String emei;
    /**
     * Kept in a field so the listener attached after showDialog refers to the same instance.
     */
    private ConnectServiceDialog dialog;
    @BindView(R.id.xt_login_send)
    XTextView xtLoginSend;
    @BindView(R.id.rl_login_send)
    RelativeLayout rlLoginSend;
    @BindView(R.id.show_version_code)
    View showVersionCode;

    @Override
    protected void initActionBar() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat_login;
    }

    @Override
    protected void initContentView() {

        // Requested before the consent check, so the award text can appear even while the consent
        // dialog is open.
        getNewUserLoginAward();
        // Any non-empty stored value counts as consent; showUserProtocolDialog writes one when the
        // user confirms.
        String agreeProtocol = SpUtil.find("key_agree_protocol");
        if (!TextUtils.isEmpty(agreeProtocol)) {
            requestCameraPermission();
        } else {
            showUserProtocolDialog();
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setAdapter(new ScrollViewFirstAdapter(this));
        mRecyclerView.setLayoutManager(new ScollLinearLayoutManager(this));
        // Starts a smooth scroll toward position 1073741823 (Integer.MAX_VALUE / 2). How far it
        // actually moves depends on the adapter's item count and the custom layout manager.
        mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE / 2);
        // A long press on the version view copies app, version, channel, user and device details
        // to the clipboard for support use.
        showVersionCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String appName = DeviceInfoUtils.getAppName(WeChatLoginActivity.this);
                String verName = DeviceInfoUtils.getVerName(WeChatLoginActivity.this);
                int localVersionCode = DeviceInfoUtils.getLocalVersionCode(WeChatLoginActivity.this);
                String umChannelName = DeviceInfoUtils.getUmChannelName(WeChatLoginActivity.this);
                String versionCodeNum = DeviceInfoUtils.getVersionCodeNum();
                String deviceBrand = DeviceInfoUtils.getDeviceBrand();
                String systemModel = DeviceInfoUtils.getSystemModel();
                String userId = SpUtil.find("key_user_id");
                String userName = SpUtil.find("key_user_name");
                ClipboardUtils.copyText(WeChatLoginActivity.this, "App====" + appName + "\n" + "版本====" + verName + "\n" + "版本code====" + localVersionCode + "\n" + "渠道号====" + umChannelName + "\n" + "userId====" + userId + "\n" + "userName====" + userName + "\n" + "IMEI====" + WeChatLoginActivity.this.emei + "\n" + "手机品牌型号====" + deviceBrand + " " + systemModel + "\n" + "版本kkkcode====" + versionCodeNum);
                ToastUtils.showLongToast(WeChatLoginActivity.this, "已复制");

                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        // Rewritten every time the content view is built, so the stored channel always matches the
        // running build.
        SpUtil.saveOrUpdate("key_channel", DeviceInfoUtils.getUmChannelName(this));
    }

    //检查手机权限
    private void requestCameraPermission() {
        // Despite the method name, only READ_PHONE_STATE is requested, under request code 14, the
        // same code the login variant uses. On grant, the identifier is read, saved under "imei"
        // and reported through enableEqpt. On denial there is no retry, only a toast and the
        // reminder dialog.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_PHONE_STATE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                WeChatLoginActivity.this.emei = getEmei(WeChatLoginActivity.this);
                SpUtil.saveOrUpdate("imei", WeChatLoginActivity.this.emei);
                enableEqpt();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.showShortToast(WeChatLoginActivity.this, "当前权限务必开启,否则影响试玩,请重新进入授权");
                MPermissionUtils.showRemindDialog(WeChatLoginActivity.this, WeChatLoginActivity.this.getFragmentManager());
            }
        });
    }

    //检查手机权限
    private void requestDeviceIdCameraPermission() {
        // Same grant and denial handling as requestCameraPermission, but a grant then continues
        // the login tap. An empty key_token leads to WeChat authorization; any stored token skips
        // it, opens the home screen and finishes this activity.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_PHONE_STATE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                WeChatLoginActivity.this.emei = getEmei(WeChatLoginActivity.this);
                SpUtil.saveOrUpdate("imei", WeChatLoginActivity.this.emei);
                enableEqpt();
                String token = SpUtil.find("key_token");
                if (TextUtils.isEmpty(token)) {
                    loginBtnClick();
                } else {
                    startActivity(new Intent(WeChatLoginActivity.this, NewMainHomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.showShortToast(WeChatLoginActivity.this, "当前权限务必开启,否则影响试玩,请重新进入授权");
                MPermissionUtils.showRemindDialog(WeChatLoginActivity.this, WeChatLoginActivity.this.getFragmentManager());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to MPermissionUtils, the helper both request methods
        // registered their listeners with, before passing it to the superclass.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.rl_xy_btn, R.id.tv_wechat_login, R.id.tv_connect_service, R.id.tv_user_protocol, R.id.tv_privacy_protocol, R.id.left_icon})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.rl_xy_btn:
                // Flips the flag and the icon together, so the icon always reflects whether login
                // is allowed.
                if (isUnSelect) {
                    isUnSelect = false;
                    ivXyBtn.setBackgroundResource(R.mipmap.icon_small_un_select_circle);
                } else {
                    ivXyBtn.setBackgroundResource(R.mipmap.icon_small_select_circle);
                    isUnSelect = true;
                }
                break;
            case R.id.tv_wechat_login:
                // Only a ticked toggle lets the tap through. The button goes to
                // ButtonLimitClickUtils.setLimitClick, the event is logged, and the permission
                // request then drives the rest of the login.
                if (isUnSelect) {
                    ButtonLimitClickUtils.setLimitClick(tvWechatLogin);
                    MyApplication.logEvent(this, "登录.点击微信登录");
                    requestDeviceIdCameraPermission();
                } else {
                    ToastUtils.showShortToast(this, "请勾选当前协议");
                }

                break;
            case R.id.tv_connect_service://客服
                MyApplication.logEvent(this, "登录.点击联系客服");
                connectDialog();
                break;
            case R.id.tv_privacy_protocol://隐私协议
                MyApplication.logEvent(this, "登录.点击隐私协议");
                intent = new Intent(this, WebViewSecretActivity.class);
                // Both protocol pages are local asset files shown in WebViewSecretActivity with a
                // title extra.
                intent.putExtra("url", "file:///android_asset/index.html");
                intent.putExtra("title", "用户隐私协议");
                startActivity(intent);
                break;
            case R.id.tv_user_protocol://注册协议
                MyApplication.logEvent(this, "登录.点击用户协议");
                intent = new Intent(this, WebViewSecretActivity.class);
                intent.putExtra("url", "file:///android_asset/index2.html");
                intent.putExtra("title", "用户注册协议");
                startActivity(intent);
                break;
        }
    }

    private void loginBtnClick() {

        // Checks for the WeChat package by name. When it is missing, a dialog offers to open the
        // WeChat website through an ACTION_VIEW intent instead of starting authorization.
        boolean isInstallWeChat = AppUtils.isInstallApp(this, "com.tencent.mm");
        if (!isInstallWeChat) {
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
            wakenWeChat();
        }
    }


    /**
     * Builds a web share with a fixed link, title, description and the launcher icon as thumbnail,
     * and sends it to the given platform. Results arrive at shareListener.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("fjkdlfkjdskjfldkjflkjsdlkjfdkjf");//标题
        UMImage thumb = new UMImage(this, R.mipmap.app_launch_icon);
        web.setThumb(thumb);  //缩略图
        web.setDescription("dkfldkfldklfkdlkfldkfldkfldkfdfdfdfdfagrgreger");//描述
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
    }


    //分享回调监听器
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast(WeChatLoginActivity.this, "分享回调成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(WeChatLoginActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(WeChatLoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 微信授权登录
     */
    private void wakenWeChat() {
        // Anything other than a Wi-Fi connection, including no connection at all, is recorded as
        // "mobile".
        if (NetworkUtils.isWifiConnected(this)) {
            mNetType = "wifi";
        } else {
            mNetType = "mobile";
        }
        // Asks Umeng for the WeChat user profile. The profile arrives as a string map in
        // onComplete; failure and cancel only close dialogs, and failure also shows a toast.
        MyApplication.getInstance().getUmShareAPI().getPlatformInfo(WeChatLoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                // Map.get returns null for any missing key, and such nulls pass unchanged into
                // register's parameters.
                WeChatLoginActivity.this.openid = map.get("openid");
                WeChatLoginActivity.this.unionid = map.get("unionid");
                String iconurl = map.get("iconurl");
                WeChatLoginActivity.this.name = map.get("name");
                String accessToken = map.get("access_token");
                Log.e("onComplete", "==1====" + WeChatLoginActivity.this.openid);
                Log.e("onComplete", "==2====" + WeChatLoginActivity.this.unionid);
                Log.e("onComplete", "======" + iconurl);
                Log.e("onComplete", "======" + WeChatLoginActivity.this.name);
                // The access token read above is only logged locally; register sends the openid,
                // unionid, nickname, avatar URL and network type.
                register(WeChatLoginActivity.this.openid, WeChatLoginActivity.this.unionid, WeChatLoginActivity.this.name, iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShortToast(getApplicationContext(), "登录失败");
                dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissDialog();
            }
        });

    }

    /**
     * Posts the WeChat profile to the server. The call is bound to this activity's lifecycle, runs
     * on the IO scheduler and delivers results on the main thread. A result code of 0 is treated
     * as success; any other code shows the server's error message.
     */
    private void register(String openId, String unionId, String nickName, String headUrl) {
        RxDataInstance.getInstance().initMap(this)
                .put("openId", openId)
                .put("unionId", unionId)
                .put("nickName", nickName)
                .put("headUrl", headUrl)
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().register(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(WeChatLoginActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RegisterResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {

                        ToastUtils.showShortToast(WeChatLoginActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(RegisterResult registerResult) {

                        if (registerResult.getResultCode() == 0) {
                            RegisterModel data = registerResult.getData();

                            String userId = data.getUserId();
                            String phone = data.getPhone();
                            String headUrl = data.getHeadUrl();
                            String leadAward = data.getGuideAward();
                            String leadStatus = data.getLeadStatus();
                            String flow = data.getFlow();
                            Integer days = data.getDays();
                            String price = data.getPrice();

                            // An empty price or a null day count is stored as an empty string, so
                            // a value left from an earlier login never survives.
                            if (!TextUtils.isEmpty(price)) {
                                SpUtil.saveOrUpdate("key_load_send", price);
                            } else {
                                SpUtil.saveOrUpdate("key_load_send", "");
                            }
                            if (days != null) {
                                SpUtil.saveOrUpdate("key_ad_day", days.toString());
                            } else {
                                SpUtil.saveOrUpdate("key_ad_day", "");
                            }
                            // Onboarding state, step, user id, phone and avatar are stored exactly
                            // as received, with no empty check.
                            SpUtil.saveOrUpdate("key_new_user_task_state", leadStatus);
                            SpUtil.saveOrUpdate("key_new_user_step", flow);
                            SpUtil.saveOrUpdate("key_user_id", userId);
                            SpUtil.saveOrUpdate("key_phone", phone);
                            SpUtil.saveOrUpdate("key_user_avatar_url", headUrl);
                            SpUtil.saveOrUpdate("key_user_name", WeChatLoginActivity.this.name);
                            // Unlike the other fields, the guide award is written only when
                            // non-empty, so an earlier stored award is kept otherwise.
                            if (!TextUtils.isEmpty(leadAward)) {
                                SpUtil.saveOrUpdate("key_user_rb_award", leadAward);
                            }
                            SpUtil.saveOrUpdate("key_user_name", WeChatLoginActivity.this.name);
                            // Storage is complete at this point; saveUserInfo decides whether
                            // login finishes or needs verification.
                            saveUserInfo(data);
                        } else {
                            ToastUtils.showShortToast(WeChatLoginActivity.this, registerResult.getErrorMessage());
                        }
                    }
                });

    }


    /**
     * Ignores a null model. Otherwise it stores the user type as text and the app token before
     * branching on userStatus. The switch needs a non-null status, because switching on a null
     * String throws NullPointerException.
     */
    private void saveUserInfo(RegisterModel data) {
        if (data != null) {
            String appToken = data.getAppToken();
            SpUtil.saveOrUpdate("key_user_type", data.getUserType() + "");
            String userStatus = data.getUserStatus();
            SpUtil.saveOrUpdate("key_token", appToken);
            // Status "0" calls verifyLogin, whose response data comes back into this method, so
            // the chain ends when any status other than "0" arrives. Status "1" clears
            // key_token_lose, shows a success toast and finishes. Statuses "2", "3" and all others
            // leave the screen as it is.
            switch (userStatus) {
                case "0":
                    verifyLogin();
                    break;
                case "1":
                    SpUtil.saveOrUpdate("key_token_lose", "");
                    ToastUtils.showShortToast(WeChatLoginActivity.this, "登录成功");
                    finish();
                    break;
                case "2":
                    break;
                case "3":
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Sends only the base parameters that initMap supplies, with nothing specific to this login
     * added. Its result model has the same type as register's, which lets saveUserInfo handle it.
     */
    private void verifyLogin() {
        RxDataInstance.getInstance().initMap(WeChatLoginActivity.this);
        HttpManager.getInstance().getApi().wxLogin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(WeChatLoginActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WxLoginResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        // Closes the loading dialog before showing the server's error message.
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(WeChatLoginActivity.this, result.getErrorMessage());

                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(WxLoginResult userInfoResultResult) {
                        if (userInfoResultResult.getResultCode() == 0) {

                            RegisterModel data = userInfoResultResult.getData();
                            saveUserInfo(data);
                        } else {
                            ToastUtils.showShortToast(WeChatLoginActivity.this, userInfoResultResult.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * Opens the customer-service dialog. Confirming launches a QQ chat through the mqqwpa URI
     * scheme when the QQ package is installed; otherwise it shows a toast.
     */
    private void connectDialog() {
        dialog = ConnectServiceDialog.newInstance();
        dialog.setData(WeChatLoginActivity.this);
        dialog.showDialog(WeChatLoginActivity.this.getFragmentManager());

        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

                boolean hasInstalled = AppUtils.checkApkExist(WeChatLoginActivity.this, "com.tencent.mobileqq");
                if (hasInstalled) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" + "&version=1"));
                    WeChatLoginActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(WeChatLoginActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... inputs) {
            }

            @Override
            public void onSendCode() {

            }
        });

    }


    /**
     * Chooses the identifier by API level. For example, SDK 29 or higher returns the Android ID,
     * while SDK 28 or lower returns the TelephonyManager device id.
     */
    public static String getEmei(Context mContext) {
        int sdkVersion = Build.VERSION.SDK_INT; //获取当前手机SDK版本号

        if (sdkVersion > 28) { //如果大于28用android id
            String androidId = getAndroidId(mContext);
            return androidId;
        } else { //小于等于28,用IMEI
            String IMEI = getDeviceIds(mContext);
            return IMEI;
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID value whether it is empty or not.
     */
    private static String getAndroidId(Context mContext) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        return androidId;
    }

    /**
     * Returns an empty string when there is no telephony service, when READ_PHONE_STATE has not
     * been granted, or when any exception is thrown. Otherwise it returns whatever getDeviceId
     * reports.
     */
    public static String getDeviceIds(Context mContext) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    return "";
                }
                String deviceId = telephonyManager.getDeviceId();
                return deviceId;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the stored version code and logs a login-screen event on every resume, not
        // only on first creation.
        SpUtil.saveOrUpdate("key_version_code", String.valueOf(DeviceInfoUtils.getLocalVersionCode(MyApplication.getInstance())));
        MyApplication.logEvent(this, "登录");
    }

    /**
     * 确定设备
     */
    private void enableEqpt() {

        // Reports the device using only the base parameters, built with the application context. A
        // non-zero result code or an HTTP error shows the server message; success changes nothing
        // on screen.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().enableEqpt(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(WeChatLoginActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Confirming stores a non-empty consent value, so later launches skip this dialog, and then
     * requests the phone-state permission. The onSendCode callback acts as the refusal path here:
     * it dismisses the dialog and finishes all activities through ActivityManager.
     */
    private void showUserProtocolDialog() {
        UserProtocolDialog userProtocolDialog = UserProtocolDialog.newInstance();
        userProtocolDialog.setData(this);
        userProtocolDialog.showDialog(this.getFragmentManager());
        userProtocolDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                SpUtil.saveOrUpdate("key_agree_protocol", "123");
                requestCameraPermission();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... inputs) {
            }

            @Override
            public void onSendCode() {
                userProtocolDialog.dismiss();
                ActivityManager.getInstance().finishAllActivity();
            }
        });
    }
    /**
     * Fetches the new-user login award. Only a result code of 0, a non-null model and a non-empty
     * amount change the banner text.
     */
    private void getNewUserLoginAward() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().getNewUserLoginAward(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(WeChatLoginActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetNewUserLoginAwardResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {

                        ToastUtils.showShortToast(WeChatLoginActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetNewUserLoginAwardResult getNewUserLoginAwardResult) {

                        if (getNewUserLoginAwardResult.getResultCode() == 0) {
                            GetNewUserLoginAwardModel data = getNewUserLoginAwardResult.getData();
                            if (data != null) {
                                String loginAward = data.getLoginAward();
                                if (!TextUtils.isEmpty(loginAward)) {
                                    // The amount sits inside the sYellow and eFont markers of the
                                    // text passed to XTextView. For example, an amount of "0.3"
                                    // gives "新人登录就送 sYellow现金0.3元eFont".
                                    xtLoginSend.setText("新人登录就送 sYellow现金" + loginAward + "元eFont");
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(WeChatLoginActivity.this, getNewUserLoginAwardResult.getErrorMessage());
                        }
                    }
                });
    }
}
