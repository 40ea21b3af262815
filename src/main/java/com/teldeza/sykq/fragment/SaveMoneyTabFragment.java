/*
 * Runs the home piggy-bank tab: homePigDetail fetches a HomePigDetailModel into mData, and
 * fillData spreads it over coin counters, floating bubbles, the speed and ad-free tool buttons,
 * the new-user withdraw strip and three rolling tickers. Per-second loops on Handlers animate the
 * pig's coin growth and several countdowns, and each loop calls homePigDetail again when it runs
 * out, so the shown state is replaced by fresh server data. Taps arrive in onViewClicked and lead
 * to other activities, reward-video players, share sheets or a WeChat pay flow whose server calls
 * end by refreshing the detail. A new-user guide, keyed by the "key_new_user_task_state" and
 * "key_new_user_step" preferences, chains dialogs, reward videos and reward requests until
 * finishNewUserGuideTask closes it. State is shared through SpUtil preferences and the singleton
 * RxDataInstance parameter set, so each request rebuilds its parameters just before it is sent.
 */
package com.teldeza.sykq.fragment;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.amap.api.location.AMapLocationClient;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinFirstDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinSecondDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinWithdrawDialog;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.model.AdPlayCheckModel;
import com.teldeza.sykq.model.CalendarRemindModel;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.NewUserWithdrawModel;
import com.teldeza.sykq.utils.CountDownTimerListenerUtils;
import com.teldeza.sykq.utils.LocationUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.teldeza.sykq.views.ObservableScrollView;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.ScrollTextView;
import com.teldeza.sykq.views.XTextView;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.bravavik.android.nativead.Ad;
import com.bravavik.android.view.FoxWallView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.GetDoubleWinResult;
import com.teldeza.sykq.model.GetGuideStepDataModel;
import com.teldeza.sykq.model.GetGuideStepDataResult;
import com.teldeza.sykq.model.WatchCoinAdResult;
import com.teldeza.sykq.model.WatchPriceAdResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.PinyinUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.teldeza.sykq.views.LoadBxmCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadBxmYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadTuiACSJiliVideoUtils;
import com.teldeza.sykq.views.LoadTuiAYLHJiliVideoUtils;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.melnonex.sdk.BDAdvanceNativeRenderAd;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.bravavik.android.nativead.DefaultAdCallBack;
import com.bravavik.android.view.bean.FoxResponseBean;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.interfaces.FoxListener;
import android.content.Intent;
import butterknife.OnClick;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.RandomGoldAutoIntoAdActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.dialog.PigSaveGoldRuleDialog;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.peldevo.scenemodule.SceneUtil;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.activitys.mine.BubbleGoldAutoIntoAdActivity;
import com.teldeza.sykq.dialog.AlreadyPayCancelAdDialog;
import com.teldeza.sykq.dialog.HomePageNewUserWithdrawTaskBottomDialog;
import com.teldeza.sykq.dialog.PayCancelAdDialog;
import com.teldeza.sykq.dialog.PaySpeedOrCancelAdDialog;
import com.teldeza.sykq.dialog.UserfulGoodFriendDialog;
import com.teldeza.sykq.model.ClickCancelAdModel;
import com.teldeza.sykq.model.ClickCancelAdResult;
import com.teldeza.sykq.model.ClickSpeedModel;
import com.teldeza.sykq.model.ClickSpeedResult;
import com.teldeza.sykq.model.StartMakeToolsModel;
import com.teldeza.sykq.model.StartMakeToolsResult;
import com.teldeza.sykq.model.UserPayResult;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.MaterialDialogHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import android.content.res.Configuration;
import com.teldeza.sykq.activitys.login.ApkAutoUpgradeActivity;
import com.teldeza.sykq.activitys.mine.AutoOpenGetBmbActivity;
import com.teldeza.sykq.activitys.mine.PigGetProduceGoldActivity;
import com.teldeza.sykq.activitys.mine.PigResumeNormalActivity;
import com.teldeza.sykq.dialog.NewUserLoginWinDialog;
import com.teldeza.sykq.dialog.PigFastStealGoldWinDialog;
import com.teldeza.sykq.dialog.PigStealLookListDialog;
import com.teldeza.sykq.model.CheckUpgradeModel;
import com.teldeza.sykq.model.CheckUpgradeResult;
import com.teldeza.sykq.model.HomePigDetailResult;
import com.teldeza.sykq.model.ThiefsListModel;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.views.MittUtils;
import com.melnonex.sdk.manager.BDManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeza.sykq.model.GameTribeModel;
import com.teldeza.sykq.model.LeJuYunConfigModel;
import com.teldeza.sykq.model.ToolModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.utils.TextViewLimitLengthUtils;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import android.Manifest;
import android.os.Bundle;
import com.teldeza.sykq.model.CoinListModel;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveMoneyTabFragment extends BaseFragment {
    /**
     * Four FoxWallView ad walls, each loaded in initTuiAView with its own fixed slot number and
     * the stored user id and destroyed in onDestroy; only the bean-farm wall reacts to ad
     * messages.
     */
    @BindView(R.id.TMAw_translate_plate)
    FoxWallView TMAwTranslatePlate;
    @BindView(R.id.TMAw_big_dish)
    FoxWallView TMAwBigDish;
    @BindView(R.id.TMAw_save_bean_farm)
    FoxWallView TMAwBeanFarm;
    @BindView(R.id.TMAw_jump)
    FoxWallView TMAwJump;

    @BindView(R.id.custom_scroll_view)
    ObservableScrollView customScrollView;
    /**
     * Shown by fillData only when firstWithdrawVO carries a coolDown, which is also the only case
     * that starts the runnable countdown into mHours, mMinute and mSecond.
     */
    @BindView(R.id.ll_new_user_count_time)
    LinearLayout llNewUserCountTime;
    /**
     * Strip for the first-withdraw task: visible exactly when the latest detail has a
     * firstWithdrawVO, and tapping it routes by mNewUserTaskType the same way tv_go_finish_task
     * does.
     */
    @BindView(R.id.rl_withdraw_count_time)
    RelativeLayout rlWithdrawCountTime;
    @BindView(R.id.rl_wifi_setting)
    RelativeLayout rlWifiSetting;
    /**
     * Three tickers, fed from titleList, highEarningsAward and cashEarns respectively; each gets
     * data once, from the first detail response that has a non-empty list for it.
     */
    @BindView(R.id.main_roll_view1)
    RollAdView mRollView1;
    @BindView(R.id.main_roll_view2)
    RollAdView mRollView2;
    @BindView(R.id.main_roll_view3)
    RollAdView mRollView3;

    /**
     * Trial prompt layout; fillData shows it when coinPlusStatus is 5 or adAbortStatus is 3, and
     * the rl_pay_type_layout tap hides it again before starting the chosen trial.
     */
    @BindView(R.id.rl_pay_layout)
    RelativeLayout rlPayLayout;
    /**
     * Its text carries sBig and eBig markers around the withdraw price, the same marker convention
     * fillData uses for xtBubbleMoney.
     */
    @BindView(R.id.xt_withdrawing)
    XTextView xtWithdrawing;
    @BindView(R.id.iv_pig_gold_beyond)
    ImageView ivPigGoldBeyond;
    @BindView(R.id.gif_gold_produce_down)
    GifImageView gifGoldProduceDown;
    /**
     * Scrolling status line whose text setPigSaveMoneyState picks from the piggy status and
     * restarts with startScroll on every refresh.
     */
    @BindView(R.id.marqueeView)
    ScrollTextView mMarqueeView;
    @BindView(R.id.tv_pig_container)
    TextView tvPigContainer;
    /**
     * Shows the pig's stored coins; while the status is "0" the handlerCSJLooper tick overwrites
     * it every second with goldNum formatted to two decimals.
     */
    @BindView(R.id.tv_pig_produce_gold)
    TextView tvPigProduceGold;
    @BindView(R.id.rl_bubble_box)
    RelativeLayout rlBubbleBox;//宝箱入口气泡
    @BindView(R.id.xt_bubble_money)
    XTextView xtBubbleMoney;
    /**
     * The five coin bubbles map to flyCoinAwardList indexes 0 to 4 in fillData and to
     * mBubbleAutoIntoAdType values "0" to "4" in onViewClicked; an entry of "-1" hides its bubble.
     */
    @BindView(R.id.rl_bubble_gold_first)
    RelativeLayout rlBubbleGoldFirst;
    @BindView(R.id.rl_bubble_gold_second)
    RelativeLayout rlBubbleGoldSecond;
    @BindView(R.id.rl_bubble_gold_third)
    RelativeLayout rlBubbleGoldThird;
    @BindView(R.id.rl_bubble_gold_four)
    RelativeLayout rlBubbleGoldFour;
    @BindView(R.id.rl_bubble_gold_five)
    RelativeLayout rlBubbleGoldFive;


    /**
     * Reward labels for the answer and idiom entries, filled from leJuYunConfig indexes 0 and 1 as
     * "+" followed by the coin value.
     */
    @BindView(R.id.tv_iv_answer_question_gold)
    TextView tvIvAnswerQuestionGold;
    @BindView(R.id.tv_iv_guess_idiom_gold)
    TextView tvIvGuessIdiomGold;
    /**
     * Coin and icon pairs for the bottom list; setBottomList fills sign-in from coinList index 0,
     * tscs from 1, dzp from 2, fpz from 3 and tyt from 4, and setData hides the icon when that
     * entry's status is 1.
     */
    @BindView(R.id.tv_sign_in_gold_icon)
    TextView tvSignInGoldIcon;
    @BindView(R.id.tv_sign_in_gold)
    TextView tvSignInGold;
    @BindView(R.id.tv_tyt_gold_icon)
    TextView tvTytGoldIcon;
    @BindView(R.id.tv_tyt_gold)
    TextView tvTytGold;
    @BindView(R.id.tv_fpz_gold_icon)
    TextView tvFpzGoldIcon;
    @BindView(R.id.tv_fpz_gold)
    TextView tvFpzGold;
    @BindView(R.id.tv_tscs_gold_icon)
    TextView tvTscsGoldIcon;
    @BindView(R.id.tv_tscs_gold)
    TextView tvTscsGold;
    @BindView(R.id.tv_dzp_gold_icon)
    TextView tvDzpGoldIcon;
    @BindView(R.id.tv_dzp_gold)
    TextView tvDzpGold;
    /**
     * Coin award text of the first gameList entry, written by setLimitGoldList.
     */
    @BindView(R.id.tv_small_game_gold)
    TextView tvSmallGameGold;

    /**
     * Speed-tool button; fillData hides it only for coinPlusStatus 2 and otherwise shows it with a
     * label, a countdown or the trial prompt matching the status.
     */
    @BindView(R.id.rl_fast_speed_layout)
    RelativeLayout rlFastSpeedLayout;

    /**
     * Ad-free-tool button; hidden for adAbortStatus 2, otherwise shown with a label, a countdown
     * or the trial prompt.
     */
    @BindView(R.id.rl_cancel_ad_layout)
    RelativeLayout rlCancelAdLayout;


    /**
     * Its background and tap action follow payGuideType: the slow-speed artwork with a speed trial
     * for 1, the cancel-ad artwork with the ad-free offer for 2.
     */
    @BindView(R.id.rl_pay_type_layout)
    RelativeLayout rlPayTypeLayout;
    /**
     * Main collect button; its tap branches on coinPlusStatus, adAbortStatus and piggyStatus in
     * onViewClicked to decide between a reward video, a server check and the repair screen.
     */
    @BindView(R.id.rl_pig_gold_layout)
    RelativeLayout rlPigGoldLayout;
    /**
     * Shows "≈" plus the model's price and "元", and like tvBmbNum opens the wallet when tapped.
     */
    @BindView(R.id.tv_approximate_price)
    TextView tvApproximatePrice;

    /**
     * Created on the first call to showUserProtocolDialog and kept, so later resumes before
     * agreement do not stack another protocol dialog.
     */
    private UserProtocolDialog userProtocolDialog;
    /**
     * Hour, minute and second views of the new-user withdraw countdown written by runnable.
     */
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;

    /**
     * Hour, minute and second views of the ad-free countdown written by cancelAdRunnable.
     */
    @BindView(R.id.tv_ad_hours)
    TextView tvAdHours;
    @BindView(R.id.tv_ad_minute)
    TextView mAdMinute;
    @BindView(R.id.tv_ad_second)
    TextView mAdSecond;

    /**
     * Hour, minute and second views of the speed countdown written by speedRunnable.
     */
    @BindView(R.id.tv_speed_hours)
    TextView tvSpeedHours;
    @BindView(R.id.tv_speed_minute)
    TextView mSpeedMinute;
    @BindView(R.id.tv_speed_second)
    TextView mSpeedSecond;

    /**
     * Withdraw price from firstWithdrawVO followed by "元".
     */
    @BindView(R.id.tv_new_user_withdraw_price)
    TextView tvNewUserWithdrawPrice;
    /**
     * fillData sets it GONE while the ad-free tool is idle and INVISIBLE while its countdown runs.
     */
    @BindView(R.id.ll_cancel_ad_layout)
    LinearLayout llCancelAdLayout;
    //新手引导
    @BindView(R.id.tv_new_user_hint_text)
    TextView tvNewUserHintText;

    /**
     * Reward label for the limited-draw entry, from leJuYunConfig index 2.
     */
    @BindView(R.id.tv_take_win_gold)
    TextView tvTakeWinGold;
    @BindView(R.id.tv_go_finish_task)
    TextView tvGoFinishTask;
    //免广告剩余时间
    @BindView(R.id.tv_cancel_ad_state)
    TextView tvCancelAdState;
    /**
     * Label of the speed button: "加速器" when idle and "加速中" while the speed tool runs.
     */
    @BindView(R.id.tv_fast_speed_state)
    TextView tvFastSpeedState;

    /**
     * Wifi indicator pair updated by isContractWifi on every resume, switching both the gif
     * background and the icon between connected and disconnected artwork.
     */
    @BindView(R.id.gift_wifi_state)
    GifImageView giftWifiState;
    @BindView(R.id.iv_wifi_state)
    ImageView ivWifiState;

    @BindView(R.id.tv_wifi_state)
    TextView tvWifiState;
    /**
     * User coin count from the detail; tapping it opens the wallet with type "1".
     */
    @BindView(R.id.tv_bmb_num)
    TextView tvBmbNum;
    @BindView(R.id.tv_pay_type_msg)
    TextView tvPayTypeMsg;
    /**
     * Sign-in award text; the whole rlSignInRbLayout is hidden when the detail has no award.
     */
    @BindView(R.id.tv_sign_in_rb)
    TextView tvSignInRb;
    @BindView(R.id.rl_sign_in_rb_layout)
    RelativeLayout rlSignInRbLayout;
    /**
     * Single WeChat pay request created in initBizView; genPayReq overwrites all of its fields for
     * each payment and sendPayReq sends it, so it must exist before the first pay response
     * arrives.
     */
    private PayReq req;

    private Map<String, String> obj;
    @BindView(R.id.iv_pig_state)
    ImageView ivPigState;
    /**
     * Shown instead of ivRandomGetGold while the random box is cooling down or has no more uses
     * today.
     */
    @BindView(R.id.iv_home_watch_ad_btn)
    ImageView ivHomeWatchAdTtn;

    /**
     * Friend bubble; a tap posts the "tab_ttz" event through BaseEventManager.
     */
    @BindView(R.id.tv_good_friend_bubble)
    TextView tvGoodFriendBubble;

    @BindView(R.id.tv_bubble_gold_first)
    TextView tvBubbleGoldFirst;
    @BindView(R.id.tv_bubble_gold_second)
    TextView tvBubbleGoldSecond;
    @BindView(R.id.tv_bubble_gold_third)
    TextView tvBubbleGoldThird;
    @BindView(R.id.tv_bubble_gold_four)
    TextView tvBubbleGoldFour;
    @BindView(R.id.tv_bubble_gold_five)
    TextView tvBubbleGoldFive;

    /**
     * Pointer gif over the pig; setPigSaveMoneyState hides it while producing and shows it for the
     * full and broken states.
     */
    @BindView(R.id.iv_pig_finger)
    GifImageView ivPigFinger;
    /**
     * Which trial the prompt offers: 1 for speed (coinPlusStatus 5), 2 for ad-free (adAbortStatus
     * 3); with the default 0 the prompt tap does nothing. If one refresh has both statuses, the
     * ad-free switch runs second and leaves it at 2.
     */
    private int payGuideType;
    /**
     * Running coin count shown on the pig; setPigGoldAutoAddView seeds it from piggyCoin and each
     * tick adds mIncrRate, so a seed of 10.5 with a rate of 0.25 reads 11.50 after four ticks.
     */
    private double goldNum = 0;
    /**
     * Coins added per one-second tick, taken from the detail's incrRate.
     */
    private double mIncrRate;

    /**
     * Holds the message ad; initBizView shows it only when the "stream_status" preference equals
     * "0" and hides it for any other or missing value.
     */
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;
    /**
     * Random-gold entry icon and its label; randomGetGold shows the icon when the cooldown is over
     * and writes the per-second countdown or a fixed message into the label.
     */
    @BindView(R.id.iv_random_get_gold)
    GifImageView ivRandomGetGold;
    @BindView(R.id.tv_random_count_time)
    TextView tvRandomCountTime;
    /**
     * Containers and click views of the feed ad slots; initBxmView loads one item into each
     * container and registers the paired TextView as its clickable view.
     */
    @BindView(R.id.ll_zero_get_box_layout)
    FrameLayout llZeroGetBoxLayout;
    @BindView(R.id.tv_zero_get_box_activity)
    TextView tvZeroGetBoxActivity;
    @BindView(R.id.tv_click_egg_activity)
    TextView tvClickEggActivity;
    @BindView(R.id.tv_egg_send_gift_activity)
    TextView tvEggSendGiftActivity;
    @BindView(R.id.tv_win_activity)
    TextView tvWinActivity;
    @BindView(R.id.ll_click_egg_layout)
    FrameLayout llClickEggLayout;
    @BindView(R.id.ll_egg_send_gift_layout)
    FrameLayout llEggSendGiftLayout;
    @BindView(R.id.ll_bxm_win_layout)
    FrameLayout llBxmWinLayout;

    @BindView(R.id.ll_money_red_bag_layout)
    FrameLayout llMoneyRedBagLayout;

    @BindView(R.id.tv_money_red_bag_activity)
    TextView tvMoneyRedBagActivity;
    /**
     * Set once the user has acted on any guide step; guideDialog then asks the server for the step
     * instead of showing the step-1 dialog again from the cached "key_new_user_step".
     */
    private boolean isFinishAnyTas = false;//是否完成了一次任务
    @BindView(R.id.ll_speed_layout)
    LinearLayout llSpeedLayout;
    /**
     * These lists are only appended to, never cleared, so each ticker keeps the data of the first
     * response that supplied any.
     */
    private List<String> mTestTitleList1 = new ArrayList<>();//常规滚动数据源
    private List<String> mTestTitleList2 = new ArrayList<>();//赚钱信息滚动数据源
    private List<String> mTestTitleList3 = new ArrayList<>();//华为账户收益滚动数据源
    /**
     * Seconds left on the speed countdown; speedRunnable decrements it before each display.
     */
    private Long aSpeedLongTime;//倒计时时间

    /**
     * Set when the speed trial is started from the prompt; while true, each fillData with a
     * calendar model asks for calendar permission, and a successful closeCalendarRemind clears it.
     */
    private boolean isSpeedClick = false;
    /**
     * Seconds left on the ad-free countdown, decremented by cancelAdRunnable before each display.
     */
    private Long aCancelAdLongTime;//倒计时时间


    private CountDownTimerListenerUtils timeUtils;
    private AnimatorSet animatorSet;

    /**
     * Seconds left on the new-user withdraw countdown, decremented by runnable before each
     * display.
     */
    private Long aLongTime;//倒计时时间

    /**
     * Reward-video players assigned by initAdView; onResume and each guide dialog run initAdView,
     * and the play paths rely on it having run.
     */
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Set only by initMsgAdView; onDestroy destroys its view when it is non-null.
     */
    private LoadCsjMsgUtils csjMsgInstance;
    /**
     * Feed items kept so onResume can resume and onDestroy can destroy each one that has loaded;
     * each stays null until its loader reports an item.
     */
    private BDAdvanceNativeRenderItem jsPbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem jsPBubblebdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJBubblebdAdvanceFeedItem;

    private BDAdvanceNativeRenderItem zjDbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem sgtZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem tabSGTZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ndJbdAdvanceFeedItem;
    /**
     * Native ad built by initNativeView; showFootChinaAd loads and shows it,
     * onConfigurationChanged resizes it and onDestroy destroys it.
     */
    private Ad ad;
    /**
     * Interstitial helpers assigned inside the delayed runnables of showHomeInsertAdType.
     */
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    private LoadCsjInsertAdUtils loadCsjInsertAdUtils;
    /**
     * Icon and name of the first game in gameList, filled by setLimitGoldList.
     */
    @BindView(R.id.game_trice_head)
    ImageView gameTriceHead;
    @BindView(R.id.game_trice_name)
    TextView gameTriceName;
//第一次提现引导
    private NewUserGuideWinFirstDialog newUserGuideWinFirstDialog;
    /**
     * Guide dialogs, recreated each time their step is shown; only the step-1 dialog is checked
     * for being already attached.
     */
    private NewUserGuideWinSecondDialog newUserGuideWinSecondDialog;
    private NewUserGuideOpenRBDialog newUserGuideOpenRBDialog;
    /**
     * First-withdraw model from the latest detail; when it is null the withdraw-strip taps stop
     * after logging.
     */
    private NewUserWithdrawModel firstWithdrawVO;
    private NewUserGuideWinWithdrawDialog newUserGuideWinWithdrawDialog;
    /**
     * Location client, created anew by each requestLocation; startLocation and stopLocation use it
     * directly, so they need requestLocation to have run first.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Location helper replaced by each requestLocation; mLocationListener hands it every fix and
     * reads its onSuccess result.
     */
    private LocationUtil locationUtil;

    /**
     * 气泡随机触发
     */
    private String mBubbleAutoIntoAdType;
    /**
     * Set by handlerCSJLooper when the shown coins reach the pig's limit, telling its next tick to
     * stop the loop and refresh; that refresh branch resets it to false.
     */
    private boolean mIsLoaded1 = false;
    /**
     * Either "wifi" or "mobile", recomputed before each request that sends netType.
     */
    private String mNetType;
    /**
     * Last model parsed from the "key_is_play_ad_data" preference; it keeps its value when the
     * preference is later empty.
     */
    private AdPlayCheckModel adData;
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;
    /**
     * Position id passed to the message ad loader, one value when UtilsIsOppoChannel.isOppo is
     * true and another otherwise.
     */
    private String mYlhInsertAdId;
    //随机宝箱冷却秒数
    private int coolDownTime;
    /**
     * Player used by the guide and collect flows when the chosen ad type is "ylh", or directly
     * when UtilsIsOppoChannel.isOppo is false in the doubling step.
     */
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    /**
     * Pay dialog inputs: fastSpeed sets payTime and payPrice, cancelAd sets all four, and
     * setAdAndSpeedBtnState sets payTime and blanks payPrice, so launchPay passes whatever
     * countdown and discount values the last cancelAd left.
     */
    private String payCountDown;
    private String paydiscountCost;
    private String payPrice;
    private String payTime;
    /**
     * Pay id of the pending tool, saved by setAdAndSpeedBtnState and sent by startUserful as
     * "payId".
     */
    private String mPayId;

    /**
     * Artwork view of the more-type bubble; fillData swaps its background according to the first
     * highEarns entry.
     */
    @BindView(R.id.tv_bxm_four_type_layout)
    TextView tvBxmFourTypeLayout;
    /**
     * Container and click view of the fixed bubble feed slot loaded in initBxmView.
     */
    @BindView(R.id.ll_bubble_bxm_ycj_layout)
    FrameLayout llBubbleBxmYcjLayout;
    @BindView(R.id.tv_bubble_bxm_ycj)
    TextView tvBubbleBxmYcj;
    /**
     * Container of the more-type bubble; hidden when highEarns is null or empty.
     */
    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;

    /**
     * Whole-second cooldowns copied from the detail's coinPlusCD and adAbortCD;
     * coolDownTimeCancelAd is also the counter handlerWaitCancelAdLooper counts down.
     */
    private int coolDownTimeSpeed;
    private int coolDownTimeCancelAd;
    /**
     * Empty while a cooldown, a coin shortfall or an open channel is shown, otherwise the server's
     * task type; the strip taps route on it and open the wallet when it is empty.
     */
    private String mNewUserTaskType;
    /**
     * Random box cooldown in seconds as a string; an empty value means no use is left today, and a
     * value at or below 0 means ready.
     */
    private String randomCD;
    /**
     * Calendar reminder model from the latest detail, read by requestCalendarPermission when
     * access is granted.
     */
    private CalendarRemindModel calendar;
    /**
     * Latest detail model, replaced by every successful homePigDetail response; fillData runs only
     * when it is non-null, and the collect tap checks it before use.
     */
    private HomePigDetailModel mData;
    /**
     * Pay type sent to userPay: "adAbort" or "speedUp".
     */
    private String mUserPayType;
    private CalendarEvent calendarEvent;


    //存钱罐金币每秒累加，到达上限后刷新详情
    @SuppressLint("HandlerLeak")
    Handler handlerCSJLooper = new Handler() {
        // Each message is one tick of coin growth. The tick that reaches the limit only sets
        // mIsLoaded1; the following tick, a second later, stops the loop and refreshes without
        // adding. With goldNum 99.6, rate 0.5 and limit 100, one tick shows 100.10 and sets the
        // flag, and the next calls homePigDetail.
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void handleMessage(Message msg) {
            if (mIsLoaded1) {
                handlerCSJLooper.removeCallbacksAndMessages(null);
                homePigDetail();
                mIsLoaded1 = false;
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                // The next tick is queued before the display update; the loop ends only through
                // the mIsLoaded1 branch or an outside removeCallbacksAndMessages call from
                // startCSJRoll, piggy status "2" or onDestroy.
                handlerCSJLooper.sendEmptyMessageDelayed(0, 1000);
                goldNum = goldNum + mIncrRate;
                // Two fixed decimals: 7 shows as 7.00 and 12.3 as 12.30.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String num = decimalFormat.format(goldNum);
                Log.e("TAG", "num====eee" + num);
                tvPigProduceGold.setText("      " + num);
                tvPigProduceGold.setVisibility(View.VISIBLE);
                // mData is set here because the loop is only started from setPigGoldAutoAddView,
                // which reads the same model.
                if (goldNum >= mData.getPiggyCoinLimit()) {
                    mIsLoaded1 = true;
                }
            }
        }
    };


    /**
     * Random-box cooldown ticker: it shows coolDownTime, then decrements it. Starting from 3 it
     * shows 3s, 2s, 1s and 0s, after which the counter is -1, the already-queued next tick is
     * removed and the detail is refreshed.
     */
    Handler handlerWaitBoxLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Queued first, so the removeCallbacksAndMessages call below is what stops the loop.
            handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 1000);
            tvRandomCountTime.setText(coolDownTime + "s");
            coolDownTime = coolDownTime - 1;
            if (coolDownTime < 0) {
                handlerWaitBoxLooper.removeCallbacksAndMessages(null);
                // Failures of the refresh call are caught and logged so they do not propagate out
                // of handleMessage.
                try {
                    homePigDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Ad-free seconds ticker, same pattern as handlerWaitBoxLooper but counting
     * coolDownTimeCancelAd into tvCancelAdState; it runs only after starWaitCancelAdRoll posts its
     * first message.
     */
    Handler handlerWaitCancelAdLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handlerWaitCancelAdLooper.sendEmptyMessageDelayed(0, 1000);
            tvCancelAdState.setText(coolDownTimeCancelAd + "s");
            coolDownTimeCancelAd = coolDownTimeCancelAd - 1;
            if (coolDownTimeCancelAd < 0) {
                handlerWaitCancelAdLooper.removeCallbacksAndMessages(null);
                try {
                    homePigDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //本地循环计时
    Handler handler = new Handler();
    /**
     * New-user withdraw countdown. It decrements before formatting, so a start of 3725 first shows
     * 01:02:04, and it reposts itself every second while time remains. When the count reaches 0 it
     * refreshes the detail instead of reposting; a start of 1 shows 00:00:00 once and refreshes at
     * once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            String strTime = formatLongToTimeStr(--aLongTime);
            String[] split = strTime.split(":");
            // formatLongToTimeStr returns three colon-separated parts, so all three views are
            // written each tick; the per-part try only logs a failed write.
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) mHours.setText(split[0]);
                    if (i == 1) mMinute.setText(split[1]);
                    if (i == 2) mSecond.setText(split[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            } else {
                homePigDetail();
            }
        }
    };
    Handler cancelAdhandler = new Handler();//取消广告时间倒计时
    /**
     * Ad-free countdown, same steps as runnable but on aCancelAdLongTime and the tvAdHours,
     * mAdMinute and mAdSecond views; fillData clears cancelAdhandler before restarting it, so only
     * one chain runs per refresh.
     */
    Runnable cancelAdRunnable = new Runnable() {
        @Override
        public void run() {

            String strTime = formatLongToTimeStr(--aCancelAdLongTime);
            String[] split = strTime.split(":");
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) tvAdHours.setText(split[0]);
                    if (i == 1) mAdMinute.setText(split[1]);
                    if (i == 2) mAdSecond.setText(split[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (aCancelAdLongTime > 0) {
                cancelAdhandler.postDelayed(this, 1000);
            } else {
                homePigDetail();
            }
        }
    };

    //本地循环计时
    Handler speedhandler = new Handler();
    /**
     * Speed countdown, same steps as runnable but on aSpeedLongTime and the speed views; reaching
     * 0 also refreshes the detail.
     */
    Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {

            String strTime = formatLongToTimeStr(--aSpeedLongTime);
            String[] split = strTime.split(":");
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) tvSpeedHours.setText(split[0]);
                    if (i == 1) mSpeedMinute.setText(split[1]);
                    if (i == 2) mSpeedSecond.setText(split[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (aSpeedLongTime > 0) {
                speedhandler.postDelayed(this, 1000);
            } else {
                homePigDetail();
            }
        }
    };

    /**
     * App id from the last pay response, registered with the WeChat API just before the request is
     * sent.
     */
    private String appid;

    /**
     * Share callbacks: success, error and cancel each only show a toast, and the error toast
     * appends the throwable's message; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast(getActivity(), "分享回调成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Plain factory with no arguments or Bundle.
     */
    public static SaveMoneyTabFragment newInstance() {
        return new SaveMoneyTabFragment();
    }

    /**
     * One-time view setup: decides the message ad container's visibility from "stream_status",
     * loads the message ad, starts the bubble float animations, loads the walls and feed slots,
     * and creates the PayReq that later payments fill in.
     */
    @Override
    protected void initBizView() {
        String stream_status = SpUtil.find("stream_status");
        if (stream_status != null && !stream_status.isEmpty() &&
                stream_status.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        initYlhMBMsgAdView();
        //设置上下浮动动画
        initFCAnimation();
        initTuiAView();
        initBxmView();
        req = new PayReq();
    }

    /**
     * Sets the farm wall's layout width to the value DeviceUtil.px2dp returns for the screen
     * width; any failure is only logged.
     */
    private void initImageHeight() {
        try {
            int screeWidth = DeviceUtil.getWidth(getActivity());
            int widthDP = DeviceUtil.px2dp(getActivity(), (float) screeWidth);
            ViewGroup.LayoutParams vlp = TMAwBeanFarm
                    .getLayoutParams();
            vlp.width = widthDP;
            TMAwBeanFarm.setLayoutParams(vlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the message ad into mExpressContainer at full screen width with a height value of 136,
     * and on any item click replays the bottom-up animation on the container for 600 ms.
     */
    private void initMsgAdView() {
        int screeWidth = DeviceUtil.getWidth(getActivity());
        int adHeight = 136;
        csjMsgInstance = LoadCsjMsgUtils.getInstance();
        csjMsgInstance.load(getActivity(), mExpressContainer, screeWidth, adHeight, null);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils
                            .loadAnimation(getActivity(),
                                    R.anim.dialog_bottom_up);
                    if (mExpressContainer != null) {
                        mExpressContainer.startAnimation(animation);
                        animation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the position id by channel, loads and shows the message ad in mExpressContainer and
     * attaches the same bottom-up click animation; it runs at setup and again on each
     * "tab_save_money" event.
     */
    private void initYlhMBMsgAdView() {
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            mYlhInsertAdId = "YLH_INSERT_AD_ID";
        } else {
            mYlhInsertAdId = "YLH_INSERT_AD_ID_OPPO";
        }
        loadYlhMBMsgAdUtils = LoadYlhMBMsgAdUtils.getInstance();
        loadYlhMBMsgAdUtils.load(getActivity(), mExpressContainer, mYlhInsertAdId);
        loadYlhMBMsgAdUtils.showInterActionAdVideo();
        loadYlhMBMsgAdUtils.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation animation = AnimationUtils
                            .loadAnimation(getActivity(),
                                    R.anim.dialog_bottom_up);
                    if (mExpressContainer != null) {
                        mExpressContainer.startAnimation(animation);
                        animation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //新手引导
    private void guideDialog() {
        // Does nothing unless "key_new_user_task_state" is "1". With a cached step of "1" and no
        // guide action yet, the step-1 dialog opens straight from the cache; in every other case
        // the server decides the step through getGuideStepData.
        String key_new_user_task_state = SpUtil.find("key_new_user_task_state");
        if (!TextUtils.isEmpty(key_new_user_task_state) && "1".equals(key_new_user_task_state)) {
            String key_new_user_step = SpUtil.find("key_new_user_step");
            if (!TextUtils.isEmpty(key_new_user_step) && "1".equals(key_new_user_step)) {
                if (isFinishAnyTas) {
                    getGuideStepData();
                } else {
                    newUserGuideOpenRBDialog();
                }
            } else {
                getGuideStepData();
            }
        }
    }

    /**
     * Step-1 guide dialog. It returns early while a previous instance is attached, prepares the
     * reward players, and on confirm marks a guide action and reports the coin ad, whose success
     * re-enters guideDialog and so queries the next step.
     */
    private void newUserGuideOpenRBDialog() {
        if (newUserGuideOpenRBDialog != null && newUserGuideOpenRBDialog.isAdded()) {
            return; // 已在显示
        }
        initAdView();
        newUserGuideOpenRBDialog = NewUserGuideOpenRBDialog.newInstance();
        newUserGuideOpenRBDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideOpenRBDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                newUserGuideOpenRBDialog.dismiss();
                isFinishAnyTas = true;
                watchCoinAd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Asks the server for the guide step and stores it in "key_new_user_step" before dispatching,
     * so the next guideDialog sees the same step. Flows "1" to "4" open the matching dialog; any
     * other value opens nothing.
     */
    private void getGuideStepData() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getGuideStepData(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<GetGuideStepDataResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult result) {
                        if (result.getResultCode() == 0) {
                            GetGuideStepDataModel data = result.getData();
                            if (data != null) {
                                String process = data.getFlow();
                                SpUtil.saveOrUpdate("key_new_user_step", process);
                                // For example a flow of "3" stores "3" and opens the second win
                                // dialog, whose doubling choice then drives the rest of the guide.
                                switch (process) {
                                    case "1":
                                        newUserGuideOpenRBDialog();
                                        break;
                                    case "2":
                                        newUserGuideWinFirstDialog();
                                        break;
                                    case "3":
                                        newUserGuideWinSecondDialog();
                                        break;
                                    case "4":
                                        newUserGuideWinWithdrawDialog();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Step-2 guide dialog; confirm marks a guide action and reports the price ad, whose success
     * moves the guide on via guideDialog.
     */
    private void newUserGuideWinFirstDialog() {
        initAdView();
        newUserGuideWinFirstDialog = NewUserGuideWinFirstDialog.newInstance();
        newUserGuideWinFirstDialog.setData(getActivity());
        newUserGuideWinFirstDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinFirstDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                isFinishAnyTas = true;
                watchPriceAd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Step-3 guide dialog. The dialog returns a multiplier string as its first input value: "2"
     * finishes the guide at once, any other value plays a reward video first and, when it closes,
     * sends the value to getDoubleWin.
     */
    private void newUserGuideWinSecondDialog() {
        initAdView();
        newUserGuideWinSecondDialog = NewUserGuideWinSecondDialog.newInstance();
        newUserGuideWinSecondDialog.setData(getActivity());
        newUserGuideWinSecondDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinSecondDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {
                newUserGuideWinSecondDialog.dismiss();
                String double_times = newline[0];
                isFinishAnyTas = true;
                if (!TextUtils.isEmpty(double_times) && "2".equals(double_times)) {
                    finishNewUserGuideTask();
                } else {
                    // When UtilsIsOppoChannel.isOppo is true the server chooses the player;
                    // otherwise loadYLHJiliVideoUtils plays directly.
                    if (UtilsIsOppoChannel.isOppo(getActivity())) {
                        getJLAdSetFromOppoNewUserGuide(double_times);
                    } else {
                        loadYLHJiliVideoUtils.play(getActivity());
                        loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                            @Override
                            public void onAdCloseListenerListener() {
                                isFinishAnyTas = true;
                                getDoubleWin(double_times);
                            }
                        });
                    }
                }
            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Lets the server pick the reward player for the doubling step: "ylh" plays
     * loadYLHJiliVideoUtils, any other or empty value plays loadCSJiliVideoUtils, and either one's
     * close sends double_times to getDoubleWin. A null data model plays nothing.
     */
    private void getJLAdSetFromOppoNewUserGuide(final String double_times) {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    loadYLHJiliVideoUtils.play(getActivity());
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            isFinishAnyTas = true;
                                            getDoubleWin(double_times);
                                        }
                                    });
                                } else {
                                    loadCSJiliVideoUtils.play(getActivity());
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            isFinishAnyTas = true;
                                            getDoubleWin(double_times);
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Step-4 guide dialog; confirm dismisses it and finishes the guide task.
     */
    private void newUserGuideWinWithdrawDialog() {
        initAdView();
        newUserGuideWinWithdrawDialog = NewUserGuideWinWithdrawDialog.newInstance();
        newUserGuideWinWithdrawDialog.setData(getActivity());
        newUserGuideWinWithdrawDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWinWithdrawDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                newUserGuideWinWithdrawDialog.dismiss();
                finishNewUserGuideTask();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... newline) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Reports the step-1 coin ad to the server; a zero result code re-enters guideDialog to move
     * the guide on, and any other code shows the server's message.
     */
    private void watchCoinAd() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().watchCoinAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchCoinAdResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(WatchCoinAdResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Reports the step-2 price ad; success re-enters guideDialog. Its toasts use the application
     * instance from MyApplication.getInstance() as context.
     */
    private void watchPriceAd() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().watchPriceAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchPriceAdResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(WatchPriceAdResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //新手翻倍
    private void getDoubleWin(String double_times) {
        // initMap starts a fresh parameter set on the shared RxDataInstance and "extra" carries
        // the chosen multiplier; the put must happen before getParamMap is read for the request.
        RxDataInstance.getInstance().initMap(getActivity()).put("extra", double_times);
        HttpManager.getInstance().getApi().getDoubleWin(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetDoubleWinResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(GetDoubleWinResult result) {
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //完成新手引导任务
    private void finishNewUserGuideTask() {
        // On success the guide is closed locally: "key_new_user_task_state" becomes "0", which
        // turns every later guideDialog into a no-op, "key_new_wechat_withdraw" becomes "finish",
        // and the detail is refreshed.
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().finishNewUserGuideTask(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(
                        new HttpErrorHandler() {
                            @Override
                            public void onHttpError(BaseResult result) {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }

                            @Override
                            public void onHttpException(Throwable e) {

                            }
                        }
                ) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            SpUtil.saveOrUpdate("key_new_user_task_state", "0");
                            SpUtil.saveOrUpdate("key_new_wechat_withdraw", "finish");
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Starts AnimationUtils.floatAnim once on each bubble and entry view; it runs from
     * initBizView, so the animations are set up together with the view.
     */
    private void initFCAnimation() {
        //金币气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFirst, 0, 1800, 1700);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldSecond, 0, 1500, 1800);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldThird, 0, 1400, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFour, 0, 1400, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleGoldFive, 0, 1400, 1600);
        //签到入口动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlSignInRbLayout, 0, 1400, 1750);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(llBubbleBxmMoreTypeLayout, 0, 1500, 1600);
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(tvBubbleBxmYcj, 0, 1500, 1600);
        //宝箱气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(rlBubbleBox, 0, 1500, 1600);
        //好友气泡动画
        com.teldeza.sykq.utils.AnimationUtils.floatAnim(tvGoodFriendBubble, 0, 1500, 1600);
    }

    /**
     * Passes each fix to locationUtil; when onSuccess reports 0 it stores the city as pinyin under
     * "key_position_city" and stops location, otherwise updates keep coming.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            locationUtil.setAmapLocation(amapLocation);
            if (locationUtil.onSuccess() == 0) {
                SpUtil.saveOrUpdate("key_position_city", PinyinUtils.getPinyin(amapLocation.getCity()));
                stopLocation();
            }
        }
    };

    /**
     * Loads the four walls with fixed slot numbers and the stored user id, then attaches
     * listeners. All four log their close event under their own name; only the farm wall acts on
     * messages, loading a reward player bound to itself.
     */
    private void initTuiAView() {
        String userId = SpUtil.find("key_user_id");
        initNativeView();
        //农场
        TMAwBeanFarm.loadAd(384545,userId);
        //跳一跳
        TMAwJump.loadAd(384544,userId);
        //翻牌子
        TMAwTranslatePlate.loadAd(384543,userId);
        //大转盘
        TMAwBigDish.loadAd(384542,userId);

        TMAwBeanFarm.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {
                Log.d("========", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.赚现金.红包农场");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {
                Log.d("========", "onAdMessage");
                // Message code 101 loads and starts the LoadTuiACSJiliVideoUtils player on the
                // farm wall, 102 the LoadTuiAYLHJiliVideoUtils player; other codes are ignored.
                switch (messageData.getCode()) {
                    case 101:
                        LoadTuiACSJiliVideoUtils.getInstance().load(getActivity(),TMAwBeanFarm);
                        LoadTuiACSJiliVideoUtils.getInstance().startCSJRoll();
                        break;
                    case 102:
                        LoadTuiAYLHJiliVideoUtils.getInstance().load(getActivity(),TMAwBeanFarm);
                        LoadTuiAYLHJiliVideoUtils.getInstance().startRoll();
                        break;
                    default:
                        break;
                }
            }
        });
        TMAwJump.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.跳一跳");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
        TMAwTranslatePlate.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.翻牌子");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
        TMAwBigDish.setAdListener(new FoxListener() {
            @Override
            public void onReceiveAd() {

            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {

            }

            @Override
            public void onLoadFailed() {
                Log.d("========", "onLoadFailed");
            }

            @Override
            public void onCloseClick() {
                Log.d("========", "onCloseClick");
            }

            @Override
            public void onAdClick() {
                Log.d("========", "onAdClick");
            }

            @Override
            public void onAdExposure() {
                Log.d("========", "onAdExposure");
            }

            @Override
            public void onAdActivityClose(String s) {
                MyApplication.logEvent(getActivity(),"首页.更多活动.大转盘");
                Log.d("========", "onAdActivityClose" + s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {

            }
        });
    }

    /**
     * Builds the native Ad with the fixed position "384541" and the stored user id; its init
     * callback only defers to DefaultAdCallBack.
     */
    private void initNativeView() {
        ad = new Ad("YOUR_TUIA_APP_KEY", "384541", SpUtil.find("key_user_id"),"");
        ad.init(getActivity(), null, 2, new DefaultAdCallBack() {
            @Override
            public void onReceiveAd(FoxResponseBean.DataBean dataBean) {
                super.onReceiveAd(dataBean);
            }
        });
    }

    /**
     * Fetches both reward-video singletons and calls load on each with an empty id; it runs on
     * every resume and before every guide dialog, so load has been called on each player before
     * the guide or the collect tap plays it.
     */
    private void initAdView() {
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        loadYLHJiliVideoUtils.load(getActivity(),"");

        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(getActivity(),"");
    }

    /**
     * Creates six feed loaders, each with its own container and fixed position id, and on load
     * keeps the first delivered item and registers its click view. They share one try, so an
     * exception from one loader skips every loader after it; a failure building the second leaves
     * the last four unloaded.
     */
    private void initBxmView() {
        try {
            BDAdvanceNativeRenderAd mangoSdk = new BDAdvanceNativeRenderAd(getActivity(), llBxmWinLayout, "806129002002");
            mangoSdk.setBdAdvanceNativeRenderListener(new JSPAdInteractionListener() {

                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.送华为p40");
                    // onLoadAd must deliver at least one item, since only index 0 is read.
                    jsPbdAdvanceFeedItem = list.get(0);
                    JSPbindListener(jsPbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            mangoSdk.loadAD();

            BDAdvanceNativeRenderAd btSdk = new BDAdvanceNativeRenderAd(getActivity(), llBubbleBxmYcjLayout, "806129002006");
            btSdk.setBdAdvanceNativeRenderListener(new YCJBubbleAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    ycJBubblebdAdvanceFeedItem = list.get(0);
                    YCJBubblebindListener(ycJBubblebdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            btSdk.loadAD();

            BDAdvanceNativeRenderAd bmmSdk = new BDAdvanceNativeRenderAd(getActivity(), llMoneyRedBagLayout, "806129002001");
            bmmSdk.setBdAdvanceNativeRenderListener(new YCJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.疯狂印钞机");
                    ycJbdAdvanceFeedItem = list.get(0);
                    YCJbindListener(ycJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bmmSdk.loadAD();

            BDAdvanceNativeRenderAd buzjdSdk = new BDAdvanceNativeRenderAd(getActivity(), llZeroGetBoxLayout, "806129002003");
            buzjdSdk.setBdAdvanceNativeRenderListener(new ZJDAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.更多活动.砸金蛋");
                    zjDbdAdvanceFeedItem = list.get(0);
                    ZJDbindListener(zjDbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            buzjdSdk.loadAD();

            BDAdvanceNativeRenderAd bszSdk = new BDAdvanceNativeRenderAd(getActivity(), llClickEggLayout, "806129002004");
            bszSdk.setBdAdvanceNativeRenderListener(new SGTZAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(), "首页.赢华为、iphone12.水果挑战");
                    sgtZbdAdvanceFeedItem = list.get(0);
                    SGTZbindListener(sgtZbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bszSdk.loadAD();

            BDAdvanceNativeRenderAd bpdwSdk = new BDAdvanceNativeRenderAd(getActivity(), llEggSendGiftLayout, "806129002005");
            bpdwSdk.setBdAdvanceNativeRenderListener(new NDJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                    MyApplication.logEvent(getActivity(),"首页.赢华为、iphone12.扭蛋送大礼");
                    ndJbdAdvanceFeedItem = list.get(0);
                    NDJbindListener(ndJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bpdwSdk.loadAD();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the more-type bubble slot for the position id fillData picked from highEarns; each
     * refresh with highEarns builds a new loader and overwrites jsPBubblebdAdvanceFeedItem with
     * its item.
     */
    private void bubbleBxmType(String pos_id) {
        BDAdvanceNativeRenderAd bpdwSdk1 = new BDAdvanceNativeRenderAd(getActivity(), llBubbleBxmMoreTypeLayout, pos_id);
        bpdwSdk1.setBdAdvanceNativeRenderListener(new JSPBubbleAdInteractionListener() {
            @Override
            public void onLoadAd(List<BDAdvanceNativeRenderItem> list) {
                jsPBubblebdAdvanceFeedItem = list.get(0);
                JSPBubblebindListener(jsPBubblebdAdvanceFeedItem);
            }

            @Override
            public void onAdFailed() {

            }
        });
        bpdwSdk1.loadAD();
    }

    /**
     * Empty marker interfaces over BDAdvanceNativeRenderListener; they add no methods and only
     * name the listener of each slot.
     */
    public interface YCJAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface YCJBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    /**
     * Registers the red-bag slot's click view. All feed slots share one click protocol through
     * "key_bxm_ad_type": type 1 loads a player, type 2 plays it. Starting empty, a load uses
     * LoadBxmYLHJiliVideoUtils and stores "1", the play uses it too and stores "3", the next load
     * sees a non-empty value and uses LoadBxmCSJiliVideoUtils storing "2", and its play resets the
     * value to "", so the two players alternate per load-and-play pair.
     */
    private void YCJbindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvMoneyRedBagActivity);
            item.registerViewForInteraction(llMoneyRedBagLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i, String s) {
                    // The preference is global, so a load on one slot and a play on another still
                    // pair up through the same value.
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same click protocol as YCJbindListener for the fixed bubble slot, with tvBubbleBxmYcj as its
     * click view.
     */
    private void YCJBubblebindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvBubbleBxmYcj);
            item.registerViewForInteraction(llBubbleBxmYcjLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i, String s) {
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ZJDAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    /**
     * Same click protocol for the egg slot, with tvZeroGetBoxActivity as its click view.
     */
    private void ZJDbindListener(BDAdvanceNativeRenderItem item) {
        try {
            List<View> views = new ArrayList<>();
            views.add(tvZeroGetBoxActivity);
            item.registerViewForInteraction(llZeroGetBoxLayout, views, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onClick(int i,String s) {
                    String type = SpUtil.find("key_bxm_ad_type");
                    if (i == 1) {
                        if (TextUtils.isEmpty(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(),(BDAdvanceBaseAppNative) item);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onActivityClosed() {

                }

                @Override
                public void onAdClicked(View view, BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SGTZAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface NDJAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface JSPAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    public interface JSPBubbleAdInteractionListener extends BDAdvanceNativeRenderListener {
    }

    /**
     * Same click protocol for the win slot, registering tvWinActivity inside llBxmWinLayout;
     * onAdShow and onAdClicked do nothing here.
     */
    private void JSPbindListener(BDAdvanceNativeRenderItem bdAdvanceFeedItem) {
        try {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(tvWinActivity);
            bdAdvanceFeedItem.registerViewForInteraction(
                    llBxmWinLayout,
                    clickViews,
                    new BDAdvanceNativeRenderListener.AdInteractionListener() {
                        @Override
                        public void onAdShow(BxmFeedAd ad) {

                        }

                        @Override
                        public void onAdClicked(View view, BxmFeedAd ad) {

                        }

                        @Override
                        public void onClick(int type, String ext) {
                            String mAdType = SpUtil.find("key_bxm_ad_type");
                            if (type == 1) {
                                if (TextUtils.isEmpty(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                                }
                            } else if (type == 2) {
                                if (!TextUtils.isEmpty(mAdType)
                                        && "1".equals(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "3");

                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "");

                                }
                            }

                        }


                        @Override
                        public void onActivityClosed() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same click protocol for the fruit challenge slot, with tvClickEggActivity as its click view.
     */
    private void SGTZbindListener(BDAdvanceNativeRenderItem bdAdvanceFeedItem) {
        try {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(tvClickEggActivity);
            bdAdvanceFeedItem.registerViewForInteraction(
                    llClickEggLayout,
                    clickViews,
                    new BDAdvanceNativeRenderListener.AdInteractionListener() {
                        @Override
                        public void onAdShow(BxmFeedAd ad) {

                        }

                        @Override
                        public void onAdClicked(View view, BxmFeedAd ad) {

                        }

                        @Override
                        public void onClick(int type, String ext) {
                            String mAdType = SpUtil.find("key_bxm_ad_type");
                            if (type == 1) {
                                if (TextUtils.isEmpty(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                                }
                            } else if (type == 2) {
                                if (!TextUtils.isEmpty(mAdType)
                                        && "1".equals(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "3");

                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                                }
                            }

                        }


                        @Override
                        public void onActivityClosed() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same click protocol for the gift slot, with tvEggSendGiftActivity as its click view.
     */
    private void NDJbindListener(BDAdvanceNativeRenderItem bdAdvanceFeedItem) {
        try {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(tvEggSendGiftActivity);
            bdAdvanceFeedItem.registerViewForInteraction(
                    llEggSendGiftLayout,
                    clickViews,
                    new BDAdvanceNativeRenderListener.AdInteractionListener() {
                        @Override
                        public void onAdShow(BxmFeedAd ad) {

                        }

                        @Override
                        public void onAdClicked(View view, BxmFeedAd ad) {

                        }

                        @Override
                        public void onClick(int type, String ext) {
                            String mAdType = SpUtil.find("key_bxm_ad_type");
                            if (type == 1) {
                                if (TextUtils.isEmpty(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                                }
                            } else if (type == 2) {
                                if (!TextUtils.isEmpty(mAdType)
                                        && "1".equals(mAdType)) {
                                    LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "3");

                                } else {
                                    LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                                    SpUtil.saveOrUpdate("key_bxm_ad_type", "");

                                }
                            }

                        }


                        @Override
                        public void onActivityClosed() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same click protocol for the more-type bubble, skipped when its layout is not bound; unlike
     * the other slots, onAdClicked also reports the click through highEarnBtn.
     */
    private void JSPBubblebindListener(BDAdvanceNativeRenderItem bdAdvanceFeedItem) {
        try {
            if (llBubbleBxmMoreTypeLayout != null) {
                List<View> clickViews = new ArrayList<>();
                clickViews.add(tvBxmFourTypeLayout);
                bdAdvanceFeedItem.registerViewForInteraction(
                        llBubbleBxmMoreTypeLayout,
                        clickViews,
                        new BDAdvanceNativeRenderListener.AdInteractionListener() {
                            @Override
                            public void onAdShow(BxmFeedAd ad) {

                            }

                            @Override
                            public void onAdClicked(View view, BxmFeedAd ad) {
                                highEarnBtn();
                            }

                            @Override
                            public void onClick(int type, String ext) {
                                String mAdType = SpUtil.find("key_bxm_ad_type");
                                if (type == 1) {
                                    if (TextUtils.isEmpty(mAdType)) {
                                        LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                        SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                                    } else {
                                        LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) bdAdvanceFeedItem);
                                        SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                                    }
                                } else if (type == 2) {
                                    if (!TextUtils.isEmpty(mAdType)
                                            && "1".equals(mAdType)) {
                                        LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                                        SpUtil.saveOrUpdate("key_bxm_ad_type", "3");

                                    } else {
                                        LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                                        SpUtil.saveOrUpdate("key_bxm_ad_type", "");

                                    }
                                }

                            }


                            @Override
                            public void onActivityClosed() {

                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_good_friend_bubble, R.id.rl_sign_in_rb_layout, R.id.rl_bubble_box, R.id.rl_bubble_gold_first, R.id.rl_bubble_gold_second, R.id.rl_bubble_gold_third, R.id.rl_bubble_gold_four, R.id.rl_bubble_gold_five, R.id.rl_random_get_gold, R.id.tv_open_box, R.id.rl_my_wallet_layout, R.id.tv_bmb_num, R.id.tv_approximate_price, R.id.rl_cancel_ad_layout, R.id.rl_fast_speed_layout, R.id.rl_wifi_setting, R.id.ll_small_game, R.id.ll_guess_idiom, R.id.ll_answer_question, R.id.rl_withdraw_count_time, R.id.iv_steal_gold, R.id.ll_foot_china, R.id.ll_take_win, R.id.rl_pay_type_layout, R.id.rl_pig_gold_layout, R.id.tv_go_finish_task, R.id.iv_strategy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_strategy:
                MyApplication.logEvent(getActivity(), "首页.存钱罐.攻略");
                PigSaveGoldRuleDialog();
                break;
            case R.id.tv_go_finish_task:
                MyApplication.logEvent(getActivity(), "首页.底部任务条");
                // Without a first-withdraw model the tap stops after logging.
                if (firstWithdrawVO == null)
                    break;
                // Task types "1", "2" and "5" to "8" open their task; a visitor on type "6" is
                // sent to login and the invite event is not logged. Any other non-empty type does
                // nothing, and an empty type opens the wallet with type "1".
                if (!TextUtils.isEmpty(mNewUserTaskType)) {
                    switch (mNewUserTaskType) {
                        case "1":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.签到任务点击去完成");
                            BaseEventManager.post(null, "tab_new_sign_in");
                            break;
                        case "2":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.宝箱任务点击去完成");
                            Skip.toActivity(getActivity(), OpenBoxActivity.class);
                            break;
                        case "5":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.偷金币任务点击去完成");
                            Skip.toActivity(getActivity(), StealGoldActivity.class);
                            break;
                        case "6":
                            if (UtilsIsVisitor.isVisitor(getActivity())) {
                                Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                                return;
                            }
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.邀请好友任务点击去完成");
                            showNewUserTaskDialog();
                            break;
                        case "7":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.答题任务点击去完成");
                            SceneUtil.answerPage(getActivity());
                            break;
                        case "8":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.成语任务点击去完成");
                            SceneUtil.idiomPage(getActivity());
                            break;

                    }
                } else {
                    Intent mIntent = new Intent(getActivity(), MyWalletActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                }
                break;
            // Same routing as tv_go_finish_task, for taps on the strip itself.
            case R.id.rl_withdraw_count_time:
                MyApplication.logEvent(getActivity(), "首页.底部任务条");
                if (firstWithdrawVO == null)
                    break;
                if (!TextUtils.isEmpty(mNewUserTaskType)) {
                    switch (mNewUserTaskType) {
                        case "1":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.签到任务点击去完成");
                            BaseEventManager.post(null, "tab_new_sign_in");
                            break;
                        case "2":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.宝箱任务点击去完成");
                            Skip.toActivity(getActivity(), OpenBoxActivity.class);
                            break;
                        case "5":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.偷金币任务点击去完成");
                            Skip.toActivity(getActivity(), StealGoldActivity.class);
                            break;
                        case "6":
                            if (UtilsIsVisitor.isVisitor(getActivity())) {
                                Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                                return;
                            }
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.邀请好友任务点击去完成");
                            showNewUserTaskDialog();
                            break;
                        case "7":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.答题任务点击去完成");
                            SceneUtil.answerPage(getActivity());
                            break;
                        case "8":
                            MyApplication.logEvent(getActivity(), "首页.底部任务条.成语任务点击去完成");
                            SceneUtil.idiomPage(getActivity());
                            break;
                    }
                } else {
                    Intent mIntent = new Intent(getActivity(), MyWalletActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                }
                break;
            case R.id.rl_wifi_setting:
                NetworkUtils.openWifi(getActivity());
                MyApplication.logEvent(getActivity(), "首页.存钱罐.wifi");
                break;
            // Speed and ad-free purchases need a logged-in user; visitors go to WeChat login and
            // no request is sent.
            case R.id.rl_fast_speed_layout:
                MyApplication.logEvent(getActivity(), "首页.存钱罐.加速器");
                if (UtilsIsVisitor.isVisitor(getActivity())) {
                    Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                    return;
                }
                fastSpeed();
                break;
            case R.id.rl_cancel_ad_layout:
                MyApplication.logEvent(getActivity(), "首页.存钱罐.免广告");
                if (UtilsIsVisitor.isVisitor(getActivity())) {
                    Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                    return;
                }
                cancelAd();
                break;
            case R.id.ll_foot_china:
                showFootChinaAd();
                MyApplication.logEvent(getActivity(), "首页.更多活动.探索城市");
                break;
            case R.id.ll_answer_question:
                MyApplication.logEvent(getActivity(), "首页.无限赚现金.答题赚现金");
                SceneUtil.answerPage(getActivity());
                break;
            case R.id.ll_guess_idiom:
                MyApplication.logEvent(getActivity(), "首页.无限赚现金.成语挑战赛");
                SceneUtil.idiomPage(getActivity());
                break;
            case R.id.ll_take_win:
                MyApplication.logEvent(getActivity(), "首页.无限赚现金.限时抽金币");
                SceneUtil.luckyDraw(getActivity());
                break;
            case R.id.iv_steal_gold:
                Skip.toActivity(getActivity(), StealGoldActivity.class);
                MyApplication.logEvent(getActivity(), "首页.存钱罐.偷金币");
                //偷金币
                break;
            case R.id.ll_small_game:
                Skip.toActivity(getActivity(), GameTribeActivity.class);
                break;
            //存钱罐
            case R.id.rl_pig_gold_layout:
                // With speed status 3 or the ad-free tool active no video is needed: a broken pig
                // ("2") goes to the repair screen, otherwise piggyCheckAfter checks with the
                // server and continues to lockCoin. Otherwise a video is needed: a broken pig asks
                // the server for the player, and a normal pig sends piggyCheck, whose answer is
                // not awaited, while a video plays whose close leads to pigGetGoldType.
                if (mData != null) {
                    int adAbortStatus = mData.getAdAbortStatus();
                    if (mData.getCoinPlusStatus() == 3 || adAbortStatus == 1) {
                        String piggy = mData.getPiggyStatus();
                        if (!TextUtils.isEmpty(piggy) && "2".equals(piggy)) {
                            pigGetGoldType();
                            MyApplication.logEvent(getActivity(), "首页.存钱罐.修复存钱罐");
                        } else {
                            piggyCheckAfter();
                            MyApplication.logEvent(getActivity(), "首页.存钱罐.收取金币");
                        }
                    } else {
                        String piggy = mData.getPiggyStatus();
                        if (!TextUtils.isEmpty(piggy) && "2".equals(piggy)) {
                            getJLAdSetFromOppo();
                            MyApplication.logEvent(getActivity(), "首页.存钱罐.修复存钱罐");
                        } else {
                            piggyCheck();
                            // When UtilsIsOppoChannel.isOppo is true the server chooses the
                            // player; otherwise the next ad type already in mData decides.
                            if (UtilsIsOppoChannel.isOppo(getActivity())) {
                                getJLAdSetFromOppo();
                            } else {
                                showAdVideo();
                            }
                            MyApplication.logEvent(getActivity(), "首页.存钱罐.收取金币");
                        }
                    }
                }
                break;
            case R.id.rl_pay_type_layout:
                MyApplication.logEvent(getActivity(), "首页.存钱罐.加速器免广告试用");
                // Type 1 marks isSpeedClick, so the refresh after fastFreeSpeed can add calendar
                // reminders; type 2 opens the ad-free offer. Both hide the prompt first.
                switch (payGuideType) {
                    case 1:
                        isSpeedClick = true;
                        rlPayLayout.setVisibility(View.GONE);
                        fastFreeSpeed();
                        break;
                    case 2:
                        rlPayLayout.setVisibility(View.GONE);
                        cancelAd();
                        break;
                }
                break;
            case R.id.tv_good_friend_bubble:
                BaseEventManager.post(null, "tab_ttz");
                break;
            // Each bubble passes its index as a string to BubbleGoldAutoIntoAdActivity; only the
            // first three log an event.
            case R.id.rl_bubble_gold_first:
                mBubbleAutoIntoAdType = "0";
                jumpAutoAd(mBubbleAutoIntoAdType);
                MyApplication.logEvent(getActivity(), "首页.气泡.气泡金币");
                break;
            case R.id.rl_bubble_gold_second:
                mBubbleAutoIntoAdType = "1";
                jumpAutoAd(mBubbleAutoIntoAdType);
                MyApplication.logEvent(getActivity(), "首页.气泡.气泡80元");
                break;
            case R.id.rl_bubble_gold_third:
                mBubbleAutoIntoAdType = "2";
                jumpAutoAd(mBubbleAutoIntoAdType);
                MyApplication.logEvent(getActivity(), "首页.气泡.气泡宝箱");
                break;
            case R.id.rl_bubble_gold_four:
                mBubbleAutoIntoAdType = "3";
                jumpAutoAd(mBubbleAutoIntoAdType);
                break;
            case R.id.rl_bubble_gold_five:
                mBubbleAutoIntoAdType = "4";
                jumpAutoAd(mBubbleAutoIntoAdType);
                break;
            case R.id.rl_random_get_gold:
                // Opens the random-gold activity only when the cooldown is 0 or less; while
                // cooling down the tap is just logged. randomCD must be numeric, since
                // Integer.valueOf parses it.
                if (!TextUtils.isEmpty(randomCD)) {
                    if (Integer.valueOf(randomCD) <= 0) {
                        Skip.toActivity(getActivity(), RandomGoldAutoIntoAdActivity.class);
                    }
                }
                MyApplication.logEvent(getActivity(), "首页.存钱罐.浮钮");
                break;
            case R.id.rl_sign_in_rb_layout:
                //签到
                BaseEventManager.post(null, "tab_new_sign_in");
                MyApplication.logEvent(getActivity(), "首页.气泡.气泡签到");
                break;
            // The box bubble and the open-box button lead to the same screen.
            case R.id.rl_bubble_box:
            case R.id.tv_open_box:
                Skip.toActivity(getActivity(), OpenBoxActivity.class);
                MyApplication.logEvent(getActivity(), "首页.赚现金.宝箱夺宝");
                break;
            // Wallet layout, coin count and price all open the wallet with type "1".
            case R.id.rl_my_wallet_layout:
            case R.id.tv_bmb_num:
            case R.id.tv_approximate_price:
                Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                MyApplication.logEvent(getActivity(), "首页.金币.金币看板");
                break;

        }
    }


    /**
     * Bottom sheet for the invite task built from mData. Item 1 shares the dialog's bitmap to
     * WeChat friends and item 2 to the WeChat timeline, both after dismissing; item 3 opens the
     * helpful-friend dialog on top; item 5 only dismisses; other items are ignored.
     */
    private void showNewUserTaskDialog() {
        final HomePageNewUserWithdrawTaskBottomDialog newUserwithdrawTaskBottomDialog = new HomePageNewUserWithdrawTaskBottomDialog(getActivity(), mData);
        newUserwithdrawTaskBottomDialog.setCancelable(true);
        newUserwithdrawTaskBottomDialog.show();
        newUserwithdrawTaskBottomDialog.setItemAllClickListener(new HomePageNewUserWithdrawTaskBottomDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int i, Bitmap bitmapData) {

                switch (i) {
                    case 1:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        shareUrl(SHARE_MEDIA.WEIXIN, bitmapData);
                        break;
                    case 2:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, bitmapData);
                        break;
                    case 3:
                        showUserfulGoodFriendDialog();
                        break;
                    case 5:
                        newUserwithdrawTaskBottomDialog.dismiss();

                        break;


                }
            }
        });

    }

    /**
     * Shares the bitmap with the fixed text "hello" through the Umeng ShareAction; results arrive
     * in shareListener, and any Throwable while building or sending is caught and logged.
     */
    public void shareUrl(SHARE_MEDIA platform, Bitmap bitmapData) {
        try {

            UMImage umImage = new UMImage(getActivity(), bitmapData);
            new ShareAction(getActivity()).setPlatform(platform)
                    .setCallback(shareListener)
                    .withText("hello")
                    .withMedia(umImage)
                    .share();


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the helpful-friend dialog without a listener.
     */
    private void showUserfulGoodFriendDialog() {
        UserfulGoodFriendDialog.newInstance()
                .showDialog(getActivity().getFragmentManager());
    }


    /**
     * Speed trial path: hits the same clickSpeed endpoint as fastSpeed, but success only refreshes
     * the detail, where isSpeedClick may trigger calendar reminders.
     */
    private void fastFreeSpeed() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickSpeed(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickSpeedResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickSpeedResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickSpeedResult result) {
                        if (result.getResultCode() == 0) {
                            homePigDetail();

                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Paid speed path: success stores the offered time and cost and opens the pay dialog as type
     * 2; a null data model opens nothing.
     */
    private void fastSpeed() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickSpeed(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickSpeedResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickSpeedResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickSpeedResult result) {
                        if (result.getResultCode() == 0) {
                            ClickSpeedModel data = result.getData();
                            if (data != null) {
                                payTime = data.getTime();
                                payPrice = data.getCost();
                                launchPay(2);

                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Ad-free path: success stores time, cost, discount cost and countdown for the pay dialog,
     * then shows the already-paid dialog when the model has days and the offer dialog otherwise.
     */
    private void cancelAd() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().clickCancelAd(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<ClickCancelAdResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickCancelAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(ClickCancelAdResult result) {
                        if (result.getResultCode() == 0) {
                            ClickCancelAdModel data = result.getData();
                            if (data != null) {
                                payTime = data.getAdAbortTime();
                                payPrice = data.getAdAbortCost();
                                paydiscountCost = data.getDiscountCost();
                                payCountDown = data.getCountDown();

                                if (data.getDays() != null) {
                                    alreadyPayCancelAdDialog(data);
                                } else {
                                    PayCancelAdDialog(data);
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Shows the paid ad-free details; confirm logs the copy action and opens WeChat.
     */
    private void alreadyPayCancelAdDialog(ClickCancelAdModel data) {
//已经支付成功
        final AlreadyPayCancelAdDialog dialog = AlreadyPayCancelAdDialog.newInstance();
        dialog.setData(getActivity(), data);
        dialog.showDialog(getActivity().getFragmentManager());

        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                MyApplication.logEvent(getActivity(), "首页.免广告.一键复制");

                jumpWeChat();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {

            }
        });
    }

    /**
     * Without WeChat installed it offers a download page through an ACTION_VIEW intent and
     * returns. Otherwise it starts WeChat's launcher activity by explicit component, with
     * FLAG_ACTIVITY_NEW_TASK so it opens in its own task.
     */
    private void jumpWeChat() {
        if (!(AppUtils.isInstallApp(getActivity(), "com.tencent.mm"))) {
            MaterialDialogHelper
                    .getNormalMaterialDialog(getActivity())
                    .content("请先安装手机微信")
                    .positiveText("去下载微信")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://weixin.qq.com");
                            intent.setData(content_url);
                            startActivity(intent);

                        }
                    })
                    .show();
            return;
        }

        Intent mainIntent = new Intent("android.intent.action.MAIN");

        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.setComponent(comp);
        startActivity(mainIntent);

    }

    /**
     * Offer dialog for the ad-free tool; confirm starts a WeChat payment of type "adAbort".
     */
    private void PayCancelAdDialog(ClickCancelAdModel data) {
        final PayCancelAdDialog dialog = PayCancelAdDialog.newInstance();
        dialog.setData(getActivity(), data);
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                mUserPayType = "adAbort";
                userPay();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {

            }
        });
    }

    /**
     * Shows the pay or start-use dialog; type is 2 from fastSpeed and 3 or 4 from
     * setAdAndSpeedBtnState. The dialog answers through its first input value: "1" pays for
     * ad-free, "2" pays for speed, and "3" or "4" logs the matching event and starts the paid
     * tool.
     */
    private void launchPay(final int type) {
        final PaySpeedOrCancelAdDialog dialog = PaySpeedOrCancelAdDialog.newInstance();
        dialog.setData(type, getActivity(), payPrice, payTime, payCountDown, paydiscountCost);
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... values) {
                switch (values[0]) {
                    case "1":
                        mUserPayType = "adAbort";
                        userPay();
                        break;
                    case "2":
                        mUserPayType = "speedUp";
                        userPay();
                        break;
                    case "3":
                        MyApplication.logEvent(getActivity(), "首页.免广告.支付成功开始使用");
                        startUserful();
                        break;
                    case "4":
                        MyApplication.logEvent(getActivity(), "首页.加速器.支付成功开始使用");
                        startUserful();
                        break;

                }

            }
        });
    }

    /**
     * Starts the paid tool named by mPayId and sends the network type as well. Success shows the
     * ad-free details when the response carries vipInfoVO and refreshes the detail in every
     * success case.
     */
    private void startUserful() {
        if (NetworkUtils.isWifiConnected(getActivity())) {
            mNetType = "wifi";
        } else {
            mNetType = "mobile";
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("payId", mPayId)
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().startMakeTools(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<StartMakeToolsResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<StartMakeToolsResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(StartMakeToolsResult result) {
                        if (result.getResultCode() == 0) {
                            StartMakeToolsModel data = result.getData();
                            if (data != null) {
                                ClickCancelAdModel vipInfoVO = data.getVipInfoVO();
                                if (vipInfoVO != null) {
                                    alreadyPayCancelAdDialog(vipInfoVO);
                                }

                            }
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Stops with a toast when WeChat is absent; otherwise it registers the appid stored by
     * genPayReq and sends the filled req, so genPayReq must run first.
     */
    private void sendPayReq() {
        if (!isWeixinAvilible(getActivity())) {
            Toast.makeText(getActivity(), "请先安装微信",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp(appid);
        msgApi.sendReq(req);

    }

    /**
     * Linear scan of the installed packages for the WeChat package name; a null list counts as not
     * installed.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the server's pay fields into req by their lower-case keys, e.g. "prepayid" into
     * prepayId and "package" into packageValue; a missing key leaves that field null.
     */
    private void genPayReq(Map<String, String> map) {

        appid = map.get("appid");

        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.nonceStr = map.get("noncestr");

        req.prepayId = map.get("prepayid");
        req.packageValue = map.get("package");
        req.timeStamp = map.get("timestamp");
        req.sign = map.get("sign");
    }


    /**
     * Opens the bubble activity with the bubble index under the "mBubbleAutoIntoAdType" extra.
     */
    private void jumpAutoAd(String type) {
        Intent intent = new Intent(getActivity(), BubbleGoldAutoIntoAdActivity.class);
        intent.putExtra("mBubbleAutoIntoAdType", type);
        startActivity(intent);
    }

    /**
     * Reports the piggy status and network type to piggyCheck without chaining anything on the
     * answer; only a non-zero result shows a message. It reads mData, so it needs a loaded detail.
     */
    private void piggyCheck() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("piggyStatus", mData.getPiggyStatus())
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().piggyCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() != 0) {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Same piggyCheck request as piggyCheck, but a zero result continues to pigGetGoldTypeAfter,
     * so collection proceeds only once the server accepts.
     */
    private void piggyCheckAfter() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance()
                .initMap(getActivity())
                .put("piggyStatus", mData.getPiggyStatus())
                .put("netType", mNetType);
        HttpManager.getInstance().getApi().piggyCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            pigGetGoldTypeAfter();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Visitors go to login. Others request a payment of mUserPayType, and a returned parameter map
     * is copied into req and sent to WeChat; a null map sends nothing.
     */
    private void userPay() {
        if (UtilsIsVisitor.isVisitor(getActivity())) {
            Skip.toActivity(getActivity(), WeChatLoginActivity.class);
        } else {
            RxDataInstance.getInstance()
                    .initMap(getActivity())
                    .put("type", mUserPayType);
            HttpManager.getInstance().getApi().userPay(RxDataInstance.getInstance().getParamMap())
                    .compose(RxUtil.<UserPayResult>bindLifecycleAndApplySchedulers(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseDataSubscriber<UserPayResult>(new HttpErrorHandler() {
                        @Override
                        public void onHttpError(BaseResult baseResult) {
                            ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                        }

                        @Override
                        public void onHttpException(Throwable e) {
                        }
                    }) {
                        @Override
                        public void onDataNext(UserPayResult result) {
                            if (result.getResultCode() == 0) {
                                Map<String, String> data = result.getData();
                                if (data != null) {
                                    genPayReq(data);
                                    sendPayReq();
                                }
                            } else {
                                ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Locks the pig's coins on the server; success moves to jumpType, which opens the result
     * screen for statuses "0" and "1".
     */
    private void lockCoin() {
        RxDataInstance.getInstance()
                .initMap(getActivity());
        HttpManager.getInstance().getApi().lockCoin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            jumpType();
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Chooses the reward player from mData's next ad type: "ylh" uses loadYLHJiliVideoUtils, empty
     * or any other value loadCSJiliVideoUtils. The close listener, set right after play, continues
     * with pigGetGoldType.
     */
    private void showAdVideo() {
        String adType = mData.getNextAdType();

        if (TextUtils.isEmpty(adType)) {
            //为空用穿山甲
            loadCSJiliVideoUtils.play(getActivity());
            loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                @Override
                public void onAdCloseListenerListener() {
                    pigGetGoldType();
                }
            });
        } else {
            if ("ylh".equals(adType)) {
                loadYLHJiliVideoUtils.play(getActivity());
                loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                    @Override
                    public void onAdCloseListenerListener() {
                        pigGetGoldType();
                    }
                });

            } else {
                loadCSJiliVideoUtils.play(getActivity());
                loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                    @Override
                    public void onAdCloseListenerListener() {
                        pigGetGoldType();
                    }
                });
            }

        }


    }


    /**
     * Reads the piggy status at call time: "2" opens the repair screen, anything else locks the
     * coins.
     */
    private void pigGetGoldTypeAfter() {
        String adStatus = mData.getPiggyStatus();
        if (!TextUtils.isEmpty(adStatus) && "2".equals(adStatus)) {
            skipToPigResumeNormalActivity();
        } else {
            lockCoin();
        }
    }

    /**
     * Same decision as pigGetGoldTypeAfter, used after a reward video or when no video is needed.
     */
    private void pigGetGoldType() {
        String piggy_status = mData.getPiggyStatus();
        if (!TextUtils.isEmpty(piggy_status) && "2".equals(piggy_status)) {
            skipToPigResumeNormalActivity();
        } else {
            lockCoin();
        }
    }

    /**
     * Passes mData's next ad type to the repair screen as "adType".
     */
    private void skipToPigResumeNormalActivity() {
        Intent intent = new Intent(getActivity(), PigResumeNormalActivity.class);
        intent.putExtra("adType", mData.getNextAdType());
        startActivity(intent);
    }

    /**
     * Statuses "0" and "1" open the produced-gold screen with the next ad type; any other status
     * opens nothing.
     */
    private void jumpType(){
        switch (mData.getPiggyStatus()){
            case "0":
            case "1":
                Intent intent = new Intent(getActivity(), PigGetProduceGoldActivity.class);
                intent.putExtra("adType",mData.getNextAdType());
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载并显示广告
     */
    private void showFootChinaAd() {
        // Loads with true and shows at once on the same Ad object; with no Ad both steps are
        // skipped.
        if (ad!=null){
            ad.loadAd(getActivity(),true);
        }
        if (ad!=null){
            ad.show();
        }
    }

    /**
     * 快速偷金币弹窗
     */
    private void pigFastStealGoldWinDialog() {
        // No listener callback does anything here.
        PigFastStealGoldWinDialog dialog = PigFastStealGoldWinDialog.newInstance();
        dialog.setData(getActivity());
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onInputConfirm(String... inputText) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * 小金库玩法说明弹窗
     */
    private void PigSaveGoldRuleDialog() {
        // Passes the piggy rules text from mData, so the detail must have loaded.
        PigSaveGoldRuleDialog dialog = PigSaveGoldRuleDialog.newInstance();
        dialog.setData(getActivity(), mData.getPiggyRole());
        dialog.showDialog(getActivity().getFragmentManager());
    }

    /**
     * 偷金币记录弹窗
     */
    private void showStealGoldListDialog(List<ThiefsListModel> thiefs_list) {
        // Shown by fillData whenever the detail lists thieves, together with the pig's coin limit.
        PigStealLookListDialog dialog = PigStealLookListDialog.newInstance();
        dialog.setData(getActivity(), thiefs_list, mData.getPiggyCoinLimit());
        dialog.showDialog(getActivity().getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... inputText) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Per-resume work, in order: a location request gated by isToday, the protocol dialog until
     * agreed, account sync, the upgrade check, the wifi indicator, reward players, the detail
     * refresh, the guide, user binding, the oaid fetch, feed-item resume, the interstitial and the
     * farm wall width. initAdView runs before homePigDetail and guideDialog, so load has been
     * called on the players before anything plays them.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isToday is evaluated first and records today's day as a side effect, so the day updates
        // even when location was already granted. A stored "05" with today being the 6th returns
        // true and stores "06"; a second resume that day returns false.
        if (isToday() && TextUtils.isEmpty(SpUtil.find("key_position_request"))) {
            requestLocation();
        }
        // Until "key_agree_protocol" is set, each resume tries to show the protocol dialog;
        // showUserProtocolDialog builds it only once per fragment.
        String agree = SpUtil.find("key_agree_protocol");
        if (TextUtils.isEmpty(agree)) {
            showUserProtocolDialog();
        }
        initAccout();
        checkUpgrade();
        isContractWifi();
        initAdView();
        homePigDetail();
        guideDialog();
        String user_id = SpUtil.find("key_user_id");
        if (!TextUtils.isEmpty(user_id)) {
            BDManager.getStance().bindUserData(getActivity(), "YOUR_BXM_APP_KEY",
                    "cuid=" + user_id);
        }
        // The oaid is fetched only while none is stored; initAccout has already run this resume
        // with the stored value, so a new oaid reaches syncAccount on a later resume.
        if (TextUtils.isEmpty(SpUtil.find("key_oaid"))) {
            new MittUtils().getDeviceIds(getActivity(), new MittUtils.AppIdsUpdater() {
                @Override
                public void OnIdsAvailed(boolean isSupported, String oaid) {
                    SpUtil.saveOrUpdate("key_oaid", oaid);
                }
            });
        }
        if (jsPbdAdvanceFeedItem!=null){
            jsPbdAdvanceFeedItem.resume();
        }
        if (jsPBubblebdAdvanceFeedItem!=null){
            jsPBubblebdAdvanceFeedItem.resume();
        }

        if (ycJBubblebdAdvanceFeedItem!=null){
            ycJBubblebdAdvanceFeedItem.resume();
        }

        if (ycJbdAdvanceFeedItem!=null){
            ycJbdAdvanceFeedItem.resume();
        }

        if (zjDbdAdvanceFeedItem!=null){
            zjDbdAdvanceFeedItem.resume();
        }

        if (sgtZbdAdvanceFeedItem!=null){
            sgtZbdAdvanceFeedItem.resume();
        }

        if (ndJbdAdvanceFeedItem!=null){
            ndJbdAdvanceFeedItem.resume();
        }

        if (tabSGTZbdAdvanceFeedItem!=null){
            tabSGTZbdAdvanceFeedItem.resume();
        }
        MyApplication.logEvent(getActivity(), "猪猪存金罐");
        showHomeInsertAdType();
        initImageHeight();
    }

    /**
     * 新用户登录
     */
    private void showNewUserLoginRbDialog() {
        // Shows the login reward only while "key_load_send" is non-empty; confirm clears it, so
        // the dialog appears once per stored value, then opens the wallet.
        String load_send = SpUtil.find("key_load_send");
        if (!TextUtils.isEmpty(load_send)) {
            NewUserLoginWinDialog dialog = NewUserLoginWinDialog.newInstance();
            dialog.setData(getActivity());
            dialog.showDialog(getActivity().getFragmentManager());
            dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onConfirm() {
                    MyApplication.logEvent(getActivity(), "新人引导.新人引导.登录奖励知道了");
                    SpUtil.saveOrUpdate("key_load_send", "");
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

                @Override
                public void onInputConfirm(String... inputText) {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSendCode() {

                }
            });
        }
    }

    /**
     * Asks the server which interstitial to show: "csj" and "ylh" each load their interstitial
     * after a one-second delay, any other or empty type shows nothing. It runs on every resume and
     * on the "tab_save_money" event.
     */
    private void showHomeInsertAdType() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().homeBackInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BackAdTypeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    switch (nextAdType) {
                                        case "csj":
                                            // The Handler is built inside onDataNext, which
                                            // observeOn delivers on the main thread, so the
                                            // delayed runnable runs there too.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
                                                    loadCsjInsertAdUtils.load(getActivity(), "YOUR_CSJ_AD_SLOT_ID");
                                                    loadCsjInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                        case "ylh":
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                                                    loadYlhInsertAdUtils.load(getActivity(), "YOUR_YLH_AD_POS_ID");
                                                    loadYlhInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Syncs the account with the stored user id and oaid through SceneUtil.
     */
    private void initAccout() {
        SceneUtil.syncAccount(getActivity(),  "YOUR_SCENE_APP_ID", SpUtil.find("key_user_id"), SpUtil.find("key_oaid"));
    }

    /**
     * Compares the server version code with the local one: a higher server code opens the forced
     * upgrade screen with the model, otherwise isIntoAd may open the auto-coin screen. Server 12
     * against local "11" upgrades; 11 against "11" goes to isIntoAd.
     */
    private void checkUpgrade() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().checkUpgrade(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<CheckUpgradeResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<CheckUpgradeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(CheckUpgradeResult result) {
                        if (result.getResultCode() == 0) {
                            CheckUpgradeModel data = result.getData();
                            if (data != null) {
                                if (data.getCode() > Integer.valueOf(DeviceInfoUtils.getLocalVersionCode
                                        (getActivity()))) {
                                    MyApplication.logEvent(getActivity(), "用户强制升级弹框次数");
                                    Intent intent = new Intent(getActivity(), ApkAutoUpgradeActivity.class);
                                    intent.putExtra("data", data);
                                    startActivity(intent);
                                } else {
                                    isIntoAd();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Parses the stored play-ad model with Gson; when its flag is 0 and "key_is_play_ad_over" is
     * "into", opens AutoOpenGetBmbActivity.
     */
    private void isIntoAd() {
        Gson gson = new Gson();
        String json = SpUtil.find("key_is_play_ad_data");
        if (!TextUtils.isEmpty(json)) {
            adData = gson.fromJson(json, new TypeToken<AdPlayCheckModel>() {
            }.getType());
        }
        if (adData != null) {
            if (adData.getFlag() == 0) {
                String data = SpUtil.find("key_is_play_ad_over");
                if (!TextUtils.isEmpty(data) && "into".equals(data)) {
                    Skip.toActivity(getActivity(), AutoOpenGetBmbActivity.class);
                }
            }
        }
    }

    /**
     * Sets icon, gif background and label from the current wifi connection; a failure is only
     * logged.
     */
    private void isContractWifi() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                ivWifiState.setImageResource(R.mipmap.icon_wifi_on);
                giftWifiState.setBackgroundResource(R.drawable.wifi_speed_double);
                tvWifiState.setText("已连接");
            } else {
                giftWifiState.setBackgroundResource(R.drawable.wifi_speed_signle);
                ivWifiState.setImageResource(R.mipmap.icon_wifi_off);
                tvWifiState.setText("未连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the new orientation to the native Ad through resetAdSize.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ad != null) {
            ad.resetAdSize(newConfig.orientation);
        }
    }

    /**
     * Releases every wall, the message ad, each loaded feed item and the native ad, then drops
     * pending messages of the three message-based loops so none of them fires after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TMAwBeanFarm != null) {
            TMAwBeanFarm.destroy();
        }

        if (TMAwJump != null) {
            TMAwJump.destroy();
        }
        if (TMAwTranslatePlate != null) {
            TMAwTranslatePlate.destroy();
        }
        if (TMAwBigDish != null) {
            TMAwBigDish.destroy();
        }
        if (csjMsgInstance!=null){
            csjMsgInstance.destroyView();
        }
        if (jsPbdAdvanceFeedItem!=null){
            jsPbdAdvanceFeedItem.destroy();
        }
        if (jsPBubblebdAdvanceFeedItem!=null){
            jsPBubblebdAdvanceFeedItem.destroy();
        }

        if(ycJBubblebdAdvanceFeedItem!=null){
            ycJBubblebdAdvanceFeedItem.destroy();
        }

        if (ycJbdAdvanceFeedItem!=null){
            ycJbdAdvanceFeedItem.destroy();
        }

        if(zjDbdAdvanceFeedItem!=null){
            zjDbdAdvanceFeedItem.destroy();
        }

        if (sgtZbdAdvanceFeedItem!=null){
            sgtZbdAdvanceFeedItem.destroy();
        }

        if (ndJbdAdvanceFeedItem!=null){
            ndJbdAdvanceFeedItem.destroy();
        }

        if (tabSGTZbdAdvanceFeedItem!=null){
            tabSGTZbdAdvanceFeedItem.destroy();
        }
        if (ad!=null){
            ad.destroy();
        }
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
        if (handlerWaitBoxLooper != null) {
            handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        }

        if (handlerWaitCancelAdLooper != null) {
            handlerWaitCancelAdLooper.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Stops the random-box ticker while paused; the next fillData restarts it through
     * randomGetGold, and onResume triggers that refresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        handlerWaitBoxLooper.removeCallbacksAndMessages(null);
    }

    /**
     * Central refresh used by every countdown end and most completed actions. It sends the network
     * type; a zero code with data replaces mData and redraws through fillData, a zero code without
     * data changes nothing, and other codes toast the server message.
     */
    private void homePigDetail() {
        try {
            if (NetworkUtils.isWifiConnected(getActivity())) {
                mNetType = "wifi";
            } else {
                mNetType = "mobile";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDataInstance.getInstance().initMap(getActivity()).put("netType", mNetType);
        HttpManager.getInstance().getApi().homePigDetail(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<HomePigDetailResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<HomePigDetailResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {

                    }
                }) {
                    @Override
                    public void onDataNext(HomePigDetailResult result) {
                        if (result.getResultCode() == 0) {
                            mData = result.getData();
                            if (mData != null) {
                                fillData();
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Fills the home pig and bubble views from the loaded data, and sets up the
     * speed, cancel-ad and new-user withdraw states.
     */
    private void fillData() {
        // Counters come first; setAdAndSpeedBtnState may open a pay dialog on every refresh while
        // the server keeps returning a pending tool.
        tvBmbNum.setText(mData.getUserCoin());
        tvApproximatePrice.setText("≈" + mData.getPrice() + "元");

        setLimitGoldList();
        setAdAndSpeedBtnState();
        calendar = mData.getCalendar();
        // Calendar reminders are added only after a speed trial tap and only when this detail
        // carries a calendar model.
        if (isSpeedClick && calendar != null) {
            requestCalendarPermission();
        }
        setBottomList();
        setPigSaveMoneyState();

        String signInCoinAward = mData.getSignInCoinAward();
        if (!TextUtils.isEmpty(signInCoinAward)) {
            tvSignInRb.setText(signInCoinAward);
            rlSignInRbLayout.setVisibility(View.VISIBLE);
        } else {
            rlSignInRbLayout.setVisibility(View.GONE);
        }

        // The bubble list must hold at least five entries, indexes 0 to 4. An entry of "-1" hides
        // its bubble and any other value is shown as its text, so ["5","-1","8","9","10"] hides
        // only the second bubble.
        List<String> flyCoinAwardList = mData.getFlyCoinAwardList();
        String firstCoin = flyCoinAwardList.get(0);
        String secondCoin = flyCoinAwardList.get(1);
        String thirdCoin = flyCoinAwardList.get(2);
        String fourthCoin = flyCoinAwardList.get(3);
        String fifthCoin = flyCoinAwardList.get(4);
        if (!TextUtils.isEmpty(firstCoin) && "-1".equals(firstCoin)) {
            rlBubbleGoldFirst.setVisibility(View.GONE);
        } else {
            tvBubbleGoldFirst.setText(flyCoinAwardList.get(0));
            rlBubbleGoldFirst.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(secondCoin) && "-1".equals(secondCoin)) {
            rlBubbleGoldSecond.setVisibility(View.GONE);
        } else {
            tvBubbleGoldSecond.setText(flyCoinAwardList.get(1));
            rlBubbleGoldSecond.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(thirdCoin) && "-1".equals(thirdCoin)) {
            rlBubbleGoldThird.setVisibility(View.GONE);
        } else {
            tvBubbleGoldThird.setText(flyCoinAwardList.get(2));
            rlBubbleGoldThird.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(fourthCoin) && "-1".equals(fourthCoin)) {
            rlBubbleGoldFour.setVisibility(View.GONE);
        } else {
            tvBubbleGoldFour.setText(flyCoinAwardList.get(3));
            rlBubbleGoldFour.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(fifthCoin) && "-1".equals(fifthCoin)) {
            rlBubbleGoldFive.setVisibility(View.GONE);
        } else {
            tvBubbleGoldFive.setText(flyCoinAwardList.get(4));
            rlBubbleGoldFive.setVisibility(View.VISIBLE);
        }

        // A non-empty lockFloatCoin only raises a toast that bubbles hold unclaimed rewards.
        if (!TextUtils.isEmpty(mData.getLockFloatCoin())) {
            ToastUtils.showShortToast(getActivity(), "气泡有待领取的奖励");
        }

        // A positive price in pennies is shown through pennyChangeDollar between sBig and eBig
        // markers; "-1" hides the amount and swaps the bubble background; empty, 0 or other
        // negatives hide the bubble. This method sets neither view visible again afterwards.
        String boxAwardPrice = mData.getBoxAwardPrice();
        if (!TextUtils.isEmpty(boxAwardPrice) && Integer.valueOf(boxAwardPrice) > 0) {
            xtBubbleMoney.setText("¥ sBigsBig" + FormatMoneyUtil
                    .pennyChangeDollar(Long.valueOf(boxAwardPrice)) + "eBigeBig");
        } else if (!TextUtils.isEmpty(boxAwardPrice) && "-1".equals(boxAwardPrice)) {
            xtBubbleMoney.setVisibility(View.GONE);
            rlBubbleBox.setBackgroundResource(R.mipmap.bg_bubbleb_box);
        } else {
            rlBubbleBox.setVisibility(View.GONE);
        }

        // Only the first highEarns entry counts; "phone", "smashEgg", "fruits" and "turnEgg" each
        // set artwork and load their own slot, and any other value leaves the layout visible with
        // its previous artwork and no new load.
        List<String> highEarns = mData.getHighEarns();
        if (highEarns == null || highEarns.size() == 0) {
            llBubbleBxmMoreTypeLayout.setVisibility(View.GONE);
        } else {
            llBubbleBxmMoreTypeLayout.setVisibility(View.VISIBLE);
            String highEarnType = highEarns.get(0);
            if (!TextUtils.isEmpty(highEarnType)) {
                switch (highEarnType) {
                    case "phone":
                        tvBxmFourTypeLayout
                                .setBackgroundResource(R.mipmap.bg_bubbleb_bxm_send_phone);
                        bubbleBxmType("806129002007");
                        MyApplication.logEvent(getActivity(), "首页.气泡.气泡抽手机");
                        break;
                    case "smashEgg":
                        tvBxmFourTypeLayout
                                .setBackgroundResource(R.mipmap.bg_bubbleb_bxm_send_phone_take);
                        bubbleBxmType("806129002008");
                        MyApplication.logEvent(getActivity(), "首页.气泡.气泡送话费");
                        break;
                    case "fruits":
                        tvBxmFourTypeLayout.setBackgroundResource(R.mipmap.bg_bubbleb_bxm_ipad);
                        bubbleBxmType("806129002009");
                        MyApplication.logEvent(getActivity(), "首页.气泡.气泡");
                        break;
                    case "turnEgg":
                        tvBxmFourTypeLayout.setBackgroundResource(R.mipmap.bg_bubbleb_bxm_car);
                        bubbleBxmType("806129002010");
                        MyApplication.logEvent(getActivity(), "首页.气泡.气泡电瓶车");
                        break;
                }
            }
        }

        // Thieves in the detail open the steal list dialog on each such refresh.
        List<ThiefsListModel> thiefs = mData.getThiefs();
        if (thiefs != null && thiefs.size() != 0) {
            showStealGoldListDialog(thiefs);
        }

        // Pending countdown posts are cleared before the switches below restart them, so one
        // refresh does not leave two chains counting the same timer.
        randomGetGold();
        if (speedhandler != null) {
            speedhandler.removeCallbacksAndMessages(null);
        }
        if (cancelAdhandler != null) {
            cancelAdhandler.removeCallbacksAndMessages(null);
        }
        int coinPlusStatus = mData.getCoinPlusStatus();
        int adAbortStatus = mData.getAdAbortStatus();
        // Speed states: 0 and 4 show the idle button, 1 and 3 show "加速中" with a countdown of
        // coinPlusCD seconds, 2 hides the button, and 5 shows the trial prompt with payGuideType
        // 1. Other values leave the views as they were.
        switch (coinPlusStatus) {
            case 0:
            case 4:
                rlFastSpeedLayout.setVisibility(View.VISIBLE);
                tvFastSpeedState.setText("加速器");
                tvFastSpeedState.setVisibility(View.VISIBLE);
                llSpeedLayout.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
                tvFastSpeedState.setText("加速中");
                tvFastSpeedState.setVisibility(View.VISIBLE);
                rlFastSpeedLayout.setVisibility(View.VISIBLE);
                coolDownTimeSpeed = mData.getCoinPlusCD();
                // For example 90 seconds first shows 00:01:29, since speedRunnable decrements
                // before drawing.
                Long cdSpeed = (long) coolDownTimeSpeed;
                if (cdSpeed != null) {
                    llSpeedLayout.setVisibility(View.INVISIBLE);
                    showSpeedCountDown(cdSpeed);
                }
                break;
            case 2:
                rlFastSpeedLayout.setVisibility(View.GONE);
                break;
            case 5:
                payGuideType = 1;
                rlFastSpeedLayout.setVisibility(View.VISIBLE);
                rlPayLayout.setVisibility(View.VISIBLE);
                rlPayTypeLayout.setBackgroundResource(R.mipmap.dialog_slow_speed_icon);
                tvPayTypeMsg.setText("使用加速，猪猪生产速度提高N倍");
                MyApplication.logEvent(getActivity(), "首页.加速器");
                break;
        }
        // Ad-free states: 0 shows the idle button, 1 shows "使用中" with an adAbortCD countdown, 2
        // hides the button, and 3 shows the trial prompt with payGuideType 2.
        switch (adAbortStatus) {
            case 0:
                tvCancelAdState.setText("免广告");
                tvCancelAdState.setVisibility(View.VISIBLE);
                rlCancelAdLayout.setVisibility(View.VISIBLE);
                llCancelAdLayout.setVisibility(View.GONE);
                break;
            case 1:
                rlCancelAdLayout.setVisibility(View.VISIBLE);
                tvCancelAdState.setText("使用中");
                tvCancelAdState.setVisibility(View.VISIBLE);
                coolDownTimeCancelAd = mData.getAdAbortCD();
                Long cdCancelAd = (long) coolDownTimeCancelAd;
                if (cdCancelAd != null) {
                    llCancelAdLayout.setVisibility(View.INVISIBLE);
                    showCancelAdCountDown(cdCancelAd);
                }
                break;
            case 2:
                rlCancelAdLayout.setVisibility(View.GONE);
                break;
            case 3:
                MyApplication.logEvent(getActivity(), "首页.免广告");

                payGuideType = 2;
                rlCancelAdLayout.setVisibility(View.VISIBLE);
                rlPayLayout.setVisibility(View.VISIBLE);
                rlPayTypeLayout.setBackgroundResource(R.mipmap.dialog_cancel_ad_icon);
                tvPayTypeMsg.setText("不用看广告就能收取金币");
                break;
        }

        // The withdraw countdown is cleared too before it may restart below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Withdraw strip, checked in order: a coolDown shows the countdown; else a positive
        // diffCoin shows the missing coins; else status "0" announces the open channel; else the
        // task type picks a progress line of source over target. Type "7" with source 30 and
        // target 100 reads "答题赚金币（30/100金币)". The first three branches clear mNewUserTaskType so
        // the strip tap opens the wallet.
        firstWithdrawVO = mData.getFirstWithdrawVO();
        if (firstWithdrawVO != null) {
            rlWithdrawCountTime.setVisibility(View.VISIBLE);
            tvNewUserWithdrawPrice.setText(firstWithdrawVO.getWithdrawPrice() + "元");
            xtWithdrawing.setText("sBig" + firstWithdrawVO.getWithdrawPrice() + "元新人红包eBig 提现中");
            Integer coolDown = firstWithdrawVO.getCoolDown();
            Integer diffCoin = firstWithdrawVO.getDiffCoin();
            if (coolDown != null) {
                tvNewUserHintText.setText("距离提现通道开启还有");
                Long cdNewUser = (long) coolDown;
                llNewUserCountTime.setVisibility(View.VISIBLE);
                mNewUserTaskType = "";
                showCountDown(cdNewUser);
            } else if (diffCoin != null && diffCoin > 0) {
                llNewUserCountTime.setVisibility(View.GONE);
                tvNewUserHintText.setText("距离提现还差金币：" + firstWithdrawVO.getDiffCoin());
                mNewUserTaskType = "";
            } else {
                llNewUserCountTime.setVisibility(View.GONE);
                String status = firstWithdrawVO.getStatus();
                if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                    tvNewUserHintText.setText("提现通道已开启");
                    tvGoFinishTask.setVisibility(View.GONE);
                    mNewUserTaskType = "";
                } else {
                    mNewUserTaskType = firstWithdrawVO.getTaskType();
                    if (!TextUtils.isEmpty(mNewUserTaskType)) {
                        tvGoFinishTask.setVisibility(View.VISIBLE);
                        switch (mNewUserTaskType) {
                            case "1":
                                tvNewUserHintText.setText("完成今日签到可提现（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + ")");
                                break;
                            case "2":
                                tvNewUserHintText.setText("完成今日宝箱（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + ")");
                                break;
                            case "6":
                                tvNewUserHintText.setText("最后任务：邀请好友（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + ")");
                                break;
                            case "7":
                                tvNewUserHintText.setText("答题赚金币（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + "金币)");
                                break;
                            case "8":
                                tvNewUserHintText.setText("猜成语赚金币（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + "金币)");
                                break;
                            case "5":
                                tvNewUserHintText.setText("偷陌生人金币（"
                                        + firstWithdrawVO.getSource() + "/"
                                        + firstWithdrawVO.getTarget() + "次)");
                                break;
                        }
                    }
                }
            }
        } else {
            rlWithdrawCountTime.setVisibility(View.GONE);
        }

        // Tickers are fed last; each is filled at most once per fragment instance.
        setScrollMsg();

        setMoneyScrollMsg();

        setMoneyScrollMsgHuaWei();

    }


    /**
     * Launches the pay flow for a pending tool (speed or cancel-ad) in the loaded data.
     */
    private void setAdAndSpeedBtnState() {
        // Tool type "1" opens launchPay(4) and "2" launchPay(3), both with a blank price and the
        // tool's time; mPayId is kept for startUserful. Other types only store the pay id.
        ToolModel tool = mData.getTool();
        if (tool != null) {
            mPayId = tool.getPayId();
            switch (tool.getType()) {
                case "1":
                    payTime = tool.getTime();
                    payPrice = "";
                    launchPay(4);
                    break;
                case "2":
                    payTime = tool.getTime();
                    payPrice = "";
                    launchPay(3);
                    break;
            }
        }
    }

    /**
     * A non-empty leJuYunConfig must have at least three entries, since indexes 0 to 2 are read.
     * The first game supplies the coin award, a name passed through TextViewLimitLengthUtils with
     * a limit of 5, and an icon loaded by Glide with center crop plus a rounded border, falling
     * back to the empty-game icon while loading or on error.
     */
    private void setLimitGoldList() {
        List<LeJuYunConfigModel> leJuYunConfig = mData.getLeJuYunConfig();
        if (leJuYunConfig != null && leJuYunConfig.size() != 0) {
            tvIvAnswerQuestionGold.setText("+" + leJuYunConfig.get(0).getCoin());
            tvIvGuessIdiomGold.setText("+" + leJuYunConfig.get(1).getCoin());
            tvTakeWinGold.setText("+" + leJuYunConfig.get(2).getCoin());
        }
        List<GameTribeModel> gameList = mData.getGameList();
        if (gameList != null && gameList.size() != 0) {
            GameTribeModel gameTribeModel = gameList.get(0);
            String gameIcon = gameTribeModel.getGameIcon();
            tvSmallGameGold.setText(gameTribeModel.getCoinAward());
            TextViewLimitLengthUtils.setLimitText(gameTriceName, gameTribeModel.getGameName(), 5);
            Glide.with(getActivity())
                    .load(gameIcon)
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new BorderRoundTransformation(getActivity(), ScreenUtils.dp2px(getActivity(), 6.0F), 0,
                                    0, R.color.ffeae5, 15)))
                    .placeholder(R.mipmap.icon_center_game_empty)
                    .error(R.mipmap.icon_center_game_empty)
                    .into(gameTriceHead);
        }
    }

    /**
     * A positive randomCD starts the per-second cooldown with that many seconds; 0 or less shows
     * the ready icon and "大量金币"; an empty value shows "明日再来". For "30" the label counts 30s down
     * to 0s, then the detail refreshes.
     */
    private void randomGetGold() {
        randomCD = mData.getRandomCD();
        if (!TextUtils.isEmpty(randomCD)) {
            Integer randomAward = Integer.valueOf(randomCD);
            if (randomAward > 0) {
                ivRandomGetGold.setVisibility(View.GONE);
                ivHomeWatchAdTtn.setVisibility(View.VISIBLE);
                coolDownTime = randomAward;
                starWaitBoxRoll();
            } else {
                ivHomeWatchAdTtn.setVisibility(View.GONE);
                ivRandomGetGold.setVisibility(View.VISIBLE);
                tvRandomCountTime.setText("大量金币");
            }
        } else {
            ivHomeWatchAdTtn.setVisibility(View.VISIBLE);
            ivRandomGetGold.setVisibility(View.GONE);
            tvRandomCountTime.setText("明日再来");
        }
    }

    /**
     * Maps coinList positions 0 to 4 onto their views; entries past index 4 are ignored and
     * missing ones leave their views unchanged.
     */
    private void setBottomList() {
        List<CoinListModel> coinList = mData.getCoinList();
        CoinListModel model;
        for (int i = 0; i < coinList.size(); i++) {
            model = coinList.get(i);
            switch (i) {
                case 0:
                    setData(model, tvSignInGold, tvSignInGoldIcon);
                    break;
                case 1:
                    setData(model, tvTscsGold, tvTscsGoldIcon);
                    break;
                case 2:
                    setData(model, tvDzpGold, tvDzpGoldIcon);
                    break;
                case 3:
                    setData(model, tvFpzGold, tvFpzGoldIcon);
                    break;
                case 4:
                    setData(model, tvTytGold, tvTytGoldIcon);
                    break;
            }
        }
    }

    /**
     * Status 1 means claimed: it hides the icon and shows "明日再来"; any other status shows the coin
     * value.
     */
    private void setData(CoinListModel model, TextView tvJb, TextView tvIcon) {
        if (model.getStatus() == 1) {
            tvIcon.setVisibility(View.GONE);
            tvJb.setText("明日再来");
        } else {
            tvIcon.setVisibility(View.VISIBLE);
            tvJb.setText("" + model.getCoin());
        }
    }

    /**
     * Status "0" shows the stored coins and starts the growth loop; "1" shows the limit with the
     * pointer and overflow mark; "2" hides the coin and capacity views and stops the loop. Other
     * statuses change nothing here. The coin view becomes visible again only through the growth
     * tick, and nothing in this class shows tvPigContainer again after "2".
     */
    private void setPigSaveMoneyState() {
        switch (mData.getPiggyStatus()) {
            case "0"://未收取
                // The marquee text embeds the detail's life value in hours and its d multiplier,
                // separated by runs of blanks.
                String msgStart = "猪猪24小时为您生产金币                     罐子满了后，将停止生产金币                     金币可以提现                     超过"
                        + mData.getLife() + "小时未收取将会吸引附近小偷光顾                     连wifi后产金币速度快" + mData.getD() + "倍";
                mMarqueeView.setText(msgStart);
                mMarqueeView.startScroll();
                tvPigProduceGold.setText("    " + mData.getPiggyCoin());
                ivPigState.setImageResource(R.mipmap.icon_pig_on_bg);//猪在
                ivPigFinger.setVisibility(View.GONE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_normal);
                tvPigContainer.setText("猪猪容量：" + mData.getPiggyCoinLimit());
                ivPigGoldBeyond.setVisibility(View.GONE);
                gifGoldProduceDown.setVisibility(View.VISIBLE);
                setPigGoldAutoAddView();//设置数值变化
                break;
            case "1"://已满
                mMarqueeView.setText("猪猪满了，快收取");
                mMarqueeView.startScroll();
                tvPigProduceGold.setText("    " + mData.getPiggyCoinLimit());//猪猪金币达到上限
                ivPigState.setImageResource(R.mipmap.icon_pig_on_bg);//猪在
                ivPigFinger.setVisibility(View.VISIBLE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_normal);
                ivPigGoldBeyond.setVisibility(View.VISIBLE);
                gifGoldProduceDown.setVisibility(View.GONE);
                tvPigContainer.setText("猪猪容量：" + mData.getPiggyCoinLimit());
                break;
            case "2"://未收取，过期，被偷
                mMarqueeView.setText("猪猪被小偷打碎了，钱全偷光了");
                mMarqueeView.startScroll();
                ivPigState.setImageResource(R.mipmap.icon_pig_off_bg);//猪丢了
                ivPigFinger.setVisibility(View.GONE);
                ivPigFinger.setVisibility(View.VISIBLE);
                tvPigProduceGold.setVisibility(View.GONE);
                rlPigGoldLayout.setBackgroundResource(R.drawable.shape_btn_pig_get_gold_resume);
                tvPigContainer.setVisibility(View.GONE);
                ivPigGoldBeyond.setVisibility(View.GONE);
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                break;
        }
    }


    /**
     * Seeds goldNum and mIncrRate from the detail before starting the loop, so each refresh
     * restarts the count from the server's value.
     */
    private void setPigGoldAutoAddView() {
        goldNum = mData.getPiggyCoin();
        mIncrRate = mData.getIncrRate();//速率
        Log.e("TAG", "num====" + goldNum + "速率==" + mIncrRate);
        startCSJRoll();
    }

    /**
     * 金币数量变化
     */
    private void startCSJRoll() {
        // Clearing first keeps a single tick chain; the first tick is posted with no delay.
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
        handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
    }


    /**
     * Returns at once after the first fill, so later refreshes do not replace the ticker data; an
     * empty or null titleList leaves it unfilled for the next refresh.
     */
    private void setScrollMsg() {
        if (mTestTitleList1.size() != 0) {
            return;
        }
        List<String> titleList = mData.getTitleList();
        if (titleList != null && titleList.size() > 0) {
            mTestTitleList1.addAll(titleList);
            mRollView1.setData(titleList);
            mRollView1.moveNow();
        }
    }

    /**
     * Same fill-once rule for the earnings ticker, fed from highEarningsAward.
     */
    private void setMoneyScrollMsg() {
        if (mTestTitleList2.size() != 0) {
            return;
        }
        List<String> highEarningsAward = mData.getHighEarningsAward();
        if (highEarningsAward != null && highEarningsAward.size() > 0) {
            mTestTitleList2.addAll(highEarningsAward);
            mRollView2.setData(highEarningsAward);
            mRollView2.moveNow();
        }
    }

    /**
     * Same fill-once rule for the cash ticker, fed from cashEarns.
     */
    private void setMoneyScrollMsgHuaWei() {
        if (mTestTitleList3.size() != 0) {
            return;
        }
        List<String> cashEarns = mData.getCashEarns();
        if (cashEarns != null && cashEarns.size() > 0) {
            mTestTitleList3.addAll(cashEarns);
            mRollView3.setData(cashEarns);
            mRollView3.moveNow();
        }
    }

    /**
     * Reports a click on the more-type bubble; only a failure shows a message.
     */
    private void highEarnBtn() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().highEarnBtn(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult response) {
                        if (response.getResultCode() != 0) {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Clears any running chain and posts an immediate first tick, so the full cooldown shows at
     * once.
     */
    private void starWaitBoxRoll() {
        handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Same restart pattern for the ad-free seconds ticker.
     */
    private void starWaitCancelAdRoll() {
        handlerWaitCancelAdLooper.removeCallbacksAndMessages(null);
        handlerWaitCancelAdLooper.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Starts the withdraw countdown with a first tick at once; a null time writes 00 to all three
     * views instead. fillData clears handler before calling it.
     */
    private void showCountDown(Long time) {
        if (time != null) {
            aLongTime = time;
            handler.postDelayed(runnable, 0);
        } else {
            //寿命耗尽
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and wraps hours at 24: 3725 gives 01:02:05,
     * and 90061, which is 25 hours, 1 minute and 1 second, gives 01:01:01.
     */
    public String formatLongToTimeStr(Long longTime) {
        Long second = longTime;
        Long minute = 0l;
        Long hour = 0l;
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 23) {
            hour = hour % 24;
        }
        String str = setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
        return str;
    }

    /**
     * Pads values under 10 with a leading 0: 5 becomes "05", 12 stays "12".
     */
    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }


    /**
     * 取消广告倒计时
     */
    private void showCancelAdCountDown(Long time) {
        // Starts the ad-free countdown like showCountDown, or writes 00 to its views for a null
        // time.
        if (time != null) {
            aCancelAdLongTime = time;
            cancelAdhandler.postDelayed(cancelAdRunnable, 0);
        } else {
            tvAdHours.setText("00");
            mAdMinute.setText("00");
            mAdSecond.setText("00");
        }
    }

    /**
     * 速领倒计时
     */
    private void showSpeedCountDown(Long time) {
        // Starts the speed countdown like showCountDown, or writes 00 to its views for a null
        // time.
        if (time != null) {
            aSpeedLongTime = time;
            speedhandler.postDelayed(speedRunnable, 0);
        } else {
            tvSpeedHours.setText("00");
            mSpeedMinute.setText("00");
            mSpeedSecond.setText("00");
        }
    }


    /**
     * Asks for calendar read and write access with request code 14. On grant it adds one event per
     * day offset j from 0 to days-1 and per hour string in times, start and end both from
     * DatePickerUtil.getFlutterDate(j, hour, 0, 0). Only when the last pair succeeds does it close
     * the reminder on the server and toast; failures toast per event. Days 2 with times ["9","21"]
     * add four events and close after the fourth. Denial also closes the reminder and shows the
     * permission dialog.
     */
    private void requestCalendarPermission() {
        MPermissionUtils.requestPermissionsResult(getActivity(), 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (calendar == null) {
                            return;
                        }
                        int days = calendar.getDays();
                        List<String> times = calendar.getTimes();
                        // A null or empty times list adds nothing, and then the grant branch does
                        // not close the reminder.
                        for (int j = 0; j < days; j++) {
                            if (times == null) {
                                continue;
                            }
                            if (times.size() == 0) {
                                continue;
                            }
                            int time = times.size();
                            for (int i = 0; i < time; i++) {
                                String start = times.get(i);
                                calendarEvent = new CalendarEvent(calendar.getTitle(), calendar.getRemark(), "",
                                        DatePickerUtil.getFlutterDate(j, Integer.valueOf(start), 0, 0),
                                        DatePickerUtil.getFlutterDate(j, Integer.valueOf(start), 0, 0),
                                        5, null);
                                int resultCode = CalendarProviderManager
                                        .addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                                if (resultCode == 0) {
                                    if (j == days - 1 && i == time - 1) {
                                        //所有的提醒日程添加成功后关闭日程提醒
                                        closeCalendarRemind();
                                        Toast.makeText(getActivity(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (resultCode == -1) {
                                    Toast.makeText(getActivity(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                                } else if (resultCode == -2) {
                                    Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        closeCalendarRemind();
                        MPermissionUtils.showCalendarDialog(getActivity(), getActivity().getFragmentManager());
                    }
                });
    }

    /**
     * Forwards permission results to MPermissionUtils so its listeners receive the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 关闭日历提醒
     */
    private void closeCalendarRemind() {
        // Success clears isSpeedClick before refreshing, so the next fillData does not request
        // calendar access again.
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().closeCalendarRemind(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult response) {
                        if (response.getResultCode() == 0) {
                            isSpeedClick = false;
                            homePigDetail();
                        } else {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 获取激励视频广告类型
     */
    private void getJLAdSetFromOppo() {
        // Lets the server pick the reward player for the collect tap: "ylh" plays
        // loadYLHJiliVideoUtils, any other value loadCSJiliVideoUtils, and either one's close
        // continues with pigGetGoldType. A null data model ends the flow.
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SaveMoneyTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {

                    @Override
                    public void onHttpError(BaseResult response) {
                        ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult response) {
                        if (response.getResultCode() == 0) {
                            final BackAdTypeModel data = response.getData();
                            if (data == null) {
                                return;
                            }
                            String nextAdType = data.getNextAdType();
                            if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                //展示优量汇激励ad
                                loadYLHJiliVideoUtils.play(getActivity());
                                loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {

                                    @Override
                                    public void onAdCloseListenerListener() {
                                        pigGetGoldType();
                                    }
                                });
                            } else {
                                //展示穿山甲激励ad
                                loadCSJiliVideoUtils.play(getActivity());
                                loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {

                                    @Override
                                    public void onAdCloseListenerListener() {
                                        pigGetGoldType();
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), response.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Event data is cast to Bundle before the switch, so it must be a Bundle or null.
     * "tab_save_money" refreshes the detail, the interstitial and the message ad;
     * "position_permission" restarts location; other tags are ignored.
     */
    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        Bundle bundle = (Bundle) event.getData();
        switch (tagString) {
            case "tab_save_money":
                homePigDetail();
                showHomeInsertAdType();
                initYlhMBMsgAdView();
                break;
            case "position_permission":
                requestLocation();
                break;
        }
    }


    /**
     * Builds and shows the protocol dialog only once per fragment instance. Confirm stores the
     * agreement flag, which ends the per-resume prompt, then offers the login reward; onSendCode
     * only toasts that agreement is required.
     */
    private void showUserProtocolDialog() {
        if (userProtocolDialog == null) {
            userProtocolDialog = UserProtocolDialog.newInstance();
            userProtocolDialog.setData(getActivity());
            userProtocolDialog.showDialog(getActivity().getFragmentManager());
            userProtocolDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    //记录已同意协议
                    SpUtil.saveOrUpdate("key_agree_protocol", "123");
                    showNewUserLoginRbDialog();
                }

                @Override
                public void onSendCode() {
                    ToastUtils.showShortToast(getActivity(), "请您同意授权，否则无法使用鲨鱼快抢极速版功能");
                }

                @Override
                public void onInputConfirm(String... strings) {

                }
            });
        }
    }

    /**
     * 注册定位相关信息
     */
    private void requestLocation() {
        // Each call builds a new helper and client, attaches mLocationListener and the helper's
        // options, then asks for permission; location starts only after the grant.
        locationUtil = new LocationUtil();
        //设置启动定位
        locationUtil.autoStart();
        //注册监听
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationClient.setLocationOption(locationUtil.getmLocationOption());
        requestLocationPermission();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Needs mLocationClient from requestLocation.
        mLocationClient.stopLocation();
    }

    private void requestLocationPermission() {
        // Request code 13 on this fragment. A grant stores "key_position_request" as "1", which
        // stops onResume from asking again, and starts location; a denial stores nothing, so the
        // first resume on a later day asks again.
        MPermissionUtils.requestPermissionsResult(this,
                13, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        SpUtil.saveOrUpdate("key_position_request", "1");
                        startLocation();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated for this tab.
        return R.layout.fragment_home_tab_page;
    }

    public void startLocation() {
        // Needs mLocationClient from requestLocation; mLocationListener stops it after the first
        // successful fix.
        mLocationClient.startLocation();
    }

    /**
     * Compares today's day of month with "mine_today"; on a mismatch or a missing value it stores
     * today and returns true, else false. Only the day number counts: a value stored on the 5th of
     * one month makes the 5th of the next month return false.
     */
    public static boolean isToday() {
        //存在当前显示日期的天数
        String mine_day = SpUtil.find("mine_today");
        //获取当前时间的天数
        String curDay = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
        //如果两者相等，则不需要更新当前数据
        if ((!TextUtils.isEmpty(mine_day) && curDay.equals(mine_day))) {
            return false;
        } else {
            //更新当前数据
            SpUtil.saveOrUpdate("mine_today", curDay);
            return true;
        }
    }

    /**
     * Empty marker over BDAdvanceNativeRenderListener, like the slot listener interfaces above.
     */
    public interface TabSGTZAdInteractionListener extends BDAdvanceNativeRenderListener {

    }}
