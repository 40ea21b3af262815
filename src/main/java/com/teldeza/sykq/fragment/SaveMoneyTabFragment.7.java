package com.teldeza.sykq.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.model.CalendarRemindModel;
import com.teldeza.sykq.model.GameTribeModel;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.LeJuYunConfigModel;
import com.teldeza.sykq.model.NewUserWithdrawModel;
import com.teldeza.sykq.model.ThiefsListModel;
import com.teldeza.sykq.model.ToolModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.ScreenUtils;
import com.teldeza.sykq.utils.TextViewLimitLengthUtils;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.views.BorderRoundTransformation;
import com.teldeza.sykq.views.XTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SaveMoneyTabFragment extends BaseFragment {

    private CalendarRemindModel calendar;
    private int coolDownTime;
    private int coolDownTimeCancelAd;
    private int coolDownTimeSpeed;
    private NewUserWithdrawModel firstWithdrawVO;
    private HomePigDetailModel mData;
    private String mNewUserTaskType;
    private String mPayId;
    private int payGuideType;
    private String payPrice;
    private String payTime;
    private boolean isSpeedClick = false;
    Handler handler = new Handler();
    Handler cancelAdhandler = new Handler();
    Handler speedhandler = new Handler();

    @BindView(R.id.tv_bmb_num)
    TextView tvBmbNum;
    @BindView(R.id.tv_approximate_price)
    TextView tvApproximatePrice;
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
    @BindView(R.id.xt_bubble_money)
    XTextView xtBubbleMoney;
    @BindView(R.id.rl_bubble_box)
    RelativeLayout rlBubbleBox;
    @BindView(R.id.xt_withdrawing)
    XTextView xtWithdrawing;
    @BindView(R.id.tv_sign_in_rb)
    TextView tvSignInRb;
    @BindView(R.id.rl_sign_in_rb_layout)
    RelativeLayout rlSignInRbLayout;
    @BindView(R.id.ll_new_user_count_time)
    LinearLayout llNewUserCountTime;
    @BindView(R.id.tv_iv_guess_idiom_gold)
    TextView tvIvGuessIdiomGold;
    @BindView(R.id.tv_iv_answer_question_gold)
    TextView tvIvAnswerQuestionGold;
    @BindView(R.id.tv_take_win_gold)
    TextView tvTakeWinGold;
    @BindView(R.id.game_trice_name)
    TextView gameTriceName;
    @BindView(R.id.tv_small_game_gold)
    TextView tvSmallGameGold;
    @BindView(R.id.game_trice_head)
    ImageView gameTriceHead;
    @BindView(R.id.iv_home_watch_ad_btn)
    ImageView ivHomeWatchAdTtn;
    @BindView(R.id.iv_random_get_gold)
    GifImageView ivRandomGetGold;
    @BindView(R.id.tv_random_count_time)
    TextView tvRandomCountTime;
    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;
    @BindView(R.id.tv_bxm_four_type_layout)
    TextView tvBxmFourTypeLayout;
    @BindView(R.id.rl_pay_type_layout)
    RelativeLayout rlPayTypeLayout;
    @BindView(R.id.rl_pay_layout)
    RelativeLayout rlPayLayout;
    @BindView(R.id.tv_pay_type_msg)
    TextView tvPayTypeMsg;
    @BindView(R.id.tv_go_finish_task)
    TextView tvGoFinishTask;
    @BindView(R.id.tv_new_user_hint_text)
    TextView tvNewUserHintText;
    @BindView(R.id.tv_new_user_withdraw_price)
    TextView tvNewUserWithdrawPrice;
    @BindView(R.id.rl_withdraw_count_time)
    RelativeLayout rlWithdrawCountTime;
    @BindView(R.id.ll_cancel_ad_layout)
    LinearLayout llCancelAdLayout;
    @BindView(R.id.ll_speed_layout)
    LinearLayout llSpeedLayout;
    @BindView(R.id.tv_cancel_ad_state)
    TextView tvCancelAdState;
    @BindView(R.id.tv_fast_speed_state)
    TextView tvFastSpeedState;
    @BindView(R.id.rl_cancel_ad_layout)
    RelativeLayout rlCancelAdLayout;
    @BindView(R.id.rl_fast_speed_layout)
    RelativeLayout rlFastSpeedLayout;
    private String randomCD;

    /**
     * Fills the home pig and bubble views from the loaded data, and sets up the
     * speed, cancel-ad and new-user withdraw states.
     */
    private void fillData() {
        tvBmbNum.setText(mData.getUserCoin());
        tvApproximatePrice.setText("≈" + mData.getPrice() + "元");

        setLimitGoldList();
        setAdAndSpeedBtnState();
        calendar = mData.getCalendar();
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

        if (!TextUtils.isEmpty(mData.getLockFloatCoin())) {
            ToastUtils.showShortToast(getActivity(), "气泡有待领取的奖励");
        }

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

        List<ThiefsListModel> thiefs = mData.getThiefs();
        if (thiefs != null && thiefs.size() != 0) {
            showStealGoldListDialog(thiefs);
        }

        randomGetGold();
        if (speedhandler != null) {
            speedhandler.removeCallbacksAndMessages(null);
        }
        if (cancelAdhandler != null) {
            cancelAdhandler.removeCallbacksAndMessages(null);
        }
        int coinPlusStatus = mData.getCoinPlusStatus();
        int adAbortStatus = mData.getAdAbortStatus();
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

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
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

        setScrollMsg();

        setMoneyScrollMsg();

        setMoneyScrollMsgHuaWei();

    }


    /**
     * Launches the pay flow for a pending tool (speed or cancel-ad) in the loaded data.
     */
    private void setAdAndSpeedBtnState() {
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
}
