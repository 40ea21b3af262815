/*
 * Shows a game-earnings hub with a top bar, the user's balance from the server, an optional
 * express-ad container and six click targets. Five of the click targets hand the user to a
 * third-party task or game SDK, and the balance text opens the wallet. initContentView sets the ad
 * container's visibility from the stored stream_status, requests the balance and loads the ad
 * through LoadCsjMsgUtils. Most SDK launches read the user id and the OAID from SpUtil. onResume
 * stores key_oaid asynchronously when it is missing, so a launch made before that callback reads
 * whatever is already stored.
 */
package com.teldeza.sykq.activitys.game;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aiyingli.ibxmodule.IBXSdk;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.UserBalanceDetailModel;
import com.teldeza.sykq.model.UserBalanceDetailResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.MittUtils;
import com.teldeza.sykq.views.NormalWhiteTopBar;
import com.selmedex.sdk.category.gaoead.JieTuAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fendasz.moku.planet.entity.StyleConfig;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.elririo.sdklibrary.helper.XQADPage;
import com.elririo.sdklibrary.helper.XQADPageConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 游戏赚界面
 */
public class GameMakeMoneyActivity extends BaseActivity {
    /**
     * These view fields are assigned by GameMakeMoneyActivity_ViewBinding from the layout ids and
     * are set back to null when the binding is unbound.
     */
    @BindView(R.id.tool_bar)
    NormalWhiteTopBar toolBar;
    @BindView(R.id.tv_sign_in_money)
    TextView tvSignInMoney;
    @BindView(R.id.iv_money_new_sign)
    ImageView ivMoneyNewSign;

    private TTAdNative mTTAdNative;
    private TTAdManager mTTMang;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Set once in initContentView from LoadCsjMsgUtils.getInstance() and used there to load the ad
     * and register its click listener.
     */
    private LoadCsjMsgUtils csjMsgInstance;

    private String advertID;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_make_money;
    }

    @Override
    protected void initActionBar() {
        toolBar.setActionBarCentreTitle("游戏赚");
        toolBar.setsetActionBarBottomLine(false);
        // The back arrow only finishes this activity; nothing is saved or returned to the caller.
        toolBar.setsetActionBarLeftIcon(R.mipmap.toolbar_left_arrow_back_icon).
                setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initContentView() {
        // The ad container is shown only when stream_status is exactly "0"; a missing, empty or
        // any other value hides it. The null test comes first, so equals is never called on null.
        String streamStatus = SpUtil.find("stream_status");
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        // The balance request is asynchronous; tvSignInMoney and ivMoneyNewSign are updated on the
        // main thread when it returns, after this method has finished.
        userBalanceDetail();
        int width = DeviceUtil.getWidth(this);
        csjMsgInstance = LoadCsjMsgUtils.getInstance();
        // The ad is loaded into mExpressContainer at the full screen width even when the container
        // was hidden above, so visibility alone decides whether it is seen.
        csjMsgInstance.load(this, mExpressContainer, width, 126, null);
        // Each time the loader reports a click on the whole item, a fresh slide-up animation is
        // loaded and started on the container; the null check covers a container that has already
        // been unbound.
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                Animation slideIn = AnimationUtils.loadAnimation(GameMakeMoneyActivity.this, R.anim.dialog_bottom_up);
                if (mExpressContainer != null) {
                    mExpressContainer.startAnimation(slideIn);
                    slideIn.setDuration(600);
                }
            }
        });
    }

    /**
     * 星耀畅玩
     */
    private void initXYSdk() {
        // On API levels above P this is the stored OAID; on P and below it is the telephony device
        // id, or an empty string when that can't be read.
        String phone = getEmei(this);

        // Constructing JieTuAd is the whole launch step. The instance is not kept, and it receives
        // this activity, the stored user id and the identifier read above.
        new JieTuAd(this,
                null,
                "JIETU_APP_ID_PLACEHOLDER",
                SpUtil.find("key_user_id"),
                "gaoe",
                false,
                phone);
    }

    /**
     * Picks the device identifier by API level. Above Build.VERSION_CODES.P it returns what SpUtil
     * holds under key_oaid, which depends on onResume having stored it; on P and below it
     * delegates to getDeviceIds.
     */
    public static String getEmei(Context context) {
        String returnVal = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            returnVal = SpUtil.find("key_oaid");
        } else {
            returnVal = getDeviceIds(context);
        }
        return returnVal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MittUtils is queried only while no OAID is cached, so once a non-empty value is stored
        // later resumes skip the lookup. The value arrives through the callback, not
        // synchronously.
        if (TextUtils.isEmpty(SpUtil.find("key_oaid"))) {
            MittUtils mitt = new MittUtils();
            mitt.getDeviceIds(this, new MittUtils.AppIdsUpdater() {
                @Override
                public void OnIdsAvailed(boolean supported, String oaid) {
                    // The OAID is kept in msaOAID and in SpUtil, where getEmei, goMGZ, goXW and
                    // goXQ read it. The supported flag is ignored, so whatever oaid arrives is
                    // saved.
                    msaOAID = oaid;
                    SpUtil.saveOrUpdate("key_oaid", msaOAID);
                }
            });
        }
    }

    private String msaOAID = "";

    private int minSplashTimeWhenNoAD = 1000;

    private long fetchSplashADTime = 0;

    /**
     * One handler for all six click targets wired by the view binding; an id not listed in the
     * switch does nothing.
     */
    @OnClick({R.id.rl_xq_layout, R.id.rl_xw_layout, R.id.rl_screenshot_layout, R.id.rl_jdz_layout, R.id.tv_sign_in_money, R.id.rl_height_make_money_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_xq_layout:
                goXQ();
                break;
            case R.id.rl_xw_layout:
                goXW();
                break;
            case R.id.rl_screenshot_layout:
                goAYL();
                break;
            case R.id.rl_jdz_layout:
                goMGZ();
                break;
            case R.id.tv_sign_in_money:
                Intent intent = new Intent(this, MyWalletActivity.class);
                // The wallet screen receives type "2" as a string extra.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.rl_height_make_money_layout:
                initXYSdk();
                break;
        }
    }

    private void goMGZ() {
        // On API levels above P the stored OAID is passed to MokuHelper before gotoMoku starts the
        // SDK.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            MokuHelper.initOaid(SpUtil.find("key_oaid"));
        }
        gotoMoku();
    }

    private void gotoMoku() {

        //初始化 SDK 信息
        try {
            // A failing startSdk is only logged; the method still applies the styling and tries to
            // open the Moku main activity.
            MokuHelper.startSdk(this, SpUtil.find("key_user_id"));
        } catch (MokuException e) {
            e.printStackTrace();
        }

        //自定义样式，颜色、文字等
        StyleConfig config = new StyleConfig();
        config.setTitleText("轻松一点零花钱");
        config.setTitleColor(getResources().getColor(R.color.green_morandi));
        config.setStatusBarColor(getResources().getColor(R.color.green_morandi));
        config.setTitleBackColor(getResources().getColor(R.color.white));
        config.setTitleTextColor(getResources().getColor(R.color.white));

        config.setTabBackgroundColor(getResources().getColor(R.color.moku_gray_very_light));
        config.setTabIndicatorColor(getResources().getColor(R.color.green_morandi));
        config.setTabTextColor(getResources().getColor(R.color.green_morandi_light));
        config.setTabSelectedTextColor(getResources().getColor(R.color.green_morandi));

        // The style is registered before startMokuMainActivity is called, so the screen opened
        // next is built after these colors are set.
        MokuHelper.initStyleConfig(config);
        try {
            MokuHelper.startMokuMainActivity(this);
        } catch (MokuException e) {
            e.printStackTrace();
        }
    }


    private void goAYL() {
        //注册并使用爱游乐游乐赚
        IBXSdk.getInstance().init(getApplication(), "IBX_APP_ID_PLACEHOLDER", "IBX_APP_SECRET_PLACEHOLDER", SpUtil.find("key_user_id"))
                .setHighCostState(true);
        IBXSdk.getInstance().start(this);
    }

    private void goXW() {
        // Opens the XWADPage task page for the stored user id and OAID; pageType 0 and the color
        // strings go to the builder unchanged.
        XWADPage.jumpToAD(new XWADPageConfig.Builder(SpUtil.find("key_user_id") /* 用户userId */)
                .pageType(0) /* 任务中心类型 */
                .actionBarBgColor("#004ba7") /* 标题背景色 */
                .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon) /* 标题返回按钮 */
                .actionBarTitle("边玩游戏边赚钱") /* 标题 */
                .actionBarTitleColor("#FFFFFF") /* 标题字体色 */
                .msaOAID(SpUtil.find("key_oaid"))
                .build()
        );
    }

    private void goXQ() {
        // Same flow as goXW, but through XQADPage with its own title; the OAID again comes from
        // SpUtil.
        XQADPage.jumpToAD(new XQADPageConfig.Builder(SpUtil.find("key_user_id") /* 用户userId */)
                .pageType(0) /* 任务中心类型 */
                .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon) /* 标题返回按钮 */
                .actionBarTitleColor("#ffffff") /* 标题字体色 */
                .actionBarBgColor("#004ba7") /* 标题背景色 */
                .actionBarTitle("捕鱼斗地领大钱") /* 标题 */
                .msaOAID(SpUtil.find("key_oaid"))
                .build());
    }

    /**
     * 用户余额查询接口
     */
    private void userBalanceDetail() {
        // initMap is called first, so that getParamMap returns the parameter map it has just
        // prepared for this request.
        RxDataInstance.getInstance().initMap(this);
        // The call is tied to this activity's lifecycle through RxUtil; network work runs on the
        // IO scheduler and the result is delivered on the main thread, where the views are
        // changed.
        HttpManager.getInstance().getApi().userBalanceDetail(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserBalanceDetailResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(GameMakeMoneyActivity.this, result.getErrorMessage());
                    }

                    // Network exceptions are swallowed, so the balance text and the badge keep
                    // their layout values.
                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(UserBalanceDetailResult result) {
                        // A resultCode of 0 means success; any other code shows the server's error
                        // message as a toast.
                        if (result.getResultCode() == 0) {
                            UserBalanceDetailModel data = result.getData();
                            if (data != null) {
                                String userPriceFlag = data.getUserPriceFlag();
                                String userBalance = data.getUserBalance();
                                // Any non-empty userPriceFlag, whatever its content, shows the new
                                // badge; a null or empty flag hides it.
                                if (!TextUtils.isEmpty(userPriceFlag)) {
                                    ivMoneyNewSign.setVisibility(View.VISIBLE);
                                } else {
                                    ivMoneyNewSign.setVisibility(View.GONE);
                                }
                                // The balance arrives as a string holding a whole number, for
                                // example "1234". It is parsed with Long.valueOf before
                                // formatting, and an empty value leaves the text unchanged.
                                if (!TextUtils.isEmpty(userBalance))
                                    tvSignInMoney.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(userBalance)));
                            }
                        } else {
                            ToastUtils.showShortToast(GameMakeMoneyActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Returns the telephony device id only when a TelephonyManager exists and READ_PHONE_STATE is
     * granted. A missing service, a denied permission or an exception thrown on the way all give
     * an empty string.
     */
    public static String getDeviceIds(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != telephonyManager) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                return telephonyManager.getDeviceId();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
