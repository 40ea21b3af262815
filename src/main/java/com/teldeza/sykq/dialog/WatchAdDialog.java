/*
 * Shows one red-packet task in a dialog and places a feed ad under it. The task data and context
 * come from setData, which must run before the view is created. viewCreated fills the texts and
 * icons from the model's status codes. It picks the ad slot by channel and wires four buttons that
 * pass their result to mDialogListener. Last it calls initMsgAd, which loads the ad into
 * mExpressContainer. The ad loader's callback then shows or hides the ad layout. The task fields
 * set while the view is built (taskType, packetGetStatus, adTaskId, packetButton, gameFinishState)
 * are read later by the confirm button.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.SignInRbDtlModel;
import com.teldeza.sykq.model.TodaySignInRbDtlModel;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 描述    ：看广告dialog
 */
public class WatchAdDialog extends CommonDialog {

    //----------------------------------穿山甲信息流广告-----------------------------------
    private FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private LoadCsjMsgUtilsss csjMsgInstance;
    private TTAdManager mTTMang;
    //代码位ID
    private String mCsjMsgAdId;
    private long startTime = 0;
    private TextView tvBottomState, tvWatchAddTime, tvTitle, tvAdGoldNum, tvGameGoldNum, tvGameHeightWinMoney, tvChangeRb;
    private ImageView ivTag, ivTaskState;
    private RelativeLayout ivClose;//关闭按钮
    private RelativeLayout rlWatchAdLayout;//广告布局
    private LinearLayout llAdTaskLayout, llGameTaskLayout;
    /**
     * Cached copy of the "stream_status" preference. The ad loader callback checks it again so the
     * ad layout is only revealed when the value is "0".
     */
    private String streamStatus;
    private boolean mHasShowDownloadActive = false;
    private TextView tvCancelAd;

    /**
     * Task model given through setData; viewCreated reads it only once, so setting it after the
     * view exists has no effect on the UI.
     */
    private TodaySignInRbDtlModel mData;
    //是否显示切换控件
    private boolean mIsChangeRbState;
    private String mExtraPrice;
    private int minSplashTimeWhenNoAD = 1500;
    //记录开始计时时间
    private long fetchSplashADTime = 0;
    /**
     * packetButton, packetGetStatus, taskType and adTaskId are captured while the view is built
     * and handed unchanged to onInputConfirm when the bottom button is tapped.
     */
    private Integer packetButton;
    private String packetGetStatus;
    private String taskType;
    private String adTaskId;
    private Context mContext;
    /**
     * Factory that attaches an empty argument Bundle; the data itself is not in the arguments and
     * must be supplied with setData.
     */
    public static WatchAdDialog newInstance() {
        WatchAdDialog dialog = new WatchAdDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Must be called before the dialog's view is created, because viewCreated and initMsgAd use
     * both mData and mContext.
     */
    public void setData(Context mContext, TodaySignInRbDtlModel mData, boolean mIsChangeRbState) {
        this.mData = mData;
        this.mContext = mContext;
        this.mIsChangeRbState = mIsChangeRbState;
    }

    /**
     * "1" when the game task already has a game detail (finished), otherwise "0"; passed as the
     * last argument of onInputConfirm.
     */
    private String gameFinishState = "0";

    @Override
    public int getLayoutId() {
        return R.layout.dialog_watch_ad_layout;
    }

    @Override
    public boolean isCancelable() {
        // Lets the dialog be dismissed by back press or outside touch; that path does not go
        // through ivClose, so onCancel is not called for it.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only NumberFormatException is caught, thrown by Long.valueOf or Integer.valueOf on a
        // non-numeric money or game-time string. When it is thrown, every later step is skipped,
        // including the click listeners and the ad load.
        try {
            tvBottomState = view.findViewById(R.id.tv_bottom_state);
            tvWatchAddTime = view.findViewById(R.id.tv_watch_add_time);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAdGoldNum = view.findViewById(R.id.tv_ad_gold_num);
            tvGameGoldNum = view.findViewById(R.id.tv_game_gold_num);
            tvGameHeightWinMoney = view.findViewById(R.id.tv_game_height_win_money);
            ivTag = view.findViewById(R.id.iv_tag);
            ivTaskState = view.findViewById(R.id.iv_task_state);
            tvChangeRb = view.findViewById(R.id.tv_change_rb);
            ivClose = view.findViewById(R.id.rl_close_layout);
            rlWatchAdLayout = view.findViewById(R.id.rl_watch_ad_layout);
            llAdTaskLayout = view.findViewById(R.id.ll_ad_task_layout);
            llGameTaskLayout = view.findViewById(R.id.ll_game_task_layout);
            mExpressContainer = view.findViewById(R.id.view_watch_ad);
            //stream_status 为 0 时才显示广告容器
            final String streamStatusValue = SpUtil.find("stream_status");
            streamStatus = streamStatusValue;
            // Only the exact string "0" shows the ad container; null, empty or any other value
            // hides it.
            if (streamStatusValue == null ||
                    streamStatusValue.isEmpty() ||
                    !streamStatusValue.equals("0")) {
                // 隐藏穿山甲广告
                mExpressContainer.setVisibility(View.GONE);
            } else {
                mExpressContainer.setVisibility(View.VISIBLE);
            }
            tvCancelAd = view.findViewById(R.id.tv_cancel_ad);
            //先移除所有view
            mExpressContainer.removeAllViews();

            // With null data no task texts are set, but the click listeners and the ad load below
            // still run.
            if (mData != null) {
                packetButton = mData.getPacketButton();
                //设置切换控件
                if (mIsChangeRbState) {
                    tvChangeRb.setVisibility(View.VISIBLE);
                } else {
                    tvChangeRb.setVisibility(View.GONE);
                }

                //需要做特殊处理
                if (packetButton != null && packetButton == 6) {
                    //以下是创建游戏Item的UI
                    llAdTaskLayout.setVisibility(View.GONE);
                    llGameTaskLayout.setVisibility(View.VISIBLE);
                    // A non-null game detail marks the game task as finished. The shown amount
                    // then comes from the detail's money, otherwise from the sign-in award price.
                    // Each is parsed with Long.valueOf and passed to pennyChangeDollar, and "元" is
                    // appended.
                    if (mData.getGameDetail() != null) {
                        //已经拆到 就呈现完成态
                        gameFinishState = "1";
                        tvWatchAddTime.setText("完成「边玩游戏边赚钱」或「捕鱼斗地领大钱」中的任务一次（1/1）");
                        //任务完成时加载 来自服务器的金币钱
                        tvGameGoldNum.setText(mData.getSignInAwardCoin());
                        //来自服务器钱
                        tvGameHeightWinMoney.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getGameDetail().getMoney())) + "元");
                        ivTag.setVisibility(View.GONE);
                        tvTitle.setText("完成任务");
                        tvBottomState.setText("领取奖励");
                        tvChangeRb.setVisibility(View.GONE);
                        ivTag.setVisibility(View.GONE);
                        ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
                        // 按渠道选择广告位
                        if (!UtilsIsOppoChannel.isOppo(mContext)) {
                            // The same channel check picks the slot ID in every branch that sets
                            // one. Non-OPPO channels get one slot and OPPO channels the other.
                            mCsjMsgAdId = "YOUR_CSJ_AD_SLOT_ID";
                        } else {
                            mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_SLOT_ID";
                        }

                    } else {
                        //最开始任务状态
                        gameFinishState = "0";
                        tvBottomState.setText("开始任务");
                        //任务开始时加载 来自服务器的金币钱
                        tvGameGoldNum.setText(mData.getSignInAwardCoin());
                        //来自服务器钱
                        tvGameHeightWinMoney.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getSignInAwardPrice())) + "元");
                        tvWatchAddTime.setText("完成「边玩游戏边赚钱」或「捕鱼斗地领大钱」中的任务一次（0/1）");
                        ivTag.setVisibility(View.VISIBLE);
                        tvTitle.setText("恭喜你拆到");
                        ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
                        // 按渠道选择广告位
                        if (!UtilsIsOppoChannel.isOppo(mContext)) {
                            mCsjMsgAdId = "YOUR_CSJ_AD_SLOT_ID";
                        } else {
                            mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_SLOT_ID";
                        }

                    }
                    // Task type and ID stay null when the model has no task info; they are then
                    // forwarded as null on confirm.
                    SignInRbDtlModel signInRbDtlModel = mData.getTaskInfoVO();
                    if (signInRbDtlModel != null) {
                        taskType = signInRbDtlModel.getTaskType();
                        adTaskId = signInRbDtlModel.getId();
                    }

                } else {
                    //以下是创建广告Item的UI
                    llAdTaskLayout.setVisibility(View.VISIBLE);
                    llGameTaskLayout.setVisibility(View.GONE);

                    tvAdGoldNum.setText(mData.getSignInAwardCoin());
                    SignInRbDtlModel signInRbDtlModel = mData.getTaskInfoVO();
                    // "1" means the reward can be claimed, "2" means the packet is waiting to be
                    // opened, and "0" leaves the layout defaults.
                    packetGetStatus = mData.getPacketGetStatus();
                    //状态 0 对应弹窗状态，1 可领取弹窗状态，2 待拆红包弹窗状态
                    switch (packetGetStatus) {
                        case "1":
                            //可领取红包
                            tvTitle.setText("完成任务");
                            tvBottomState.setText("领取奖励");
                            tvChangeRb.setVisibility(View.GONE);
                            //记录开始计时时间
                            fetchSplashADTime = System.currentTimeMillis();

                            // 按渠道选择广告位
                            if (!UtilsIsOppoChannel.isOppo(mContext)) {
                                mCsjMsgAdId = "YOUR_CSJ_AD_SLOT_ID";
                            } else {
                                mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_SLOT_ID";
                            }

                            break;
                        case "2":
                            //待拆红包

                            // 按渠道选择广告位
                            if (!UtilsIsOppoChannel.isOppo(mContext)) {
                                mCsjMsgAdId = "YOUR_CSJ_AD_SLOT_ID";
                            } else {
                                mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_SLOT_ID";
                            }

                            // Maps the button code to the bottom label: 1 shows "看广告", 3 shows
                            // "去试玩", and 9, 10 and 11 show "开始任务". Any other code keeps the label
                            // from the layout.
                            if (packetButton != null) {
                                switch (packetButton) {
                                    case 1:
                                        tvBottomState.setText("看广告");
                                        break;
                                    case 3:
                                        tvBottomState.setText("去试玩");
                                        break;
                                    case 9:
                                    case 10:
                                    case 11:
                                        tvBottomState.setText("开始任务");
                                        break;
                                }
                            }
                            //待拆红包状态
                            tvTitle.setText("恭喜你拆到");

                            break;
                        case "0":
                            //暂时不做处理
                            break;
                    }

                    if (signInRbDtlModel != null) {
                        taskType = signInRbDtlModel.getTaskType();
                        adTaskId = signInRbDtlModel.getId();
                        //任务类型  1 看广告  3 试玩  9 宝箱  10 答题挑战  11 成语挑战
                        switch (taskType) {
                            case "1":
                                tvWatchAddTime.setText("观看" + signInRbDtlModel.getTaskTime() + "秒广告");
                                break;
                            case "3":
                                // Task times are in seconds and shown in whole minutes by integer
                                // division. For example, a task time of 150 and a played total of
                                // "125" give "2分钟（2/2分钟）".
                                tvWatchAddTime.setText("试玩游戏部落中的游戏，时长达到" + getMiniute(signInRbDtlModel.getTaskTime()) +
                                        "分钟（" + Integer.valueOf(mData.getTaskTotalGameTime()) / 60 + "/" +
                                        getMiniute(signInRbDtlModel.getTaskTime()) + "分钟）");
                                break;
                            case "9":
                                tvWatchAddTime.setText("开完今日所有宝箱（" + mData.getBoxVO().getFinishedNum() + "/" + mData.getBoxVO().getTargetNum() + "）");
                                break;
                            case "10":
                                tvWatchAddTime.setText("在答题挑战" + "获（" + mData.getLjyVO().getSource() + "/" + mData.getLjyVO().getTarget() + "金币）");
                                break;
                            case "11":
                                tvWatchAddTime.setText("在成语挑战" + "获（" + mData.getLjyVO().getSource() + "/" + mData.getLjyVO().getTarget() + "金币）");
                                break;
                        }
                        // A task status of "0" selects the completed icon; any other value, empty
                        // or null, shows the uncompleted icon.
                        String itemType = signInRbDtlModel.getStatus();
                        if (!TextUtils.isEmpty(itemType) &&
                                "0".equals(itemType)) {
                            ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_alread_complete);
                        } else {
                            ivTaskState.setBackgroundResource(R.mipmap.dialog_bt_un_complete);
                        }
                    }
                    //0 时显示放弃按钮
                    Integer adAbortStatus = mData.getAdAbortStatus();
                    // The give-up button shows only when the abort status is exactly 0; null or
                    // any other value hides it.
                    if (adAbortStatus != null && adAbortStatus == 0) {
                        tvCancelAd.setVisibility(View.VISIBLE);
                    } else {
                        tvCancelAd.setVisibility(View.GONE);
                    }

                }
            }

            // Tears down the loaded ad view and empties the container before notifying the
            // listener. This way the ad does not remain attached once the task action starts.
            tvBottomState.setOnClickListener(v -> {
                if (csjMsgInstance != null) {
                    csjMsgInstance.destroyView();
                }
                //移除广告
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                if (mDialogListener != null) {
                    // String.valueOf on a null Integer yields "null", so a missing packet button
                    // code reaches the listener as the text "null".
                    mDialogListener.onInputConfirm(taskType, packetGetStatus, adTaskId, "" + String.valueOf(packetButton), gameFinishState);
                }
            });

            // The switch button only notifies the listener and leaves the ad view in place.
            tvChangeRb.setOnClickListener(v -> {
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            });

            // Close follows the same ad teardown as confirm, then reports onCancel.
            ivClose.setOnClickListener(v -> {
                if (csjMsgInstance != null) {
                    csjMsgInstance.destroyView();
                }
                //移除广告
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                if (mDialogListener != null) {
                    mDialogListener.onCancel();
                }
            });

            // Give-up also tears down the ad first, then reports through onSendCode.
            tvCancelAd.setOnClickListener(v -> {
                if (csjMsgInstance != null) {
                    csjMsgInstance.destroyView();
                }
                //移除广告
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
                if (mDialogListener != null) {
                    mDialogListener.onSendCode();
                }

            });

            // Runs after the listeners are attached, so a slow or failed ad load does not stop the
            // buttons from working.
            initMsgAd();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * ------------------------------穿山甲广告模块------------------------------------
     */
    private void initMsgAd() {
        // Loads a feed ad at 305 by 142 into mExpressContainer using the slot ID chosen in
        // viewCreated. It registers a callback where type 1 reveals the ad layout and type 2 hides
        // it. The loader instance is kept in csjMsgInstance so the button handlers can destroy its
        // view.
        Log.e("watchAdDialog", "watchAdDialog: =========111");
        DeviceUtil.getWidth(mContext);
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        csjMsgInstance.load(mContext, mExpressContainer, 305, 142, mCsjMsgAdId);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int itemAllClickType) {
                //1是显示广告条 2 是进行消失
                switch (itemAllClickType) {
                    case 1:
                        try {
                            // Reveals the layout only if it is not already visible and the stream
                            // status is "0", so repeated type-1 callbacks do not replay the
                            // slide-up animation.
                            if (rlWatchAdLayout.getVisibility() != View.VISIBLE &&
                                    streamStatus != null &&
                                    !streamStatus.isEmpty() &&
                                    streamStatus.equals("0")) {
                                rlWatchAdLayout.setVisibility(View.VISIBLE);
                                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_up);
                                if (mExpressContainer != null) {
                                    mExpressContainer.startAnimation(animation);
                                    animation.setDuration(600);
                                }
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            // Type 2 hides the whole ad layout, whatever the stream status.
                            rlWatchAdLayout.setVisibility(View.GONE);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                }

            }
        });
    }

    /**
     * Converts seconds to whole minutes by integer division, dropping the remainder; for example
     * 119 gives "1".
     */
    private String getMiniute(int time) {
        return String.valueOf(time / 60);
    }

}
