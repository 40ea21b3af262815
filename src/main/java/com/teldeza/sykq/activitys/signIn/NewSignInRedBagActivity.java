/*
 * Runs the daily sign-in red-packet screen. It counts down to midnight, loads the sign-in state
 * from the server, and walks the user through opening a packet by watching a reward video, doing a
 * download ad or a game task, and then claiming the reward. Two reward-video ads are preloaded at
 * start-up, a TTAdSdk video and an ExpressRewardVideoAD, and nextAdType from the packet detail
 * picks which one plays. Server calls build their parameters in the shared RxDataInstance map and
 * return results on the main thread. The dialogs set packetId, adId, downLoadId, taskType and
 * nextAdType, and the ad callbacks read them, so a packet's detail must be fetched before its ad
 * is shown and its task reported.
 */
package com.teldeza.sykq.activitys.signIn;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.activitys.member.MemberActivityActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.adapter.WaiteRedBagAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.ChangeRbDialog;
import com.teldeza.sykq.dialog.ExampleShowAdDialog;
import com.teldeza.sykq.dialog.IntroduceOpenRBDialog;
import com.teldeza.sykq.dialog.NewAppointSignInDialog;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdAndDownLoadDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlResult;
import com.teldeza.sykq.model.GetRbModel;
import com.teldeza.sykq.model.GetRbResult;
import com.teldeza.sykq.model.NextRedPacketListModel;
import com.teldeza.sykq.model.NextRedPacketModel;
import com.teldeza.sykq.model.ScrollMsgModel;
import com.teldeza.sykq.model.SignInLastTimeModel;
import com.teldeza.sykq.model.SignInRbInfoModel;
import com.teldeza.sykq.model.SignInRbInfoResult;
import com.teldeza.sykq.model.TodaySignInRbDtlModel;
import com.teldeza.sykq.model.TodaySignInRbDtlResult;
import com.teldeza.sykq.model.TodaySingInfoDtlModel;
import com.teldeza.sykq.model.WatchAdFinishTaskResult;
import com.teldeza.sykq.model.WithdrawSpeedDtlModel;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.CircleProgress;
import com.teldeza.sykq.views.HorizontalRecycleview;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.NoticeView;
import com.teldeza.sykq.views.XTextView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives ExpressRewardVideoAD events through the callbacks near the end of the class; the
 * spinner-selection callbacks have empty bodies.
 */
public class NewSignInRedBagActivity extends BaseActivity implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.rlv_waite_red_bag)
    HorizontalRecycleview rlvWaiteRedBag;
    @BindView(R.id.tv_box_count_time)
    TextView tvBoxCountTime;
    @BindView(R.id.rl_waite_open_box)
    RelativeLayout rlWaiteOpenBox;
    @BindView(R.id.tv_sign_in_finish)
    TextView tvSignInFinish;
    @BindView(R.id.iv_open_red_bag)
    GifImageView ivOpenRedBag;//开红包
    @BindView(R.id.tv_first_money)
    TextView tvFirstMoney;
    @BindView(R.id.tv_second_money)
    TextView tvSecondMoney;
    @BindView(R.id.tv_third_money)
    TextView tvThirdMoney;
    @BindView(R.id.red_point)
    View redPoint;
    @BindView(R.id.iv_appoint_remind)
    ImageView ivAppointRemind;
    @BindView(R.id.tv_bmb_num)
    TextView tvBmbNum;
    @BindView(R.id.tv_today_sign_in_state)
    XTextView tvTodaySignInState;
    @BindView(R.id.tv_scroll_hint_text)
    NoticeView notice;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.sign_in_express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.rl_sign_loading_layout)
    RelativeLayout rlSignLoadingLayout;
    @BindView(R.id.rl_sign_ad_loading_layout)
    RelativeLayout rlSignAdLoadingLayout;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.gif_member_un_join)
    GifImageView gifMemberUnJoin;
    @BindView(R.id.mem_activity_money)
    TextView memActivityMoney;
    @BindView(R.id.fl_already_join)
    FrameLayout flAlreadyJoin;
    @BindView(R.id.gif_open_box)
    GifImageView gifOpenBox;

    /**
     * Main-thread handler that drives the midnight countdown runnable; its pending callbacks are
     * cleared in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Seconds left until midnight. Each tick decrements it once, and it is then split into hours,
     * minutes and seconds for display.
     */
    private Long aLongTime;//当前的秒数
    /**
     * Set when the user asks for another packet; the next successful todaySignInRbDtl response
     * hides the loading overlay and clears it again.
     */
    private boolean isChangeRb;
    /**
     * Passed to the ad and game dialogs. getSignInRbInfo sets it true only when the alternative
     * list is used and holds two or more entries.
     */
    private boolean isChangeRbState;
    /**
     * Next index into nextRedPacketList for a swap. It starts at 1 because entry 0 is the packet
     * chosen on load, and it wraps to 0 once it reaches the list size: with three entries,
     * successive swaps visit 1, 2, 0, 1 and so on.
     */
    private int changeRb = 1;
    /**
     * Packet the current flow acts on. It is sent with the detail, game, start-task, finish-task
     * and claim requests, so it must be set before any of them runs.
     */
    private String packetId;//广告红包id
    /**
     * Task id sent by watchAdFinishTask: adId after a video closes, or downLoadId after a download
     * ad is clicked or starts downloading.
     */
    private String taskId;//提交广告的id
    /**
     * Button kind from the packet detail. It selects which dialog opens and is handed on to
     * ChangeRbDialog.
     */
    private Integer rbType;//按钮状态
    private ChangeRbDialog changeRbDialog;//更换广告的弹框
    private WatchAdDialog watchDialog;//普通广告弹框
    /**
     * Reminder switch from the sign-in info. A nonzero value lets the reminder dialog open once
     * every packet is claimed, or from the continue dialog.
     */
    private int subSignIn;
    /**
     * Counts TTAdSdk load failures that triggered a reload; once it reaches 25, further errors no
     * longer reload.
     */
    private int csjAdLoadCount;
    /**
     * Id of the first userAwardVO entry, sent with every claim request.
     */
    private String awardId;
    /**
     * Task id for the download variant, taken from WatchAdAndDownLoadDialog and reported once per
     * packet when the ad is clicked or its download starts.
     */
    private String downLoadId;
    /**
     * Task kind chosen in the dialogs. The ad click and download callbacks treat the value "2" as
     * the download variant.
     */
    private String taskType;//判断弹框类型
    private WatchAdAndDownLoadDialog waDdialog;//页游弹框
    private NewContinueOpenRbDialog newCODialog;//继续开红包
    private WithdrawSpeedDtlModel appointModel;
    /**
     * Cleared for button kinds 3 to 6 and after a successful claim; getRb sends it as adType.
     */
    private String nextAdType;//广告类型，csj为穿山甲，否则为优量汇
    /**
     * Alternative packets from the latest sign-in info response. Its size decides whether a swap
     * is allowed, and changeRb picks the entry.
     */
    private List<NextRedPacketListModel> nextRedPacketList;
    /**
     * Task id for the plain video, set by either ad dialog and reported when the video closes.
     */
    private String adId;

    private WaiteRedBagAdapter adapter;
    private List<TodaySingInfoDtlModel> mWaiteDataList = new ArrayList<>();
    private static final String TAG = "ylh_ad";
    private String mType;
    private List<ScrollMsgModel> titleList;

    private GifDrawable openRedBagGif;
    private GifDrawable memberUnJoinGif;
    private GifDrawable openBoxGif;
    private long fetchSplashADTime = 0;
    private boolean isWatchAdClose = false;
    private Boolean isDownLoadAndPlay = false;


    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_sign_in_red_bag;
    }


    /**
     * Sets up both reward ads, the GIFs, the banner and the claimed-packet list, starts the
     * midnight countdown, and then requests the sign-in state.
     */
    @Override
    protected void initContentView() {
        // Only a stored value of exactly "0" shows the express banner container; a null, empty or
        // any other value hides it.
        String stream_status = SpUtil.find("stream_status");
        if (stream_status != null && !stream_status.isEmpty()) {
            if (stream_status.equals("0")) {
                mExpressContainer.setVisibility(View.VISIBLE);
            } else {
                mExpressContainer.setVisibility(View.GONE);
            }
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        // initAdAppId1 must run before loadJiLiAd1, because the load uses the mTTAdNative1 loader
        // it creates.
        initAdAppId1();
        loadJiLiAd1();
        initYLHAd();
        initGif();

        initMsgView();


        // The adapter starts on the empty mWaiteDataList, so the row is blank until fillData hands
        // it the server list.
        adapter = new WaiteRedBagAdapter(MyApplication.getInstance(), mWaiteDataList);
        rlvWaiteRedBag.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        rlvWaiteRedBag.setNestedScrollingEnabled(false);
        rlvWaiteRedBag.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //计算到00:00剩余的毫秒数
        Calendar calendar = Calendar.getInstance();
        // DateUtils returns the milliseconds already elapsed today, and subtracting them from a
        // full day gives the time left to midnight: at 22:58:50.000 that is 86400000 - 82730000 =
        // 3670000 ms.
        long fragmentInMilliseconds = DateUtils.getFragmentInMilliseconds(calendar, Calendar.DATE);
        long l = 1000 * 60 * 60 * 24 - fragmentInMilliseconds;
        Long maxtime = Long.valueOf(l);
        if (maxtime != null) {
            showCountDown(maxtime);
        }

        //签到红包一系列接口
        getSignInRbInfo();
    }

    /**
     * Loads the express banner into mExpressContainer at full screen width. Whenever the banner
     * reports a click on any item, the container slides with the dialog_bottom_up animation, set
     * to 600 ms.
     */
    private void initMsgView() {
        int widthPixels = DeviceUtil.getWidth(this);
        csjMsgInstance = LoadCsjMsgUtils.getInstance();
        csjMsgInstance.load(this,mExpressContainer,widthPixels, 136,null);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    //创建动画
                    Animation animation = AnimationUtils.loadAnimation(NewSignInRedBagActivity.this, R.anim.dialog_bottom_up);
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
     * Starts the three animated images at once. Each view must carry a GifDrawable, because the
     * cast is unchecked and any other drawable throws ClassCastException.
     */
    private void initGif() {
        openRedBagGif = (GifDrawable) ivOpenRedBag.getDrawable();
        openRedBagGif.start(); //获得图片资源立即播放

        memberUnJoinGif = (GifDrawable) gifMemberUnJoin.getDrawable();
        memberUnJoinGif.start(); //获得图片资源立即播放

        openBoxGif = (GifDrawable) gifOpenBox.getDrawable();
        openBoxGif.start();
    }

    /**
     * Converts the remaining milliseconds to whole seconds by integer division (3670000 becomes
     * 3670) and runs the first tick at once. A null value shows 00:00:00 and starts nothing.
     */
    private void showCountDown(Long mTime) {
        if (mTime != null) {
            aLongTime = mTime / 1000;
            // The zero delay makes the first display appear right away instead of a second later.
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText(String.format("%02d", 0));
            mMinute.setText(String.format("%02d", 0));
            mSecond.setText(String.format("%02d", 0));
        }
    }

    /**
     * One countdown tick. It decrements before displaying, so a start of 3670 seconds first shows
     * 3669 as 01:01:09, and it reposts itself every second.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            aLongTime--;
            String time = formatLongToTimeStr(aLongTime);
            // formatLongToTimeStr always returns three colon-separated fields, so the loop sets
            // hours, minutes and seconds in that order.
            String[] split = time.split(":");
            for (int a = 0; a < split.length; a++) {
                try {
                    if (a == 0) {
                        mHours.setText(split[0]);
                    }
                    if (a == 1) {
                        mMinute.setText(split[1]);
                    }
                    if (a == 2) {
                        mSecond.setText(split[2]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The tick stops reposting at zero and leaves 00:00:00 on screen; nothing here starts
            // a new count for the next day.
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Splits a second count into two-digit hh:mm:ss fields. For 3669, the first step gives 61
     * minutes and 9 seconds, the second gives 1 hour and 1 minute, and the result is 01:01:09.
     */
    public String formatLongToTimeStr(Long l) {
        //时间分钟
        Long mi = 0L;
        //时间小时
        Long hh = 0L;

        // Counts under 60 stay as seconds, with minutes and hours left at zero.
        if (l >= 60) {
            mi = l / 60;
            l = l % 60;
        }

        if (mi >= 60) {
            hh = mi / 60;
            mi = mi % 60;
        }

        // Hours above 23 wrap modulo 24, so 25 hours would display as 01.
        return setTime(hh > 23 ? hh % 24 : hh) + ":" + setTime(mi) + ":" + setTime(l);
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07", while 12 stays "12".
     */
    private String setTime(Long hh) {
        return hh < 10 ? ("0" + hh) : (hh + "");
    }


    /**
     * Express banner helper from LoadCsjMsgUtils.getInstance(); onDestroy releases its view.
     */
    private LoadCsjMsgUtils csjMsgInstance;

    /**
     * 穿山甲激励视频
     */
    private TTAdNative mTTAdNative1;
    /**
     * Most recently loaded TTAdSdk reward video, replaced on each successful load.
     */
    private TTRewardVideoAd mttRewardVideoAd1;
    private TTAdManager ttAdManager1;
    private boolean mHasShowDownloadActive1 = false;
    /**
     * Becomes true only after the loaded video is cached. showSignAdVideo and handlerCSJLooper
     * wait for it before playing.
     */
    private boolean mIsLoaded1 = false;


    /**
     * 初始化穿山甲激励视频
     */
    public void initAdAppId1() {
        // Creates the ad manager and native loader only when missing, so repeated calls reuse the
        // same instances.
        if (ttAdManager1 == null) {
            ttAdManager1 = TTAdSdk.getAdManager();
        }
        if (mTTAdNative1 == null) {
            mTTAdNative1 = ttAdManager1.createAdNative(MyApplication.getInstance());
        }
    }


    /**
     * 激励视频
     */
    private ExpressRewardVideoAD rewardVideoAD;
    /**
     * Set by onAdLoaded. showYLHAdVideo and handlerLooper play the ad only once it is true.
     */
    private boolean adLoaded;
    private boolean videoCached;


    /**
     * Creates a fresh ExpressRewardVideoAD and starts loading it. Both flags are reset first, so
     * the previous ad is never treated as ready. onClose and onError call this again to preload
     * the next ad.
     */
    private void initYLHAd() {
        String umChannelName = DeviceInfoUtils.getUmChannelName(this);

        String ylhJiLiChannel = MyApplication.getYlhJiLiChannel(umChannelName);
        // The placement id is chosen from the install channel read by DeviceInfoUtils; loadJiLiAd1
        // does the same for the TTAdSdk code id.
        rewardVideoAD = new ExpressRewardVideoAD(this, ylhJiLiChannel, this);

        adLoaded = false;//广告加载成功的回调 常量
        videoCached = false;//视频缓存成功的回调 常量
        rewardVideoAD.loadAD();
    }

    /**
     * Requests a portrait TTAdSdk reward video for the stored user id. On load, it attaches
     * interaction and download listeners that report task progress to the server through
     * watchAdFinishTask.
     */
    public void loadJiLiAd1() {
        String umChannelName = DeviceInfoUtils.getUmChannelName(this);
        String codeId = MyApplication.getCsjJiLiChannel(umChannelName);
        //设置激励视频参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //竖屏播放
                .build();


        mTTAdNative1.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Each error triggers a new load until 25 reloads have been made; later errors
                // leave mttRewardVideoAd1 as it was.
                if (csjAdLoadCount < 25) {
                    csjAdLoadCount++;
                    loadJiLiAd1();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // A newly loaded ad cannot be played yet: mIsLoaded1 stays false until
                // onRewardVideoCached sets it.
                mttRewardVideoAd1 = ttRewardVideoAd;
                mIsLoaded1 = false;
                mttRewardVideoAd1.setShowDownLoadBar(true);
                mttRewardVideoAd1.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // For the download variant, tapping the ad's bar counts as doing the
                        // download task. isDownAddFirst makes it report only once per packet.
                        if (!TextUtils.isEmpty(taskType) && "2".equals(taskType)) {
                            taskId = downLoadId;
                            if (!isDownAddFirst) {
                                watchAdFinishTask();
                                isDownAddFirst = true;
                            }
                            LogUtils.e("穿山甲onDownloadActive下载试玩", "点击bar====");
                        }

                    }

                    @Override
                    public void onAdClose() {
                        // Closing the video reports the watch task with adId and requests a new
                        // ad, so the next show has one loading.
                        taskId = adId;
                        watchAdFinishTask();
                        //广告关闭后，重新加载广告资源
                        loadJiLiAd1();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    /**
                     * 视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                     */
                    @Override
                    public void onRewardVerify(boolean b, int i, String s) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd1.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("穿山甲onIdle", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Download progress reports the same task as the bar tap. Whichever fires
                        // first reports it, and isDownAddFirst skips the other.
                        if (!TextUtils.isEmpty(taskType) && "2".equals(taskType)) {
                            taskId = downLoadId;
                            if (!isDownAddFirst) {
                                watchAdFinishTask();
                                isDownAddFirst = true;
                                LogUtils.e("穿山甲onDownloadActive下载试玩", "onDownloadActive");
                            }
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadPaused", "onDownloadPaused");

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFailed", "onDownloadFailed");

                        //下载失败
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished下载完成", "onDownloadFinished");
                    }


                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished", "onDownloadFinished");

                        //安装完成
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded1 = true;
            }
        });

    }

    /**
     * Makes sure the download task is reported only once per opened packet; each successful
     * todaySignInRbDtl response resets it.
     */
    private boolean isDownAddFirst = false; //只能提交一次下载广告回调

    @Override
    public void onResume() {
        super.onResume();

        // Every resume re-queries the sign-in state after 200 ms, so the screen reflects claims
        // and tasks completed in ads or on other screens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //签到红包一系列接口
                getSignInRbInfo();
            }
        }, 200);

    }

    /**
     * 查询签到红包信息
     * 签到红包一系列接口
     */
    private void getSignInRbInfo() {
        // Loads the sign-in state, fills the screen and picks the current packet. A single
        // nextRedPacket is used first, then entry 0 of nextRedPacketList; if neither exists,
        // everything is claimed.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());

        // getParamMap reads the map that initMap just built on the shared RxDataInstance, so
        // nothing may rebuild that map between the two calls; the other requests follow the same
        // pattern.
        HttpManager.getInstance().getApi().signInRbInfo(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<SignInRbInfoResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(SignInRbInfoResult data) {
                        // A nonzero result code only shows the server's message and leaves the
                        // screen as it was.
                        if (data.getResultCode() == 0) {
                            SignInRbInfoModel signInRbInfoModel = data.getData();

                            if (signInRbInfoModel != null) {
                                //填充数据
                                fillData(signInRbInfoModel);
                                NextRedPacketModel nextRedPacket = signInRbInfoModel.getNextRedPacket();
                                nextRedPacketList = signInRbInfoModel.getNextRedPacketList();

                                // A dedicated next packet turns swapping off and shows the open
                                // button.
                                if (nextRedPacket != null) {

                                    isChangeRbState = false;
                                    tvSignInFinish.setVisibility(View.GONE);
                                    ivOpenRedBag.setVisibility(View.VISIBLE);

                                    String gainStatus = nextRedPacket.getGainStatus();
                                    packetId = nextRedPacket.getPacketId();
                                    if (!TextUtils.isEmpty(gainStatus)) {
                                        // A gain status of "1" or "2" marks a packet that can
                                        // still be opened; only then may the guide open
                                        // automatically.
                                        if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                            String leadStatus = signInRbInfoModel.getLeadStatus();

                                            String is_play_ad_over = SpUtil.find("key_is_play_ad_over");
                                            // Auto-opening needs leadStatus "0" from the server
                                            // and the stored flag "over". Otherwise the user opens
                                            // the packet by tapping the button.
                                            // DatePickerUtil.isToday decides between the guide
                                            // dialog and a direct detail request.
                                            if (!TextUtils.isEmpty(leadStatus) && "0".equals(leadStatus) && !TextUtils.isEmpty(is_play_ad_over) && "over".equals(is_play_ad_over)) {
                                                //首次引导
                                                if (DatePickerUtil.isToday()) {
                                                    openRbDialog();
                                                } else {
                                                    todaySignInRbDtl();
                                                }
                                            }
                                        }

                                    }
                                } else if (nextRedPacketList != null && nextRedPacketList.size() != 0) {
                                    // When only alternatives exist, swapping is turned on for two
                                    // or more entries, and entry 0 becomes the current packet.
                                    if (nextRedPacketList.size() == 1) {
                                        isChangeRbState = false;
                                    } else {
                                        isChangeRbState = true;
                                    }
                                    NextRedPacketListModel nextRedPacketListModel = nextRedPacketList.get(0);
                                    tvSignInFinish.setVisibility(View.GONE);
                                    ivOpenRedBag.setVisibility(View.VISIBLE);
                                    String gainStatus = nextRedPacketListModel.getGainStatus();
                                    packetId = nextRedPacketListModel.getPacketId();
                                    if (!TextUtils.isEmpty(gainStatus)) {
                                        if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                            String leadStatus = signInRbInfoModel.getLeadStatus();
                                            if (!TextUtils.isEmpty(leadStatus) && "0".equals(leadStatus)) {
                                                String is_play_ad_over = SpUtil.find("key_is_play_ad_over");
                                                if (!TextUtils.isEmpty(is_play_ad_over) && "over".equals(is_play_ad_over)) {
                                                    //首次引导
                                                    if (DatePickerUtil.isToday()) {
                                                        openRbDialog();
                                                    } else {
                                                        todaySignInRbDtl();
                                                    }
                                                }
                                            }
                                        }

                                    }
                                } else {//都领过了
                                    // No packet is left. The finished label replaces the open
                                    // button, and if reminders are enabled, the reminder dialog
                                    // opens with the next award price and subscriber count.
                                    isChangeRbState = false;
                                    tvSignInFinish.setVisibility(View.VISIBLE);
                                    ivOpenRedBag.setVisibility(View.GONE);

                                    if (subSignIn != 0) {
                                        //签到提醒
                                        appointModel = new WithdrawSpeedDtlModel();
                                        appointModel.setNextSignAwardPrice(signInRbInfoModel.getNextSignAwardPrice());
                                        appointModel.setSubCount(signInRbInfoModel.getSubCount());
                                        showNewAppointSignInDialog(1);
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                        }
                    }
                });


    }


    /**
     * Copies the sign-in summary onto the screen: subSignIn, today's coin total, the
     * claimed-packet list and the three reward amounts.
     */
    private void fillData(SignInRbInfoModel signInRbInfoModel) {
        subSignIn = signInRbInfoModel.getSubSignIn();
        List<SignInLastTimeModel> userAwardVO = signInRbInfoModel.getUserAwardVO();
        List<TodaySingInfoDtlModel> redPacketGainVOList = signInRbInfoModel.getRedPacketGainVOList();
        tvTodaySignInState.setText("今日已领sBigsBigsRed" + signInRbInfoModel.getGainCoin() + "eFonteBigeBig金币");


        // A null or empty list leaves the adapter showing its previous items.
        if (redPacketGainVOList != null && redPacketGainVOList.size() != 0) {
            adapter.setNewData(redPacketGainVOList);
            adapter.notifyDataSetChanged();
        }

        // Entries 0, 1 and 2 are read, so the server list must hold at least three items whenever
        // it is non-empty.
        if (userAwardVO != null && userAwardVO.size() != 0) {
            awardId = userAwardVO.get(0).getId();
            tvFirstMoney.setText(userAwardVO.get(0).getSignInCoin());
            tvSecondMoney.setText(userAwardVO.get(1).getSignInCoin());
            tvThirdMoney.setText(userAwardVO.get(2).getSignInCoin());

        }

    }


    //金币按钮 跳转我的钱包
    private void jumpMyWallet(String type) {
        // Opens the wallet with the given type extra; the cash button passes "1".
        Intent intent = new Intent(this, MyWalletActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Shows the introduction dialog. Only its confirm button goes on to todaySignInRbDtl;
     * cancelling leaves the packet unopened until the user taps it.
     */
    private void openRbDialog() {
        IntroduceOpenRBDialog newInstance = IntroduceOpenRBDialog.newInstance();
        newInstance.showDialog(getFragmentManager());
        newInstance.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onSendCode() {

            }

            @Override
            public void onConfirm() {
                todaySignInRbDtl();
            }

            @Override
            public void onInputConfirm(String... value) {

            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * 当前签到红包详情
     * 开红包
     */
    private void todaySignInRbDtl() {
        // Fetches the detail of the current packet and opens the dialog that matches its button
        // kind. The guide, the swap logic, the continue dialog and the open button all call it.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).put("packetId", packetId);

        HttpManager.getInstance().getApi().todaySignInRbDtl(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<TodaySignInRbDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(TodaySignInRbDtlResult data) {
                        int resultCode = data.getResultCode();
                        try {
                            // A successful response re-arms isDownAddFirst before any dialog
                            // opens, so the new packet's download task can be reported once.
                            if (resultCode == 0) {
                                //重置看广告状态
                                isDownAddFirst = false;
                                TodaySignInRbDtlModel data1 = data.getData();
                                if (data1 != null) {
                                    rbType = data1.getPacketButton();
                                    if (rbType != null) {
                                        // Kinds 1 and 2 keep the server's ad type for the video.
                                        // Kinds 3 and 6 reuse the plain dialog with no video type.
                                        // Kinds 4 and 5 load the game task first. Any other kind
                                        // opens nothing.
                                        switch (rbType) {
                                            case 1://普通广告按钮
                                                nextAdType = data1.getNextAdType();
                                                watchAdDialog(data1);
                                                break;
                                            case 2://页游广告按钮
                                                nextAdType = data1.getNextAdType();
                                                watchAdAndDownLoadDialog(data1);
                                                break;
                                            case 3:
                                            case 6:
                                                nextAdType = "";
                                                watchAdDialog(data1);
                                                break;
                                            case 4:
                                            case 5:
                                                nextAdType = "";
                                                String signInAwardCoin = data1.getSignInAwardCoin();
                                                // Kinds 4 and 5 pass the sign-in award coin through
                                                // to the game dialog, which shows it next to the
                                                // game task.
                                                getGameMakeMoneyDtl(signInAwardCoin);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }


                                // The overlay shown when swapping is hidden only after the new
                                // detail arrives successfully.
                                if (isChangeRb) {
                                    rlSignLoadingLayout.setVisibility(View.GONE);
                                }
                                isChangeRb = false;
                            } else {
                                ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 查询游戏赚钱详情
     */
    private void getGameMakeMoneyDtl(String signInAwardCoin) {
        // Requests the game task for the current packet, sending the OS version code and the
        // stored OAID. On success, it shows ChangeRbDialog with the award coin passed in.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).put("packetId", packetId).put("androidosv", DeviceInfoUtils.getVersionCodeNum()).put("msaoaid", SpUtil.find("key_oaid"));

        HttpManager.getInstance().getApi().getGameMakeMoneyDtl(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<GetGameMakeMoneyDtlResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {
            @Override
            public void onDataNext(GetGameMakeMoneyDtlResult data) {
                if (data.getResultCode() == 0) {
                    GetGameMakeMoneyDtlModel data1 = data.getData();
                    if (data1 != null) {
                        showChangeGameDialog(data1, signInAwardCoin);
                    }
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }


    /**
     * 游戏红包弹框，点击位置：1:换一批，2：领取红包，3：去会员
     */
    private void showChangeGameDialog(GetGameMakeMoneyDtlModel getGameMakeMoneyDtlModel, String signInAwardCoin) {

        // The dialog reports three positions: 1 swaps to another packet, 2 claims the reward, and
        // 3 opens the membership screen.
        changeRbDialog = ChangeRbDialog.newInstance();
        changeRbDialog.setData(this, getGameMakeMoneyDtlModel, packetId, signInAwardCoin, rbType, isChangeRbState);
        changeRbDialog.showDialog(getFragmentManager());

        changeRbDialog.setItemAllClickListener(new ChangeRbDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int position) {
                switch (position) {
                    case 1://换一批
                        try {
                            // With a single alternative there is nothing to swap to, so the dialog
                            // stays open and shows a notice.
                            if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                                return;
                            }
                            changeRbDialog.dismiss();
                            isChangeRb = true;
                            rlSignLoadingLayout.setVisibility(View.VISIBLE);

                            if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                                // The index wraps before it is read, so it always lands inside the
                                // list. The swapped packet is reopened only when its gain status
                                // is "1" or "2".
                                if (changeRb >= nextRedPacketList.size()) {
                                    changeRb = 0;
                                }
                                NextRedPacketListModel nextRedPacketListModel = nextRedPacketList.get(changeRb);
                                packetId = nextRedPacketListModel.getPacketId();
                                changeRb++;

                                String gainStatus = nextRedPacketListModel.getGainStatus();
                                if (!TextUtils.isEmpty(gainStatus) && ("1".equals(gainStatus) || "2".equals(gainStatus))) {
                                    //重新开红包
                                    if (DatePickerUtil.isToday()) {
                                        openRbDialog();
                                    } else {
                                        todaySignInRbDtl();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 2://开心收下
                        try {
                            // The dialog is dismissed before the claim request, so the continue
                            // dialog from getRb does not stack on top of it.
                            changeRbDialog.dismiss();
                            getRb();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case 3://去会员
                        try {
                            changeRbDialog.dismiss();
                            Skip.toActivity(NewSignInRedBagActivity.this, MemberActivityActivity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Dialog used for plain video, game and kind-6 tasks. Its buttons lead to the membership
     * screen, a packet swap, closing, or onInputConfirm, which carries the chosen task and action.
     */
    private void watchAdDialog(TodaySignInRbDtlModel todaySignInRbDtlModel) {
        watchDialog = WatchAdDialog.newInstance();
        watchDialog.setData(NewSignInRedBagActivity.this, todaySignInRbDtlModel, isChangeRbState);

        watchDialog.showDialog(getFragmentManager());
        watchDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onSendCode() {//跳转会员
                watchDialog.dismiss();
                Skip.toActivity(NewSignInRedBagActivity.this, MemberActivityActivity.class);

            }

            @Override
            public void onConfirm() {//换一批
                // Same swap rules as the game dialog: it is refused when only one alternative
                // exists, and otherwise moves to the next entry chosen by changeRb.
                if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                    return;
                }
                watchDialog.dismiss();
                isChangeRb = true;
                rlSignLoadingLayout.setVisibility(View.VISIBLE);
                if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                    if (changeRb >= nextRedPacketList.size()) {
                        changeRb = 0;
                    }
                    NextRedPacketListModel nextRedPacketListModel = nextRedPacketList.get(changeRb);
                    packetId = nextRedPacketListModel.getPacketId();
                    changeRb++;

                    String gainStatus = nextRedPacketListModel.getGainStatus();
                    if (!TextUtils.isEmpty(gainStatus) && ("1".equals(gainStatus) || "2".equals(gainStatus))) {
                        //重新开红包
                        if (DatePickerUtil.isToday()) {
                            openRbDialog();
                        } else {
                            todaySignInRbDtl();
                        }
                    }
                }
            }

            @Override
            public void onInputConfirm(String... value) {//看广告  类型
                // Values read: 0 is the task type, 1 the action ("1" claim, "2" watch or play), 2
                // the ad task id and 4 the download state, so the dialog must pass at least five
                // values.
                taskType = value[0];

                String extraType = value[1];
                adId = value[2];
                String isDownSuccess = value[4];

                switch (taskType) {
                    case "1"://看普通广告
                        watchDialog.dismiss();
                        if (!TextUtils.isEmpty(extraType)) {
                            if ("1".equals(extraType)) {//领取红包
                                getRb();
                            } else if ("2".equals(extraType)) {//看广告
                                // "csj" plays the TTAdSdk video; an empty or any other ad type
                                // plays the ExpressRewardVideoAD.
                                if (!TextUtils.isEmpty(nextAdType) && "csj".equals(nextAdType)) {
                                    //穿山甲
                                    showSignAdVideo();
                                } else {
                                    showYLHAdVideo();
                                }
                            }
                        }

                        break;
                    case "3"://游戏赚钱
                        watchDialog.dismiss();
                        if (!TextUtils.isEmpty(extraType)) {
                            if ("1".equals(extraType)) {//领取红包
                                getRb();
                            } else if ("2".equals(extraType)) {//跳转游戏
                                // The game task is started on the server before GameTribeActivity
                                // opens.
                                startRbTask();//做广告任务
                                Skip.toActivity(NewSignInRedBagActivity.this, GameTribeActivity.class);
                            }
                        }

                        break;
                    case "6":
                        watchDialog.dismiss();
                        // Download state "1" claims the packet; "0" starts the task and posts the
                        // tab_ttz event; any other value only closes the dialog.
                        if ("1".equals(isDownSuccess)) {//开启红包
                            getRb();
                        } else if ("0".equals(isDownSuccess)) {
                            //激活广告任务
                            startRbTask();
                            BaseEventManager.post(null, "tab_ttz");
                        }

                        break;
                    default:
                        break;
                }
            }


            @Override
            public void onCancel() {
                watchDialog.dismiss();
            }

        });
    }


    /**
     * Dialog for the download-ad variant. Its onInputConfirm supplies the ad task id, download
     * task id, action and task type, in that order.
     */
    private void watchAdAndDownLoadDialog(TodaySignInRbDtlModel todaySignInRbDtlModel) {

        waDdialog = WatchAdAndDownLoadDialog.newInstance();
        waDdialog.setData(todaySignInRbDtlModel, isChangeRbState);
        waDdialog.showDialog(getFragmentManager());

        waDdialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onSendCode() {//查看示例
                exampleShowAdDialog();
            }

            @Override
            public void onConfirm() {//换一批
                try {

                    // Same swap rules as the other dialogs: refused with one alternative,
                    // otherwise the entry picked by changeRb becomes the packet.
                    if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                        return;
                    }
                    waDdialog.dismiss();
                    isChangeRb = true;
                    rlSignLoadingLayout.setVisibility(View.VISIBLE);

                    if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                        if (changeRb >= nextRedPacketList.size()) {
                            changeRb = 0;
                        }
                        NextRedPacketListModel nextRedPacketListModel = nextRedPacketList.get(changeRb);
                        packetId = nextRedPacketListModel.getPacketId();
                        changeRb++;

                        String gainStatus = nextRedPacketListModel.getGainStatus();
                        if (!TextUtils.isEmpty(gainStatus) && ("1".equals(gainStatus) || "2".equals(gainStatus))) {
                            //重新开红包
                            if (DatePickerUtil.isToday()) {
                                openRbDialog();
                            } else {
                                todaySignInRbDtl();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onInputConfirm(String... value) {//看广告
                adId = value[0];


                downLoadId = value[1];
                String extraType = value[2];
                // taskType is saved so the ad callbacks can recognise the download task ("2") and
                // report downLoadId in place of adId.
                taskType = value[3];
                if (!TextUtils.isEmpty(extraType)) {
                    waDdialog.dismiss();
                    if ("1".equals(extraType)) {//领取红包
                        getRb();
                    } else if ("2".equals(extraType)) {//看广告
                        if (!TextUtils.isEmpty(nextAdType) && "csj".equals(nextAdType)) {
                            //穿山甲
                            showSignAdVideo();
                        } else {
                            showYLHAdVideo();
                        }
                    }
                }

            }

            @Override
            public void onCancel() {

            }

        });
    }


    /**
     * Shows the example dialog reached from the download dialog; none of its buttons have actions.
     */
    private void exampleShowAdDialog() {
        ExampleShowAdDialog exampleDialog = ExampleShowAdDialog.newInstance();
        exampleDialog.showDialog(getFragmentManager());
        exampleDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... value) {

            }
            @Override
            public void onSendCode() {
            }


        });
    }

    /**
     * 领取当天红包奖励
     */
    private void getRb() {
        // Claims the current packet with its award id and the ad type that was played. On success,
        // it clears nextAdType, refreshes the state without any automatic dialog, and offers to
        // open the next packet.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).put("packetId", packetId).put("awardId", awardId).put("adType", nextAdType);

        HttpManager.getInstance().getApi().getRb(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<GetRbResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {
            @Override
            public void onDataNext(GetRbResult data) {
                if (data.getResultCode() == 0) {
                    nextAdType = "";
                    //刷新签到红包信息
                    getSignInRbInfoAfterGetWin();

                    GetRbModel getRbModel = data.getData();
                    newContinueOpenRBDialog(getRbModel);
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }

    /**
     * 继续开红包弹框
     */
    private void newContinueOpenRBDialog(GetRbModel getRbModel) {
        newCODialog = new NewContinueOpenRbDialog(this, getRbModel);
        // Not cancelable, so the user must choose: 1 goes to the membership screen, 2 opens the
        // next packet through todaySignInRbDtl, and 3 shows the reminder dialog when reminders are
        // enabled.
        newCODialog.setCancelable(false);
        newCODialog.show();
        newCODialog.setItemAllClickListener(new NewContinueOpenRbDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int value) {
                switch (value) {
                    case 1://跳转会员
                        Skip.toActivity(NewSignInRedBagActivity.this, MemberActivityActivity.class);

                        break;
                    case 2://继续开启
                        // Depends on packetId as refreshed by getSignInRbInfoAfterGetWin after the
                        // claim.
                        todaySignInRbDtl();
                        break;
                    case 3://预约提示
                        if (subSignIn != 0) {
                            //签到提醒
                            showNewAppointSignInDialog(1);
                        }

                        break;
                }
            }
        });
    }

    /**
     * Shows the reminder dialog built from appointModel; both confirming and entering input lead
     * to the calendar permission request.
     */
    private void showNewAppointSignInDialog(int type) {
        NewAppointSignInDialog appointDialog = NewAppointSignInDialog.newInstance();
        // appointModel is filled in the all-claimed branch of the two sign-in responses.
        appointDialog.setData(this, type, appointModel, null);
        appointDialog.showDialog(getFragmentManager());
        appointDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void onConfirm() {
                requestCalendarPermission();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... value) {
                requestCalendarPermission();
            }

            @Override
            public void onSendCode() {
            }

        });
    }

    /**
     * 申请日历权限
     */
    private void requestCalendarPermission() {
        // Asks for calendar read and write access with request code 14; the answer arrives through
        // onRequestPermissionsResult.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                //添加提醒
                for (int i = 0; i < 7; i++) {//循环添加7天
                    // Each pass adds one event from 8:50 to 8:55, built by
                    // DatePickerUtil.getFlutterDate for offsets 0 to 6.
                    CalendarEvent calendarEvent = new CalendarEvent("【鲨鱼赚钱】每日领现金",
                            "打开鲨鱼赚钱app，首页点击红包图标即可进行签到", "",
                            DatePickerUtil.getFlutterDate(i, 8, 50, 0),
                            DatePickerUtil.getFlutterDate(i, 8, 55, 0), 5, null);

                    int value = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                    // Only a successful seventh insert switches the icon on, shows success and
                    // uploads the reminder. Each failed insert shows its own toast and the loop
                    // goes on.
                    if (value == 0) {
                        if (i == 6) {
                            ivAppointRemind.setImageResource(R.mipmap.icon_sign_remind_on);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            //上传签到提醒
                            appointSignInRemind();
                        }
                    } else if (value == -1) {
                        Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                    } else if (value == -2) {
                        Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                // A denied request shows the calendar-permission dialog from MPermissionUtils.
                MPermissionUtils.showCalendarDialog(NewSignInRedBagActivity.this, getFragmentManager());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to MPermissionUtils, so the listener given in
        // requestCalendarPermission is called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 上传签到提醒
     */
    private void appointSignInRemind() {
        // Reports that reminders were added; only a nonzero result code is shown, as a toast.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());

        HttpManager.getInstance().getApi().appointSignInRemind(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {
            @Override
            public void onDataNext(BaseResult data) {
                if (data.getResultCode() != 0) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }


    /**
     * Same query as getSignInRbInfo, used after a claim. It refreshes the screen and packetId but
     * never opens the guide or reminder dialog.
     */
    private void getSignInRbInfoAfterGetWin() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());

        HttpManager.getInstance().getApi().signInRbInfo(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<SignInRbInfoResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                dismissLoadingDialog();
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {
            @Override
            public void onDataNext(SignInRbInfoResult data) {
                if (data.getResultCode() == 0) {
                    SignInRbInfoModel signInRbInfoModel = data.getData();
                    if (signInRbInfoModel != null) {
                        //填充数据
                        fillData(signInRbInfoModel);
                        NextRedPacketModel nextRedPacket = signInRbInfoModel.getNextRedPacket();
                        nextRedPacketList = signInRbInfoModel.getNextRedPacketList();
                        if (nextRedPacket != null) {
                            isChangeRbState = false;
                            packetId = nextRedPacket.getPacketId();
                            tvSignInFinish.setVisibility(View.GONE);
                            ivOpenRedBag.setVisibility(View.VISIBLE);
                        } else if (nextRedPacketList != null && nextRedPacketList.size() != 0) {
                            // Any non-empty alternative list turns swapping on here; the
                            // single-entry check in the dialogs still refuses the swap.
                            isChangeRbState = true;
                            NextRedPacketListModel nextRedPacketListModel = nextRedPacketList.get(0);
                            packetId = nextRedPacketListModel.getPacketId();
                        } else {//都领过了
                            isChangeRbState = false;
                            // An empty packetId makes the open button ignore taps, because
                            // onViewClicked skips empty ids.
                            packetId = "";
                            tvSignInFinish.setVisibility(View.VISIBLE);
                            ivOpenRedBag.setVisibility(View.GONE);

                            //刷新预约数据
                            if (subSignIn != 0) {
                                // The reminder data is refreshed here without showing the dialog,
                                // so the continue dialog's reminder option uses current values.
                                appointModel = new WithdrawSpeedDtlModel();
                                appointModel.setNextSignAwardPrice(signInRbInfoModel.getNextSignAwardPrice());
                                appointModel.setSubCount(signInRbInfoModel.getSubCount());
                            }

                        }
                    }
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }

    /**
     * Marks the ExpressRewardVideoAD as ready for showYLHAdVideo and handlerLooper.
     */
    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {

    }



    /**
     * A click on a download-variant ad reports the download task once, in the same way as the
     * TTAdSdk bar and download callbacks.
     */
    @Override
    public void onClick() {
        if (!TextUtils.isEmpty(taskType) && "2".equals(taskType)) {
            taskId = downLoadId;
            if (!isDownAddFirst) {
                watchAdFinishTask();
                isDownAddFirst = true;
                LogUtils.e("穿山甲onDownloadActive下载试玩", "onDownloadActive");
            }
        }
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {
        // On close, a new ad is created and starts loading first; then the watch task is reported
        // with adId.
        initYLHAd();
        taskId = adId;
        watchAdFinishTask();
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        // A load or show error replaces the ad with a fresh one that starts loading.
        initYLHAd();
    }

    /**
     * 提交广告任务完成
     */
    private void watchAdFinishTask() {
        // Reports a finished task for the current packet; taskId decides whether the video or the
        // download task is reported.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).put("packetId", packetId).put("taskId", taskId);

        HttpManager.getInstance().getApi().watchAdFinishTask(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<WatchAdFinishTaskResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                dismissLoadingDialog();
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {

            @Override
            public void onDataNext(WatchAdFinishTaskResult data) {
                if (data.getResultCode() == 0) {
                    isWatchAdClose = true;
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }


    /**
     * Cash opens the wallet with type "1", the box opens OpenBoxActivity, and the red packet opens
     * only when packetId is non-empty.
     */
    @OnClick({R.id.gif_open_box, R.id.iv_open_red_bag, R.id.tv_bmb_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon://标题左边的按钮
                finish();
                break;
            case R.id.tv_bmb_num://点击现金
                mType = "1";

                jumpMyWallet(mType);
                break;
            case R.id.gif_open_box://开宝箱
                Skip.toActivity(this, OpenBoxActivity.class);
                break;
            case R.id.iv_open_red_bag://开签到红包
                if (!TextUtils.isEmpty(packetId)) {
                    todaySignInRbDtl();
                }

                break;

        }
    }


    /**
     * Drops any pending wait checks and schedules a new one 100 ms from now.
     */
    private void startCSJRoll() {
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
    }


    /**
     * Shows the loading overlay and starts the server task, then plays the ad at once if it is
     * loaded, or polls for it with handlerLooper.
     */
    public void showYLHAdVideo() {
        rlSignAdLoadingLayout.setVisibility(View.VISIBLE);
        //开启广告任务
        startRbTask();

        if (rewardVideoAD != null && adLoaded) {
            rlSignAdLoadingLayout.setVisibility(View.GONE);


            // Plays only an ad that has not been shown and still has more than one second before
            // getExpireTimestamp on the elapsedRealtime clock; otherwise nothing plays and the
            // overlay stays hidden.
            if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                rewardVideoAD.showAD(null);
            }

        } else {
            startRoll();
        }
    }


    /**
     * The first check runs after one second, and handlerLooper then rechecks every 100 ms.
     */
    private void startRoll() {
        handlerLooper.removeCallbacksAndMessages(null);
        handlerLooper.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * Counterpart of showYLHAdVideo for the TTAdSdk ad. When no cached ad exists, it starts
     * polling and also requests a new load.
     */
    public void showSignAdVideo() {
        rlSignAdLoadingLayout.setVisibility(View.VISIBLE);
        startRbTask();
        if (mttRewardVideoAd1 != null && mIsLoaded1) {
            rlSignAdLoadingLayout.setVisibility(View.GONE);
            mttRewardVideoAd1.showRewardVideoAd(this);
        } else {
            startCSJRoll();
            loadJiLiAd1();
        }
    }

    /**
     * 开启广告任务
     */
    private void startRbTask() {
        // Marks the packet's ad task as started on the server. Errors only show a toast, and the
        // caller shows its ad without waiting for the response.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance()).put("packetId", packetId);

        HttpManager.getInstance().getApi().startRbTask(RxDataInstance.getInstance().getParamMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
            @Override
            public void onHttpError(BaseResult result) {
                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
            }

            @Override
            public void onHttpException(Throwable e) {
            }
        }) {
            @Override
            public void onDataNext(BaseResult data) {
                if (data.getResultCode() != 0) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Removes pending countdown ticks and both ad wait loops, so none of them touch views after
     * destruction, and releases the banner view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerLooper.removeCallbacksAndMessages(null);
        if (csjMsgInstance!=null){
            csjMsgInstance.destroyView();
        }
    }


    /**
     * Waits for the TTAdSdk ad to be cached, checking again every 300 ms. Once it is cached, the
     * handler hides the overlay, clears its queue and shows the ad; only onDestroy ends the wait
     * otherwise.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mIsLoaded1) {
                //展示广告，并传入广告展示的Activity
                if (mttRewardVideoAd1 != null && mIsLoaded1) {
                    rlSignAdLoadingLayout.setVisibility(View.GONE);
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                    mttRewardVideoAd1.showRewardVideoAd(NewSignInRedBagActivity.this);
                }
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                handlerCSJLooper.sendEmptyMessageDelayed(0, 300);
            }
        }
    };



    /**
     * Waits for ExpressRewardVideoAD to report loaded, checking again every 100 ms. It then hides
     * the overlay and plays the ad only if it is still unshown and more than a second from expiry.
     */
    Handler handlerLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (adLoaded) {
                //展示广告
                if (rewardVideoAD != null && adLoaded) {
                    rlSignAdLoadingLayout.setVisibility(View.GONE);
                    handlerLooper.removeCallbacksAndMessages(null);
                    if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                        rewardVideoAD.showAD(null);
                    }
                }
            } else {
                Log.e("mej", "handleMessage:=== " + msg.obj);
                handlerLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };
}
