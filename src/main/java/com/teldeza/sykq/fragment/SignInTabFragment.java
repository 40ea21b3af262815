/*
 * Runs the daily sign-in red-packet tab. initBizView binds the lists, starts a countdown to
 * midnight and fetches sign-in info; fillData renders coins, awards and tasks, and the next-packet
 * data decides whether an intro dialog or a packet-detail request follows. todaySignInRbDtl opens
 * a dialog chosen by the packet's button type, and that dialog leads to claiming (getRb),
 * switching to another packet, opening a task page, or playing a reward video from the CSJ or YLH
 * SDK. The ad callbacks report progress through watchAdFinishTask, and a later onResume refreshes
 * the tab. Fields such as packetId, taskId, adId, downLoadId, nextAdType, taskType and isChangeRb
 * carry state between these asynchronous steps, so each request sends whatever the last dialog or
 * response stored. Two Handler loops poll every 100 ms until a reward video is ready and then show
 * it.
 */
package com.teldeza.sykq.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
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

import com.aiyingli.ibxmodule.IBXSdk;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameMakeMoneyActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.member.MemberActivityActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.adapter.SignInTaskListAdapter;
import com.teldeza.sykq.adapter.WaiteRedBagAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.ChangeRbDialog;
import com.teldeza.sykq.dialog.ExampleShowAdDialog;
import com.teldeza.sykq.dialog.IntroduceOpenRBDialog;
import com.teldeza.sykq.dialog.NewAppointSignInDialog;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.PayCancelAdDialog;
import com.teldeza.sykq.dialog.WatchAdAndDownLoadDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.ClickCancelAdModel;
import com.teldeza.sykq.model.ClickCancelAdResult;
import com.teldeza.sykq.model.DailySignInTaskModel;
import com.teldeza.sykq.model.DailyTaskModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlResult;
import com.teldeza.sykq.model.GetRbModel;
import com.teldeza.sykq.model.GetRbResult;
import com.teldeza.sykq.model.NextRedPacketListModel;
import com.teldeza.sykq.model.NextRedPacketModel;
import com.teldeza.sykq.model.SignInLastTimeModel;
import com.teldeza.sykq.model.SignInRbInfoModel;
import com.teldeza.sykq.model.SignInRbInfoResult;
import com.teldeza.sykq.model.TodaySignInRbDtlModel;
import com.teldeza.sykq.model.TodaySignInRbDtlResult;
import com.teldeza.sykq.model.TodaySingInfoDtlModel;
import com.teldeza.sykq.model.UserPayResult;
import com.teldeza.sykq.model.WatchAdFinishTaskResult;
import com.teldeza.sykq.model.WithdrawSpeedDtlModel;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.GlideUtil;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.CircleProgress;
import com.teldeza.sykq.views.HorizontalRecycleview;
import com.teldeza.sykq.views.LoadBxmCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadBxmYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.XTextView;
import com.selmedex.sdk.category.gaoead.JieTuAd;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.melnonex.sdk.BDAdvanceNativeRenderAd;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fendasz.moku.planet.entity.StyleConfig;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.peldevo.scenemodule.SceneUtil;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.elririo.sdklibrary.helper.XQADPage;
import com.elririo.sdklibrary.helper.XQADPageConfig;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * The fragment is itself the YLH reward-video listener, so load, cache, click, close and error
 * callbacks for rewardVideoAD arrive on the methods below. The spinner-selection callbacks are
 * left empty.
 */
public class SignInTabFragment extends BaseFragment implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {

    /**
     * Visible only when the stored "stream_status" is exactly "0"; a missing, empty or other value
     * hides it. initYlhMsgAdView loads a template ad into it and animates it on click.
     */
    @BindView(R.id.sign_in_express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.main_roll_view)
    RollAdView mRollView;
    /**
     * These four containers each host one native render ad loaded in initBxmView, and
     * registerViewForInteraction attaches each ad to the same container.
     */
    @BindView(R.id.ll_bxm_win_layout)
    FrameLayout llBxmWinLayout;
    @BindView(R.id.ll_money_red_bag_layout)
    FrameLayout llMoneyRedBagLayout;
    @BindView(R.id.ll_click_egg_layout)
    FrameLayout llClickEggLayout;
    @BindView(R.id.ll_egg_send_gift_layout)
    FrameLayout llEggSendGiftLayout;
    /**
     * Each of these four text views is the single clickable view registered for its container's
     * ad. Taps elsewhere in the container are not handed to the ad listener.
     */
    @BindView(R.id.tv_win_activity)
    TextView tvWinActivity;
    @BindView(R.id.tv_money_red_bag_activity)
    TextView tvMoneyRedBagActivity;
    @BindView(R.id.tv_click_egg_activity)
    TextView tvClickEggActivity;
    @BindView(R.id.tv_egg_send_gift_activity)
    TextView tvEggSendGiftActivity;
    /**
     * The four task rows stay hidden until setBxmData receives a main-task entry of type 8, 9, 10
     * or 11, which map to rows 1 to 4 in order.
     */
    @BindView(R.id.rl_bxm_task1)
    RelativeLayout rlBxmTask1;
    @BindView(R.id.iv_img1)
    CircleImageView ivImg1;
    @BindView(R.id.tv_game_name1)
    TextView tvGameName1;
    @BindView(R.id.tv_current_gold1)
    TextView tvCurrentGold1;
    @BindView(R.id.rl_bxm_task2)
    RelativeLayout rlBxmTask2;
    @BindView(R.id.iv_img2)
    CircleImageView ivImg2;
    @BindView(R.id.tv_game_name2)
    TextView tvGameName2;
    @BindView(R.id.tv_current_gold2)
    TextView tvCurrentGold2;
    @BindView(R.id.rl_bxm_task3)
    RelativeLayout rlBxmTask3;
    @BindView(R.id.iv_img3)
    CircleImageView ivImg3;
    @BindView(R.id.tv_game_name3)
    TextView tvGameName3;
    @BindView(R.id.tv_current_gold3)
    TextView tvCurrentGold3;
    @BindView(R.id.rl_bxm_task4)
    RelativeLayout rlBxmTask4;
    @BindView(R.id.iv_img4)
    CircleImageView ivImg4;
    @BindView(R.id.tv_game_name4)
    TextView tvGameName4;
    @BindView(R.id.tv_current_gold4)
    TextView tvCurrentGold4;
    /**
     * Shown in place of ivOpenRedBag when the server reports no packet left to open; the two views
     * are toggled together.
     */
    @BindView(R.id.tv_sign_in_finish)
    TextView tvSignInFinish;
    /**
     * Horizontal list of the packets already gained today, fed from redPacketGainVOList through
     * WaiteRedBagAdapter.
     */
    @BindView(R.id.rlv_waite_red_bag)
    HorizontalRecycleview rlvWaiteRedBag;
    /**
     * Tapping this animated view opens the current packet, but only while packetId is non-empty.
     */
    @BindView(R.id.iv_open_red_bag)
    GifImageView ivOpenRedBag;
    @BindView(R.id.red_point)
    View redPoint;
    /**
     * These three views show the sign-in coin amounts of the first three userAwardVO entries.
     * Entries beyond the third are ignored.
     */
    @BindView(R.id.tv_first_money)
    TextView tvFirstMoney;
    @BindView(R.id.tv_second_money)
    TextView tvSecondMoney;
    @BindView(R.id.tv_third_money)
    TextView tvThirdMoney;
    /**
     * Vertical list of daily tasks; a tap reaches onItemAllClickListener in initBizView with the
     * task type.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewTask;
    /**
     * Coin balance. Tapping it, or the approximate-cash text below, opens the wallet with type
     * "1".
     */
    @BindView(R.id.tv_bmb_num)
    TextView tvBmbNum;
    @BindView(R.id.tv_approximate_price)
    TextView tvApproximatePrice;
    /**
     * Receives a string with inline markers around the gained coin count; XTextView is expected to
     * turn them into styled text.
     */
    @BindView(R.id.tv_today_sign_in_state)
    XTextView tvTodaySignInState;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    @BindView(R.id.gif_member_un_join)
    GifImageView gifMemberUnJoin;
    @BindView(R.id.circle_progress)
    CircleProgress circleProgress;
    @BindView(R.id.fl_already_join)
    FrameLayout flAlreadyJoin;
    /**
     * Overlay shown while the user switches to another packet. It is hidden when the next dialog
     * arrives, the switch is dropped, or the request fails with an exception.
     */
    @BindView(R.id.rl_sign_loading_layout)
    RelativeLayout rlSignLoadingLayout;

    /**
     * Overlay shown while waiting for a reward video. The CSJ or YLH polling loop hides it once an
     * ad is ready.
     */
    @BindView(R.id.rl_sign_ad_loading_layout)
    RelativeLayout rlSignAdLoadingLayout;
    @BindView(R.id.gif_open_box)
    GifImageView gifOpenBox;
    @BindView(R.id.tv_box_count_time)
    TextView tvBoxCountTime;
    /**
     * Hours, minutes and seconds of the countdown to midnight, written by the runnable each
     * second.
     */
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.rl_waite_open_box)
    RelativeLayout rlWaiteOpenBox;
    /**
     * Switched to the "on" icon only after all seven calendar reminders have been added.
     */
    @BindView(R.id.iv_appoint_remind)
    ImageView ivAppointRemind;
    @BindView(R.id.mem_activity_money)
    TextView memActivityMoney;

    /**
     * Dialogs are kept in fields so their own listeners can dismiss them after acting.
     */
    private ChangeRbDialog changeRbDialog;
    private WatchAdDialog watchDialog;
    private NewContinueOpenRbDialog newCODialog;
    private WatchAdAndDownLoadDialog waDdialog;

    /**
     * Created once in initAdAppId1; loadJiLiAd1 dereferences it, so initAdAppId1 must run before
     * any CSJ load.
     */
    private TTAdNative mTTAdNative1;
    private boolean mHasShowDownloadActive1 = false;
    private TTRewardVideoAd mttRewardVideoAd1;
    private Boolean isDownLoadAndPlay = false;
    private WaiteRedBagAdapter adapter;
    private SignInTaskListAdapter adapterTask;
    /**
     * Packet button type from the last successful todaySignInRbDtl, passed on to ChangeRbDialog.
     */
    private Integer rbType;
    /**
     * Id of the first userAwardVO entry from the last fillData, sent with getRb.
     */
    private String awardId;
    /**
     * Packet every request acts on. It is set from sign-in info and by each packet switch, and
     * getSignInRbInfoAfterGetWin clears it to "" when nothing remains, which disables the
     * open-packet tap.
     */
    private String packetId;
    /**
     * Pay type sent by userPay; the cancel-ad dialog sets it to "adAbort".
     */
    private String mUserPayType;
    /**
     * adId and downLoadId come from the dialogs' input callbacks. One of them is copied into
     * taskId before watchAdFinishTask: adId when an ad closes, downLoadId when a download-type ad
     * is clicked or starts downloading.
     */
    private String adId;
    private String downLoadId;
    /**
     * Chooses which SDK plays the video: "csj" selects CSJ, anything else selects YLH outside the
     * Oppo path. It is also sent as adType with getRb and cleared to "" after a successful claim.
     */
    private String nextAdType;
    /**
     * Task id sent by watchAdFinishTask; callers overwrite it just before each call.
     */
    private String taskId;
    private GifDrawable openRedBagGif, memberUnJoinGif, openBoxGif;
    /**
     * A non-zero value from the server enables the sign-in appointment dialog.
     */
    private int subSignIn;
    /**
     * A single payment request is reused; genPayReq overwrites all of its fields before each send.
     */
    private PayReq req;
    /**
     * Both lists start empty and are handed to the adapters; fillData replaces the adapter data
     * through setNewData.
     */
    private List<TodaySingInfoDtlModel> mWaiteDataList = new ArrayList<>();
    private List<DailyTaskModel> mTaskDataList = new ArrayList<>();
    /**
     * Guards the download-task report so it is sent once per opened packet. Whichever comes first
     * of a CSJ bar click, a CSJ download start or a YLH click sets it, and a successful
     * todaySignInRbDtl resets it.
     */
    private boolean isDownAddFirst = false;
    private TTAdManager ttAdManager1;
    /**
     * True only after onRewardVideoCached. A fresh onRewardVideoAdLoad sets it back to false, so
     * the CSJ polling loop waits for the cache callback before showing.
     */
    private boolean mIsLoaded1 = false;
    /**
     * "2" marks a download-and-try task, the only type whose ad clicks and downloads are reported
     * with downLoadId.
     */
    private String taskType;// 任务类型
    /**
     * Index of the next packet to switch to in nextRedPacketList. It starts at 1 because entry 0
     * is the one shown first, and it wraps to 0. With three entries, successive switches pick
     * index 1, 2, then 0, then 1.
     */
    private int changeRb = 1;
    private WithdrawSpeedDtlModel appointModel;
    private List<NextRedPacketListModel> nextRedPacketList;
    /**
     * While true, rlSignLoadingLayout stays visible until the switched packet's dialog appears or
     * the switch is dropped.
     */
    private boolean isChangeRb;//标记是否更换红包
    /**
     * Passed to the packet dialogs. The first fetch sets it true only when the list has two or
     * more entries.
     */
    private boolean isChangeRbState;
    private long fetchSplashADTime = 0;
    /**
     * Set after a task report succeeds. onResume refreshes the tab one second later and clears it.
     */
    private boolean isWatchAdClose = false;
    /**
     * Holds the rolling titles so the roll view is filled only by the first response that carries
     * titles.
     */
    private List<String> mTestTitleList = new ArrayList<>();

    /**
     * The first native render item of each container, kept so onResume can resume it and
     * onDestroyView can destroy it.
     */
    private BDAdvanceNativeRenderItem jsPbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ycJbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem sgtZbdAdvanceFeedItem;
    private BDAdvanceNativeRenderItem ndJbdAdvanceFeedItem;

    private static final String TAG = "ylh_ad";
    /**
     * YLH state: adLoaded is what the YLH polling loop waits on, and both flags reset on every
     * initYLHAd.
     */
    private boolean adLoaded;
    private boolean videoCached;
    /**
     * Replaced with a new instance on every initYLHAd, so each load or close starts a fresh ad.
     */
    private ExpressRewardVideoAD rewardVideoAD;
    /**
     * Retry counters for failed loads. Each SDK may retry up to 25 times before its polling loop
     * is stopped, and showing a video resets its counter to 0.
     */
    private int ylhAdLoadCount;
    private int csjAdLoadCount;
    /**
     * Ad slot ids picked per channel in initYLHAd and loadJiLiAd1.
     */
    private String mYlhJiLiChannel;
    private String mCsjJiLiChannel;
    private String mType;
    private LoadCsjMsgUtils csjMsgInstance;
    /**
     * Seconds left on the countdown, decremented by the runnable.
     */
    private Long aLongTime;
    /**
     * Template-ad slot id; initYlhMsgAdView picks it by whether the channel is Oppo.
     */
    private String mYlhInsertAdId;
    /**
     * App id from the last payment response, registered with the WeChat API before sending.
     */
    private String appid;

    /**
     * The fragment takes no arguments; all its data comes from the server after the view is built.
     */
    public static SignInTabFragment newInstance() {
        return new SignInTabFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in_tab_page;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {
        String streamStatus = SpUtil.find("stream_status");
        if (streamStatus == null || streamStatus.isEmpty()) {
            mExpressContainer.setVisibility(View.GONE);
        } else {
            if (streamStatus.equals("0")) {
                mExpressContainer.setVisibility(View.VISIBLE);
            } else {
                mExpressContainer.setVisibility(View.GONE);
            }
        }
        // The four native ads start loading before any server data, independent of the sign-in
        // response.
        initBxmView();
        req = new PayReq();

        initAdAppId1();

        initGif();

        // The adapters are attached to the empty lists, so the lists show nothing until fillData
        // supplies rows.
        adapter = new WaiteRedBagAdapter(MyApplication.getInstance(), mWaiteDataList);
        rlvWaiteRedBag.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        rlvWaiteRedBag.setNestedScrollingEnabled(false);
        rlvWaiteRedBag.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapterTask = new SignInTaskListAdapter(getActivity(), mTaskDataList);
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewTask.setNestedScrollingEnabled(false);
        recyclerViewTask.setAdapter(adapterTask);
        adapterTask.notifyDataSetChanged();

        // Maps a task type to a destination: 1 builds the JieTu ad, 2 IBX, 3 XW, 4 the box page, 5
        // to 7 scene pages, 12 the tribe page, 14 Moku and 15 XQ. Any other type does nothing.
        adapterTask.setItemAllClickListener(new SignInTaskListAdapter.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                switch (type) {
                    case 1:
                        initXYSdk();
                        break;
                    case 2:
                        goAYL();
                        break;
                    case 3:
                        goXW();
                        break;
                    case 4:
                        Skip.toActivity(getActivity(), OpenBoxActivity.class);
                        break;
                    case 5:
                        SceneUtil.answerPage(getActivity());
                        break;
                    case 6:
                        SceneUtil.idiomPage(getActivity());
                        break;
                    case 7:
                        SceneUtil.luckyDraw(getActivity());
                        break;
                    case 12:
                        Skip.toActivity(getActivity(), GameTribeActivity.class);
                        break;
                    case 14:
                        goMGZ();
                        break;
                    case 15:
                        goXQ();
                        break;
                }
            }
        });
        // getFragmentInMilliseconds with Calendar.DATE gives the milliseconds elapsed since local
        // midnight. At 18:30:00.000 that is 66,600,000, so the remaining 19,800,000 ms start the
        // countdown at 5 h 30 min.
        Long aLong = DateUtils.getFragmentInMilliseconds(Calendar.getInstance(), Calendar.DATE);
        Long l = 86400000 - aLong;
        if (l != null) {
            showCountDown(l);
        }
        // First fetch. The response decides whether a packet dialog opens automatically.
        getSignInRbInfo();
    }

    /**
     * Builds the JieTu ad with the stored user id and a device identifier from getEmei.
     */
    private void initXYSdk() {
        String emei = getEmei(getActivity());
        new JieTuAd(getActivity(), null, "YOUR_JIETU_APP_KEY", SpUtil.find("key_user_id"), "gaoe", false, emei);
    }

    /**
     * Above API level 28 the device IMEI is no longer readable by ordinary apps, so the stored
     * OAID is returned instead. Older levels read the identifier from TelephonyManager.
     */
    public static String getEmei(Context context) {
        if (Build.VERSION.SDK_INT > 28) {
            return SpUtil.find("key_oaid");
        } else {
            return getDeviceIds(context);
        }
    }

    /**
     * Returns "" when there is no telephony service, when READ_PHONE_STATE is not granted, or when
     * any exception is thrown. Otherwise it returns whatever getDeviceId gives.
     */
    public static String getDeviceIds(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                String imei = tm.getDeviceId();
                return imei;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 爱盈利
     */
    private void goAYL() {
        // init configures the IBX singleton with the current user id on every tap, and start then
        // opens its page.
        IBXSdk.getInstance().init(getActivity().getApplication(), "YOUR_IBX_APP_ID", "YOUR_IBX_APP_SECRET", SpUtil.find("key_user_id"))
                .setHighCostState(true);
        IBXSdk.getInstance().start(getActivity());
    }

    /**
     * Opens the XQ task page for the stored user id and OAID, with a custom title, colours and
     * back icon.
     */
    private void goXQ() {
        XQADPage.jumpToAD(
                new XQADPageConfig.Builder(SpUtil.find("key_user_id"))
                        //设置顶部标题内容
                        .actionBarTitle("捕鱼斗地领大钱")
                        //自定义标题背景颜色
                        .actionBarBgColor("#004ba7")
                        //自定义标题文字颜色
                        .actionBarTitleColor("#ffffff")
                        //自定义返回图标
                        .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                        //设置页面加载类型
                        .pageType(0)
                        .msaOAID(SpUtil.find("key_oaid"))
                        .build());
    }

    /**
     * Opens the XW task page the same way as goXQ, with a different title.
     */
    private void goXW() {
        XWADPage.jumpToAD(
                new XWADPageConfig.Builder(SpUtil.find("key_user_id"))
                        //设置顶部标题内容
                        .actionBarTitle("边玩游戏边赚钱")
                        //自定义标题背景颜色
                        .actionBarBgColor("#004ba7")
                        //自定义标题文字颜色
                        .actionBarTitleColor("#FFFFFF")
                        //自定义返回图标
                        .actionBarBackImageRes(R.mipmap.toolbar_left_arrow_back_icon)
                        //设置页面加载类型
                        .pageType(0)
                        .msaOAID(SpUtil.find("key_oaid"))
                        .build());
    }

    /**
     * Passes the OAID to Moku only above API level 28, the same threshold getEmei uses, and then
     * opens the page.
     */
    private void goMGZ() {
        if (Build.VERSION.SDK_INT > 28) {
            MokuHelper.initOaid(SpUtil.find("key_oaid"));
        }
        gotoMoku();
    }

    /**
     * 墨菇星球
     */
    private void gotoMoku() {
        //初始化sdk,传入userId
        try {
            // A failed SDK start is only logged; the code still applies the style and tries to
            // open the main page.
            MokuHelper.startSdk(getActivity(), SpUtil.find("key_user_id"));
        } catch (MokuException e) {
            e.printStackTrace();
        }
        StyleConfig styleConfig = new StyleConfig();
        //设置标题文本内容
        styleConfig.setTitleText("轻松一点零花钱");
        //设置活动整体的主色调
        styleConfig.setTitleColor(getResources().getColor(R.color.green_morandi));
        //设置状态栏背景颜色
        styleConfig.setStatusBarColor(getResources().getColor(R.color.green_morandi));
        //设置标题栏返回按钮图标
        styleConfig.setTitleBackColor(getResources().getColor(R.color.white));
        //设置标题栏文字颜色
        styleConfig.setTitleTextColor(getResources().getColor(R.color.white));
        //设置tab的背景颜色
        styleConfig.setTabBackgroundColor(getResources().getColor(R.color.moku_gray_very_light));
        //设置tab的指示器颜色
        styleConfig.setTabIndicatorColor(getResources().getColor(R.color.green_morandi));
        //设置未选中tab的文字颜色
        styleConfig.setTabTextColor(getResources().getColor(R.color.green_morandi_light));
        //设置选中tab的文字颜色
        styleConfig.setTabSelectedTextColor(getResources().getColor(R.color.green_morandi));
        // The style is applied before startMokuMainActivity so the page opens with these colours.
        MokuHelper.initStyleConfig(styleConfig);//初始化UI配置信息

        try {
            MokuHelper.startMokuMainActivity(getActivity());
        } catch (MokuException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends req to WeChat only when WeChat is installed, otherwise it shows a toast. The app is
     * registered with the appid saved by genPayReq, so genPayReq must run first, as userPay does.
     */
    private void sendPayReq() {
        if (!isWeixinAvilible(getActivity())) {
            Toast.makeText(getActivity(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        api.registerApp(appid);
        api.sendReq(req);
    }

    /**
     * Scans every installed package for WeChat's package name. It returns false when the list is
     * null or no name matches.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the server's pay fields into the shared PayReq and keeps the appid for registration.
     * A key absent from the map leaves the matching field null.
     */
    private void genPayReq(Map<String, String> stringStringMap) {
        appid = stringStringMap.get("appid");
        req.appId = stringStringMap.get("appid");
        req.partnerId = stringStringMap.get("partnerid");
        req.nonceStr = stringStringMap.get("noncestr");
        req.prepayId = stringStringMap.get("prepayid");
        req.packageValue = stringStringMap.get("package");
        req.timeStamp = stringStringMap.get("timestamp");
        req.sign = stringStringMap.get("sign");
    }

    /**
     * The casts require the layout to give these three views GIF drawables; each animation starts
     * as soon as the tab is built.
     */
    private void initGif() {
        openRedBagGif = (GifDrawable) ivOpenRedBag.getDrawable();
        openRedBagGif.start();
        memberUnJoinGif = (GifDrawable) gifMemberUnJoin.getDrawable();
        memberUnJoinGif.start();
        openBoxGif = (GifDrawable) gifOpenBox.getDrawable();
        openBoxGif.start();
    }

    /**
     * 倒计时
     */
    private void showCountDown(Long countdown) {
        // Converts milliseconds to whole seconds and runs the first tick at once. Because each
        // tick decrements first, 19,800,000 ms shows 05:29:59 on the first tick.
        if (countdown != null) {
            aLongTime = countdown / 1000;
            // Starts the countdown; each tick below reposts itself while time remains.
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before formatting, so each tick shows the value one second after the
            // previous one.
            aLongTime--;
            String paramStr = formatLongToTimeStr(aLongTime);
            // formatLongToTimeStr always returns three colon-separated parts, so indexes 0 to 2
            // fill hours, minutes and seconds.
            String paramArr[] = paramStr.split(":");
            for (int i = 0; i < paramArr.length; i++) {
                try {
                    if (i == 0) {
                        mHours.setText(paramArr[0]);
                    }

                    if (i == 1) {
                        mMinute.setText(paramArr[1]);
                    }

                    if (i == 2) {
                        mSecond.setText(paramArr[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reposts itself one second later while time remains; at 0 it stops with 00:00:00
            // shown.
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Splits a number of seconds into zero-padded h:m:s. For 3725, seconds become 5 and minutes
     * 62, which then become 1 hour and 2 minutes, giving "01:02:05". Below 60 seconds the minutes
     * stay 0, and hours wrap modulo 24.
     */
    public String formatLongToTimeStr(Long l) {
        int second = l.intValue();
        int minute = 0;
        int hour = 0;
        String strtime = "";
        if (l >= 60) {
            second = l.intValue() % 60;
            minute = l.intValue() / 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 23) {
            hour = hour % 24;
        }
        strtime = setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
        return strtime;
    }

    /**
     * Pads one-digit values: 5 becomes "05" and 12 stays "12".
     */
    private String setTime(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    /**
     * Creates the ad manager and the native loader only if they are missing, so repeated calls
     * reuse them.
     */
    public void initAdAppId1() {
        if (ttAdManager1 == null) {
            ttAdManager1 = TTAdSdk.getAdManager();
        }

        if (mTTAdNative1 == null) {
            mTTAdNative1 = ttAdManager1.createAdNative(MyApplication.getInstance());
        }
    }

    /**
     * Picks the YLH slot. Non-Oppo builds look it up by channel name. Oppo builds use the stored
     * "key_ad_day": 1 gives day1, 2 gives day2, any other number gives day3, and an empty value
     * gives day1. It then starts a fresh load with both flags cleared.
     */
    private void initYLHAd() {
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            String umChannelName = DeviceInfoUtils.getUmChannelName(getActivity());
            mYlhJiLiChannel = MyApplication.getYlhJiLiChannel(umChannelName);
        } else {
            String oppoAdDay = SpUtil.find("key_ad_day");
            if (!TextUtils.isEmpty(oppoAdDay)) {
                switch (Integer.valueOf(oppoAdDay)) {
                    case 1:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day1");
                        break;
                    case 2:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day2");
                        break;
                    default:
                        mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day3");
                        break;
                }
            } else {
                mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day1");
            }
        }

        rewardVideoAD = new ExpressRewardVideoAD(getActivity(), mYlhJiLiChannel, this);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    /**
     * Loads a CSJ reward video. The slot is chosen exactly as in initYLHAd, but with the csj keys,
     * and the request asks for a vertical video tied to the stored user id.
     */
    public void loadJiLiAd1() {
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            String umChannelName = DeviceInfoUtils.getUmChannelName(getActivity());
            mCsjJiLiChannel = MyApplication.getCsjJiLiChannel(umChannelName);
        } else {
            String oppoAdDay = SpUtil.find("key_ad_day");
            if (!TextUtils.isEmpty(oppoAdDay)) {
                switch (Integer.valueOf(oppoAdDay)) {
                    case 1:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day1");
                        break;
                    case 2:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day2");
                        break;
                    default:
                        mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day3");
                        break;
                }
            } else {
                mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day1");
            }
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCsjJiLiChannel)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                //期望模板广告的大小
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(SpUtil.find("key_user_id"))//用户id
                .setMediaExtra("")//附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();

        //请求广告
        mTTAdNative1.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "sign_in_csj_onError, adError========加载ad失败");
                // A failed load retries itself until the counter reaches 25. After that the CSJ
                // polling loop is cancelled so it stops waiting for this ad.
                if (csjAdLoadCount < 25) {
                    csjAdLoadCount += 1;
                    loadJiLiAd1();
                } else {
                    if (handlerCSJLooper != null) {
                        handlerCSJLooper.removeCallbacksAndMessages(null);
                    }
                }
            }

            //视频资源缓存到本地后的回调
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "sign_in_csj_onError, adError========加载ad成功");
                // Only this callback marks the ad as playable; the polling loop and
                // showSignAdVideo both test mIsLoaded1.
                mIsLoaded1 = true;
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd1 = ad;
                // The new ad is not playable until it is cached, so the flag is lowered here and
                // raised in onRewardVideoCached.
                mIsLoaded1 = false;
                mttRewardVideoAd1.setShowDownLoadBar(true);
                mttRewardVideoAd1.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {//视频广告展示
                    }

                    @Override
                    public void onAdVideoBarClick() {//视频广告的点击
                        // For a download task, the first click on the download bar reports the
                        // task once with downLoadId.
                        if (!TextUtils.isEmpty(taskType) && ("2".equals(taskType))) {
                            taskId = downLoadId;
                            if (!isDownAddFirst) {
                                watchAdFinishTask();
                                isDownAddFirst = true;
                            }
                            LogUtils.e("穿山甲onDownloadActive下载试玩", "点击bar====");
                        }
                    }

                    @Override
                    public void onAdClose() {//视频广告关闭
                        // Closing the ad reports the watch task with adId and preloads the next
                        // video, so a later request may find an ad already cached.
                        taskId = adId;
                        watchAdFinishTask();
                        loadJiLiAd1();
                    }

                    //视频广告播放完成
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {//视频播放错误
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {//视频广告奖励验证回调
                    }

                    @Override
                    public void onSkippedVideo() {//点击跳过会回调这里
                    }
                });
                mttRewardVideoAd1.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("穿山甲onIdle", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Same one-time download report as the bar click; whichever of the two
                        // fires first sends it.
                        if (!TextUtils.isEmpty(taskType) && ("2".equals(taskType))) {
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
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished下载完成", "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished", "onDownloadFinished");
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadJiLiAd1();
        initYLHAd();

        // The one-second delay lets the report's response land first. Only a successful report
        // sets isWatchAdClose.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isWatchAdClose) {
                    getSignInRbInfo();
                    isWatchAdClose = false;
                }
            }
        }, 1000);

        if (jsPbdAdvanceFeedItem != null) {
            jsPbdAdvanceFeedItem.resume();
        }
        if (ndJbdAdvanceFeedItem != null) {
            ndJbdAdvanceFeedItem.resume();
        }
        if (sgtZbdAdvanceFeedItem != null) {
            sgtZbdAdvanceFeedItem.resume();
        }
        if (ycJbdAdvanceFeedItem != null) {
            ycJbdAdvanceFeedItem.resume();
        }
    }

    /**
     * Fetches sign-in info, renders it, and may open a packet dialog on its own. The shared
     * parameter map is re-initialised before each request and read back with getParamMap.
     */
    private void getSignInRbInfo() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().signInRbInfo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SignInTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onDataNext(SignInRbInfoResult result) {
                        // Result code 0 is success; any other code only shows the server message.
                        if (result.getResultCode() == 0) {
                            SignInRbInfoModel data = result.getData();
                            if (data != null) {
                                fillData(data);

                                // There are three cases. A single next packet gives no switching;
                                // a packet list allows switching when it has two or more entries;
                                // with neither, sign-in is finished and the appointment offer may
                                // appear.
                                NextRedPacketModel nextRedPacket = data.getNextRedPacket();
                                nextRedPacketList = data.getNextRedPacketList();
                                //下次打开红包
                                if (nextRedPacket != null) {
                                    isChangeRbState = false;
                                    tvSignInFinish.setVisibility(View.GONE);
                                    ivOpenRedBag.setVisibility(View.VISIBLE);

                                    String gainStatus = nextRedPacket.getGainStatus();
                                    packetId = nextRedPacket.getPacketId();

                                    // A packet opens by itself only when its gainStatus is "1" or
                                    // "2", leadStatus is "0" and the stored "key_is_play_ad_over"
                                    // equals "over". isToday then picks the intro dialog or the
                                    // direct detail request.
                                    if (!TextUtils.isEmpty(gainStatus)) {
                                        if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                            String leadStatus = data.getLeadStatus();
                                            String adOverState = SpUtil.find("key_is_play_ad_over");
                                            if (!TextUtils.isEmpty(leadStatus) && ("0".equals(leadStatus))) {
                                                if (!TextUtils.isEmpty(adOverState) && ("over".equals(adOverState))) {
                                                    boolean isToday = DatePickerUtil.isToday();
                                                    if (isToday) {
                                                        openRbDialog();
                                                    } else {
                                                        todaySignInRbDtl();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // With a single entry there is nothing to switch to. Either
                                    // way, entry 0 becomes the current packet.
                                    if (nextRedPacketList != null && nextRedPacketList.size() != 0) {
                                        if (nextRedPacketList.size() == 1) {
                                            isChangeRbState = false;
                                        } else {
                                            isChangeRbState = true;
                                        }
                                        NextRedPacketListModel model = nextRedPacketList.get(0);
                                        tvSignInFinish.setVisibility(View.GONE);
                                        ivOpenRedBag.setVisibility(View.VISIBLE);

                                        String gainStatus = model.getGainStatus();
                                        packetId = model.getPacketId();
                                        if (!TextUtils.isEmpty(gainStatus)) {
                                            if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                                String leadStatus = data.getLeadStatus();
                                                if (!TextUtils.isEmpty(leadStatus) && ("0".equals(leadStatus))) {
                                                    String adOverState = SpUtil.find("key_is_play_ad_over");
                                                    if (!TextUtils.isEmpty(adOverState) && ("over".equals(adOverState))) {
                                                        boolean isToday = DatePickerUtil.isToday();
                                                        if (isToday) {
                                                            openRbDialog();
                                                        } else {
                                                            todaySignInRbDtl();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        isChangeRbState = false;
                                        tvSignInFinish.setVisibility(View.VISIBLE);
                                        ivOpenRedBag.setVisibility(View.GONE);
                                        // The appointment dialog appears only when the server
                                        // reports a non-zero subSignIn. It is given the next award
                                        // price and count.
                                        if (subSignIn != 0) {
                                            appointModel = new WithdrawSpeedDtlModel();
                                            appointModel.setNextSignAwardPrice(data.getNextSignAwardPrice());
                                            appointModel.setSubCount(data.getSubCount());
                                            showNewAppointSignInDialog(1);
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Copies the response into the views. Lists are replaced only when the response holds at least
     * one entry, so an empty list leaves the previous rows shown.
     */
    private void fillData(SignInRbInfoModel data) {
        // Kept for later checks before the appointment dialog is offered.
        subSignIn = data.getSubSignIn();

        List<SignInLastTimeModel> userAwardVO = data.getUserAwardVO();

        List<TodaySingInfoDtlModel> redPacketGainVOList = data.getRedPacketGainVOList();
        // The marker tokens around the coin count are for XTextView to style; they are part of the
        // text, not shown as typed.
        tvTodaySignInState.setText("今日已领sBigsBigsRed" + data.getGainCoin() + "eFonteBigeBig金币");
        if (redPacketGainVOList != null && redPacketGainVOList.size() != 0) {
            adapter.setNewData(redPacketGainVOList);
            adapter.notifyDataSetChanged();
        }

        DailySignInTaskModel dailyTask = data.getDailyTask();
        if (dailyTask != null) {
            // The "P" tasks feed the vertical list, and each "M" task may fill one of the four
            // fixed rows through setBxmData.
            List<DailyTaskModel> taskModelList = dailyTask.getP();
            if (taskModelList != null && taskModelList.size() != 0) {
                adapterTask.setNewData(taskModelList);
                adapterTask.notifyDataSetChanged();
            }

            List<DailyTaskModel> mainTasks = dailyTask.getM();
            if (mainTasks != null && mainTasks.size() != 0) {
                for (int i = 0; i < mainTasks.size(); i++) {
                    DailyTaskModel dailyTaskModel = mainTasks.get(i);
                    setBxmData(dailyTaskModel);
                }
            }
        }

        if (userAwardVO != null && userAwardVO.size() != 0) {
            // Only the first entry's id is kept, for getRb. The amounts of up to three entries are
            // displayed.
            awardId = userAwardVO.get(0).getId();
            tvFirstMoney.setText(userAwardVO.get(0).getSignInCoin());
            if (userAwardVO.size() > 1) {
                tvSecondMoney.setText(userAwardVO.get(1).getSignInCoin());
            }
            if (userAwardVO.size() > 2) {
                tvThirdMoney.setText(userAwardVO.get(2).getSignInCoin());
            }
        }
        tvBmbNum.setText(data.getCoin());
        tvApproximatePrice.setText("≈" + data.getCoinToBalance() + "元");

        //滚动标题，只在首次设置
        if (mTestTitleList.size() == 0) {
            List<String> listTitle = data.getTitleList();
            if (listTitle != null && listTitle.size() > 0) {
                mTestTitleList.addAll(listTitle);
                mRollView.setData(listTitle);
                mRollView.moveNow();
            }
        }
    }

    private void setBxmData(DailyTaskModel dailyTaskModel) {
        // Types 8 to 11 reveal and fill rows 1 to 4; other types are ignored. A row once shown is
        // not hidden here.
        switch (dailyTaskModel.getType()) {
            case 8:
                rlBxmTask1.setVisibility(View.VISIBLE);
                setBxmTaskView(dailyTaskModel, ivImg1, tvGameName1, tvCurrentGold1);
                break;
            case 9:
                rlBxmTask2.setVisibility(View.VISIBLE);
                setBxmTaskView(dailyTaskModel, ivImg2, tvGameName2, tvCurrentGold2);
                break;
            case 10:
                rlBxmTask3.setVisibility(View.VISIBLE);
                setBxmTaskView(dailyTaskModel, ivImg3, tvGameName3, tvCurrentGold3);
                break;
            case 11:
                rlBxmTask4.setVisibility(View.VISIBLE);
                setBxmTaskView(dailyTaskModel, ivImg4, tvGameName4, tvCurrentGold4);
                break;
            default:
                break;
        }
    }

    /**
     * The image is loaded only when the task has a picture URL; the name and description are
     * always set.
     */
    private void setBxmTaskView(DailyTaskModel dailyTaskModel, CircleImageView imageView, TextView tvName, TextView tvGold) {
        if (!TextUtils.isEmpty(dailyTaskModel.getTaskPic())) {
            GlideUtil.load(getActivity(), dailyTaskModel.getTaskPic(), imageView);
        }
        tvName.setText(dailyTaskModel.getTaskName());
        tvGold.setText(dailyTaskModel.getTaskDes());
    }

    /**
     * 第一次点开红包的对话框
     */
    private void openRbDialog() {
        // Intro dialog shown before opening a packet. Confirming requests the packet detail, and
        // cancelling ends any switch in progress by hiding its overlay.
        IntroduceOpenRBDialog openRBDialog = IntroduceOpenRBDialog.newInstance();
        openRBDialog.showDialog(getActivity().getFragmentManager());
        openRBDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                todaySignInRbDtl();
            }

            @Override
            public void onCancel() {
                // The null check covers a cancel that arrives after the views are gone.
                if (isChangeRb && rlSignLoadingLayout != null) {
                    rlSignLoadingLayout.setVisibility(View.GONE);
                }
                isChangeRb = false;
            }

            @Override
            public void onInputConfirm(String... result) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Requests the detail of packetId and opens the dialog matching its button type. Each dialog's
     * callbacks then decide what happens next.
     */
    private void todaySignInRbDtl() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("packetId", packetId);//红包id
        HttpManager.getInstance().getApi().todaySignInRbDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SignInTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<TodaySignInRbDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        if (isChangeRb && rlSignLoadingLayout != null) {
                            rlSignLoadingLayout.setVisibility(View.GONE);
                        }
                        isChangeRb = false;
                        ToastUtils.showShortToast(MyApplication.getInstance(), "网络异常，请稍后重试");
                    }
                }) {
                    @Override
                    public void onDataNext(TodaySignInRbDtlResult result) {
                        int resultCode = result.getResultCode();
                        try {
                            if (resultCode == 0) {
                                // A newly opened packet allows one more download-task report.
                                isDownAddFirst = false;
                                TodaySignInRbDtlModel data = result.getData();
                                if (data != null) {
                                    rbType = data.getPacketButton();

                                    //按红包类型弹出对应对话框
                                    if (rbType != null) {
                                        // Types 1, 9, 10 and 11 keep the server's ad type and use
                                        // the watch dialog; type 2 keeps it and uses the
                                        // watch-and-download dialog; types 3 and 6 clear it and
                                        // use the watch dialog; types 4 and 5 clear it and fetch
                                        // game details with the award coin. Other types open
                                        // nothing.
                                        switch (rbType) {
                                            case 1:
                                                nextAdType = data.getNextAdType();
                                                watchAdDialog(data);
                                                break;
                                            case 2:
                                                nextAdType = data.getNextAdType();
                                                watchAdAndDownLoadDialog(data);
                                                break;
                                            case 3:
                                                nextAdType = "";
                                                watchAdDialog(data);
                                                break;
                                            case 4:
                                                nextAdType = "";
                                                String signInAwardCoin = data.getSignInAwardCoin();
                                                getGameMakeMoneyDtl(signInAwardCoin);
                                                break;
                                            case 5:
                                                nextAdType = "";
                                                String coin = data.getSignInAwardCoin();
                                                getGameMakeMoneyDtl(coin);
                                                break;
                                            case 6:
                                                nextAdType = "";
                                                watchAdDialog(data);
                                                break;
                                            case 9:
                                                nextAdType = data.getNextAdType();
                                                watchAdDialog(data);
                                                break;
                                            case 10:
                                                nextAdType = data.getNextAdType();
                                                watchAdDialog(data);
                                                break;
                                            case 11:
                                                nextAdType = data.getNextAdType();
                                                watchAdDialog(data);
                                                break;
                                        }
                                    }
                                }
                                // A switch ends here whether or not a dialog opened, so the
                                // overlay goes away.
                                if (isChangeRb) {
                                    rlSignLoadingLayout.setVisibility(View.GONE);
                                }
                                isChangeRb = false;
                            } else {
                                ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the game task details for packetId, adding the OS version and OAID, and shows the
     * change dialog with the award coin.
     */
    private void getGameMakeMoneyDtl(String coin) {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("packetId", packetId)
                .put("androidosv", DeviceInfoUtils.getVersionCodeNum())
                .put("msaoaid", SpUtil.find("key_oaid"));
        HttpManager.getInstance().getApi().getGameMakeMoneyDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGameMakeMoneyDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(GetGameMakeMoneyDtlResult result) {
                        if (result.getResultCode() == 0) {
                            GetGameMakeMoneyDtlModel data = result.getData();
                            if (data != null) {
                                showChangeGameDialog(data, coin);
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Shows the change dialog. Position 1 switches packets, position 2 claims the current packet,
     * and position 3 opens the member activity page.
     */
    private void showChangeGameDialog(GetGameMakeMoneyDtlModel data, String coin) {

        changeRbDialog = ChangeRbDialog.newInstance();
        changeRbDialog.setData(getActivity(), data, packetId, coin, rbType, isChangeRbState);
        changeRbDialog.showDialog(getActivity().getFragmentManager());
        changeRbDialog.setItemAllClickListener(new ChangeRbDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int position) {
                try {
                    switch (position) {
                        case 1:
                            // With exactly one packet there is nothing to switch to; the toast
                            // appears and the dialog stays open.
                            if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                                ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                                return;
                            }
                            changeRbDialog.dismiss();
                            isChangeRb = true;
                            rlSignLoadingLayout.setVisibility(View.VISIBLE);
                            if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                                // Wraps the index once it passes the end. With two packets and
                                // changeRb 2, it resets to 0, takes entry 0 and then becomes 1.
                                if (changeRb >= nextRedPacketList.size()) {
                                    changeRb = 0;
                                }
                                NextRedPacketListModel model = nextRedPacketList.get(changeRb);
                                packetId = model.getPacketId();
                                changeRb++;
                                String gainStatus = model.getGainStatus();
                                // A switched-to packet that is not openable (gainStatus empty or
                                // not "1"/"2") ends the switch at once with nothing else shown.
                                if (TextUtils.isEmpty(gainStatus) || !("1".equals(gainStatus) || "2".equals(gainStatus))) {
                                    rlSignLoadingLayout.setVisibility(View.GONE);
                                    isChangeRb = false;
                                }
                                if (!TextUtils.isEmpty(gainStatus)) {
                                    if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                        boolean isToday = DatePickerUtil.isToday();
                                        if (isToday) {
                                            openRbDialog();
                                        } else {
                                            todaySignInRbDtl();
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            changeRbDialog.dismiss();
                            getRb();
                            break;
                        case 3:
                            changeRbDialog.dismiss();
                            Skip.toActivity(getActivity(), MemberActivityActivity.class);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 观看广告dialog
     */
    private void watchAdDialog(TodaySignInRbDtlModel data) {
        watchDialog = WatchAdDialog.newInstance();
        watchDialog.setData(getActivity(), data, isChangeRbState);
        watchDialog.showDialog(getActivity().getFragmentManager());
        watchDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                    return;
                }
                watchDialog.dismiss();
                isChangeRb = true;
                if (rlSignLoadingLayout != null) {
                    rlSignLoadingLayout.setVisibility(View.VISIBLE);
                }
                if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                    if (changeRb >= nextRedPacketList.size()) {
                        changeRb = 0;
                    }
                    NextRedPacketListModel model = nextRedPacketList.get(changeRb);
                    packetId = model.getPacketId();
                    changeRb++;
                    String gainStatus = model.getGainStatus();
                    if (TextUtils.isEmpty(gainStatus) || !("1".equals(gainStatus) || "2".equals(gainStatus))) {
                        rlSignLoadingLayout.setVisibility(View.GONE);
                        isChangeRb = false;
                    }
                    if (!TextUtils.isEmpty(gainStatus)) {
                        if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                            boolean isToday = DatePickerUtil.isToday();
                            if (isToday) {
                                openRbDialog();
                            } else {
                                todaySignInRbDtl();
                            }
                        }
                    }
                }
            }

            @Override
            public void onInputConfirm(String... result) {
                // Input layout: index 0 is the task type, 1 the award type, 2 the ad id and 4 the
                // play status. Index 3 is not read.
                String taskType = result[0];
                SignInTabFragment.this.taskType = taskType;
                String awardType = result[1];
                adId = result[2];
                String isPlayStatus = result[4];

                // Task types "1", "3" and "9" claim when the award type is "1". Otherwise "1"
                // plays a video, while "3" and "9" record the task start and open their pages; "6"
                // depends on play status, and "10" and "11" open scene pages. Any other type
                // leaves the dialog open.
                switch (SignInTabFragment.this.taskType) {
                    case "1":
                        watchDialog.dismiss();
                        if (!TextUtils.isEmpty(awardType)) {
                            if ("1".equals(awardType)) {//直接领取
                                getRb();
                            } else if ("2".equals(awardType)) {//看广告
                                // Oppo builds ask the server which SDK to use. Elsewhere only
                                // "csj" selects CSJ, and every other value, including empty,
                                // selects YLH.
                                if (UtilsIsOppoChannel.isOppo(getActivity())) {
                                    getJLAdSetFromOppo();
                                } else {
                                    if (!TextUtils.isEmpty(nextAdType) && "csj".equals(nextAdType)) {
                                        showSignAdVideo();
                                    } else {
                                        showYLHAdVideo();
                                    }
                                }
                            }
                        }
                        break;
                    case "6":
                        watchDialog.dismiss();
                        if ("1".equals(isPlayStatus)) {
                            getRb();
                        } else if ("0".equals(isPlayStatus)) {
                            // The server is told the task started before the game page opens, so
                            // later progress counts toward this packet.
                            startRbTask();
                            Skip.toActivity(getActivity(), GameMakeMoneyActivity.class);
                        }
                        break;
                    case "3":
                        watchDialog.dismiss();
                        if (!TextUtils.isEmpty(awardType)) {
                            if ("1".equals(awardType)) {//直接领取
                                getRb();
                            } else if ("2".equals(awardType)) {
                                startRbTask();
                                Skip.toActivity(getActivity(), GameTribeActivity.class);
                            }
                        }
                        break;
                    case "10":
                        watchDialog.dismiss();
                        SceneUtil.answerPage(getActivity());
                        break;
                    case "11":
                        watchDialog.dismiss();
                        SceneUtil.idiomPage(getActivity());
                        break;
                    case "9":
                        watchDialog.dismiss();
                        if (!TextUtils.isEmpty(awardType)) {
                            if ("1".equals(awardType)) {//直接领取
                                getRb();
                            } else if ("2".equals(awardType)) {
                                startRbTask();
                                Skip.toActivity(getActivity(), OpenBoxActivity.class);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
                watchDialog.dismiss();
            }

            @Override
            public void onSendCode() {
                watchDialog.dismiss();
                // Visitors are sent to WeChat login first; signed-in users get the paid ad-removal
                // offer from cancelAd.
                if (UtilsIsVisitor.isVisitor(getActivity())) {
                    Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                } else {
                    cancelAd();
                }
            }
        });
    }

    /**
     * Shows the paid ad-removal offer. Confirming starts a WeChat payment of type "adAbort".
     */
    private void showPayCancelAdDialog(ClickCancelAdModel data) {
        PayCancelAdDialog advanceBDDialog = PayCancelAdDialog.newInstance();
        advanceBDDialog.setData(getActivity(), data);
        advanceBDDialog.showDialog(getActivity().getFragmentManager());
        advanceBDDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                mUserPayType = "adAbort";
                userPay();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... result) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }


    /**
     * Asks the server for WeChat payment fields for mUserPayType. On success they are copied into
     * req and sent in that order.
     */
    private void userPay() {
        RxDataInstance.getInstance().initMap(getActivity())
                .put("type", mUserPayType);//付款类型

        HttpManager.getInstance().getApi().userPay(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserPayResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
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


    /**
     * 点击关闭广告接口
     */
    private void cancelAd() {
        RxDataInstance.getInstance().initMap(getActivity());

        HttpManager.getInstance().getApi().clickCancelAd(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickCancelAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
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
                                showPayCancelAdDialog(data);
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * 观看广告并且下载试玩dialog
     */
    private void watchAdAndDownLoadDialog(TodaySignInRbDtlModel data) {
        waDdialog = WatchAdAndDownLoadDialog.newInstance();
        waDdialog.setData(data, isChangeRbState);
        waDdialog.showDialog(getActivity().getFragmentManager());
        waDdialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                try {
                    if (nextRedPacketList != null && nextRedPacketList.size() == 1) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "已经是最后一个红包了");
                        return;
                    }
                    waDdialog.dismiss();
                    isChangeRb = true;
                    if (rlSignLoadingLayout != null) {
                        rlSignLoadingLayout.setVisibility(View.VISIBLE);
                    }
                    if (nextRedPacketList != null && nextRedPacketList.size() > 1) {
                        if (changeRb >= nextRedPacketList.size()) {
                            changeRb = 0;
                        }
                        NextRedPacketListModel model = nextRedPacketList.get(changeRb);
                        packetId = model.getPacketId();
                        changeRb++;
                        String gainStatus = model.getGainStatus();
                        if (TextUtils.isEmpty(gainStatus) || !("1".equals(gainStatus) || "2".equals(gainStatus))) {
                            rlSignLoadingLayout.setVisibility(View.GONE);
                            isChangeRb = false;
                        }
                        if (!TextUtils.isEmpty(gainStatus)) {
                            if ("1".equals(gainStatus) || "2".equals(gainStatus)) {
                                boolean isToday = DatePickerUtil.isToday();
                                if (isToday) {
                                    openRbDialog();
                                } else {
                                    todaySignInRbDtl();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInputConfirm(String... result) {
                // Input layout: index 0 is the ad id, 1 the download task id, 2 the award type and
                // 3 the task type. The dialog closes only when an award type is present.
                adId = result[0];
                downLoadId = result[1];
                String awardType = result[2];
                String taskType = result[3];
                SignInTabFragment.this.taskType = taskType;
                if (!TextUtils.isEmpty(awardType)) {
                    waDdialog.dismiss();
                    if ("1".equals(awardType)) {//直接领取
                        getRb();
                    } else if ("2".equals(awardType)) {
                        if (UtilsIsOppoChannel.isOppo(getActivity())) {
                            getJLAdSetFromOppo();
                        } else {
                            if (!TextUtils.isEmpty(nextAdType) && "csj".equals(nextAdType)) {
                                showSignAdVideo();
                            } else {
                                showYLHAdVideo();
                            }
                        }
                    }
                }
            }

            @Override
            public void onSendCode() {
                // The code button only shows the example dialog; nothing else changes.
                exampleShowAdDialog();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Oppo builds let the server pick the SDK. Here only "ylh" selects YLH, and any other value,
     * including empty, selects CSJ, which is the opposite default to the non-Oppo path. The answer
     * is also stored in nextAdType.
     */
    private void getJLAdSetFromOppo() {
        RxDataInstance.getInstance().initMap(getActivity());

        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    showYLHAdVideo();
                                } else {
                                    showSignAdVideo();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 看广告并赚钱展示dialog
     */
    private void exampleShowAdDialog() {
        ExampleShowAdDialog exampleShowAdDialog = ExampleShowAdDialog.newInstance();
        exampleShowAdDialog.showDialog(getActivity().getFragmentManager());
        exampleShowAdDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onInputConfirm(String... result) {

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
     * 领取红包并继续打开
     */
    private void getRb() {
        // Claims packetId with the first award id, sending nextAdType as adType. On success the ad
        // type is cleared, the tab is refreshed without auto-opening a dialog, and the continue
        // dialog shows the result.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("packetId", packetId)
                .put("awardId", awardId)
                .put("adType", nextAdType);
        HttpManager.getInstance().getApi().getRb(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetRbResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(GetRbResult result) {
                        if (result.getResultCode() == 0) {
                            nextAdType = "";
                            getSignInRbInfoAfterGetWin();
                            GetRbModel data = result.getData();
                            newContinueOpenRBDialog(data);
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Continue dialog, which cannot be dismissed by back or outside taps. Position 1 opens the
     * member page, 2 opens the current packet again, and 3 offers the appointment when subSignIn
     * is non-zero.
     */
    private void newContinueOpenRBDialog(GetRbModel data) {
        newCODialog = new NewContinueOpenRbDialog(getActivity(), data);
        newCODialog.setCancelable(false);
        newCODialog.show();
        newCODialog.setItemAllClickListener(new NewContinueOpenRbDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int position) {
                switch (position) {
                    case 1:
                        Skip.toActivity(getActivity(), MemberActivityActivity.class);
                        break;
                    case 2:
                        // Uses whatever packetId is current at the time of the tap, which the
                        // refresh started in getRb may have replaced.
                        todaySignInRbDtl();
                        break;
                    case 3://预约签到
                        if (subSignIn != 0) {
                            showNewAppointSignInDialog(1);
                        }
                        break;
                }
            }
        });
    }

    /**
     * @param type 1:预约签到
     */
    private void showNewAppointSignInDialog(int type) {
        // Appointment dialog built from appointModel. Both confirm paths lead to the calendar
        // permission request.
        NewAppointSignInDialog appDialog = NewAppointSignInDialog.newInstance();
        appDialog.setData(getActivity(), type, appointModel, null);
        appDialog.showDialog(getActivity().getFragmentManager());
        appDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                requestCalendarPermission();
            }

            @Override
            public void onInputConfirm(String... result) {
                requestCalendarPermission();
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
     * 申请日历
     */
    private void requestCalendarPermission() {
        // Requests calendar access with request code 14. onRequestPermissionsResult must forward
        // results to MPermissionUtils for this listener to fire.
        String[] per = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        MPermissionUtils.requestPermissionsResult(SignInTabFragment.this, 14, per, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Adds one reminder per day for seven days, i from 0 to 6, each from 8:50 to 8:55.
                // Success is announced and sent to the server only when the seventh event is
                // added; each failure shows its own toast, so up to seven toasts can appear.
                for (int i = 0; i < 7; i++) {
                    CalendarEvent calendarEvent = new CalendarEvent("【星辰宝盒】每日领现金", "打开星辰宝盒app，首页点击红包图标即可进行签到", "", DatePickerUtil.getFlutterDate(i, 8, 50, 0), DatePickerUtil.getFlutterDate(i, 8, 55, 0), 5, null);
                    int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                    //添加提醒
                    if (0 == result) {
                        if (i == 6) {
                            ivAppointRemind.setImageResource(R.mipmap.icon_sign_remind_on);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointSignInRemind();
                        }
                    } else if (-1 == result) {
                        Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                    } else if (-2 == result) {
                        Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showCalendarDialog(getActivity(), getActivity().getFragmentManager());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets MPermissionUtils call the granted or denied listener registered in
        // requestCalendarPermission.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Records the appointment on the server; only a non-zero result code is shown to the user.
     */
    private void appointSignInRemind() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointSignInRemind(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SignInTabFragment.this))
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
     * Refresh used after a claim. It renders the data and updates packetId but never opens a
     * dialog by itself.
     */
    private void getSignInRbInfoAfterGetWin() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().signInRbInfo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SignInTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onDataNext(SignInRbInfoResult result) {
                        if (result.getResultCode() == 0) {
                            SignInRbInfoModel data = result.getData();
                            if (data != null) {
                                fillData(data);

                                NextRedPacketModel nextRedPacket = data.getNextRedPacket();
                                nextRedPacketList = data.getNextRedPacketList();
                                //下次打开红包
                                if (nextRedPacket != null) {
                                    isChangeRbState = false;
                                    packetId = nextRedPacket.getPacketId();
                                    tvSignInFinish.setVisibility(View.GONE);
                                    ivOpenRedBag.setVisibility(View.VISIBLE);
                                } else {
                                    // Unlike the first fetch, this marks switching possible for
                                    // any non-empty list, even a single entry, and it leaves the
                                    // open and finished views as they were.
                                    if (nextRedPacketList != null && nextRedPacketList.size() != 0) {
                                        isChangeRbState = true;
                                        NextRedPacketListModel model = nextRedPacketList.get(0);
                                        packetId = model.getPacketId();
                                    } else {
                                        isChangeRbState = false;
                                        // Clearing packetId makes later taps on the packet view do
                                        // nothing until a fetch supplies a new one.
                                        packetId = "";
                                        tvSignInFinish.setVisibility(View.VISIBLE);
                                        ivOpenRedBag.setVisibility(View.GONE);
                                        // Only prepares appointModel here; the dialog appears
                                        // later from the continue dialog's position 3.
                                        if (subSignIn != 0) {
                                            appointModel = new WithdrawSpeedDtlModel();
                                            appointModel.setNextSignAwardPrice(data.getNextSignAwardPrice());
                                            appointModel.setSubCount(data.getSubCount());
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onAdLoaded() {
        Log.i(TAG, "sign_in_ylh_onError, adError========加载ad成功");
        // The YLH polling loop and showYLHAdVideo test this flag.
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
    public void onClick() {
        if (!TextUtils.isEmpty(taskType) && ("2".equals(taskType))) {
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
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onClose() {
        initYLHAd();
        taskId = adId;
        watchAdFinishTask();
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        Log.i(TAG, "sign_in_ylh_onError, adError========加载ad失败");
        // Retries a failed load until the counter reaches 25, then stops the YLH polling loop.
        if (ylhAdLoadCount < 25) {
            ylhAdLoadCount += 1;
            initYLHAd();
        } else {
            if (handlerYLHLooper != null) {
                handlerYLHLooper.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reports a finished ad or download task for packetId and taskId. On success the next onResume
     * refreshes the tab.
     */
    private void watchAdFinishTask() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("packetId", packetId)
                .put("taskId", taskId);
        HttpManager.getInstance().getApi().watchAdFinishTask(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(SignInTabFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchAdFinishTaskResult>(new HttpErrorHandler() {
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
                    public void onDataNext(WatchAdFinishTaskResult result) {
                        if (result.getResultCode() == 0) {
                            isWatchAdClose = true;
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
        if (handlerYLHLooper != null) {
            handlerYLHLooper.removeCallbacksAndMessages(null);
        }
        if (jsPbdAdvanceFeedItem != null) {
            jsPbdAdvanceFeedItem.destroy();
        }
        if (ycJbdAdvanceFeedItem != null) {
            ycJbdAdvanceFeedItem.destroy();
        }
        if (sgtZbdAdvanceFeedItem != null) {
            sgtZbdAdvanceFeedItem.destroy();
        }
        if (ndJbdAdvanceFeedItem != null) {
            ndJbdAdvanceFeedItem.destroy();
        }
    }

    /**
     * Polls every 100 ms until the CSJ ad is cached, then hides the overlay, stops polling and
     * shows the video once.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mIsLoaded1) {
                if (mttRewardVideoAd1 != null && mIsLoaded1) {
                    rlSignAdLoadingLayout.setVisibility(View.GONE);
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                    mttRewardVideoAd1.showRewardVideoAd(getActivity());
                    ToastUtils.showLongToast(getActivity(), "看完视频可获得奖励");
                }
            } else {
                handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    /**
     * Clearing first keeps a single poll chain running when this is called again.
     */
    private void startCSJRoll() {
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
    }

    private void startYLHRoll() {
        handlerYLHLooper.removeCallbacksAndMessages(null);
        handlerYLHLooper.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Records the task start, then shows the CSJ video at once if cached. Otherwise it starts
     * polling and a new load, and resets the retry counter so the load gets 25 retries.
     */
    public void showSignAdVideo() {
        csjAdLoadCount = 0;
        if (rlSignAdLoadingLayout != null) {
            rlSignAdLoadingLayout.setVisibility(View.VISIBLE);
        }
        startRbTask();
        if (mttRewardVideoAd1 != null && mIsLoaded1) {
            if (rlSignAdLoadingLayout != null) {
                rlSignAdLoadingLayout.setVisibility(View.GONE);
            }
            mttRewardVideoAd1.showRewardVideoAd(getActivity());
            ToastUtils.showLongToast(getActivity(), "看完视频可获得奖励");
        } else {
            startCSJRoll();
            loadJiLiAd1();
        }
    }

    /**
     * Tells the server the task for packetId has started. Unlike the other requests here, it is
     * not composed with bindLifecycleAndApplySchedulers.
     */
    private void startRbTask() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("packetId", packetId);
        HttpManager.getInstance().getApi().startRbTask(RxDataInstance.getInstance().getParamMap())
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
     * YLH version of showSignAdVideo. A loaded ad is shown only if it has not been shown and at
     * least one second remains before getExpireTimestamp; otherwise the overlay is hidden and
     * nothing plays.
     */
    public void showYLHAdVideo() {
        ylhAdLoadCount = 0;
        if (rlSignAdLoadingLayout != null) {
            rlSignAdLoadingLayout.setVisibility(View.VISIBLE);
        }
        startRbTask();
        if (rewardVideoAD != null && adLoaded) {
            rlSignAdLoadingLayout.setVisibility(View.GONE);
            if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                rewardVideoAD.showAD(null);
                ToastUtils.showLongToast(getActivity(), "看完视频可获得奖励");
            }
        } else {
            startYLHRoll();
            initYLHAd();
        }
    }

    /**
     * Polls every 100 ms until the YLH ad is loaded, then stops and shows it under the same shown
     * and expiry checks as showYLHAdVideo.
     */
    Handler handlerYLHLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (adLoaded) {
                if (rewardVideoAD != null && adLoaded) {
                    rlSignAdLoadingLayout.setVisibility(View.GONE);
                    handlerYLHLooper.removeCallbacksAndMessages(null);
                    if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                        rewardVideoAD.showAD(null);
                        ToastUtils.showLongToast(getActivity(), "看完视频可获得奖励");
                    }
                }
            } else {
                handlerYLHLooper.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    @OnClick({R.id.gif_open_box, R.id.iv_open_red_bag, R.id.tv_bmb_num, R.id.tv_approximate_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gif_open_box://开免费宝箱
                Skip.toActivity(getActivity(), OpenBoxActivity.class);
                break;
            case R.id.iv_open_red_bag:
                if (!TextUtils.isEmpty(packetId)) {
                    todaySignInRbDtl();
                }
                break;
            case R.id.tv_bmb_num:
            case R.id.tv_approximate_price:
            case R.id.rl_my_wallet_layout:
                mType = "1";
                jumpMyWallet(mType);
                break;
        }
    }

    /**
     * Passes the wallet page its entry type as the "type" extra.
     */
    private void jumpMyWallet(String type) {
        Intent intent = new Intent(getActivity(), MyWalletActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != csjMsgInstance) {
            csjMsgInstance.destroyView();
        }
    }

    @Override
    public void onMessageEventMain(BaseEvent baseEvent) {
        super.onMessageEventMain(baseEvent);
        String tagString = baseEvent.getTagString();
        Bundle bundle = (Bundle) baseEvent.getData();
        switch (tagString) {
            case "every_day_mm":
                getSignInRbInfo();
                showInsertAdType();
                initYlhMsgAdView();
                break;
        }
    }

    /**
     * Loads a template ad into mExpressContainer with a slot id chosen by channel. A click on the
     * ad slides the container up with the bottom-up animation.
     */
    private void initYlhMsgAdView() {
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            mYlhInsertAdId = "2061077363360829";
        } else {
            mYlhInsertAdId = "2031079353934348";
        }
        LoadYlhMBMsgAdUtils instance = LoadYlhMBMsgAdUtils.getInstance();
        instance.load(getActivity(), mExpressContainer, mYlhInsertAdId);
        instance.showInterActionAdVideo();
        instance.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_up);
                    if (null != mExpressContainer) {
                        mExpressContainer.startAnimation(loadAnimation);
                        loadAnimation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server which SDK's interstitial to show: "csj" and "ylh" each load and show their
     * own. Any other value shows nothing.
     */
    private void showInsertAdType() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi().signInBackInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                // A local variable; the field nextAdType, which the claim flow
                                // uses, is left unchanged.
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    switch (nextAdType) {
                                        case "csj":
                                            LoadCsjInsertAdUtils instance = LoadCsjInsertAdUtils.getInstance();
                                            instance.load(getActivity(), "945989249");
                                            instance.showInterActionAdVideo();
                                            break;
                                        case "ylh":
                                            LoadYlhInsertAdUtils instanceYlh = LoadYlhInsertAdUtils.getInstance();
                                            instanceYlh.load(getActivity(), "3001275373920889");
                                            instanceYlh.showInterActionAdVideo();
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
     * Loads four native render ads into their containers. Each listener keeps the first item and
     * binds its click handling, and an exception anywhere in the block stops the ads after it from
     * loading.
     */
    private void initBxmView() {
        try {
            //加载变现猫广告位
            BDAdvanceNativeRenderAd bdWinAdvanceNative = new BDAdvanceNativeRenderAd(getActivity(), llBxmWinLayout, "806129002002");
            bdWinAdvanceNative.setBdAdvanceNativeRenderListener(new JSPAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                    MyApplication.logEvent(getActivity(), "猪猪存金罐.高赚活动.送华为p40");
                    jsPbdAdvanceFeedItem = items.get(0);
                    JSPbindListener(jsPbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bdWinAdvanceNative.loadAD();

            BDAdvanceNativeRenderAd bdClickMoneyAdvanceNative = new BDAdvanceNativeRenderAd(getActivity(), llMoneyRedBagLayout, "806129002001");
            bdClickMoneyAdvanceNative.setBdAdvanceNativeRenderListener(new YCJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                    MyApplication.logEvent(getActivity(), "猪猪存金罐.高赚活动.疯狂印钞机");
                    ycJbdAdvanceFeedItem = items.get(0);
                    YCJbindListener(ycJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {
                }
            });
            bdClickMoneyAdvanceNative.loadAD();

            BDAdvanceNativeRenderAd bdClickEggAdvanceNative = new BDAdvanceNativeRenderAd(getActivity(), llClickEggLayout, "806129002004");
            bdClickEggAdvanceNative.setBdAdvanceNativeRenderListener(new SGTZAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                    MyApplication.logEvent(getActivity(), "猪猪存金罐.高赚活动.水果挑战");
                    sgtZbdAdvanceFeedItem = items.get(0);
                    SGTZbindListener(sgtZbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bdClickEggAdvanceNative.loadAD();

            BDAdvanceNativeRenderAd bdEggSendAdvanceNative = new BDAdvanceNativeRenderAd(getActivity(), llEggSendGiftLayout, "806129002005");
            bdEggSendAdvanceNative.setBdAdvanceNativeRenderListener(new NDJAdInteractionListener() {
                @Override
                public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                    MyApplication.logEvent(getActivity(), "猪猪存金罐.高赚活动.扭蛋送大礼");
                    ndJbdAdvanceFeedItem = items.get(0);
                    NDJbindListener(ndJbdAdvanceFeedItem);
                }

                @Override
                public void onAdFailed() {

                }
            });
            bdEggSendAdvanceNative.loadAD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the first container's ad to its text view. Click type 1 loads a reward video and type
     * 2 plays it, alternating between the YLH and CSJ loaders through the stored
     * "key_bxm_ad_type".
     */
    private void JSPbindListener(BDAdvanceNativeRenderItem items) {
        try {
            List<View> clickViewList = new ArrayList<>();
            // 可点击的View列表
            clickViewList.add(tvWinActivity);

            items.registerViewForInteraction(llBxmWinLayout, clickViewList, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onClick(int clickType, String clickValues) {
                    // The stored key cycles "" → "1" → "3" → "2" → "". An empty key loads YLH and
                    // sets "1"; a type-2 click on "1" plays YLH and sets "3"; the next type-1
                    // click loads CSJ and sets "2"; the following type-2 click plays CSJ and
                    // clears the key.
                    if (clickType == 1) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (TextUtils.isEmpty(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (clickType == 2) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (!TextUtils.isEmpty(booleanVale) && "1".equals(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onAdClicked(View arg0, BxmFeedAd arg1) {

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
     * Same load and play alternation as JSPbindListener for the second container. All four
     * containers share one key, so the cycle continues across them.
     */
    private void YCJbindListener(BDAdvanceNativeRenderItem items) {
        try {
            List<View> clickViewList = new ArrayList<>();
            // 可点击的View列表
            clickViewList.add(tvMoneyRedBagActivity);

            items.registerViewForInteraction(llMoneyRedBagLayout, clickViewList, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onClick(int clickType, String clickValues) {
                    if (clickType == 1) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (TextUtils.isEmpty(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (clickType == 2) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (!TextUtils.isEmpty(booleanVale) && "1".equals(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onAdClicked(View arg0, BxmFeedAd arg1) {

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
     * Same alternation for the third container's ad, bound to its own text view.
     */
    private void SGTZbindListener(BDAdvanceNativeRenderItem items) {
        try {
            List<View> clickViewList = new ArrayList<>();
            // 可点击的View列表
            clickViewList.add(tvClickEggActivity);

            items.registerViewForInteraction(llClickEggLayout, clickViewList, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onClick(int clickType, String clickValues) {
                    if (clickType == 1) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (TextUtils.isEmpty(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (clickType == 2) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (!TextUtils.isEmpty(booleanVale) && "1".equals(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onAdClicked(View arg0, BxmFeedAd arg1) {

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
     * Same alternation for the fourth container's ad, bound to its own text view.
     */
    private void NDJbindListener(BDAdvanceNativeRenderItem items) {
        try {
            List<View> clickViewList = new ArrayList<>();
            // 可点击的View列表
            clickViewList.add(tvEggSendGiftActivity);

            items.registerViewForInteraction(llEggSendGiftLayout, clickViewList, new BDAdvanceNativeRenderListener.AdInteractionListener() {
                @Override
                public void onAdShow(BxmFeedAd bxmFeedAd) {

                }

                @Override
                public void onClick(int clickType, String clickValues) {
                    if (clickType == 1) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (TextUtils.isEmpty(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "1");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().load(getActivity(), (BDAdvanceBaseAppNative) items);
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "2");
                        }
                    } else if (clickType == 2) {
                        String booleanVale = SpUtil.find("key_bxm_ad_type");
                        if (!TextUtils.isEmpty(booleanVale) && "1".equals(booleanVale)) {
                            LoadBxmYLHJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "3");
                        } else {
                            LoadBxmCSJiliVideoUtils.getInstance().play(getActivity());
                            SpUtil.saveOrUpdate("key_bxm_ad_type", "");
                        }
                    }
                }

                @Override
                public void onAdClicked(View arg0, BxmFeedAd arg1) {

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
     * Empty sub-interfaces of the native render listener; each gives one container's anonymous
     * listener its own named type.
     */
    public interface JSPAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface YCJAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface SGTZAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

    public interface NDJAdInteractionListener extends BDAdvanceNativeRenderListener {

    }

}
