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

public class SaveMoneyTabFragment extends BaseFragment {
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
    @BindView(R.id.ll_new_user_count_time)
    LinearLayout llNewUserCountTime;
    @BindView(R.id.rl_withdraw_count_time)
    RelativeLayout rlWithdrawCountTime;
    @BindView(R.id.rl_wifi_setting)
    RelativeLayout rlWifiSetting;
    @BindView(R.id.main_roll_view1)
    RollAdView mRollView1;
    @BindView(R.id.main_roll_view2)
    RollAdView mRollView2;
    @BindView(R.id.main_roll_view3)
    RollAdView mRollView3;

    @BindView(R.id.rl_pay_layout)
    RelativeLayout rlPayLayout;
    @BindView(R.id.xt_withdrawing)
    XTextView xtWithdrawing;
    @BindView(R.id.iv_pig_gold_beyond)
    ImageView ivPigGoldBeyond;
    @BindView(R.id.gif_gold_produce_down)
    GifImageView gifGoldProduceDown;
    @BindView(R.id.marqueeView)
    ScrollTextView mMarqueeView;
    @BindView(R.id.tv_pig_container)
    TextView tvPigContainer;
    @BindView(R.id.tv_pig_produce_gold)
    TextView tvPigProduceGold;
    @BindView(R.id.rl_bubble_box)
    RelativeLayout rlBubbleBox;
    @BindView(R.id.xt_bubble_money)
    XTextView xtBubbleMoney;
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


    @BindView(R.id.tv_iv_answer_question_gold)
    TextView tvIvAnswerQuestionGold;
    @BindView(R.id.tv_iv_guess_idiom_gold)
    TextView tvIvGuessIdiomGold;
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
    @BindView(R.id.tv_small_game_gold)
    TextView tvSmallGameGold;

    @BindView(R.id.rl_fast_speed_layout)
    RelativeLayout rlFastSpeedLayout;

    @BindView(R.id.rl_cancel_ad_layout)
    RelativeLayout rlCancelAdLayout;


    @BindView(R.id.rl_pay_type_layout)
    RelativeLayout rlPayTypeLayout;
    @BindView(R.id.rl_pig_gold_layout)
    RelativeLayout rlPigGoldLayout;
    @BindView(R.id.tv_approximate_price)
    TextView tvApproximatePrice;

    private UserProtocolDialog userProtocolDialog;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;

    @BindView(R.id.tv_ad_hours)
    TextView tvAdHours;
    @BindView(R.id.tv_ad_minute)
    TextView mAdMinute;
    @BindView(R.id.tv_ad_second)
    TextView mAdSecond;

    @BindView(R.id.tv_speed_hours)
    TextView tvSpeedHours;
    @BindView(R.id.tv_speed_minute)
    TextView mSpeedMinute;
    @BindView(R.id.tv_speed_second)
    TextView mSpeedSecond;

    @BindView(R.id.tv_new_user_withdraw_price)
    TextView tvNewUserWithdrawPrice;
    @BindView(R.id.ll_cancel_ad_layout)
    LinearLayout llCancelAdLayout;
    //新手引导
    @BindView(R.id.tv_new_user_hint_text)
    TextView tvNewUserHintText;

    @BindView(R.id.tv_take_win_gold)
    TextView tvTakeWinGold;
    @BindView(R.id.tv_go_finish_task)
    TextView tvGoFinishTask;
    //免广告剩余时间
    @BindView(R.id.tv_cancel_ad_state)
    TextView tvCancelAdState;
    @BindView(R.id.tv_fast_speed_state)
    TextView tvFastSpeedState;

    @BindView(R.id.gift_wifi_state)
    GifImageView giftWifiState;
    @BindView(R.id.iv_wifi_state)
    ImageView ivWifiState;

    @BindView(R.id.tv_wifi_state)
    TextView tvWifiState;
    @BindView(R.id.tv_bmb_num)
    TextView tvBmbNum;
    @BindView(R.id.tv_pay_type_msg)
    TextView tvPayTypeMsg;
    @BindView(R.id.tv_sign_in_rb)
    TextView tvSignInRb;
    @BindView(R.id.rl_sign_in_rb_layout)
    RelativeLayout rlSignInRbLayout;
    private PayReq req;

    private Map<String, String> obj;
    @BindView(R.id.iv_pig_state)
    ImageView ivPigState;
    @BindView(R.id.iv_home_watch_ad_btn)
    ImageView ivHomeWatchAdTtn;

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

    @BindView(R.id.iv_pig_finger)
    GifImageView ivPigFinger;
    private int payGuideType;
    private double goldNum = 0;
    private double mIncrRate;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;
    @BindView(R.id.iv_random_get_gold)
    GifImageView ivRandomGetGold;
    @BindView(R.id.tv_random_count_time)
    TextView tvRandomCountTime;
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
    private boolean isFinishAnyTas = false;//是否完成了一次任务
    @BindView(R.id.ll_speed_layout)
    LinearLayout llSpeedLayout;

    private List<String> mTestTitleList1 = new ArrayList<>();
    private List<String> mTestTitleList2 = new ArrayList<>();
    private List<String> mTestTitleList3 = new ArrayList<>();
    private Long aSpeedLongTime;//倒计时时间

    private boolean isSpeedClick = false;
    private Long aCancelAdLongTime;//倒计时时间


    private CountDownTimerListenerUtils timeUtils;
    private AnimatorSet animatorSet;

    private Long aLongTime;//倒计时时间

    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    private LoadCsjMsgUtils csjMsgInstance;
    private BDAdvanceNativeRenderItem jsPbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem jsPBubblebdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJBubblebdAdvanceFeedItem;

    private BDAdvanceNativeRenderItem zjDbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem sgtZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem tabSGTZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ndJbdAdvanceFeedItem;
    private Ad ad;
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    private LoadCsjInsertAdUtils loadCsjInsertAdUtils;
    @BindView(R.id.game_trice_head)
    ImageView gameTriceHead;
    @BindView(R.id.game_trice_name)
    TextView gameTriceName;
//第一次提现引导
    private NewUserGuideWinFirstDialog newUserGuideWinFirstDialog;
    private NewUserGuideWinSecondDialog newUserGuideWinSecondDialog;
    private NewUserGuideOpenRBDialog newUserGuideOpenRBDialog;
    private NewUserWithdrawModel firstWithdrawVO;
    private NewUserGuideWinWithdrawDialog newUserGuideWinWithdrawDialog;
    public AMapLocationClient mLocationClient = null;
    private LocationUtil locationUtil;

    /**
     * 气泡随机触发
     */
    private String mBubbleAutoIntoAdType;
    private boolean mIsLoaded1 = false;
    private String mNetType;
    private AdPlayCheckModel adData;
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;
    private String mYlhInsertAdId;
    //随机宝箱冷却秒数
    private int coolDownTime;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private String payCountDown;
    private String paydiscountCost;
    private String payPrice;
    private String payTime;
    private String mPayId;

    @BindView(R.id.tv_bxm_four_type_layout)
    TextView tvBxmFourTypeLayout;
    @BindView(R.id.ll_bubble_bxm_ycj_layout)
    FrameLayout llBubbleBxmYcjLayout;
    @BindView(R.id.tv_bubble_bxm_ycj)
    TextView tvBubbleBxmYcj;
    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;

    private int coolDownTimeSpeed;
    private int coolDownTimeCancelAd;
    private String mNewUserTaskType;
    private String randomCD;
    private CalendarRemindModel calendar;
    private HomePigDetailModel mData;
    private String mUserPayType;
    private CalendarEvent calendarEvent;


    //存钱罐金币每秒累加，到达上限后刷新详情
    @SuppressLint("HandlerLeak")
    Handler handlerCSJLooper = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void handleMessage(Message msg) {
            if (mIsLoaded1) {
                handlerCSJLooper.removeCallbacksAndMessages(null);
                homePigDetail();
                mIsLoaded1 = false;
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                handlerCSJLooper.sendEmptyMessageDelayed(0, 1000);
                goldNum = goldNum + mIncrRate;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String num = decimalFormat.format(goldNum);
                Log.e("TAG", "num====eee" + num);
                tvPigProduceGold.setText("      " + num);
                tvPigProduceGold.setVisibility(View.VISIBLE);
                if (goldNum >= mData.getPiggyCoinLimit()) {
                    mIsLoaded1 = true;
                }
            }
        }
    };


    Handler handlerWaitBoxLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 1000);
            tvRandomCountTime.setText(coolDownTime + "s");
            coolDownTime = coolDownTime - 1;
            if (coolDownTime < 0) {
                handlerWaitBoxLooper.removeCallbacksAndMessages(null);
                try {
                    homePigDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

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
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            String strTime = formatLongToTimeStr(--aLongTime);
            String[] split = strTime.split(":");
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

    //本地循环计时
    Handler cancelAdhandler = new Handler();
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

    private String appid;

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
}
