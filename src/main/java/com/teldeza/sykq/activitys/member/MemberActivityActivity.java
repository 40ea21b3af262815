/*
 * Drives a member-activity screen: loads the member's activity state from the server, shows
 * progress toward a withdrawal threshold, per-feature earnings, an earnings list and a countdown,
 * and routes taps to other screens and dialogs. memberActivityDtl is the hub. It runs on every
 * onResume and after a successful becomeMember, stores the response in mData and mMemberType, and
 * switches the layout on the member type. The render helpers fillMemberPermission,
 * setCurrentPrice, setDataProgress and setWalletHint all read mData, so they must only run after a
 * non-null result is stored. A main-thread Handler ticks the countdown once per second.
 */
package com.teldeza.sykq.activitys.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.adapter.MemberActivityWinListAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.ConnectServiceDialog;
import com.teldeza.sykq.dialog.MemberActivityWithdrawDialog;
import com.teldeza.sykq.dialog.RuleDialog;
import com.teldeza.sykq.model.BoxPriceModel;
import com.teldeza.sykq.model.EarningsDetailModel;
import com.teldeza.sykq.model.GamePriceModel;
import com.teldeza.sykq.model.MemberActivityDtlModel;
import com.teldeza.sykq.model.MemberActivityDtlResult;
import com.teldeza.sykq.model.SignInAwardModel;
import com.teldeza.sykq.model.UserBalanceModel;
import com.teldeza.sykq.model.UserBalanceResult;
import com.teldeza.sykq.utils.AppUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.RollAdView;
import com.teldeza.sykq.views.XTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Butter Knife binds the annotated views and click handler, which BaseActivity presumably triggers
 * before initContentView, so every bound view is non-null there.
 */
public class MemberActivityActivity extends BaseActivity {
    @BindView(R.id.xt_sign_in_content)
    XTextView xtSignInContent;
    @BindView(R.id.xt_game_mm_content)
    XTextView xtGameMmContent;
    @BindView(R.id.xt_box_content)
    XTextView xtBoxContent;
    @BindView(R.id.tv_hours)
    TextView mHours;
    @BindView(R.id.tv_minute)
    TextView mMinute;
    @BindView(R.id.tv_second)
    TextView mSecond;
    @BindView(R.id.rl_is_join_member)
    RelativeLayout rlIsJoinMember;
    @BindView(R.id.tv_free_join_member)
    GifImageView tvFreeJoinMember;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.main_roll_view)
    RollAdView mRollView;
    @BindView(R.id.xt_member_money)
    XTextView xtMemberMoney;
    @BindView(R.id.iv_yuan_unit)
    ImageView ivYuanUnit;
    @BindView(R.id.tv_activity_money)
    TextView tvActivityMoney;
    @BindView(R.id.marqueeView)
    ViewFlipper marqueeView;
    @BindView(R.id.progress)
    ZzHorizontalProgressBar progress;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.ll_normal_user)
    LinearLayout llNormalUser;
    @BindView(R.id.rl_loading_layout)
    RelativeLayout rlLoadingLayout;
    @BindView(R.id.rl_get_money_dtl)
    RelativeLayout rlGetMoneyDtl;
    @BindView(R.id.tv_go_withdraw)
    TextView tvGoWithdraw;
    @BindView(R.id.tv_type_activity)
    TextView tvTypeActivity;
    @BindView(R.id.tv_wallet_hint_msg)
    TextView tvWalletHintMsg;
    @BindView(R.id.tv_already_stop)
    TextView tvAlreadyStop;
    @BindView(R.id.iv_already_withdraw)
    ImageView ivAlreadyWithdraw;


    /**
     * Static marquee lines that initData inflates into marqueeView, one child view per array
     * entry.
     */
    private String[] textArray = {"华为王牌亮相，5G+4000万徕卡", "圣诞来袭，扫码关注领取大礼！", "2018即将过去，说说您的心里话"};
    /**
     * Backing list handed to the adapter; memberActivityDtl clears and refills this same instance,
     * so the adapter keeps a live reference to it.
     */
    private List<EarningsDetailModel> mDataList = new ArrayList<>();
    private MemberActivityWinListAdapter adapter;
    /**
     * Member type from the last detail response; it stays 0 until a response arrives, so gated
     * actions refuse before the first load completes.
     */
    private int mMemberType;
    /**
     * Last detail payload; every render helper dereferences it without a null check.
     */
    private MemberActivityDtlModel mData;

    /**
     * Sets up the progress bar first, then wires the earnings list to the shared mDataList, which
     * is still empty here and is filled later by memberActivityDtl.
     */
    @Override
    protected void initContentView() {
        initView();
        // The adapter gets the row layout and the same list object that later responses mutate in
        // place.
        adapter = new MemberActivityWinListAdapter(this, R.layout.item_member_get_win_list_layout, mDataList);
        // A vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initActionBar() {

    }

    /**
     * Progress is scaled 0 to 100 so setDataProgress can pass a percentage directly.
     */
    private void initView() {
        progress.setMax(100);
        progress.setProgressColor(getResources().getColor(R.color.red_E6331B));

    }


    /**
     * Adds one inflated row per textArray entry to the flipper; calling it twice would duplicate
     * the rows.
     */
    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(MemberActivityActivity.this);
        for (int i = 0; i < textArray.length; i++) {
            View view = inflater.inflate(R.layout.marquee_scroll_content, null);
            TextView textView = view.findViewById(R.id.tv_text);
            textView.setText(textArray[i]);
            marqueeView.addView(view);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_activity;
    }

    /**
     * One handler for every listed view id, dispatched on the clicked view's id.
     */
    @OnClick({R.id.tv_look_more, R.id.iv_back, R.id.tv_free_join_member, R.id.tv_go_sign_in, R.id.tv_go_withdraw,
            R.id.tv_rule, R.id.tv_service, R.id.tv_go_game_mm, R.id.tv_go_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //查看更多
            case R.id.tv_look_more:
                // Opens the wallet detail screen with the string extra "type" set to "1".
                Intent intent = new Intent(this, MyWalletDetailActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_go_box:
                // Box, game and sign-in entries share one guard: when mMemberType is 0 they show a
                // "join membership first" toast instead of navigating.
                if (mMemberType != 0) {
                    Skip.toActivity(this, OpenBoxActivity.class);
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "请先加入会员");
                }
                break;
            case R.id.tv_go_game_mm:
                if (mMemberType != 0) {
                    // Posts an event tagged "tab_ttz" with a null payload instead of starting an
                    // activity; whatever subscribes to that tag handles the navigation.
                    BaseEventManager.post(null, "tab_ttz");
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "请先加入会员");
                }
                break;
            // Joining needs no guard; a success response triggers a reload, which updates
            // mMemberType.
            case R.id.tv_free_join_member:
                becomeMember();
                break;
            case R.id.tv_go_sign_in:
                if (mMemberType != 0) {
                    Skip.toActivity(this, NewSignInRedBagActivity.class);
                } else {
                    ToastUtils.showShortToast(MyApplication.getInstance(), "请先加入会员");
                }
                break;
            // This button is only made visible in the type 12 branch, when the user's amount
            // exceeds the threshold.
            case R.id.tv_go_withdraw:
                activityMoneyToUserBalance();
                break;
            //活动详细规定
            case R.id.tv_rule:
                ruleDialog();
                break;
            case R.id.tv_service:
                connectDialog();
                break;
        }
    }

    /**
     * Reloads the detail every time the screen becomes visible, so returning from the sign-in, box
     * or wallet screens shows fresh amounts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        memberActivityDtl();
    }

    /**
     * 成为会员
     */
    private void becomeMember() {
        // The shared parameter map is re-initialised before each request, and getParamMap is read
        // right after; every request method here follows this order.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().becomeMember(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())   // 指定网络请求线程
                .observeOn(AndroidSchedulers.mainThread())  //指定UI回调线程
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
                        // A result code of 0 means success; then the full detail is fetched again
                        // so the layout reflects the new member type.
                        if (result.getResultCode() == 0) {
                            memberActivityDtl();//查询数据
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 提现
     */
    private void activityMoneyToUserBalance() {
        // Asks the server to move the activity money into the user balance; on success it opens
        // the withdraw dialog with the returned price.
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().activityMoneyToUserBalance(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())   // 指定网络请求线程
                .observeOn(AndroidSchedulers.mainThread())  //指定UI回调线程
                .subscribe(new BaseDataSubscriber<UserBalanceResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(UserBalanceResult result) {
                        if (result.getResultCode() == 0) {
                            UserBalanceModel data = result.getData();
                            // When the payload is null, nothing happens, not even a toast.
                            if (data != null) {
                                String price = data.getPrice();
                                goWithdrawDialog(price);
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Shows the loading overlay, then fetches the detail. Every path (HTTP error, exception,
     * success, or a nonzero result code) hides the overlay again.
     */
    private void memberActivityDtl() {
        rlLoadingLayout.setVisibility(View.VISIBLE);
        RxDataInstance.getInstance().initMap(MyApplication.getInstance());
        HttpManager.getInstance().getApi().memberActivityDtl(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())   // 指定网络请求线程
                .observeOn(AndroidSchedulers.mainThread())  //指定UI回调线程
                .subscribe(new BaseDataSubscriber<MemberActivityDtlResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        rlLoadingLayout.setVisibility(View.GONE);
                        ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                        rlLoadingLayout.setVisibility(View.GONE);
                    }
                }) {
                    @Override
                    public void onDataNext(MemberActivityDtlResult result) {
                        if (result.getResultCode() == 0) {
                            rlLoadingLayout.setVisibility(View.GONE);
                            // A success with null data hides the overlay but leaves every view as
                            // it was.
                            mData = result.getData();

                            if (mData != null) {
                                // Stored for the click guards before any branch runs.
                                mMemberType = mData.getMemberType();
                                String activityPrice = mData.getMemberActivity().getActivityPrice();
                                // The threshold arrives as a numeric string; Long.valueOf throws
                                // on anything else. It is formatted by pennyChangeDollar and
                                // wrapped as "满…可提现".
                                tvActivityMoney.setText("满"+FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getMemberActivity().getActivityPrice()))+"可提现");

                                // Only types 0, 11, 12 and 13 change the layout; any other value
                                // skips straight to the list and titles below.
                                switch (mMemberType) {
                                    // Type 0 resets progress to 0%, shows the join section with
                                    // its animated GIF and the threshold amount, and starts the
                                    // cool-down countdown.
                                    case 0:
                                        rlIsJoinMember.setBackgroundResource(R.mipmap.bg_member_activity_un_join);
                                        tvPercent.setText("当前活动进度0%");
                                        progress.setProgress(0);
                                        llNormalUser.setVisibility(View.VISIBLE);
                                        huxiShow();
                                        rlGetMoneyDtl.setVisibility(View.GONE);
                                        tvTypeActivity.setBackgroundResource(R.mipmap.icon_three_day_make_money);
                                        // The sBig/eBig tokens are passed as-is into XTextView's
                                        // text around the formatted amount.
                                        xtMemberMoney.setText("sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(activityPrice)) + "eBigeBigeBig");
                                        xtMemberMoney.setTextColor(getResources().getColor(R.color.yellow_DA945D));
                                        ivYuanUnit.setVisibility(View.VISIBLE);
                                        setWalletHint();
                                        // The cool-down value is cast to long and boxed, then
                                        // handed to showCountDown as a count of seconds that the
                                        // runnable decrements.
                                        Long coolDown = (long) mData.getMemberActivity().getCoolDown();
                                        if (coolDown != null) {
                                            showCountDown(coolDown);
                                        }
                                        fillMemberPermission(true, false);
                                        tvGoWithdraw.setVisibility(View.GONE);
                                        break;
                                    // Type 11 shows the user's current amount and progress via
                                    // setCurrentPrice, and uses the sign-in, box and game texts
                                    // that include the non-member comparison.
                                    case 11:
                                        rlGetMoneyDtl.setVisibility(View.VISIBLE);
                                        rlIsJoinMember.setBackgroundResource(R.mipmap.bg_member_already_join);
                                        tvTypeActivity.setBackgroundResource(R.mipmap.icon_three_day_make_money);
                                        setCurrentPrice();
                                        setWalletHint();
                                        fillMemberPermission(true, false);
                                        tvGoWithdraw.setVisibility(View.GONE);
                                        ivYuanUnit.setVisibility(View.GONE);
                                        break;
                                    // Type 12 uses the "最高可收益" texts without a comparison, and
                                    // offers withdrawal once the user's amount passes the
                                    // threshold.
                                    case 12:
                                        rlGetMoneyDtl.setVisibility(View.VISIBLE);
                                        ivYuanUnit.setVisibility(View.GONE);
                                        rlIsJoinMember.setBackgroundResource(R.mipmap.bg_member_already_join);
                                        fillMemberPermission(false, true);
                                        tvTypeActivity.setBackgroundResource(R.mipmap.icon_three_day_fast_make_money);
                                        setCurrentPrice();
                                        // Both values are parsed from strings. For example, user
                                        // "6000" against threshold "5000" shows the withdraw
                                        // button, while "5000" against "5000" does not, because
                                        // the test is strictly greater.
                                        Long userPrice = Long.valueOf(mData.getUserActivityPrice());
                                        Long activityValue = Long.valueOf(activityPrice);
                                        if (userPrice > activityValue) {
                                            tvGoWithdraw.setVisibility(View.VISIBLE);
                                            tvWalletHintMsg.setVisibility(View.GONE);
                                        } else {
                                            setWalletHint();
                                            tvGoWithdraw.setVisibility(View.GONE);
                                        }
                                        break;
                                    // Type 13 shows the stopped label and the already-withdrawn
                                    // image, hides the hint and the withdraw button, and uses the
                                    // "最高可收益" texts with the comparison.
                                    case 13:
                                        ivYuanUnit.setVisibility(View.GONE);
                                        rlGetMoneyDtl.setVisibility(View.VISIBLE);
                                        rlIsJoinMember.setBackgroundResource(R.mipmap.bg_member_already_join);
                                        tvTypeActivity.setBackgroundResource(R.mipmap.icon_three_day_fast_make_money);
                                        setCurrentPrice();
                                        tvWalletHintMsg.setVisibility(View.GONE);
                                        fillMemberPermission(true, true);
                                        tvAlreadyStop.setVisibility(View.VISIBLE);
                                        tvGoWithdraw.setVisibility(View.GONE);
                                        ivAlreadyWithdraw.setVisibility(View.VISIBLE);
                                        break;
                                }
                                // Cleared on each load so repeated resumes do not append the same
                                // earnings twice.
                                mDataList.clear();
                                List<EarningsDetailModel> earningsDetail = mData.getEarningsDetail();
                                if (earningsDetail != null && earningsDetail.size() != 0) {
                                    mDataList.addAll(earningsDetail);
                                    adapter.setNewData(mDataList);
                                    adapter.notifyDataSetChanged();
                                }

                                // The roll view is only fed and started when titles are present;
                                // otherwise it keeps any previous content.
                                List<String> titleList = mData.getTitleList();
                                if (titleList != null && titleList.size() > 0) {
                                    mRollView.setData(titleList);
                                    mRollView.moveNow();
                                }
                            }
                        } else {
                            rlLoadingLayout.setVisibility(View.GONE);
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * Starts the GIF on the join button; the cast assumes the view's drawable is a GifDrawable.
     */
    private void huxiShow() {
        GifDrawable drawable = (GifDrawable) tvFreeJoinMember.getDrawable();
        drawable.start();
    }

    /**
     * Both amounts must be integer strings within int range. For example, threshold "5000" and
     * user "1250" give 1250/5000*100 = 25, shown as "当前活动进度25%", and the bar is set to 25.
     */
    private void setDataProgress() {
        String activityPrice = mData.getMemberActivity().getActivityPrice();
        String userActivityPrice = mData.getUserActivityPrice();
        NumberFormat numberFormat = NumberFormat.getInstance();
        Integer a = Integer.valueOf(activityPrice);
        Integer b = Integer.valueOf(userActivityPrice);
        // Equal amounts take this branch and give exactly 100; only a user amount above the
        // threshold takes the fixed 100% path.
        if (b <= a) {
            // NumberFormat keeps a locale-formatted fraction for the label, for example 1/3 gives
            // "33.333".
            String percent = numberFormat.format((float) b / (float) a * 100);
            tvPercent.setText("当前活动进度" + percent + "%");
            // The bar takes the truncated int, so 33.33 becomes 33.
            int intExact = (int) ((float) b / (float) a * 100);
            progress.setProgress(intExact);
        } else {
            tvPercent.setText("当前活动进度100%");
            progress.setProgress(100);
        }
    }

    // hasSignIn：是否同时显示非会员价格；showNoMember：使用“最高可收益”而非“必收益”
    private void fillMemberPermission(boolean hasSignIn, boolean showNoMember) {
        // With hasSignIn true, each of the three texts appends the non-member price in
        // parentheses; with false, the text ends after the member price. In both cases
        // showNoMember only changes the leading wording.
        if (hasSignIn) {
            SignInAwardModel signInAward = mData.getSignInAward();
            // Each section is checked on its own, so a missing model leaves that text view's
            // previous content while the others update.
            if (signInAward != null) {
                if (showNoMember) {
                    xtSignInContent.setText("最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getMemberPrice())) + " eFonteBig(非会员仅" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getSignInPrice())) + "）");

                } else {
                    xtSignInContent.setText("必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getMemberPrice())) + " eFonteBig(非会员仅" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getSignInPrice())) + "）");
                }
            }
            BoxPriceModel boxPrice = mData.getBoxPrice();
            if (boxPrice != null) {
                if (showNoMember) {
                    xtBoxContent.setText("最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getLessConditionPrice())) + "eFonteBig(非会员仅" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getCommonPrice())) + "）");

                } else {
                    xtBoxContent.setText("必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getLessConditionPrice())) + "eFonteBig(非会员仅" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getCommonPrice())) + "）");
                }
            }
            GamePriceModel gamePrice = mData.getGamePrice();
            if (gamePrice != null) {
                if (showNoMember) {
                    // Here the non-member figure comes from getCommonGamePrice and the member
                    // figure from getGameAwardPrice.
                    String commonPrice = FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getCommonGamePrice()));
                    xtGameMmContent.setText("平均每个任务最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getGameAwardPrice())) + "eBigeFont(非会员仅" + "¥" + commonPrice + ")");
                } else {
                    String commonPrice = FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getCommonGamePrice()));
                    xtGameMmContent.setText("平均每个任务必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getGameAwardPrice())) + "eBigeFont(非会员仅" + "¥" + commonPrice + ")");
                }
            }
        } else {
            // The no-comparison branch never reads getSignInPrice, getCommonPrice or
            // getCommonGamePrice.
            SignInAwardModel signInAward = mData.getSignInAward();
            if (signInAward != null) {
                if (showNoMember) {
                    xtSignInContent.setText("最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getMemberPrice())) + "eBigeFont");

                } else {
                    xtSignInContent.setText("必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInAward.getMemberPrice())) + "eBigeFont");
                }
            }
            BoxPriceModel boxPrice = mData.getBoxPrice();
            if (boxPrice != null) {
                if (showNoMember) {
                    xtBoxContent.setText("最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getLessConditionPrice())) + "eBigeFont");

                } else {
                    xtBoxContent.setText("必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(boxPrice.getLessConditionPrice())) + "eBigeFont");
                }
            }
            GamePriceModel gamePrice = mData.getGamePrice();
            if (gamePrice != null) {
                if (showNoMember) {
                    xtGameMmContent.setText("平均每个任务最高可收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getGameAwardPrice())) + "eBigeFont");

                } else {
                    xtGameMmContent.setText("平均每个任务必收益sBigsYellow¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(gamePrice.getGameAwardPrice())) + "eBigeFont");
                }
            }
        }
    }

    /**
     * Fixed hint text; branches that hide tvWalletHintMsg do not call this.
     */
    private void setWalletHint() {
        tvWalletHintMsg.setText("95%的人3天可拿");
    }

    /**
     * Used by types 11, 12 and 13: hides the non-member section, shows the user's amount with a ¥
     * prefix, then updates the progress from the same mData.
     */
    private void setCurrentPrice() {
        llNormalUser.setVisibility(View.GONE);
        String userActivityPrice = mData.getUserActivityPrice();
        xtMemberMoney.setText("¥sBigsBigsBig" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(userActivityPrice)) + "eBigeBigeBig");
        setDataProgress();
    }

    /**
     * 转到提现页面
     */
    private void goWithdrawDialog(String price) {
        // Dialog built with the price from the balance response; confirming opens the wallet
        // screen and the other callbacks do nothing.
        MemberActivityWithdrawDialog dialog = MemberActivityWithdrawDialog.newInstance(price);
        dialog.showDialog(getFragmentManager());
        // The listener is attached after showDialog; it is only used on user actions, which come
        // later.
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                Skip.toActivity(MemberActivityActivity.this, MyWalletActivity.class);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... param) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * 联系客服
     */
    private void connectDialog() {
        // setData receives this activity before the dialog is shown.
        ConnectServiceDialog connectServiceDialog = ConnectServiceDialog.newInstance();
        connectServiceDialog.setData(this);
        connectServiceDialog.showDialog(getFragmentManager());
        connectServiceDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                //检测是否安装QQ应用
                if (AppUtils.checkApkExist(MemberActivityActivity.this, "com.tencent.mobileqq")) {
                    // Runs only after checkApkExist finds the app package; it opens the chat
                    // through a custom-scheme URI with ACTION_VIEW, and otherwise shows a toast
                    // that the app is not installed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(intent);
                } else {
                    Toast.makeText(MemberActivityActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... param) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * 规则
     */
    private void ruleDialog() {
        // Shows the rule dialog with setData(2); all four listener callbacks are empty.
        RuleDialog ruleDialog = RuleDialog.newInstance();
        ruleDialog.setData(2);
        ruleDialog.showDialog(getFragmentManager());
        ruleDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onInputConfirm(String... param) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /**
     * Remaining countdown in seconds, shared between showCountDown and the runnable.
     */
    private Long aLongTime;

    /**
     * A null value writes "00" to all three fields instead of starting a countdown.
     */
    private void showCountDown(Long aLongTime) {
        if (aLongTime != null) {
            this.aLongTime = aLongTime;
            // Removing pending callbacks first keeps only one ticking chain, since each resume
            // reload can call this again.
            handler.removeCallbacks(runnable);
            // A zero delay runs the first tick at once, and that tick decrements before
            // displaying, so a cool-down of 100 first shows 99 seconds.
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Created on the main thread when the field is initialised, so the runnable's text updates run
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Each tick decrements, formats as hh:mm:ss, writes the three parts, and reposts itself after
     * 1000 ms while time remains. At 0 it shows "00:00:00" and stops.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing first means the last displayed value is 0, not 1.
            aLongTime = aLongTime - 1;
            String times = formatLongToTimeStr(aLongTime);
            // formatLongToTimeStr always joins three parts, so the split yields indexes 0, 1 and 2
            // for hours, minutes and seconds.
            String[] s = times.split(":");
            for (int i = 0; i < s.length; i++) {
                try {
                    if (i == 0) {
                        mHours.setText(s[0]);
                    }
                    if (i == 1) {
                        mMinute.setText(s[1]);
                    }
                    if (i == 2) {
                        mSecond.setText(s[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // No repost once the value reaches 0, so the chain ends.
            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * Splits seconds into minutes and then hours, and keeps hours modulo 24. For example, 3725
     * gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so "01:02:05".
     */
    public String formatLongToTimeStr(Long l) {
        Long hour = 0L;
        Long minute = 0L;
        Long sec = 0L;

        sec = l;
        if (sec > 60) {
            minute = sec / 60;
            sec = sec % 60;
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Days are dropped, so 90000 seconds (25 hours) shows as 01:00:00.
        if (hour > 23) {
            hour = hour % 24;
        }

        StringBuilder strtime = new StringBuilder();
        strtime.append(setTime(hour)).append(":");
        strtime.append(setTime(minute)).append(":");
        strtime.append(setTime(sec));
        return strtime.toString();
    }

    /**
     * Pads a value to at least two digits: below 10 it falls through to the "0" prefix, so 7
     * becomes "07" and 42 stays "42".
     */
    private String setTime(Long l) {
        wthile:
        while (true) {
            // The labelled loop runs at most once; break leaves it for padding, otherwise the
            // value returns unpadded.
            if (l < 10L) {
                break wthile;
            }
            return "" + l;
        }

        // Negative values are also below 10, so they get a "0" prefix as well.
        return "0" + l;
    }
}
