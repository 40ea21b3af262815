/*
 * Shows the user's cash wallet and drives the withdrawal flow. myWalletDtl fetches the balance,
 * the withdrawal amounts for a three-column grid, a cooldown in seconds and an ad flag. It runs on
 * every onResume, on the "CASH" and "convertSuccess" events, and from the countdown Handler.
 * Tapping the withdraw button sends withdrawVerfiy, whose reply picks one of several dialogs;
 * those lead on to login, phone binding, a verify-code dialog or calendar reminders. Calendar
 * writes happen only inside MPermissionUtils grant callbacks. Two reward-video ads (TTAdSdk and
 * ExpressRewardVideoAD) are preloaded and reloaded after each close.
 */
package com.teldeza.sykq.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameMakeMoneyActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.BindPhoneNumActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.adapter.MyWalletConvertAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.NewUserGuideWithdrawDialog;
import com.teldeza.sykq.dialog.SpeedRoadDialog;
import com.teldeza.sykq.dialog.WithdrawCompleteTaskDialog;
import com.teldeza.sykq.dialog.WithdrawTimeOnlyRemindDialog;
import com.teldeza.sykq.dialog.WithdrawTimeRemidDialog;
import com.teldeza.sykq.dialog.WithdrawVerifyCodeDialog;
import com.teldeza.sykq.model.MyWalletDtlModel;
import com.teldeza.sykq.model.MyWalletDtlResult;
import com.teldeza.sykq.model.WithdrawAppointModel;
import com.teldeza.sykq.model.WithdrawSelectConfig;
import com.teldeza.sykq.model.WithdrawTaskStateModel;
import com.teldeza.sykq.model.WithdrawVerfiyModel;
import com.teldeza.sykq.model.WithdrawVerfiyResult;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.DatePickerUtil;
import com.teldeza.sykq.utils.DeviceInfoUtils;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.FormatMoneyUtil;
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
import com.teldeza.sykq.views.LoadCsjMsgUtils;
import com.teldeza.sykq.views.LoadYlhMBMsgAdUtils;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is itself the ExpressRewardVideoAdListener passed to ExpressRewardVideoAD in
 * initYLHAd, so the onAdLoaded/onClose/onError overrides below are that ad's callbacks; the
 * AdapterView selection methods have empty bodies.
 */
public class MyWalletMoneyFragment extends BaseFragment implements ExpressRewardVideoAdListener, AdapterView.OnItemSelectedListener {


    /**
     * The id is stored under ARG_ID and read back in onCreate. A fragment built without this
     * factory has no arguments, and onCreate would then throw on getArguments().getString.
     */
    public static MyWalletMoneyFragment newInstance(String id) {
        MyWalletMoneyFragment fragment = new MyWalletMoneyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The withdraw button; myWalletDtl disables it while the server reports a positive withdrawal
     * cooldown and enables it otherwise.
     */
    @BindView(R.id.rl_we_chat_get)
    RelativeLayout rlWeChatGet;
    @BindView(R.id.rlv_convert)
    RecyclerView rlvConvert;
    @BindView(R.id.tv_new_useful_money)
    TextView tvNewUsefulMoney;
    @BindView(R.id.tv_normal_withdraw)
    TextView tvNormalWithdraw;
    /**
     * Shown in place of tvNormalWithdraw while the cooldown runs; mHours, mMinute and mSecond
     * below are rewritten by runnable once per second.
     */
    @BindView(R.id.ll_count_time_layout)
    LinearLayout llCountTimeLayout;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    /**
     * Visible only when the wallet reply has adFlag 0, which also renames the cash step from step
     * 1 to step 2 in tvStepTwo.
     */
    @BindView(R.id.ll_is_show_game_layout)
    LinearLayout llIsShowGameLayout;
    @BindView(R.id.tv_play_game_time_price)
    TextView tvPlayGameTimePrice;
    @BindView(R.id.iv_finger)
    GifImageView ivFinger;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    /**
     * Hosts the message ad loaded in initYlhMsgAdView; initBizView shows it only when the saved
     * stream_status is "0".
     */
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;


    /**
     * Backed by mWithdrawDataList, which myWalletDtl clears and refills with the server's
     * withdrawal configs.
     */
    private MyWalletConvertAdapter adapter;
    private String mArgId;
    /**
     * Balance string from the wallet reply; it is passed through Long.valueOf before display, so a
     * non-numeric value throws NumberFormatException.
     */
    private String cashBalance;
    private int cashStatus;
    private int txFlag;
    private int mLimitTimes;
    private int mUserGetCashTimes;
    private int mOutingMoney;
    /**
     * Set only by a successful grid tap. The withdraw button refuses to proceed while
     * withdrawMoneyId is empty, and both values go to withdrawVerfiy, the verify-code dialog and
     * BindPhoneNumActivity.
     */
    private String withdrawMoneyId;
    private String withdrawMoney;
    /**
     * Remaining cooldown in seconds; runnable decrements it by one per 1000 ms tick.
     */
    private Long aLongTime;
    /**
     * Kept as a field so its own listener can dismiss it; each withdrawTimeRemidDialog call
     * replaces it.
     */
    private WithdrawTimeRemidDialog withdrawCompleteTaskDialog;
    private SpeedRoadDialog speedDialog;
    private int mExc;
    private boolean isSignInFinish;
    private WithdrawVerifyCodeDialog vcdialog;
    /**
     * Reward-video state for TTAdSdk: initAdAppId1 creates the manager and native loader,
     * loadJiLiAd1 fills mttRewardVideoAd1, and onRewardVideoCached sets mIsLoaded1, which
     * showSignAdVideo checks before playing.
     */
    private TTAdNative mTTAdNative1;
    private TTAdManager ttAdManager1;
    private TTRewardVideoAd mttRewardVideoAd1;
    private boolean mHasShowDownloadActive1 = false;
    private boolean mIsLoaded1 = false;
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;
    private String mCsjMsgAdId;
    /**
     * The same list object is handed to the adapter at construction and again via setNewData, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<WithdrawSelectConfig> mWithdrawDataList = new ArrayList<>();

    /**
     * Log tag used by the ExpressRewardVideoAD callbacks below.
     */
    private static final String TAG = "ylh_ad";
    /**
     * Recreated on every initYLHAd call; adLoaded and videoCached describe only the current
     * instance and are reset there.
     */
    private ExpressRewardVideoAD rewardVideoAD;
    private String nextAdType = "ylh";
    private boolean adLoaded;
    private boolean videoCached;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments; see newInstance.
        mArgId = getArguments().getString(ARG_ID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wallet_money;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initBizView() {

        // Only the exact string "0" shows the ad container; a missing, empty or any other value
        // hides it.
        String stream_status = SpUtil.find("stream_status");
        if (stream_status != null && !stream_status.isEmpty() && stream_status.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }


        // initAdAppId1 must run before loadJiLiAd1, which dereferences mTTAdNative1 without a null
        // check.
        initAdAppId1();
        loadJiLiAd1();
        initYLHAd();
        SpUtil.find("key_new_wechat_withdraw");
        // Starts with the still-empty shared list; rows appear once myWalletDtl fills it.
        adapter = new MyWalletConvertAdapter(getActivity(), R.layout.item_my_wallet_layout, mWithdrawDataList);
        rlvConvert.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rlvConvert.setNestedScrollingEnabled(true);
        rlvConvert.setAdapter(adapter);
        // Single selection: the loop deselects every entry except the tapped one. For example,
        // tapping index 2 of three entries whose showType allows it clears 0 and 1, marks 2, and
        // stores its id and amount. A showType of 0 (permission used) or 1 (insufficient balance)
        // shows a toast and returns at j == i. Entries before i are then already deselected in the
        // data, but there is no redraw, and withdrawMoneyId keeps its previous value.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                List<WithdrawSelectConfig> data = adapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    if (j == i) {
                        WithdrawSelectConfig config = data.get(i);
                        int showType = config.getShowType();
                        if (showType == 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), "当前金额提现权限已使用");
                            return;
                        }
                        if (showType == 1) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), "当前金额不足");
                            return;
                        }
                        data.get(i).setSelect(true);
                        withdrawMoneyId = data.get(i).getId();
                        withdrawMoney = data.get(i).getConfigAmount();
                    } else {
                        data.get(j).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                WithdrawSelectConfig config = adapter.getData().get(i);
                // The tapped index is appended to the event name, e.g. a tap on index 2 logs
                // "...门槛2".
                MyApplication.logEvent(getActivity(), "现金提现.提现门槛.门槛" + i);
            }
        });

    }
    /**
     * Chooses one of two ad slot ids depending on UtilsIsOppoChannel.isOppo, then loads the ad
     * into mExpressContainer at the device width and a height argument of 126. Because onResume
     * calls this, the ad reloads on every resume.
     */
    private void initYlhMsgAdView() {
        if(!UtilsIsOppoChannel.isOppo(getActivity())){
            mCsjMsgAdId = "CSJ_MSG_AD_ID_PLACEHOLDER";
        }else {
            mCsjMsgAdId = "CSJ_MSG_AD_ID_OPPO_PLACEHOLDER";
        }
        int width = DeviceUtil.getWidth(getActivity());
        LoadCsjMsgUtils instance = LoadCsjMsgUtils.getInstance();
        instance.load(getActivity(), mExpressContainer,width,126, mCsjMsgAdId);
        instance.setItemAllClickListener(new LoadCsjMsgUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                // The click callback can arrive after the view is gone, hence the null check on
                // the container; a missing animation resource is caught and only printed.
                try {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_up);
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
     * A null time just shows 00:00:00 and starts nothing. Otherwise the first tick is posted with
     * no delay. myWalletDtl removes pending callbacks before calling this, so only one tick chain
     * is alive at a time.
     */
    private void showCountDown(Long aLongTime) {
        if (aLongTime != null) {
            this.aLongTime = aLongTime;
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; runnable touches views and relies on that being the main thread.
     */
    Handler handler = new Handler();
    /**
     * Each tick decrements first and then displays, so a cooldown of 3661 first shows 01:01:00. It
     * reposts itself every 1000 ms while time remains above zero.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Long time = aLongTime;
            aLongTime--;
            String timeStr[] = formatLongToTimeStr(aLongTime).split(":");
            for (int i = 0; i < timeStr.length; i++) {
                try {
                    if (i == 0) {//小时
                        mHours.setText(timeStr[0]);
                    }
                    if (i == 1) {//分钟
                        mMinute.setText(timeStr[1]);
                    }
                    if (i == 2) {//秒
                        mSecond.setText(timeStr[2]);
                    }
                    // Evaluated on each pass of the loop. It is true when minutes and seconds both
                    // read 00, which happens at every whole hour (3600 shows 01:00:00) and at
                    // zero, and triggers a wallet refresh.
                    if ("00".equals(timeStr[1]) && "00".equals(timeStr[2])) {
                        myWalletDtl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //递归
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Splits seconds into zero-padded h:m:s, with hours wrapped mod 24. For example, 90061 gives
     * minute 1501 and second 1, then hour 25 and minute 1, and the wrap makes hour 1: "01:01:01".
     * A null argument throws on unboxing.
     */
    public String formatLongToTimeStr(Long l) {
        Long hour = 0L;
        Long minute = 0L;
        Long second = l;
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 23) {
            hour = hour % 24;
        }
        return setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
    }


    /**
     * Pads values below 10 with one leading zero, so 5 becomes "05" while 12 stays "12".
     */
    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }

    /**
     * Both game layouts open the same activity. The withdraw button requires a selected amount and
     * clears key_new_wechat_withdraw before verifying. The detail link passes type "1" to
     * MyWalletDetailActivity.
     */
    @OnClick({R.id.ll_play_game_layout, R.id.tv_xj_detail, R.id.rl_we_chat_get, R.id.ll_download_game_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_play_game_layout:
            case R.id.ll_download_game_layout: {
                Skip.toActivity(getActivity(), GameMakeMoneyActivity.class);
            }
            break;
            case R.id.rl_we_chat_get: {
                MyApplication.logEvent(getActivity(), "金币提现.微信提现.微信提现");
                if (TextUtils.isEmpty(withdrawMoneyId)) {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "请选择提现金额");
                    return;
                }
                SpUtil.saveOrUpdate("key_new_wechat_withdraw", "");
                withdrawVerfiy();
            }
            break;
            case R.id.tv_xj_detail: {
                MyApplication.logEvent(getActivity(), "现金提现.现金明细.现金明细");
                Intent intent = new Intent(getActivity(), MyWalletDetailActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * wechat withdraw verfiy
     */
    private void withdrawVerfiy() {
        // The id goes into the map prepared by initMap on the RxDataInstance singleton, and
        // getParamMap on that same singleton supplies the request below. That is why the put sits
        // between the two calls.
        RxDataInstance.getInstance().initMap(getActivity()).put("withdrawId", withdrawMoneyId);

        HttpManager.getInstance().getApi()
                .withdrawVerfiy(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.<WithdrawVerfiyResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WithdrawVerfiyResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(WithdrawVerfiyResult o) {
                        // Only resultCode 0 with non-null data opens a dialog: userType 2 gets the
                        // reminder-only dialog, and every other userType gets the task dialog. A
                        // non-zero code shows the server's message.
                        if (o.getResultCode() == 0) {
                            final WithdrawVerfiyModel data = o.getData();
                            if (data != null) {
                                if (data.getUserType() == 2) {
                                    withdrawTimeOnlyRemindDialog(null, data, false);
                                } else {
                                    withdrawCompleteTaskDialog(data);
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), o.getErrorMessage());
                        }
                    }
                });
    }

    //新手引导
    private void newUserGuideRemindDialog(final WithdrawVerfiyModel data) {
        final NewUserGuideWithdrawDialog newUserGuideWithdrawDialog = NewUserGuideWithdrawDialog.newInstance();
        newUserGuideWithdrawDialog.setData(getActivity(), data);
        newUserGuideWithdrawDialog.showDialog(getActivity().getFragmentManager());
        newUserGuideWithdrawDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void onInputConfirm(String... values) {
                newUserGuideWithdrawDialog.dismiss();
                String open = values[0];
                if (!TextUtils.isEmpty(open)) {
                    if ("1".equals(open)) {
                        requestNewUserCalendarPermission();
                    }
                }
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * withdraw complete task dialog
     */
    private void withdrawCompleteTaskDialog(final WithdrawVerfiyModel data) {
        WithdrawCompleteTaskDialog completeTaskDialog = WithdrawCompleteTaskDialog.newInstance();
        completeTaskDialog.setData(getActivity(), data);
        completeTaskDialog.showDialog(getActivity().getFragmentManager());
        completeTaskDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... values) {

            }

            @Override
            public void onConfirm() {
                try {

                    if (data.getWithdrawStatus() == 0) {
                        MyApplication.logEvent(getActivity(), "现金提现.微信提现.微信提现");
                        // Visitors must log in first. userType 1 gets the new-user guide. A
                        // non-zero coolDown opens the time-reminder dialog whatever
                        // subWithdrawStatus is. With no cooldown, a saved key_phone opens the
                        // verify-code dialog; otherwise BindPhoneNumActivity receives the money id
                        // and "CASH".
                        if (UtilsIsVisitor.isVisitor(getActivity())) {
                            Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                        } else {
                            if (data.getUserType() == 1) {
                                newUserGuideRemindDialog(data);
                            } else {
                                if (data.getCoolDown() != 0) {//冷却时间
                                    if (data.getSubWithdrawStatus() == 0) {
                                        withdrawTimeRemidDialog(null, data, false);
                                    } else {
                                        withdrawTimeRemidDialog(null, data, false);
                                    }

                                } else {
                                    MyApplication.logEvent(getActivity(), "现金提现.提现任务.立即提现");
                                    if (!TextUtils.isEmpty(SpUtil.find("key_phone"))) {
                                        WithdrawVerifyCodeDialog();
                                    } else {
                                        Intent intent = new Intent(getActivity(), BindPhoneNumActivity.class);
                                        intent.putExtra("withdrawMoneyId", withdrawMoneyId);
                                        intent.putExtra("withdrawType", "CASH");
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else {
                        MyApplication.logEvent(getActivity(), "现金提现.提现任务.开始任务");
                        // Only the first task with status 1 is acted on, and the method returns
                        // right after the switch. A taskType outside 1 to 5 matches no case, but
                        // the method still returns. A null or empty list does nothing.
                        List<WithdrawTaskStateModel> list = data.getList();
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getStatus() == 1) {
                                    switch (list.get(i).getTaskType()) {
                                        case 1: {//签到
                                            // Type 1 saves key_jump_type_tab and then finishes
                                            // every activity except NewMainHomeActivity; type 4
                                            // just finishes the host activity.
                                            SpUtil.saveOrUpdate("key_jump_type_tab", "jump_sign_in_tab");
                                            ActivityManager.getInstance().finishAllActivityExcept(NewMainHomeActivity.class);
                                        }
                                        break;
                                        case 2: {//开宝箱
                                            Skip.toActivity(getActivity(), OpenBoxActivity.class);
                                        }
                                        break;
                                        case 3: {
                                            Skip.toActivity(getActivity(), GameMakeMoneyActivity.class);
                                        }
                                        break;
                                        case 4: {//今日成就
                                            getActivity().finish();
                                        }
                                        break;
                                        case 5: {
                                            Skip.toActivity(getActivity(), StealGoldActivity.class);
                                        }
                                        break;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
     * @param model           创建日历事件成功以后 调用这个
     * @param changeDateType
     */
    private void withdrawTimeRemidDialog(WithdrawAppointModel model, WithdrawVerfiyModel verfiyModel, boolean changeDateType) {
        withdrawCompleteTaskDialog = WithdrawTimeRemidDialog.newInstance();
        withdrawCompleteTaskDialog.setData(getActivity(), model, verfiyModel, changeDateType);
        withdrawCompleteTaskDialog.showDialog(getActivity().getFragmentManager());
        withdrawCompleteTaskDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... values) {
                withdrawCompleteTaskDialog.dismiss();
                String open = values[0];
                if ("1".equals(open)) {
                    appointTomorrowWithdraw();
                } else {
                    appointTodayWithdraw();
                }

            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @param model           创建日历事件成功以后 调用这个
     * @param changeDateType
     */
    private void withdrawTimeOnlyRemindDialog(WithdrawAppointModel model, WithdrawVerfiyModel verfiyModel, boolean changeDateType) {
        WithdrawTimeOnlyRemindDialog timeRemidDialog = WithdrawTimeOnlyRemindDialog.newInstance();
        timeRemidDialog.setData(getActivity(), model, verfiyModel, changeDateType);
        timeRemidDialog.showDialog(getActivity().getFragmentManager());
        timeRemidDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onInputConfirm(String... values) {
            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * appoint today withdraw
     */
    private void appointTodayWithdraw() {
        MPermissionUtils.requestPermissionsResult(this, 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日夺宝提醒",
                                "打开鲨鱼赚钱app，首页点击红包宝箱即可夺宝",
                                "",
                                DatePickerUtil.getFlutterDate(0, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(0, 8, 55, 0),
                                5,
                                null
                        );

                        int addCalendarEvent = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);

                        if (addCalendarEvent == 0) {
                            Toast.makeText(MyApplication.getInstance(), "预约成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowBox();
                        } else if (addCalendarEvent == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (addCalendarEvent == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // On denial, MPermissionUtils shows its calendar dialog; nothing is
                        // written.
                        MPermissionUtils.showCalendarDialog(getActivity(), getActivity().getFragmentManager());
                    }
                });
    }

    /**
     * appoint tomorrow withdraw
     */
    private void appointTomorrowWithdraw() {
        // Same as appointTodayWithdraw, but with a leading 1 in both DatePickerUtil.getFlutterDate
        // calls.
        MPermissionUtils.requestPermissionsResult(this, 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        CalendarEvent calendarEvent = new CalendarEvent(
                                "【鲨鱼赚钱】每日夺宝提醒",
                                "打开鲨鱼赚钱app，首页点击红包宝箱即可夺宝",
                                "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0),
                                DatePickerUtil.getFlutterDate(1, 8, 55, 0),
                                5,
                                null
                        );
                        int addCalendarEvent = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        if (addCalendarEvent == 0) {
                            Toast.makeText(MyApplication.getInstance(), "预约成功", Toast.LENGTH_SHORT).show();
                            appointTomorrowBox();
                        } else if (addCalendarEvent == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (addCalendarEvent == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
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
        // Hands each result to MPermissionUtils, which received the grant and deny listeners in
        // requestPermissionsResult.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends only the base parameters from initMap, using the application context. Success is
     * silent; a non-zero code or HTTP error shows the message.
     */
    private void appointTomorrowBox() {
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi()
                .appointTomorrowBox(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult o) {
                        if (o.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), o.getErrorMessage());
                        }
                    }

                });
    }

    /**
     * Central refresh called from onResume, events, the countdown and the verify-code listener. It
     * updates txFlag, cashStatus, the balance text, the grid, the cooldown UI and the game-step
     * section from one reply.
     */
    private void myWalletDtl() {
        RxDataInstance.getInstance().initMap(getActivity());
        HttpManager.getInstance().getApi()
                .myWalletDtl(RxDataInstance.getInstance().getParamMap()).compose(RxUtil.<MyWalletDtlResult>bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyWalletDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());

                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(MyWalletDtlResult o) {
                        if (o.getResultCode() == 0) {
                            MyWalletDtlModel data = o.getData();
                            if (data != null) {
                                txFlag = data.getTxFlag();
                                cashStatus = data.getCashStatus();
                                mWithdrawDataList.clear();
                                cashBalance = data.getUserBalance();
                                tvNewUsefulMoney.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(cashBalance)));
                                mOutingMoney = data.getTransferringCash();


                                // Every server config starts deselected, so a redraw after a
                                // refresh never shows a highlighted amount.
                                mWithdrawDataList.clear();
                                List<WithdrawSelectConfig> withdrawConfig = data.getWithdrawConfig();
                                if (withdrawConfig != null && withdrawConfig.size() != 0) {
                                    for (int i = 0; i < withdrawConfig.size(); i++) {
                                        withdrawConfig.get(i).setSelect(false);
                                    }
                                    mWithdrawDataList.addAll(withdrawConfig);
                                    adapter.setNewData(mWithdrawDataList);
                                    adapter.notifyDataSetChanged();
                                }

                                // Removing all pending callbacks first keeps a single countdown
                                // chain alive. Without it, a refresh fired by runnable itself
                                // would start a second chain, and the display would drop two
                                // seconds per second.
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                // Only a positive cooldown starts the countdown and disables the
                                // button. A null or zero cooldown restores the normal label and
                                // re-enables it, after any running countdown has been removed
                                // above.
                                Integer withdrawCD = data.getWithdrawCD();
                                if (withdrawCD != null && withdrawCD > 0) {//提现cd
                                    Long aLong = Long.valueOf(withdrawCD);
                                    llCountTimeLayout.setVisibility(View.VISIBLE);
                                    tvNormalWithdraw.setVisibility(View.GONE);
                                    rlWeChatGet.setEnabled(false);
                                    if (aLong != null) {
                                        showCountDown(aLong);
                                    }
                                } else {
                                    llCountTimeLayout.setVisibility(View.GONE);
                                    tvNormalWithdraw.setVisibility(View.VISIBLE);
                                    rlWeChatGet.setEnabled(true);
                                }
                                // adFlag 0 shows the game step and numbers the cash step 2; null
                                // or any other value hides it and numbers the cash step 1.
                                Integer adFlag = data.getAdFlag();
                                if (adFlag != null && adFlag == 0) {//显示
                                    llIsShowGameLayout.setVisibility(View.VISIBLE);
                                    tvStepTwo.setText("第2步：现金直接提现");
                                } else {//不显示
                                    llIsShowGameLayout.setVisibility(View.GONE);
                                    tvStepTwo.setText("第1步：现金直接提现");
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), o.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_ID = "arg_id";

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the balance and cooldown reflect changes made in
        // other screens.
        myWalletDtl();
        initYlhMsgAdView();
    }

    /**
     * Opens the verify-code dialog for "CASH" with the selected id and amount. showKeyboard is
     * requested 300 ms later from a Timer thread, so it is marshalled back with runOnUiThread. If
     * the dialog reports an appointment, the time-reminder dialog opens in change-date mode and
     * the wallet refreshes.
     */
    private void WithdrawVerifyCodeDialog() {
        vcdialog = WithdrawVerifyCodeDialog.newInstance("CASH", "现金提现", withdrawMoneyId, withdrawMoney);
        vcdialog.setData(getActivity());
        vcdialog.showDialog(getActivity().getFragmentManager());
        new Timer().schedule(new TimerTask() {
            public void run() {
                //此处是子线程，需要回到主线程操作UI
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新UI
                        vcdialog.showKeyboard();
                    }
                });
            }
        }, 300);
        vcdialog.setItemAllClickListener(new WithdrawVerifyCodeDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(WithdrawAppointModel changeDateModel) {
                withdrawTimeRemidDialog(changeDateModel, null, true);
                myWalletDtl();
            }
        });
    }

    /**
     * Plays only once the ad is both loaded and cached. Otherwise it starts a new load, and a
     * later call can play it.
     */
    public void showSignAdVideo() {
        if ((mttRewardVideoAd1 != null && mIsLoaded1)) {
            mttRewardVideoAd1.showRewardVideoAd(getActivity());
        } else {
            loadJiLiAd1();
        }
    }

    /**
     * Creates the manager and loader once; repeat calls reuse them.
     */
    public void initAdAppId1() {
        if (ttAdManager1 == null) {
            ttAdManager1 = TTAdSdk.getAdManager();
        }
        if (mTTAdNative1 == null) {
            mTTAdNative1 = ttAdManager1.createAdNative(getActivity());
        }
    }

    /**
     * The slot code id comes from the channel name via MyApplication.getCsjJiLiChannel, and the
     * user id from key_user_id. Load errors are ignored, so mttRewardVideoAd1 keeps its previous
     * value.
     */
    public void loadJiLiAd1() {
        String jiLiChannel = DeviceInfoUtils.getUmChannelName(getActivity());
        String csjJiLiChannel = MyApplication.getCsjJiLiChannel(jiLiChannel);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjJiLiChannel)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("1") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size,单位dp
                .setUserID(SpUtil.find("key_user_id"))//用户id,必填参数
                .setMediaExtra("")  //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL)  // TTAdConstant.HORIZONTAL 横屏  或 TTAdConstant.VERTICAL 竖屏
                .build();
        //step4:请求广告，调用激励视频异步请求接口
        mTTAdNative1.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                //step6:在获取到广告后展示
                mttRewardVideoAd1 = ad;
                // Stays false until onRewardVideoCached, so showSignAdVideo cannot play an ad
                // whose video is not yet cached.
                mIsLoaded1 = false;
                mttRewardVideoAd1.setShowDownLoadBar(true);
                mttRewardVideoAd1.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing an ad starts the next load, so a later showSignAdVideo call has
                        // a fresh ad.
                        loadJiLiAd1();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The download listener only writes log lines.
                mttRewardVideoAd1.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("穿山甲onIdle","onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadActive","onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadPaused","onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFailed","onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished","onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("穿山甲onDownloadFinished","onDownloadFinished");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                mIsLoaded1 = true;
            }

        });
    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    /**
     * The expire timestamp is on the elapsedRealtime clock, so adding its difference from
     * elapsedRealtime to wall-clock time gives a date. With elapsedRealtime 10,000 and expiry
     * 1,810,000, that date is 1,800,000 ms (30 minutes) from now.
     */
    @Override
    public void onAdLoaded() {
        adLoaded = true;
        String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime());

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
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    /**
     * A shown ad cannot be shown again (see hasShown in showYLHAdVideo), so closing it loads a new
     * instance; onError loads a new one as well.
     */
    @Override
    public void onClose() {
        initYLHAd();
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        initYLHAd();
        Log.i(TAG, "onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }

    /**
     * Each call replaces the ad object. The flags are reset before loadAD so that a true value
     * from the previous instance cannot carry over.
     */
    private void initYLHAd() {
        String jiLiChannel = DeviceInfoUtils.getUmChannelName(getActivity());
        String yhlJiLiChannel = MyApplication.getYlhJiLiChannel(jiLiChannel);
        rewardVideoAD = new ExpressRewardVideoAD(getActivity(), yhlJiLiChannel, this);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    /**
     * Plays only a loaded, not-yet-shown ad with at least 1000 ms left before expiry. For example,
     * at elapsedRealtime 59,500 with expiry 60,000, the check 59,500 < 59,000 fails and nothing is
     * shown.
     */
    public void showYLHAdVideo() {
        if (rewardVideoAD != null) {
            if (adLoaded && !rewardVideoAD.hasShown()) {
                long delta = 1000;
                //业务方要保证在视频下载完成后的有效期内进行广告展示，逻辑如下～
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVideoAD.showAD(null);
                }
            }
        }
    }

    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        // The cast runs for every event, so event data must be a Bundle or null. A null tag string
        // would make the switch throw, and tags other than the two handled here are ignored.
        Bundle data = (Bundle) event.getData();
        switch (tagString) {
            case "CASH": {
                // A "CASH" event carries the appointment under "data" and reopens the
                // time-reminder dialog in change-date mode, as the verify-code listener does.
                WithdrawAppointModel renewDateModel = (WithdrawAppointModel) data.getSerializable("data");
                withdrawTimeRemidDialog(renewDateModel, null, true);
                myWalletDtl();
            }
            break;
            case "convertSuccess": {
                myWalletDtl();
            }
            break;
        }
    }

    /**
     * Adds 30 reminders, one per value of i from 0 to 29, each passed as the leading argument to
     * DatePickerUtil.getFlutterDate. The success toast appears only when the last one (i == 29)
     * succeeds. Each failing event shows its own toast, so a run with no permission can show up to
     * 30.
     */
    private void requestNewUserCalendarPermission() {
        MPermissionUtils.requestPermissionsResult(this, 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        int count = 30;
                        for (int i = 0; i < count; i++) {
                            CalendarEvent calendarEvent = new CalendarEvent(
                                    "【鲨鱼赚钱】每日领现金",
                                    "打开鲨鱼赚钱app，首页点击红包图标即可进行签到",
                                    "",
                                    DatePickerUtil.getFlutterDate(i, 8, 50, 0),
                                    DatePickerUtil.getFlutterDate(i, 8, 55, 0),
                                    5,
                                    null
                            );

                            int addCalendarEvent = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);

                            if (addCalendarEvent == 0) {
                                if (i == count-1){
                                    Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                                }
                            } else if (addCalendarEvent == -1) {
                                Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                            } else if (addCalendarEvent == -2) {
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

    /**
     * Required by AdapterView.OnItemSelectedListener; both selection callbacks have empty bodies.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
