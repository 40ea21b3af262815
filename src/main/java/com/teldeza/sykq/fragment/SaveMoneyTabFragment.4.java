package com.teldeza.sykq.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.RandomGoldAutoIntoAdActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.dialog.PigSaveGoldRuleDialog;
import com.teldeza.sykq.model.HomePigDetailModel;
import com.teldeza.sykq.model.NewUserWithdrawModel;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.views.LoadBxmCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadBxmYLHJiliVideoUtils;
import com.melnonex.sdk.BDAdvanceBaseAppNative;
import com.melnonex.sdk.BDAdvanceNativeRenderItem;
import com.melnonex.sdk.BDAdvanceNativeRenderListener;
import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.peldevo.scenemodule.SceneUtil;
import java.util.ArrayList;
import java.util.List;

public class SaveMoneyTabFragment extends BaseFragment {

    @BindView(R.id.ll_click_egg_layout)
    FrameLayout llClickEggLayout;
    @BindView(R.id.ll_egg_send_gift_layout)
    FrameLayout llEggSendGiftLayout;
    @BindView(R.id.tv_egg_send_gift_activity)
    TextView tvEggSendGiftActivity;
    @BindView(R.id.tv_click_egg_activity)
    TextView tvClickEggActivity;
    @BindView(R.id.ll_bxm_win_layout)
    FrameLayout llBxmWinLayout;
    @BindView(R.id.tv_win_activity)
    TextView tvWinActivity;
    @BindView(R.id.ll_bubble_bxm_more_type_layout)
    FrameLayout llBubbleBxmMoreTypeLayout;
    @BindView(R.id.tv_bxm_four_type_layout)
    TextView tvBxmFourTypeLayout;
    @BindView(R.id.rl_pay_layout)
    RelativeLayout rlPayLayout;

    private String mBubbleAutoIntoAdType;
    private HomePigDetailModel mData;
    private int payGuideType;
    private String randomCD;
    private NewUserWithdrawModel firstWithdrawVO;
    private String mNewUserTaskType;
    private boolean isSpeedClick = false;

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
            case R.id.rl_bubble_box:
            case R.id.tv_open_box:
                Skip.toActivity(getActivity(), OpenBoxActivity.class);
                MyApplication.logEvent(getActivity(), "首页.赚现金.宝箱夺宝");
                break;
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

}
