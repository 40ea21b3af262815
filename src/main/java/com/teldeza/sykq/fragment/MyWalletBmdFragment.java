/*
 * Shows the user's coin balance, its cash estimate and the exchange rate, lists withdrawal amounts
 * in a three-column grid, and runs a coin withdrawal through a server check, task or new-user
 * dialogs, phone binding or a verification code dialog, and a result dialog. onResume requests the
 * wallet details and, 300 ms later, loads a feed ad into the express container. The details
 * response refills the shared mWithdrawDataList and, when a cooldown is reported, starts a
 * one-second countdown on the handler that requests the details again. Tapping an amount stores
 * its position in mIndex and its id and price, which the check request, the phone-binding intent
 * and the code dialog then read. Calendar permission callbacks add reminder events, and event bus
 * messages tagged "gold" or "loadData" open the result dialog or refresh the details.
 */
package com.teldeza.sykq.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.BindPhoneNumActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.adapter.MyGoldConvertAdapter;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.GoldNewUserWithdrawDialog;
import com.teldeza.sykq.dialog.GoldWithdrawIntoAccountDialog;
import com.teldeza.sykq.dialog.MyGoldWithdrawVerifyCodeDialog;
import com.teldeza.sykq.dialog.NewUserWithdrawTaskBottomDialog;
import com.teldeza.sykq.dialog.UserfulGoodFriendDialog;
import com.teldeza.sykq.dialog.WithdrawTaskBottomDialog;
import com.teldeza.sykq.model.MyGoldConfigModel;
import com.teldeza.sykq.model.MyGoldFragmentDtlModel;
import com.teldeza.sykq.model.MyGoldFragmentDtlResult;
import com.teldeza.sykq.model.MyGoldWithdrawCheckModel;
import com.teldeza.sykq.model.MyGoldWithdrawCheckResult;
import com.teldeza.sykq.model.MyGoldWithdrawModel;
import com.teldeza.sykq.model.TasksModel;
import com.teldeza.sykq.utils.ActivityManager;
import com.teldeza.sykq.utils.DatePickerUtil;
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
import com.teldeza.sykq.views.XTextView;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.peldevo.scenemodule.SceneUtil;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的钱包 - 金币页面
 */
public class MyWalletBmdFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back into mArgId.
     */
    private static final String ARG_ID = "arg_id";
    @BindView(R.id.rl_we_chat_get)
    RelativeLayout rlWeChatGet;
    @BindView(R.id.tv_normal_withdraw)
    TextView tvNormalWithdraw;
    @BindView(R.id.rl_aaaaaa)
    RelativeLayout rlAaaaaa;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.ll_count_time_layout)
    LinearLayout llCountTimeLayout;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.recyclerView_gold)
    RecyclerView recyclerViewGold;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;

    /**
     * Id read from the arguments in onCreate; null when the bundle holds no value for the key.
     */
    private String mArgId;
    private MyGoldConvertAdapter adapter;

    /**
     * Backing list shared with the adapter: the adapter is built on it and setNewData is later
     * handed the same list, so clearing and refilling it here changes what the grid shows once
     * notified.
     */
    private List<MyGoldConfigModel> mWithdrawDataList = new ArrayList<>();
    private MyGoldWithdrawVerifyCodeDialog vcdialog;

    /**
     * Id of the amount the user last selected, set only by the grid's item click handler.
     */
    private String withdrawMoneyId;
    /**
     * Position of the selected amount as a string, e.g. "2" for the third cell; null until the
     * first valid tap. A details refresh clears every selection flag but does not reset this
     * value, so it keeps the last tapped position.
     */
    private String mIndex;
    private WithdrawTaskBottomDialog withdrawTaskBottomDialog;
    /**
     * Seconds left in the withdrawal cooldown; showCountDown sets it and the countdown runnable
     * lowers it by one per tick.
     */
    private Long aLongTime;
    private String mYlhMBMsgAdId;
    @BindView(R.id.tv_bmd_total)
    TextView tvBmdTotal;
    @BindView(R.id.tv_current_convert_money)
    XTextView tvCurrentConvertMoney;
    private LoadCsjMsgUtils csjMsgInstance;
    private LoadYlhMBMsgAdUtils loadYlhMBMsgAdUtils;
    /**
     * Price of the selected amount, passed to the verification code dialog together with mIndex.
     */
    private String withdrawMoney;

    public MyWalletBmdFragment() {
    }

    /**
     * Puts the id into the arguments bundle rather than a field, so the value is restored by the
     * framework when the fragment is recreated.
     */
    public static MyWalletBmdFragment newInstance(String id) {
        MyWalletBmdFragment fragment = new MyWalletBmdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the fragment was built through newInstance; with the no-argument constructor
        // alone getArguments returns null and this line throws.
        mArgId = bundle.getString(ARG_ID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_wallet_bmd;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();

        //请求我的金币
        myWalletDtl();

        // The ad load is posted 300 ms after every resume, so each return to this fragment loads
        // the ad again after the details request has been sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initYlhMsgAdView();
            }
        }, 300);
    }

    @Override
    protected void initBizView() {

        // The ad container is shown only when the stored stream_status is exactly "0"; a missing,
        // empty or any other value hides it.
        String streamStatus = SpUtil.find("stream_status");
        if (streamStatus != null && !streamStatus.isEmpty()) {
            if (streamStatus.equals("0")) {
                mExpressContainer.setVisibility(View.VISIBLE);
            } else {
                mExpressContainer.setVisibility(View.GONE);
            }
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }

        adapter = new MyGoldConvertAdapter(getActivity(), mWithdrawDataList);
        // Three columns, so e.g. six amounts fill two rows.
        GridLayoutManager layoutMgr = new GridLayoutManager(getActivity(), 3);
        recyclerViewGold.setLayoutManager(layoutMgr);
        recyclerViewGold.setNestedScrollingEnabled(true);
        recyclerViewGold.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<MyGoldConfigModel> mData = adapter.getData();

                // Type 2 cells do not take part in selection; they open a web page and leave the
                // current selection and mIndex unchanged.
                if (mData.get(position).getType() == 2) {
                    Skip.toWebActivity(getActivity(), "京东金融", "https://cashprod.adshadow.cn/?channel=shark-1020&phone=");
                } else {
                    MyGoldConfigModel model = mData.get(position);
                    // A cell with showStatus 1 is refused with a toast before anything changes, so
                    // the earlier selection stays in force.
                    if (model.getShowStatus() == 1) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), "当前金额不可提现");
                        return;
                    }
                    // Single-select pass: for a tap at position 2, mIndex becomes "2", cell 2 is
                    // flagged and supplies withdrawMoneyId and withdrawMoney, and every other cell
                    // is unflagged before the grid is redrawn.
                    mIndex = position + "";
                    for (int i = 0; i < mData.size(); i++) {
                        if (i == position) {
                            mData.get(position).setSelect(true);
                            withdrawMoneyId = mData.get(position).getId();
                            withdrawMoney = mData.get(position).getPrice();
                        } else {
                            mData.get(i).setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The analytics label ends with the tapped position, e.g. a tap at position 2
                    // logs a label ending in "门槛2".
                    MyApplication.logEvent(getActivity(), "金币提现.提现门槛.门槛" + position);
                }
            }
        });
    }

    private void initYlhMsgAdView() {
        // The ad slot id depends on UtilsIsOppoChannel.isOppo; the non-matching channel gets the
        // first id.
        if (!UtilsIsOppoChannel.isOppo(getActivity())) {
            mYlhMBMsgAdId = "YOUR_YLH_AD_ID";
        } else {
            mYlhMBMsgAdId = "YOUR_YLH_OPPO_AD_ID";
        }
        // A shared LoadYlhMBMsgAdUtils instance renders into mExpressContainer; the click listener
        // is attached after load and show are called.
        loadYlhMBMsgAdUtils = LoadYlhMBMsgAdUtils.getInstance();
        loadYlhMBMsgAdUtils.load(getActivity(), mExpressContainer, mYlhMBMsgAdId);
        loadYlhMBMsgAdUtils.showInterActionAdVideo();
        loadYlhMBMsgAdUtils.setItemAllClickListener(new LoadYlhMBMsgAdUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {
                try {
                    // When the ad reports a click, the container replays the bottom-up dialog
                    // animation; the 600 ms duration is set on the animation object right after it
                    // is started, and a missing animation resource is only printed.
                    Animation InAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_up);
                    if (mExpressContainer != null) {
                        mExpressContainer.startAnimation(InAnimation);
                        InAnimation.setDuration(600);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //我的金币
    private void myWalletDtl() {
        // initMap prepares the shared parameter map on RxDataInstance that getParamMap returns for
        // the request below, so it has to run first.
        RxDataInstance.getInstance().initMap(getActivity());

        // The request is tied to this fragment's lifecycle through RxUtil and delivers its result
        // on the main thread, where the views below are updated.
        HttpManager.getInstance().getApi()
                .myGoldFragmentDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<MyGoldFragmentDtlResult>bindLifecycleAndApplySchedulers(MyWalletBmdFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyGoldFragmentDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        // Server-reported errors close the loading dialog and show the message;
                        // onHttpException is empty, so a network exception leaves the screen
                        // unchanged and shows nothing.
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {
                    }
                }) {

                    @Override
                    public void onDataNext(MyGoldFragmentDtlResult result) {
                        // Only result code 0 updates the screen; any other code shows the server's
                        // message and keeps the old values.
                        if (result.getResultCode() == 0) {
                            MyGoldFragmentDtlModel data = result.getData();
                            if (data != null) {
                                //当前我的金币
                                tvBmdTotal.setText(data.getCoin());

                                //我的金币现金
                                tvCurrentConvertMoney.setText("约" + data.getConvertPrice() + "元");
                                //金币兑换比例提示
                                tvRate.setText("(金币现金比例为" + data.getRate() + ":1)");

                                // The list is emptied before config is checked; when config is
                                // null or empty the adapter is not notified here.
                                mWithdrawDataList.clear();
                                List<MyGoldConfigModel> config = data.getConfig();
                                if (config != null && config.size() != 0) {
                                    for (int i = 0; i < config.size(); i++) {
                                        // Server selection flags are reset to false so no amount
                                        // appears chosen right after a refresh.
                                        config.get(i).setSelect(false);
                                    }
                                    mWithdrawDataList.addAll(config);
                                    adapter.setNewData(mWithdrawDataList);
                                    adapter.notifyDataSetChanged();
                                }
                                //停止正在进行的倒计时
                                if (handler != null)
                                    handler.removeCallbacksAndMessages(null);
                                // Pending countdown ticks were removed just above, so a refresh
                                // never leaves a second countdown running beside the new one. A
                                // null or non-positive cooldown shows the normal withdraw label
                                // and re-enables the WeChat button.
                                Integer withdrawCD = data.getWithdrawCD();
                                if (withdrawCD != null && withdrawCD > 0) {//cd倒计时
                                    // The cooldown is in seconds; for example withdrawCD 3725
                                    // disables the button and starts the countdown, whose first
                                    // tick shows 01:02:04.
                                    Long time = (long) withdrawCD;
                                    llCountTimeLayout.setVisibility(View.VISIBLE);
                                    tvNormalWithdraw.setVisibility(View.GONE);
                                    //不可点击
                                    rlWeChatGet.setEnabled(false);
                                    if (time != null)
                                        showCountDown(time);
                                } else {
                                    llCountTimeLayout.setVisibility(View.GONE);
                                    tvNormalWithdraw.setVisibility(View.VISIBLE);
                                    rlWeChatGet.setEnabled(true);
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 显示提现冷却倒计时
     *
     * @param totalTimer 倒计时总秒数
     */
    private void showCountDown(Long totalTimer) {
        // A null total shows 00:00:00 without posting anything; otherwise the first tick runs as
        // soon as the handler is free.
        if (totalTimer != null) {
            aLongTime = totalTimer;
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Handler on the thread that creates the fragment; it carries the countdown ticks, and
     * myWalletDtl clears its queue before starting a new countdown.
     */
    Handler handler = new Handler();
    /**
     * One countdown tick: the remaining time is lowered before it is shown, so a start of 3725
     * first displays 3724 as 01:02:04. The time string is split on ':' into hour, minute and
     * second fields.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔1s循环执行run方法
            aLongTime = aLongTime - 1;
            String strTime = formatLongToTimeStr(aLongTime);
            String[] split = strTime.split(":");
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0)
                        mHours.setText(split[0]);
                    if (i == 1)
                        mMinute.setText(split[1]);
                    if (i == 2)
                        mSecond.setText(split[2]);
                    // When minutes and seconds both read "00", e.g. at 3600 or 0 seconds left, the
                    // details are requested again; the response clears pending ticks and restarts
                    // the countdown from the server's value.
                    if ("00".equals(split[1]) && "00".equals(split[2])) {
                        //分秒归零时刷新页面数据
                        myWalletDtl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ticks repost every 1000 ms while time remains; at 0 the chain stops and only a
            // details refresh can start a new one.
            if (aLongTime > 0)
                handler.postDelayed(this, 1000);
        }
    };


    /*
     * 秒数转化为时:分:秒
     */
    public String formatLongToTimeStr(Long totalSecond) {
        Long second = totalSecond;
        Long minute = 0L;
        Long hour = 0L;
        if (second >= 60) {
            minute = (second / 60);
            second = second % 60;
        }
        if (minute >= 60) {
            hour = (minute / 60);
            minute = (minute % 60);
        }

        if (hour > 23) {
            hour = hour % 24;
        }
        String strtime = setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
        return strtime;
    }

    /**
     * Pads single digits to two characters: 5 becomes "05", 12 stays "12".
     */
    private String setTime(Long date) {
        //不足两位补0
        if (date < 10)
            return "0" + date;
        return "" + date;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_we_chat_get, R.id.tv_gold_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gold_detail:// 金币明细
                MyApplication.logEvent(getActivity(), "金币提现.金币明细.金币明细");
                Intent herrIntent = new Intent(getActivity(), MyWalletDetailActivity.class);
                herrIntent.putExtra("type", "2");
                startActivity(herrIntent);
                break;
            case R.id.rl_we_chat_get://微信
                MyApplication.logEvent(getActivity(), "金币提现.微信提现.微信提现");
                // The WeChat row only reaches this case while it is enabled, i.e. when no cooldown
                // is running; the server check then decides which withdrawal path follows.
                goldWithdrawCheck();
                break;
        }
    }


    /**
     * Dialog for check results that carry tasks. Confirm acts on wxStatus: 0 goes to the code
     * dialog when a phone number is stored and to phone binding otherwise, 1 does nothing, 2
     * follows the first task whose status is 1. onSendCode adds a next-day calendar reminder.
     */
    private void showNewUserWithdrawTaskDialog(final MyGoldWithdrawCheckModel data) {
        final GoldNewUserWithdrawDialog newUserwithdrawTaskBottomDialog = GoldNewUserWithdrawDialog.newInstance();
        newUserwithdrawTaskBottomDialog.setData(getActivity(), data);
        newUserwithdrawTaskBottomDialog.showDialog(getActivity().getFragmentManager());
        newUserwithdrawTaskBottomDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {

            @Override
            public void onConfirm() {
                try {
                    if (data != null) {
                        Integer wxStatus = data.getWxStatus();
                        if (wxStatus != null) {
                            switch (wxStatus) {
                                case 0:
                                    if (!TextUtils.isEmpty(SpUtil.find("key_phone"))) {
                                        WithdrawVerifyCodeDialog();
                                    } else {
                                        Intent intent = new Intent(getActivity(), BindPhoneNumActivity.class);
                                        // The binding screen receives the position string mIndex
                                        // under the withdrawMoneyId key, not the selected item's
                                        // id.
                                        intent.putExtra("withdrawMoneyId", mIndex);
                                        intent.putExtra("withdrawType", "GOLD");
                                        startActivity(intent);
                                    }
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    // Only the first task with status 1 is acted on, then the
                                    // listener returns; task types 3 and 4 and unknown types take
                                    // no action, and a list with no status-1 task does nothing.
                                    List<TasksModel> tasks = data.getTasks();
                                    for (int i = 0; i < tasks.size(); i++) {
                                        if (tasks.get(i).getStatus() == 1) {
                                            switch (tasks.get(i).getTaskType()) {
                                                case 1:
                                                    // Type 1 stores the tab to open and closes every
                                                    // activity except NewMainHomeActivity, returning the
                                                    // user to the home screen.
                                                    SpUtil.saveOrUpdate("key_jump_type_tab", "jump_sign_in_tab");
                                                    ActivityManager.getInstance().finishAllActivityExcept(NewMainHomeActivity.class);
                                                    break;
                                                case 2:
                                                    Skip.toActivity(getActivity(), OpenBoxActivity.class);
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    break;
                                                case 5:
                                                    Skip.toActivity(getActivity(), StealGoldActivity.class);
                                                    break;
                                                case 6:
                                                    //新人任务
                                                    showNewUserTaskDialog(data);
                                                    break;
                                                case 7:
                                                    SceneUtil.answerPage(getActivity());
                                                    break;
                                                case 8:
                                                    SceneUtil.idiomPage(getActivity());
                                                    break;
                                            }
                                            return;
                                        }
                                    }
                                    break;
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
                //明日提醒
                requestCalendarPermissionTomorrow();
            }

            @Override
            public void onInputConfirm(String... content) {
            }
        });

    }

    /**
     * 提现的校验
     */
    private void goldWithdrawCheck() {
        // The check sends the selected position as "index"; with no prior tap mIndex is still
        // null.
        RxDataInstance.getInstance().initMap(getActivity()).put("index", mIndex);

        HttpManager.getInstance().getApi()
                .myGoldWithdrawCheck(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<MyGoldWithdrawCheckResult>bindLifecycleAndApplySchedulers(MyWalletBmdFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<MyGoldWithdrawCheckResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        dismissLoadingDialog();
                        ToastUtils.showShortToast(getActivity(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {
                    }
                }) {

                    @Override
                    public void onDataNext(MyGoldWithdrawCheckResult result) {
                        if (result.getResultCode() == 0) {
                            MyGoldWithdrawCheckModel data = result.getData();
                            if (data != null) {//任务参数
                                List<TasksModel> tasks = data.getTasks();
                                // Decision order for an empty or null task list: status 0 sends
                                // visitors to WeChat login and others to the code dialog or phone
                                // binding; otherwise inviteNums "-1" goes straight to the code
                                // dialog or phone binding without the visitor check; any other
                                // case shows the invite task sheet. A non-empty task list opens
                                // the new-user dialog.
                                if (tasks == null || tasks.size() == 0) {
                                    String inviteNums = data.getInviteNums();
                                    if (data.getStatus() == 0) {
                                        if (UtilsIsVisitor.isVisitor(getActivity())) {
                                            Skip.toActivity(getActivity(), WeChatLoginActivity.class);
                                        } else {
                                            MyApplication.logEvent(getActivity(), "金币提现.提现任务.立即提现");
                                            // A stored phone number lets the user go straight to
                                            // the code dialog; without one the binding screen is
                                            // opened with the position and the "GOLD" type.
                                            if (!TextUtils.isEmpty(SpUtil.find("key_phone"))) {
                                                WithdrawVerifyCodeDialog();
                                            } else {
                                                Intent intent = new Intent(getActivity(), BindPhoneNumActivity.class);
                                                intent.putExtra("withdrawMoneyId", mIndex);
                                                intent.putExtra("withdrawType", "GOLD");
                                                startActivity(intent);
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(inviteNums) && "-1".equals(inviteNums)) {
                                        if (!TextUtils.isEmpty(SpUtil.find("key_phone"))) {
                                            WithdrawVerifyCodeDialog();
                                        } else {
                                            MyApplication.logEvent(getActivity(), "金币提现.提现任务.立即提现");

                                            Intent intent = new Intent(getActivity(), BindPhoneNumActivity.class);
                                            intent.putExtra("withdrawMoneyId", mIndex);
                                            intent.putExtra("withdrawType", "GOLD");
                                            startActivity(intent);
                                        }
                                    } else {
                                        showTaskDialog(data);
                                    }
                                } else {//提现任务
                                    // A non-empty task list takes precedence over status and
                                    // inviteNums, which are not read on this path.
                                    showNewUserWithdrawTaskDialog(data);
                                }
                            }
                        } else {
                            //请求失败
                            ToastUtils.showShortToast(getActivity(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * 任务列表中的提现弹窗
     */
    private void showTaskDialog(final MyGoldWithdrawCheckModel model) {
        // The sheet is kept in a field so the click listener below can dismiss it. Types 1 and 2
        // share the bitmap from the sheet to WeChat friends or moments, 3 opens the friend dialog,
        // 4 withdraws and 5 closes.
        withdrawTaskBottomDialog = new WithdrawTaskBottomDialog(getActivity(), model);
        withdrawTaskBottomDialog.setCancelable(true);
        withdrawTaskBottomDialog.show();
        withdrawTaskBottomDialog.setItemAllClickListener(new WithdrawTaskBottomDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int TYPE, Bitmap bitmap) {
                switch (TYPE) {
                    case 1://微信好友邀请
                        MyApplication.logEvent(getActivity(), "金币提现.提现任务.微信好友邀请");
                        withdrawTaskBottomDialog.dismiss();
                        shareUrl(SHARE_MEDIA.WEIXIN, bitmap);
                        break;
                    case 2://朋友圈邀请
                        MyApplication.logEvent(getActivity(), "金币提现.提现任务.朋友圈邀请");
                        withdrawTaskBottomDialog.dismiss();
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        break;
                    case 3://自定义好友
                        // Type 3 opens the friend dialog on top and leaves this sheet open, unlike
                        // the share and withdraw types, which dismiss it first.
                        showUserfulGoodFriendDialog();
                        break;
                    case 4://提现
                        withdrawTaskBottomDialog.dismiss();
                        // Same phone rule as the other entry points: code dialog when a phone
                        // number is stored, phone binding otherwise.
                        if (!TextUtils.isEmpty(SpUtil.find("key_phone"))) {
                            WithdrawVerifyCodeDialog();
                        } else {
                            Intent intent = new Intent(getActivity(), BindPhoneNumActivity.class);
                            intent.putExtra("withdrawMoneyId", mIndex);
                            intent.putExtra("withdrawType", "GOLD");
                            startActivity(intent);
                        }
                        break;
                    case 5://取消
                        withdrawTaskBottomDialog.dismiss();
                        break;
                }
            }
        });
    }

    private void showNewUserTaskDialog(MyGoldWithdrawCheckModel model) {
        // Same share and close actions as the invite task sheet, but with no withdraw action; a
        // type 4 click is ignored here.
        final NewUserWithdrawTaskBottomDialog newUserwithdrawTaskBottomDialog = new NewUserWithdrawTaskBottomDialog(getActivity(), model);
        newUserwithdrawTaskBottomDialog.setCancelable(true);
        newUserwithdrawTaskBottomDialog.show();
        newUserwithdrawTaskBottomDialog.setItemAllClickListener(new NewUserWithdrawTaskBottomDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int TYPE, Bitmap bitmap) {
                switch (TYPE) {
                    case 1://微信好友邀请
                        newUserwithdrawTaskBottomDialog.dismiss();
                        shareUrl(SHARE_MEDIA.WEIXIN, bitmap);
                        break;
                    case 2://朋友圈邀请
                        newUserwithdrawTaskBottomDialog.dismiss();
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, bitmap);
                        break;
                    case 3://自定义好友
                        showUserfulGoodFriendDialog();
                        break;
                    case 5://取消
                        newUserwithdrawTaskBottomDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 提现的验证码弹窗
     */
    private void WithdrawVerifyCodeDialog() {
        // The dialog receives the selected position and price, so a tap on an amount has to come
        // first for them to be set. The dialog is kept in a field so the delayed task below can
        // reach it.
        vcdialog = MyGoldWithdrawVerifyCodeDialog.newInstance("金币提现", mIndex, withdrawMoney);
        vcdialog.setData(getActivity());
        vcdialog.showDialog(getActivity().getFragmentManager());
        //延时弹出键盘
        Timer timer = new Timer();
        // The keyboard request runs 300 ms after the dialog is shown, on a Timer thread, and is
        // handed to the UI thread with runOnUiThread because the dialog's views must be touched
        // there.
        timer.schedule(new TimerTask() {
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vcdialog.showKeyboard();
                    }
                });

            }
        }, 300);
        vcdialog.setItemAllClickListener(new MyGoldWithdrawVerifyCodeDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(MyGoldWithdrawModel model) {

                // A completed withdrawal opens the result dialog and refreshes the balance, list
                // and cooldown.
                goldWithdrawIntoAccountDialog(model);
                myWalletDtl();

            }
        });
    }


    //分享图片到微信
    public void shareUrl(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        // Wraps the bitmap as a share image and sends it with fixed text to the given platform;
        // results go to shareListener, and any error thrown while building or sending is only
        // printed.
        UMImage image = null;
        try {
            image = new UMImage(getActivity(), bitmap);//bitmap文件
            new ShareAction(getActivity())
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .withText("hello")
                    .withMedia(image)
                    .share();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Share callbacks only show toasts: a success message, the error's message on failure, and a
     * note on cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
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
     * 自定义好友弹窗
     */
    private void showUserfulGoodFriendDialog() {
        // The friend dialog is shown on the activity's fragment manager, not this fragment's child
        // manager.
        UserfulGoodFriendDialog.newInstance().showDialog(getActivity().getFragmentManager());
    }

    /**
     * 提现到账弹窗
     */
    private void goldWithdrawIntoAccountDialog(MyGoldWithdrawModel model) {
        // Shows the withdrawal result; when the dialog reports a new-user withdrawal, a week of
        // daily calendar reminders is requested.
        final GoldWithdrawIntoAccountDialog goldWithdrawIntoAccountDialog = GoldWithdrawIntoAccountDialog.newInstance();
        goldWithdrawIntoAccountDialog.setData(getActivity(), model);
        goldWithdrawIntoAccountDialog.showDialog(getActivity().getFragmentManager());
        goldWithdrawIntoAccountDialog.setItemAllClickListener(new GoldWithdrawIntoAccountDialog.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(boolean isNewUserwithdraw) {

                if (isNewUserwithdraw) {
                    //提币提醒
                    requestCalendarPermission();
                }
            }
        });
    }

    /**
     * 日历权限申请 明日提醒
     */
    private void requestCalendarPermissionTomorrow() {
        // Both calendar requests use request code 14 with read and write permission; results
        // arrive through onRequestPermissionsResult. On grant one event is added via
        // DatePickerUtil.getFlutterDate with first argument 1, running from 8:50 to 8:55.
        MPermissionUtils.requestPermissionsResult(this, 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        String title = "今日可提现12元，去提现";
                        String description = "打开“鲨鱼赚钱”，12元立马微信到账";
                        CalendarEvent calendarEvent = new CalendarEvent(title, description, "",
                                DatePickerUtil.getFlutterDate(1, 8, 50, 0), DatePickerUtil.getFlutterDate(1, 8, 55, 0)
                                , 5, null);
                        int i = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                        // addCalendarEvent returns 0 on success, which also reports the
                        // reservation to the server, -1 on failure and -2 without permission;
                        // other values pass silently.
                        if (i == 0) {
                            newUserAppointWithdraw();
                            Toast.makeText(MyApplication.getInstance(), "添加提醒成功", Toast.LENGTH_SHORT).show();
                        } else if (i == -1) {
                            Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                        } else if (i == -2) {
                            Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(
                                getActivity(), getActivity().getFragmentManager());
                    }
                });
    }

    /**
     * Called only after the reminder was added, so the server learns of a reservation only when
     * the calendar entry exists.
     */
    private void newUserAppointWithdraw() {

        RxDataInstance.getInstance().initMap(MyApplication.getInstance());

        HttpManager.getInstance().getApi()
                .newUserAppointWithdraw(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.<BaseResult>bindLifecycleAndApplySchedulers(MyWalletBmdFragment.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable ex) {
                    }
                }) {

                    @Override
                    public void onDataNext(BaseResult result) {
                        // Success is silent; only a non-zero result code shows the server's
                        // message.
                        if (result.getResultCode() != 0) {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * 手机日历权限申请
     */
    private void requestCalendarPermission() {
        // On grant seven events are added in a loop, with getFlutterDate taking the loop index 0
        // to 6 as first argument and the same 8:50 to 8:55 slot. Successes are silent and each
        // failed event shows its own toast, so up to seven toasts can appear.
        MPermissionUtils.requestPermissionsResult(this, 14,
                new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        for (int i = 0; i < 7; i++) {
                            String title = "【鲨鱼赚钱】每日领现金";
                            String description = "打开鲨鱼赚钱app，首页点击红包图标即可进行签到";
                            CalendarEvent calendarEvent = new CalendarEvent(title, description, "",
                                    DatePickerUtil.getFlutterDate(i, 8, 50, 0), DatePickerUtil.getFlutterDate(i, 8, 55, 0)
                                    , 5, null);
                            int i1 = CalendarProviderManager.addCalendarEvent(MyApplication.getInstance(), calendarEvent);
                            if (i1 == -1) {
                                Toast.makeText(MyApplication.getInstance(), "添加提醒失败", Toast.LENGTH_SHORT).show();
                            } else if (i1 == -2) {
                                Toast.makeText(MyApplication.getInstance(), "没有权限", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtils.showCalendarDialog(
                                getActivity(), getActivity().getFragmentManager());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissionUtils so the listener from requestPermissionsResult runs;
        // without this neither calendar request would finish.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        // The cast runs before the tag is checked, so every event reaching this fragment must
        // carry a Bundle or null; the switch also needs a non-null tag.
        Bundle values = (Bundle) event.getData();
        switch (tagString) {
            case "gold": {
                goldWithdrawIntoAccountDialog((MyGoldWithdrawModel) values.getSerializable("data"));
                myWalletDtl();
            }
            break;
            case "loadData": {
                myWalletDtl();
            }
            break;
        }
    }
}
