/*
 * Runs the treasure-box screen. Each time the screen resumes, it preloads two rewarded videos: the
 * csj one through TTAdNative and the ylh one through ExpressRewardVideoAD. It also fetches box
 * details, and fillData turns them into shared state: the current box, status flags, cooldown and
 * ad type. Tapping an openable box records the open and then, by taskType, plays a video or starts
 * a game or scene task. When details report boxStatus 1, the award is shown and claimed, and
 * memberType picks a dialog chain that ends in a calendar reminder, a booking for tomorrow and
 * possibly the sign-in tab.
 */
package com.teldeza.sykq.activitys.box;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.game.GameMakeMoneyActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.adapter.OpenBoxTopSPAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.AppointTomorrowGetBoxDialog;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.BoxFirstTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxPlayGameTaskDialog;
import com.teldeza.sykq.dialog.BoxPlayLJYGameTaskDialog;
import com.teldeza.sykq.dialog.BoxSecondTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxSecondTypeOutTimeUserberDialog;
import com.teldeza.sykq.dialog.BoxSecondTypeUserfulMemberDialog;
import com.teldeza.sykq.dialog.BoxSignInDialog;
import com.teldeza.sykq.dialog.BoxSignInNoSpCompoundDialog;
import com.teldeza.sykq.dialog.BoxSignInOpenAllBoxDialog;
import com.teldeza.sykq.dialog.BoxSignInOpenAllBoxNormalDialog;
import com.teldeza.sykq.dialog.BoxSignInOpenAllBoxUsefulMemDialog;
import com.teldeza.sykq.dialog.BoxWinDialog;
import com.teldeza.sykq.dialog.ConnectServiceDialog;
import com.teldeza.sykq.dialog.GameWinSPDialog;
import com.teldeza.sykq.dialog.RuleDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.BoxAwardModel;
import com.teldeza.sykq.model.BoxDetailsModel;
import com.teldeza.sykq.model.BoxDetailsResult;
import com.teldeza.sykq.model.BoxFastGetModel;
import com.teldeza.sykq.model.BoxFastGetResult;
import com.teldeza.sykq.model.BoxRecordModel;
import com.teldeza.sykq.model.BoxShowAwardModel;
import com.teldeza.sykq.model.BoxShowAwardResult;
import com.teldeza.sykq.model.CompoundSpResult;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.model.GetBoxAwardResult;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlModel;
import com.teldeza.sykq.model.GetGameMakeMoneyDtlResult;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.CountDownTimerListenerUtils;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.LogUtils;
import com.teldeza.sykq.utils.MPermissionUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.teldeza.sykq.views.XTextView;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peldevo.scenemodule.SceneUtil;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for the ylh rewarded video. The ExpressRewardVideoAdListener
 * callbacks at the end set adLoaded, retry failed loads and report the task as finished when the
 * video closes.
 */
public class OpenBoxActivity extends BaseActivity
        implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.iv_msg_switch)
    ImageView ivMsgSwitch;
    @BindView(R.id.rl_rb_sp)
    RecyclerView rlRbSp;
    /**
     * The latest box-details payload. It is replaced on every successful details fetch, and only
     * fillData reads it.
     */
    private BoxDetailsModel mData;
    /**
     * The backing list handed to OpenBoxTopSPAdapter. fillData clears and refills it, and item
     * clicks read entries back through adapter.getData().
     */
    private List<BoxAwardModel> mDataList = new ArrayList<>();
    private OpenBoxTopSPAdapter adapter;
    /**
     * fillData copies these values from the details response. subBoxStatus 0 means tomorrow's
     * reminder is already booked. coolDownTime holds the seconds left before the box opens, and
     * handlerWaitBoxLooper counts it down. memberType selects the award dialog: 0, 11 or 12, or
     * 13.
     */
    private int subWithdrawStatus, subBoxStatus, coolDownTime, signInStatus,memberType;
    @BindView(R.id.tv_box_open_progress)
    TextView tvBoxOpenProgress;
    @BindView(R.id.gif_open_box)
    GifImageView gifOpenBox;
    private GifDrawable openBoxGif;
    @BindView(R.id.rl_box_total_state)
    RelativeLayout rlBoxTotalState;
    @BindView(R.id.iv_box_state)
    ImageView ivBoxState;
    @BindView(R.id.tv_box_waite_time)
    TextView tvBoxWaiteTime;
    /**
     * Becomes true when fillData finds every box opened, or when an award response has
     * openBoxStatus 0. It is passed into the second-type dialogs and decides which branch
     * getBoxAward takes.
     */
    private boolean isOpenAll = false;
    /**
     * Gate for taps on the box. Only fillData sets it to true, and only when boxes remain and
     * there is no cooldown. While it is false, a tap only logs an analytics event.
     */
    private boolean isCanOpenBox = false;

    @BindView(R.id.xt_today_sp_price)
    XTextView xtTodaySpPrice;
    @BindView(R.id.tv_today_sp_num)
    TextView tvTodaySpNum;
    @BindView(R.id.tv_yesterday_sp_num)
    TextView tvYesterdaySpNum;
    @BindView(R.id.xt_today_open_box_hint)
    XTextView xtTodayOpenBoxHint;
    /**
     * The first entry of the server's record list. Its boxId, taskId and taskType feed every open,
     * award, game and task-finish request.
     */
    private BoxRecordModel currentBoxModel;
    /**
     * mdebrisId is written either by a compound-ready item click or by boxShowAward. compoundSp
     * and boxFastGet both read it, so whichever wrote last decides which debris gets claimed.
     */
    private String mBoxId, mTaskId, mdebrisId;
    private int openStatus;
    private int spType;
    private String mAdid, mDlevels;
    @BindView(R.id.xv_tomorrow_sp_price)
    XTextView xvTomorrowSpPrice;
    /**
     * Award data stored by getBoxAward or compoundSp. The member dialogs receive it, and the
     * booking callbacks read its signInStatus after the user confirms.
     */
    private GetBoxAwardModel mGetBoxAwardModel;
    /**
     * Set by boxFastGet before boxSecondTypeNormalDialog shows it. The normal booking callback
     * then reads its signInStatus.
     */
    private BoxFastGetModel mFastGetModel;
    private BoxWinDialog boxWinDialog;
    private GameWinSPDialog gameWinSPDialog;
    private CountDownTimerListenerUtils timeUtils;
    @BindView(R.id.rl_open_box_loading_layout)
    RelativeLayout rlOpenBoxLoadingLayout;
    @BindView(R.id.rl_open_box_ad_loading_layout)
    RelativeLayout rlOpenBoxAdLoadingLayout;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * The current box's taskType, captured on each tap. It is also passed to gameWinSPDialog and
     * compared with "2" in the ad callbacks.
     */
    private String taskType;
    private LoadCsjMsgUtils csjMsgInstance;
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    private String mYlhInsertAdId, mCsjInsertAdId;
    @BindView(R.id.rl_appoint_switch)
    RelativeLayout rlAppointSwitch;

    private TTAdNative mTTAdNative1;
    private TTRewardVideoAd mttRewardVideoAd1;
    /**
     * mIsLoaded1 goes false when a new csj ad object arrives and true only once its video is
     * cached. Both showSignAdVideo and handlerCSJLooper wait on it.
     */
    private boolean mIsLoaded1 = false;
    private TTAdManager ttAdManager1;
    private ExpressRewardVideoAD rewardVideoAD;
    /**
     * Cleared by every initYLHAd and set by onAdLoaded and onVideoCached. handlerYLHLooper polls
     * adLoaded.
     */
    private boolean adLoaded, videoCached;
    private static final String TAG = "ylh_ad";
    private String mCsjJiLiChannel = "";
    private String mYlhJiLiChannel = "";
    /**
     * Retry counters for failed loads. A network stops retrying after 25 extra attempts, and each
     * show method resets its own counter to 0.
     */
    private int csjAdLoadCount, ylhAdLoadCount;
    private String mOppoChannelAdId;
     /**
      * The ad network the server chose. It comes from box details, or from getJLAdSetFromOppo on
      * that channel, and getBoxAward sends it as adType.
      */
     private String nextAdType;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_open_box;
    }

    @Override
    protected void initActionBar() {

    }

    /**
     * Requests the entry insert ad, logs the visit and prepares the csj loader. Then it starts the
     * box animation and wires the horizontal debris strip to the shared list.
     */
    @Override
    protected void initContentView() {
         showOpenBoxIntoInsertAdType();
        MyApplication.logEvent(this, "开宝箱");
        // loadJiLiAd1 uses mTTAdNative1 without a null check, so it depends on this setup having
        // run first.
        initAdAppId1();
        // initGif casts the view's drawable to GifDrawable, so the layout must give gif_open_box a
        // GIF source.
        initGif();
        adapter = new OpenBoxTopSPAdapter(MyApplication.getInstance(), mDataList);
        rlRbSp.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));  // 设置layoutManager
        rlRbSp.setNestedScrollingEnabled(false);
        rlRbSp.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a debris whose gathered count has reached its target can be compounded. For
                // example, gatherNum 5 with targetNum 5 sends compoundSp for this id, while 4 of 5
                // does nothing.
                BoxAwardModel carouselModel = (BoxAwardModel) adapter.getData().get(position);
                int gatherNum = carouselModel.getGatherNum();
                int targetNum = carouselModel.getTargetNum();
                if (gatherNum >= targetNum) {
                    mdebrisId = carouselModel.getId();
                    compoundSp();
                }
            }
        });

    }

    /**
     * Builds the csj manager and native loader once. Later calls reuse them because each is only
     * created while it is still null.
     */
    public void initAdAppId1() {
        if (ttAdManager1 == null) {
            ttAdManager1 = TTAdSdk.getAdManager();
        }

        //step4:创建广告位加载的对象
        if (mTTAdNative1 == null) {
            mTTAdNative1 = ttAdManager1.createAdNative(MyApplication.getInstance());
        }
    }

    /**
     * Builds a new ylh rewarded-video ad for the channel's slot and starts loading it. The flags
     * are cleared first, so anything polling adLoaded waits for this new ad's onAdLoaded and not
     * for an earlier one.
     */
    private void initYLHAd() {
        if (!UtilsIsOppoChannel.isOppo(OpenBoxActivity.this)) {
            String umChannelName = DeviceInfoUtils.getUmChannelName(OpenBoxActivity.this);
            mYlhJiLiChannel = MyApplication.getYlhJiLiChannel(umChannelName);
        } else {
            //oppo渠道
            String ad_day = SpUtil.find("key_ad_day");
            // On the channel branch, the slot follows the stored key_ad_day. "1" maps to day1, "2"
            // to day2, any other integer such as "7" to day3, and a missing or empty value to
            // day1. A non-numeric value makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(ad_day)) {
                switch (Integer.valueOf(ad_day)) {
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
                //默认第一天
                mYlhJiLiChannel = MyApplication.getYlhJiLiChannel("ylh_oppo_day1");
            }

        }
        // Because the activity is the listener, load results come back through onAdLoaded,
        // onVideoCached and onError below.
        rewardVideoAD = new ExpressRewardVideoAD(this, mYlhJiLiChannel, this);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    private void initGif() {
        openBoxGif = (GifDrawable) gifOpenBox.getDrawable();
        openBoxGif.start();
    }

    /**
     * Runs on every return to the screen. It preloads both rewarded videos and refreshes the box
     * behind the loading overlay, so a closed ad or finished game shows up in the box state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadJiLiAd1();
        initYLHAd();
        getBoxOnResumeDetails();
    }

    /**
     * Asks the server which network should show an entry insert ad. One second after the reply, it
     * loads and shows that ad through the matching helper. Any other or empty value shows nothing.
     */
    private void showOpenBoxIntoInsertAdType() {
        // RxDataInstance is a shared singleton. Every request calls initMap, adds its own keys,
        // and then reads getParamMap straight away.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().openBoxIntoInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(OpenBoxActivity.this, result.getErrorMessage());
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
                                // This value stays local to the response. The nextAdType field
                                // that decides the rewarded video is set elsewhere, by fillData
                                // and getJLAdSetFromOppo.
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType)) {
                                    switch (nextAdType) {
                                        case "ylh":
                                             // Waits one second after the response, then picks the
                                             // slot id from UtilsIsOppoChannel.isOppo before
                                             // loading and showing.
                                             new Handler().postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     if(!UtilsIsOppoChannel.isOppo(OpenBoxActivity.this)) {
                                                         mYlhInsertAdId = "YOUR_YLH_INSERT_AD_ID";
                                                     }
                                                     else{
                                                         mYlhInsertAdId = "YOUR_OPPO_YLH_INSERT_AD_ID";
                                                     }
                                                     loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                                                     loadYlhInsertAdUtils.load(OpenBoxActivity.this, mYlhInsertAdId);
                                                     loadYlhInsertAdUtils.showInterActionAdVideo();

                                                 }
                                             },1000);

                                            break;
                                        case "csj":
                                            // Same timing as the ylh case: a one-second delay, a
                                            // slot chosen by channel, then load and show through
                                            // LoadCsjInsertAdUtils.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!UtilsIsOppoChannel.isOppo(OpenBoxActivity.this)) {
                                                        mCsjInsertAdId = "YOUR_CSJ_INSERT_AD_ID";
                                                    } else {
                                                        mCsjInsertAdId = "YOUR_OPPO_CSJ_INSERT_AD_ID";
                                                    }
                                                    LoadCsjInsertAdUtils loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
                                                    loadCsjInsertAdUtils.load(OpenBoxActivity.this, mCsjInsertAdId);
                                                    loadCsjInsertAdUtils.showInterActionAdVideo();

                                                }
                                            },1000);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(OpenBoxActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }
    private void connectServiceDialog() {
        final ConnectServiceDialog dialog = ConnectServiceDialog.newInstance();
        dialog.setData(this);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                if (AppUtils.checkApkExist(OpenBoxActivity.this, "com.tencent.mobileqq")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(intent);

                } else {
                    Toast.makeText(OpenBoxActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }


    /**
     * Shown by getBoxAward when the award has no price, not every box is open and signInStatus is
     * non-zero. Confirm sends the user to the sign-in tab.
     */
    private void BoxSignInNoSpCompoundDialog() {
        final BoxSignInNoSpCompoundDialog dialog = BoxSignInNoSpCompoundDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                jumpToSignInTab();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }

            @Override
            public void onSendCode() {
            }
        });
    }

    private void boxSignInDialog(final GetBoxAwardModel getBoxAwardModel, BoxFastGetModel fastGetModel, int type) {

        final BoxSignInDialog dialog = BoxSignInDialog.newInstance();
        dialog.setData(this, getBoxAwardModel, fastGetModel, type);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //签到
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.预约成功点击去签到");
                jumpToSignInTab();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Reached after a member booking succeeds and mGetBoxAwardModel has signInStatus 1. Confirm
     * jumps to the sign-in tab.
     */
    private void boxSignInOpenAllBoxUsefulMemDialog() {
        final BoxSignInOpenAllBoxUsefulMemDialog dialog = BoxSignInOpenAllBoxUsefulMemDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //签到
                jumpToSignInTab();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }

            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Reached after the normal booking succeeds and mFastGetModel reports signInStatus 1. It
     * receives the fast-get data, and confirm jumps to sign-in.
     */
    private void boxSignInOpenAllBoxDialogNormal() {
        final BoxSignInOpenAllBoxNormalDialog dialog = BoxSignInOpenAllBoxNormalDialog.newInstance();
        dialog.setData(this, mFastGetModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //签到
                jumpToSignInTab();
            }

            @Override
            public void onCancel() {

            }


            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Reached after the all-opened booking in appointTomorrowOpenBoxOpenAll succeeds while the
     * last details gave a non-zero signInStatus.
     */
    private void boxSignInOpenAllBoxDialog() {
        final BoxSignInOpenAllBoxDialog dialog = BoxSignInOpenAllBoxDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //签到
                jumpToSignInTab();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }
    /**
     * The tab flag is saved before the activity stack is unwound, so it is already in SpUtil when
     * NewMainHomeActivity comes back to the front. This screen closes along with every other
     * activity except that one.
     */
    private void jumpToSignInTab() {
        SpUtil.saveOrUpdate("key_jump_type_tab", "jump_sign_in_tab");
        ActivityManager.getInstance().finishAllActivityExcept(NewMainHomeActivity.class);
    }

    /**
     * Award dialog for memberType 0. Confirm claims the debris in mdebrisId through boxFastGet,
     * and on success that leads to boxSecondTypeNormalDialog.
     */
    private void boxFirstTypeNormalDialog() {
        final BoxFirstTypeNormalDialog dialog = BoxFirstTypeNormalDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //立即兑换
                boxFastGet();
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.点击立即收下");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Dialog for memberType 11 or 12, given isOpenAll and subBoxStatus. Confirm starts the
     * calendar-permission step, which ends in an appointTomorrowOpenBox booking.
     */
    private void boxSecondTypeUserfulMemberDialog() {
        final BoxSecondTypeUserfulMemberDialog dialog = BoxSecondTypeUserfulMemberDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel, isOpenAll, subBoxStatus);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.点击预约明日提现");
                requestUsefulMemOpenBoxPermission();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Dialog for memberType 13, given isOpenAll and subWithdrawStatus. Confirm adds the withdraw
     * reminder and books through the appointTomorrowBox endpoint.
     */
    private void boxSecondTypeOutTimeUserberDialog() {
        final BoxSecondTypeOutTimeUserberDialog dialog = BoxSecondTypeOutTimeUserberDialog.newInstance();
        dialog.setData(this, mGetBoxAwardModel, isOpenAll, subWithdrawStatus);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                requestOutTimeUserPermission();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }


    /**
     * Shows mFastGetModel after a successful fast claim. Confirm adds the withdraw reminder and
     * books through appointTomorrowNormalBox.
     */
    private void boxSecondTypeNormalDialog() {
        final BoxSecondTypeNormalDialog dialog = BoxSecondTypeNormalDialog.newInstance();
        dialog.setData(this, mFastGetModel, isOpenAll, subWithdrawStatus);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
               requestWithdrawNormalPermission();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }
    /**
     * Shown by getBoxAward when every box is open and the award has no price.
     */
    private void appointTomorrowGetBoxDialog() {
        AppointTomorrowGetBoxDialog dialog = AppointTomorrowGetBoxDialog.newInstance();
        dialog.setData(this, subBoxStatus, mGetBoxAwardModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //预约明日获取
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.点击预约明日开宝箱");
               // subBoxStatus 0 means tomorrow is already booked, so confirm does nothing further.
               // Any other value starts the permission-and-booking chain.
               if (subBoxStatus != 0) {
                    requestOpenAllBoxPremission();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * The dialog is kept in a field so that confirm can dismiss it before claiming. The claim runs
     * getBoxAward, which refreshes details and picks the next dialog.
     */
    private void boxWinDialog(BoxShowAwardModel model) {
        boxWinDialog = BoxWinDialog.newInstance();
        boxWinDialog.setData(this, model);
        boxWinDialog.showDialog(getFragmentManager());
        boxWinDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                if (boxWinDialog != null) {
                    boxWinDialog.dismiss();
                }
                //领取奖励
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.点击领取奖励");
                getBoxAward();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Game dialog for taskType 4 or 5, built with the current box id and task type. Only callback
     * type 2 closes it and refreshes the box; other types are ignored here.
     */
    private void gameWinSPDialog(GetGameMakeMoneyDtlModel model) {
        gameWinSPDialog = GameWinSPDialog.newInstance();
        gameWinSPDialog.setData(this, model, mBoxId, taskType);
        gameWinSPDialog.showDialog(getFragmentManager());
        gameWinSPDialog.setItemAllClickListener(new GameWinSPDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                if (type == 2) {
                    gameWinSPDialog.dismiss();
                    getBoxDetails();
                }
            }
        });
    }
    @OnClick({R.id.iv_back,R.id.iv_box_state, R.id.gif_open_box, R.id.right_rule, R.id.rl_msg_switch})
    public void onViewClicked(View view) {
        // Back closes the screen and the rule icon opens the rules. The box image and the GIF
        // share one branch, and the message switch books the reminder.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_rule:
                 ruleDialog();
                break;
            case R.id.iv_box_state:
            case R.id.gif_open_box:
                // Unless fillData marked the box openable, a tap on it only reaches the log call
                // below.
                if (isCanOpenBox) {
                    // The open is recorded on the server first, before any task branch runs.
                    openBoxRecord();
                    taskType = currentBoxModel.getTaskType();
                    // Task types: "1" plays a rewarded video, and "3" opens GameTribeActivity. "4"
                    // and "5" fetch game details for gameWinSPDialog, "6" offers the game task,
                    // and "10" and "11" offer the scene task. Any other value only records the
                    // open.
                    switch (taskType) {
                        case "1":
                                  // On that channel the server is asked for the network at tap
                                  // time. Elsewhere, nextAdType from box details decides: csj
                                  // plays only on an exact "csj", and ylh plays in every other
                                  // case, including empty.
                                  if (UtilsIsOppoChannel.isOppo(OpenBoxActivity.this)) {
                                      getJLAdSetFromOppo();
                                 } else {
                                      if(!TextUtils.isEmpty(nextAdType)&&"csj".equals(nextAdType)) {
                                          showSignAdVideo();
                                      }else{
                                          showYLHAdVideo();
                                      }
                                 }
                            break;
                        case "3":
                             Skip.toActivity(this, GameTribeActivity.class);
                            break;
                        case "4":
                        case "5":
                            getGameMakeMoneyDtl();
                            break;
                        case "6":
                            startGameTask();
                            break;
                        case "10":
                        case "11":
                            boxPlayLJYGameTaskDialog();
                            break;
                        default:
                            break;
                    }

                }
                // Logged for every tap on the box, openable or not.
                MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.开宝箱.点击开宝箱");
                break;
            case R.id.rl_msg_switch:
                // When subBoxStatus is 0 the reminder is already on, so the tap only shows a toast
                // and returns.
                if (subBoxStatus == 0) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "已开启明日夺宝提醒");
                    return;
                }
                requestCalendarPermission();
                break;
        }
    }

    /**
     * Scene task dialog for taskType 10 or 11. Confirm re-reads the task type from
     * currentBoxModel: "10" opens SceneUtil.answerPage, "11" opens idiomPage, and anything else
     * does nothing.
     */
    private void boxPlayLJYGameTaskDialog() {
        final BoxPlayLJYGameTaskDialog dialog = BoxPlayLJYGameTaskDialog.newInstance();
        dialog.setData(this, currentBoxModel);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                String boxTaskType = currentBoxModel.getTaskType();
                if (!TextUtils.isEmpty(boxTaskType)) {
                    switch (boxTaskType){
                        case "10":
                              SceneUtil.answerPage(OpenBoxActivity.this);
                            break;
                        case "11":
                           SceneUtil.idiomPage(OpenBoxActivity.this);
                            break;
                    }
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }

            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Stores the server's choice in nextAdType. ylh plays only on an exact "ylh", and csj plays
     * for anything else, including empty. A null data object plays nothing, and a non-zero code
     * only shows a toast.
     */
    private void getJLAdSetFromOppo() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(OpenBoxActivity.this, result.getErrorMessage());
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
                            ToastUtils.showShortToast(OpenBoxActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }
    /**
     * Plays the csj rewarded video if one is cached. Otherwise it keeps the ad overlay up, starts
     * polling and requests another load. Resetting csjAdLoadCount gives that load a fresh 25
     * retries.
     */
    public void showSignAdVideo() {
        csjAdLoadCount = 0;
        if (rlOpenBoxAdLoadingLayout != null) {
            rlOpenBoxAdLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (mttRewardVideoAd1 != null && mIsLoaded1) {
            if (rlOpenBoxAdLoadingLayout != null) {
                rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
            }
            //step6:在获取到广告后展示,强烈建议在onRewardVideoCached回调后，展示广告，提升播放体验
            //该方法直接展示广告
            mttRewardVideoAd1.showRewardVideoAd(OpenBoxActivity.this);
            ToastUtils.showLongToast(OpenBoxActivity.this, "看完视频可获得奖励");
        } else {
            startCSJRoll();
            loadJiLiAd1();
        }

    }

    private void startCSJRoll() {
        // Clearing pending polls first means repeated taps never run two polling chains. The first
        // check comes after 100 ms.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
    }
    /**
     * Main-thread poll that re-checks every 100 ms until mIsLoaded1 is true. Then it hides the
     * overlay, drops pending polls and plays the ad once. onError clears it after the last retry,
     * and onDestroy clears it too.
     */
    Handler handlerCSJLooper = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            if (mIsLoaded1) {
                if (mttRewardVideoAd1 == null || !mIsLoaded1) {
                    return;
                } else {
                    if (rlOpenBoxAdLoadingLayout != null) {
                        rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
                    }
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                    mttRewardVideoAd1.showRewardVideoAd(OpenBoxActivity.this);
                    ToastUtils.showLongToast(OpenBoxActivity.this, "看完视频可获得奖励");
                }
            } else {
                handlerCSJLooper.sendEmptyMessageDelayed(0, 100);
                Log.e("mej", "handleMessage:=== " + msg.obj);
            }
        }
        ;
    };

    /**
     * Plays the ylh video if it has loaded. Otherwise it builds a new ad and polls for it, and
     * resetting ylhAdLoadCount gives that load a fresh 25 retries.
     */
    public void showYLHAdVideo() {
        ylhAdLoadCount = 0;
        if (rlOpenBoxAdLoadingLayout != null) {
            rlOpenBoxAdLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (rewardVideoAD != null && adLoaded) {
            if (rlOpenBoxAdLoadingLayout != null) {
                rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
            }
            // A ylh ad plays only if it has not been shown and expires more than 1000 ms after
            // SystemClock.elapsedRealtime. For example, expiry 50,000 with now at 49,500 skips
            // playback, and the overlay stays hidden.
            if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                rewardVideoAD.showAD(null);
                ToastUtils.showLongToast(OpenBoxActivity.this, "看完视频可获得奖励");
            }
        } else {
            // initYLHAd replaces the ad and clears adLoaded, so the poll waits for this new load.
            initYLHAd();
            startYLHRoll();
        }
    }

    private void startYLHRoll() {
        handlerYLHLooper.removeCallbacksAndMessages(null);
        // The first check comes after 1000 ms. From then on handlerYLHLooper re-checks every 100
        // ms.
        handlerYLHLooper.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Main-thread poll for the ylh ad. Once adLoaded is true, it hides the overlay, stops polling
     * and applies the same unshown-and-unexpired check before playing. onError and onDestroy clear
     * it.
     */
    Handler handlerYLHLooper = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            if (adLoaded) {
                if (rewardVideoAD == null || !adLoaded) {
                    return;
                } else {
                    if (rlOpenBoxAdLoadingLayout != null) {
                        rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
                    }
                    handlerYLHLooper.removeCallbacksAndMessages(null);
                    if (!rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                        rewardVideoAD.showAD(null);
                        ToastUtils.showLongToast(OpenBoxActivity.this, "看完视频可获得奖励");
                    }
                }
            } else {
                handlerYLHLooper.sendEmptyMessageDelayed(0, 100);
                Log.e("mej", "handleMessage:=== " + msg.obj);
            }
        }
        ;
    };

    /**
     * For the message switch. Once read and write calendar permission is granted, it adds the
     * reminder event. Only result 0 marks the switch open and books tomorrow's box through
     * appointTomorrowOpenBox. Results -1 and -2 only show a toast, and any other value does
     * nothing. On denial, MPermissionUtils shows its calendar dialog.
     */
    private void requestCalendarPermission() {
        // All five reminder flows reached from this screen use request code 14.
        // onRequestPermissionsResult hands the answers to MPermissionUtils, the same helper that
        // asked for them.
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日夺宝提醒",
                                "打开鲨鱼赚钱app，首页点击红包宝箱即可夺宝",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowOpenBox();

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }


    /**
     * Adds the same event as requestCalendarPermission. On result 0 it also reveals
     * rlAppointSwitch and books through appointTomorrowOpenBoxOpenAll, which may then offer
     * sign-in.
     */
    private void requestOpenAllBoxPremission() {
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日夺宝提醒",
                                "打开鲨鱼赚钱app，首页点击红包宝箱即可夺宝",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            if (rlAppointSwitch != null) {
                                rlAppointSwitch.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowOpenBoxOpenAll();

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }

    /**
     * Member (11 or 12) variant with the box reminder text. Result 0 books through
     * appointTomorrowUsefulMemBox.
     */
    private void requestUsefulMemOpenBoxPermission() {
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日夺宝提醒",
                                "打开鲨鱼赚钱app，首页点击红包宝箱即可夺宝",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowUsefulMemBox();

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }

    /**
     * Normal-member variant using the withdraw reminder text. Result 0 books through
     * appointTomorrowNormalBox.
     */
    private void requestWithdrawNormalPermission() {
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日9点提现提醒",
                                "打开鲨鱼赚钱app，首页我的钱包即可提现",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowNormalBox();

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }

    /**
     * Expired-member (13) variant using the same withdraw reminder text. Result 0 books through
     * appointTomorrowOutTimeUserBox.
     */
    private void requestOutTimeUserPermission() {
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日9点提现提醒",
                                "打开鲨鱼赚钱app，首页我的钱包即可提现",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowOutTimeUserBox();

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }

    private void requestWithdrawPermission(BoxFastGetModel fastGetModel) {
        MPermissionUtils.requestPermissionsResult(this, 14, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Do an action
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日9点提现提醒",
                                "打开鲨鱼赚钱app，首页我的钱包即可提现",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int result = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (result == 0) {
                            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowBox(fastGetModel);

                        } else if (result == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (result == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(OpenBoxActivity.this, getFragmentManager());
                    }
                });
    }

    /**
     * Books tomorrow's box on the server and refreshes details. fillData then shows the booked
     * switch once the server reports subBoxStatus 0.
     */
    private void appointTomorrowOpenBox() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowOpenBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Uses the same booking endpoint. After success it refreshes, and when the last details gave a
     * non-zero signInStatus it offers the sign-in dialog.
     */
    private void appointTomorrowOpenBoxOpenAll() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowOpenBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                            if(signInStatus!=0){
                            boxSignInOpenAllBoxDialog();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //预约有效会员
    private void appointTomorrowUsefulMemBox() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowOpenBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        // mGetBoxAwardModel is always set at this point, because this chain only
                        // starts from a dialog that getBoxAward or spCompound opened after storing
                        // a non-null award. Only a signInStatus of exactly 1 offers sign-in.
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                            if (mGetBoxAwardModel.getSignInStatus() == 1) {
                                boxSignInOpenAllBoxUsefulMemDialog();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Uses the appointTomorrowBox endpoint and does not refresh details. It reads mFastGetModel,
     * which boxFastGet stored before this dialog chain could start.
     */
    private void appointTomorrowNormalBox() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        if (result.getResultCode() == 0) {
                            // Only a signInStatus of exactly 1 leads to the normal sign-in dialog.
                            if (mFastGetModel.getSignInStatus() == 1) {
                                boxSignInOpenAllBoxDialogNormal();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Expired-member booking through appointTomorrowBox. It refreshes details, and when
     * mGetBoxAwardModel has signInStatus 1 it offers the same sign-in dialog as the active members
     * get.
     */
    private void appointTomorrowOutTimeUserBox() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                            if (mGetBoxAwardModel.getSignInStatus() == 1) {
                                boxSignInOpenAllBoxUsefulMemDialog();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }
    private void appointTomorrowBox(BoxFastGetModel fastGetModel) {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().appointTomorrowBox(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                        if (result.getResultCode() == 0) {
                            if (fastGetModel.getSignInStatus() == 1) {
                                boxSignInDialog(null, fastGetModel, 1);
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handed to MPermissionUtils, the helper that asked for them, before the
        // default handling runs.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Logs the tap and opens the rule dialog with type 1. None of its buttons trigger anything
     * here.
     */
    private void ruleDialog() {
        MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.规则.点击规则");
        final RuleDialog dialog = RuleDialog.newInstance();
        dialog.setData(1);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Sends the box id, the device version code and the stored key_oaid value. gameWinSPDialog
     * opens only when the response carries data.
     */
    private void getGameMakeMoneyDtl() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("boxId", mBoxId)
                .put("androidosv", DeviceInfoUtils.getVersionCodeNum())
                .put("msaoaid", SpUtil.find("key_oaid"));
        HttpManager.getInstance().getApi().getGameMakeMoneyDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
                                gameWinSPDialog(data);
                            }

                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Same request as getBoxDetails, but behind the full-screen loading overlay. Every outcome
     * hides the overlay again: server error, exception, non-zero code or success.
     */
    private void getBoxOnResumeDetails() {
        if (rlOpenBoxLoadingLayout != null) {
            rlOpenBoxLoadingLayout.setVisibility(View.VISIBLE);
        }
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().boxDetails(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BoxDetailsResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        if (rlOpenBoxLoadingLayout != null) {
                            rlOpenBoxLoadingLayout.setVisibility(View.GONE);
                        }
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        if (rlOpenBoxLoadingLayout != null) {
                            rlOpenBoxLoadingLayout.setVisibility(View.GONE);
                        }
                    }
                }) {
                    @Override
                    public void onDataNext(BoxDetailsResult result) {
                        if (result.getResultCode() == 0) {
                            if (rlOpenBoxLoadingLayout != null) {
                                rlOpenBoxLoadingLayout.setVisibility(View.GONE);
                            }
                            mData = result.getData();
                            if (mData != null) {
                                fillData();
                            }
                        } else {
                            if (rlOpenBoxLoadingLayout != null) {
                                rlOpenBoxLoadingLayout.setVisibility(View.GONE);
                            }
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Silent refresh, run after claims, bookings, compounds, the game callback and the end of the
     * cooldown. Non-zero codes show a toast, and exceptions are dropped.
     */
    private void getBoxDetails() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().boxDetails(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BoxDetailsResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BoxDetailsResult result) {
                        if (result.getResultCode() == 0) {
                            mData = result.getData();
                            if (mData != null) {
                                fillData();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Turns mData into the shared fields and the screen. It sets the debris strip, the booking
     * switch and the current box. It also sets the prices and counts, the open and cooldown state,
     * the progress and the hint. It can also start the award flow or the countdown.
     */
    private void fillData() {
        // Clearing before refilling keeps entries from piling up across refreshes.
        mDataList.clear();
        nextAdType = mData.getNextAdType();
        List<BoxAwardModel> asDataList = mData.getAwardDebrisVOList();
        if (asDataList != null && asDataList.size() != 0) {
            mDataList.addAll(asDataList);
            adapter.setNewData(mDataList);
            adapter.notifyDataSetChanged();
        }
        subBoxStatus = mData.getSubBoxStatus();
        subWithdrawStatus = mData.getSubWithdrawStatus();
        signInStatus = mData.getSignInStatus();
        memberType=mData.getMemberType();

        // subBoxStatus 0 shows the open icon and the booking strip; any other value shows the
        // closed icon and hides the strip.
        if (subBoxStatus == 0) {
            //开启了预约
            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_open);
            rlAppointSwitch.setVisibility(View.VISIBLE);
        } else {
            ivMsgSwitch.setImageResource(R.mipmap.icon_open_box_msg_close);
            rlAppointSwitch.setVisibility(View.GONE);
        }
        List<BoxRecordModel> boxRecordList = mData.getUserBoxRecordVOList();
        if (boxRecordList != null && boxRecordList.size() != 0) {
            // Only the first record counts as the current box. Its ids are what the open, award
            // and task-finish calls send.
            currentBoxModel = boxRecordList.get(0);
            mBoxId = currentBoxModel.getBoxId();
            mTaskId = currentBoxModel.getTaskId();
            // boxStatus 1 starts the award flow: boxShowAward, then the win dialog. This happens
            // on every refresh that reports it.
            if (mData.getBoxStatus() == 1) {
                boxShowAward();
            }
            if (currentBoxModel != null) {
                // The yesterday count and the tomorrow price are fixed texts. The sBig/eBig
                // markers in them go to XTextView as they stand.
                tvYesterdaySpNum.setText("x" + 1);
                xvTomorrowSpPrice.setText("¥sBig0.3eBig");
                // A negative debrisPrice shows a question mark. Any other value is boxed to Long
                // and formatted by FormatMoneyUtil.pennyChangeDollar.
                if (currentBoxModel.getDebrisPrice() < 0) {
                    xtTodaySpPrice.setText("sBig?eBig");
                } else {
                    xtTodaySpPrice.setText("¥ " + "sBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(currentBoxModel.getDebrisPrice())) + "eBig");
                }
                tvTodaySpNum.setText("x" + currentBoxModel.getDebrisCount());
                openStatus = currentBoxModel.getOpenStatus();
                // Equal counts, such as 5 finished out of 5 records, mean every box is open. The
                // box becomes untappable, the opened artwork shows, and the booking strip appears
                // even if the switch branch above hid it.
                if (mData.getFinishedBoxNums() == boxRecordList.size()) {
                    isCanOpenBox = false;
                    isOpenAll = true;
                    rlBoxTotalState.setBackgroundResource(R.mipmap.bg_box_open);
                    ivBoxState.setImageResource(R.mipmap.icon_grey_btn_box_already_open);
                    ivBoxState.setVisibility(View.VISIBLE);
                    tvBoxWaiteTime.setVisibility(View.GONE);
                    gifOpenBox.setVisibility(View.GONE);
                    rlAppointSwitch.setVisibility(View.VISIBLE);

                } else {
                    coolDownTime = 0;
                    coolDownTime = mData.getCoolDown();
                    Log.e("ylh_ad", "time==" + coolDownTime);
                    // A positive cooldown shows the closed box with the countdown text and starts
                    // the per-second countdown. Zero or negative shows the tappable GIF instead,
                    // and isOpenAll keeps its previous value.
                    if (coolDownTime > 0) {
                        isCanOpenBox = false;
                        isOpenAll = false;
                        rlBoxTotalState.setBackgroundResource(R.mipmap.bg_box_close);
                        ivBoxState.setVisibility(View.VISIBLE);
                        ivBoxState.setImageResource(R.mipmap.icon_grey_btn_box_un_open);
                        tvBoxWaiteTime.setVisibility(View.VISIBLE);
                        gifOpenBox.setVisibility(View.GONE);
                        starWaitBoxRoll();
                    } else {
                        isCanOpenBox = true;
                        rlBoxTotalState.setBackgroundResource(R.mipmap.bg_box_close);
                        ivBoxState.setVisibility(View.GONE);
                        tvBoxWaiteTime.setVisibility(View.GONE);
                        gifOpenBox.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Shows progress as finished over total; for example, 2 finished of 5 records reads
            // 2/5.
            tvBoxOpenProgress.setText(mData.getFinishedBoxNums() + "/" + boxRecordList.size());
        }
        xtTodayOpenBoxHint.setText(mData.getMsg());
    }

    /**
     * Removes pending messages from all three handlers, so no poll or tick runs after the screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handlerWaitBoxLooper != null) {
            handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        }
        if (handlerYLHLooper != null) {
            handlerYLHLooper.removeCallbacksAndMessages(null);
        }
        if (handlerCSJLooper != null) {
            handlerCSJLooper.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Restarts the countdown at once and drops any chain left over from an earlier refresh.
     */
    private void starWaitBoxRoll() {
        handlerWaitBoxLooper.removeCallbacksAndMessages(null);
        handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Counts down one second per tick. With coolDownTime 3, it shows 3, 2, 1 and 0 about a second
     * apart. When the value drops to -1 it cancels the queued tick and refreshes details.
     */
    Handler handlerWaitBoxLooper = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            // The next tick is queued before the check, so the removal below is what cancels it on
            // the last tick.
            handlerWaitBoxLooper.sendEmptyMessageDelayed(0, 1000);
            tvBoxWaiteTime.setText(coolDownTime + "秒后开启");
            coolDownTime -= 1;
            if (coolDownTime < 0) {
                handlerWaitBoxLooper.removeCallbacksAndMessages(null);
                try {
                    getBoxDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ;
    };

    /**
     * Game task dialog for taskType 6. Confirm opens GameMakeMoneyActivity and finishes this
     * screen.
     */
    public void startGameTask() {
        final BoxPlayGameTaskDialog dialog = BoxPlayGameTaskDialog.newInstance();
        dialog.setData(this);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                Skip.toActivity(OpenBoxActivity.this, GameMakeMoneyActivity.class);
                finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... inputContent) {

            }
            @Override
            public void onSendCode() {
            }
        });
    }

    /**
     * Reports the open with boxId and the current adid and dlevels fields. The response is only
     * acted on when the code is non-zero, which shows a toast.
     */
    private void openBoxRecord() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("boxId", mBoxId)
                .put("adid", mAdid)
                .put("dlevels", mDlevels);
        HttpManager.getInstance().getApi().openBoxRecord(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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
     * Asks the server what the current box holds. It remembers the debris id for a later
     * boxFastGet and opens the win dialog with the result.
     */
    private void boxShowAward() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("boxId", mBoxId);
        HttpManager.getInstance().getApi().boxShowAward(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BoxShowAwardResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BoxShowAwardResult result) {
                        if (result.getResultCode() == 0) {
                            BoxShowAwardModel data = result.getData();
                            mdebrisId = data.getDebrisId();
                            boxWinDialog(data);

                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Claims the award for the current box and sends nextAdType as adType. It refreshes details,
     * stores the award, and then picks the follow-up dialog from openBoxStatus, price and
     * memberType.
     */
    private void getBoxAward() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("boxId", mBoxId)
                .put("adType", nextAdType);
        HttpManager.getInstance().getApi().getBoxAward(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetBoxAwardResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetBoxAwardResult result) {
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                            mGetBoxAwardModel = result.getData();
                            if (mGetBoxAwardModel != null) {
                                // openBoxStatus 0 marks every box as opened for the dialogs that
                                // follow; any other value clears the mark.
                                if (mGetBoxAwardModel.getOpenBoxStatus() == 0) {
                                    isOpenAll = true;
                                } else {
                                    isOpenAll = false;
                                }
                                String priceMoney = mGetBoxAwardModel.getPrice();
                                // A non-empty price picks the dialog by memberType: 0 gets the
                                // first-type dialog, 11 or 12 the member dialog, 13 the expired
                                // one, and any other value none. With no price, all-opened offers
                                // the booking dialog. Otherwise, a non-zero signInStatus offers
                                // the sign-in dialog.
                                if (isOpenAll) {
                                    if (priceMoney != null && !TextUtils.isEmpty(priceMoney)) {
                                        switch (memberType) {
                                            case 0://非会员
                                                boxFirstTypeNormalDialog();
                                                break;
                                            case 11://有效会员
                                            case 12:
                                                boxSecondTypeUserfulMemberDialog();
                                                break;
                                            case 13://过期会员
                                                boxSecondTypeOutTimeUserberDialog();
                                                break;
                                        }
                                    } else {
                                        MyApplication.logEvent(OpenBoxActivity.this, "开宝箱.宝箱开完.点击预约");
                                        appointTomorrowGetBoxDialog();
                                    }
                                } else {
                                    if (priceMoney != null && !TextUtils.isEmpty(priceMoney)) {
                                        switch (memberType) {
                                            case 0://非会员
                                                boxFirstTypeNormalDialog();
                                                break;
                                            case 11://有效会员
                                            case 12:
                                                boxSecondTypeUserfulMemberDialog();
                                                break;
                                            case 13://过期会员
                                                boxSecondTypeOutTimeUserberDialog();
                                                break;
                                        }
                                    } else {
                                        if (mGetBoxAwardModel.getSignInStatus() != 0) {
                                            BoxSignInNoSpCompoundDialog();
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
     * Claims the debris in mdebrisId at once. On success it stores mFastGetModel and shows it in
     * boxSecondTypeNormalDialog.
     */
    private void boxFastGet() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("debrisId", mdebrisId);
        HttpManager.getInstance().getApi().boxFastGet(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BoxFastGetResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BoxFastGetResult result) {
                        if (result.getResultCode() == 0) {
                            mFastGetModel = result.getData();
                            boxSecondTypeNormalDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Compounds the debris in mdebrisId. On success it refreshes details and stores the returned
     * award. spCompound then shows a dialog only when that award is non-null.
     */
    private void compoundSp() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("debrisId", mdebrisId);
        HttpManager.getInstance().getApi().compoundSp(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<CompoundSpResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(CompoundSpResult result) {
                        if (result.getResultCode() == 0) {
                            getBoxDetails();
                            mGetBoxAwardModel = result.getData();
                            if (mGetBoxAwardModel != null) {
                                spCompound();
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Whatever isOpenAll holds, the dialog follows memberType: 0 gets the first-type dialog, 11 or
     * 12 the member dialog, 13 the expired one, and any other value none.
     */
    private void spCompound() {
        if (isOpenAll) {
            switch (memberType) {
                case 0://非会员
                    boxFirstTypeNormalDialog();
                    break;
                case 11://有效会员
                case 12:
                    boxSecondTypeUserfulMemberDialog();
                    break;
                case 13://过期会员
                    boxSecondTypeOutTimeUserberDialog();
                    break;
            }
        } else {
            switch (memberType) {
                case 0://非会员
                    boxFirstTypeNormalDialog();
                    break;
                case 11://有效会员
                case 12:
                    boxSecondTypeUserfulMemberDialog();
                    break;
                case 13://过期会员
                    boxSecondTypeOutTimeUserberDialog();
                    break;
            }
        }
    }

    /**
     * Tells the server the current box task is done, using mBoxId and mTaskId from the last
     * refresh. Closing a rewarded video from either network calls it.
     */
    private void boxTaskFinish() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance())
                .put("boxId", mBoxId)
                .put("taskId", mTaskId);
        HttpManager.getInstance().getApi().boxTaskFinish(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(OpenBoxActivity.this))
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



    private void showWaiteTime(int openSecond) {
        timeUtils = new CountDownTimerListenerUtils(tvBoxWaiteTime, openSecond * 1000, 1000, "秒后开启");
        timeUtils.start();
        timeUtils.setItemAllClickListener(new CountDownTimerListenerUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    getBoxDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Picks the csj slot by channel and requests a rewarded video. Readiness is only reported
     * later, through onRewardVideoCached.
     */
    public void loadJiLiAd1() {
        if (!UtilsIsOppoChannel.isOppo(OpenBoxActivity.this)) {
            String umChannelName = DeviceInfoUtils.getUmChannelName(OpenBoxActivity.this);
            mCsjJiLiChannel = MyApplication.getCsjJiLiChannel(umChannelName);
        } else {
            //oppo渠道
            String ad_day = SpUtil.find("key_ad_day");
            // Same day mapping as initYLHAd: "1" maps to day1, "2" to day2, any other integer to
            // day3, and missing or empty to day1. A non-numeric value throws.
            if (!TextUtils.isEmpty(ad_day)) {
                switch (Integer.valueOf(ad_day)) {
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
                //默认第一天
                mCsjJiLiChannel = MyApplication.getCsjJiLiChannel("csj_oppo_day1");
            }
        }
        // Reward name and amount are fixed at "1" and 1. The user id comes from the stored
        // key_user_id, and the video plays vertically.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCsjJiLiChannel) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setUserID(SpUtil.find("key_user_id"))//用户id,必传参数
                .setMediaExtra("") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative1.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "box_csj_onError, adError========加载ad失败");
                // Retries while the count is below 25. For example, at 24 it becomes 25 and
                // reloads, but at 25 it stops polling and hides the ad overlay. That allows 25
                // retries after a reset.
                if (csjAdLoadCount < 25) {
                    csjAdLoadCount++;
                    loadJiLiAd1();
                } else {
                    if (handlerCSJLooper != null) {
                        handlerCSJLooper.removeCallbacksAndMessages(null);
                    }
                    if (rlOpenBoxAdLoadingLayout != null) {
                        rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "box_csj_onError, adError========加载ad成功");
                mIsLoaded1 = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // A new ad object arrives uncached, so readiness is reset until
                // onRewardVideoCached sets it again.
                mttRewardVideoAd1 = ad;
                mIsLoaded1 = false;
                mttRewardVideoAd1.setShowDownLoadBar(true);
                mttRewardVideoAd1.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (!TextUtils.isEmpty(taskType) && "2".equals(taskType)) {
                            LogUtils.e("穿山甲onDownloadActive下载试玩", "点击bar====");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Closing reports the task as finished and starts loading the next csj
                        // video right away.
                        boxTaskFinish();
                        loadJiLiAd1();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        // A playback error only dismisses the progress dialog; the task is not
                        // reported as finished.
                        dismissProgressDialog();
                    }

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

                        if (!TextUtils.isEmpty(taskType)) {
                            if ("2".equals(taskType)) {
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
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onAdLoaded() {
        // Sets adLoaded, the flag showYLHAdVideo and handlerYLHLooper wait on.
        Log.i(TAG, "box_ylh_onError, adError========加载ad成功");
        this.adLoaded = true;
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

    /**
     * 激励视频曝光
     */
    @Override
    public void onExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onClick() {
        if (!TextUtils.isEmpty(taskType)) {
            if ("2".equals(taskType)) {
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
        // Loads the next ylh ad before reporting the finished task, so a following tap can find it
        // ready.
        initYLHAd();
        boxTaskFinish();
        //初始化激励视频ad
    }

    @Override
    public void onError(AdError adError) {
        Log.i(TAG, "box_ylh_onError, adError========加载ad失败");
        // Retries while the count is below 25 by building a new ad each time. After that it stops
        // polling and hides the ad overlay, the same as the csj onError.
        if (ylhAdLoadCount < 25) {
            ylhAdLoadCount++;
            initYLHAd();
        } else {
            if (handlerYLHLooper != null) {
                handlerYLHLooper.removeCallbacksAndMessages(null);
            }
            if (rlOpenBoxAdLoadingLayout != null) {
                rlOpenBoxAdLoadingLayout.setVisibility(View.GONE);
            }
        }
    }

}
