/*
 * Runs the wallet screen, which has a cash tab and a coin tab, and a server-driven new-user guide
 * built on reward videos and interstitial ads. initContentView preloads both reward-video loaders,
 * asks the server which interstitial to show, and builds the tabs. On each resume, guideDialog
 * waits 500 ms and then, only while the stored task state is "1", fetches the current guide step
 * and opens that step's dialog. The steps chain: confirming the red-packet dialog loads packet
 * details, and the detail dialog then either plays a video or reports a close. Closing re-runs the
 * guide, and the final step's confirm marks the task done. Every request first resets the shared
 * RxDataInstance parameter map with initMap and then reads it back, so that reset must come before
 * any put.
 */
package com.teldeza.sykq.activitys.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.adapter.FragmentAdapter;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseFragment;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.NewUserBIGRBDtlDialog;
import com.teldeza.sykq.dialog.NewUserBIGRBWinToWalletDialog;
import com.teldeza.sykq.dialog.NewUserBigRedDialog;
import com.teldeza.sykq.dialog.WithdrawExplainDialog;
import com.teldeza.sykq.fragment.MyWalletBmdFragment;
import com.teldeza.sykq.fragment.MyWalletMoneyFragment;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.GetGuideStepDataModel;
import com.teldeza.sykq.model.GetGuideStepDataResult;
import com.teldeza.sykq.model.NewUserPacketDetailModel;
import com.teldeza.sykq.model.NewUserPacketDetailResult;
import com.teldeza.sykq.model.WatchCoinAdResult;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.eventbus.BaseEvent;
import com.teldeza.sykq.utils.eventbus.BaseEventManager;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjInsertAdUtils;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.LoadYlhInsertAdUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//我的现金
public class MyWalletActivity extends BaseActivity {
    /**
     * Tab strip bound to the pager in initContentView; its current tab decides which fragment
     * opens first.
     */
    @BindView(R.id.tb_mine)
    SlidingTabLayout tb_mine;
    @BindView(R.id.vpMine)
    ViewPager vpMine;

    /**
     * Tab titles for cash and coins, in the same order as the fragments added to mFragments, so
     * index 0 is cash and index 1 is coins.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("现金", "金币"));
    /**
     * Filled once in initContentView with the cash fragment and then the coin fragment; its size
     * also sets the pager's offscreen limit.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    //新用户区分视频和广告的字段
    private String mNewUserType = "";

    /**
     * Intent extra "type"; only the value "2" opens the cash tab, and any other value, including a
     * missing one, opens the coin tab.
     */
    private String mType;//1：代表金币   2：代表金额
    /**
     * Reward-video loaders taken from getInstance and preloaded in initContentView; they are
     * played later by the detail dialog or by the server's ad-type choice.
     */
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Interstitial loaders, assigned only when an interstitial is about to be shown, so they stay
     * null until then.
     */
    private LoadYlhInsertAdUtils loadYlhInsertAdUtils;
    private LoadCsjInsertAdUtils loadCsjInsertAdUtils;

    /**
     * Hidden dot made visible when a "convertSuccess" event arrives in onMessageEventMain.
     */
    @BindView(R.id.red_point)
    View redPoint;

    @BindView(R.id.express_2_ad_container)
    FrameLayout mAdContainer;

    /**
     * Layout inflated by BaseActivity; it must contain tb_mine, vpMine, red_point,
     * express_2_ad_container and iv_back for the bindings to resolve.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }


    @Override
    protected void initActionBar() {
    }

    /**
     * Starts the ad requests before the tabs are built, so the interstitial request runs while the
     * pager is being set up.
     */
    @Override
    protected void initContentView() {
        // Both video loaders are preloaded with an empty id, so either one can play without
        // waiting when the guide reaches its video step.
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        loadYLHJiliVideoUtils.load(this, "");
        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(this, "");

        // Asynchronous; the interstitial it picks appears 1000 ms after the response arrives.
        showMyWalletInsertAdType();

        // mType stays null when there is no intent, and the tab check below then falls through to
        // the coin tab.
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        mFragments.add(MyWalletMoneyFragment.newInstance("现金提现"));
        mFragments.add(MyWalletBmdFragment.newInstance("金币提现"));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpMine.setAdapter(adapter);
        // With two fragments the limit is 2, so both tabs stay alive while the user switches
        // between them.
        vpMine.setOffscreenPageLimit(mFragments.size());
        tb_mine.setViewPager(vpMine);
        // Example: type "2" selects tab 0, which is cash; type "1" or null selects tab 1, which is
        // coins.
        if (!TextUtils.isEmpty(mType) && "2".equals(mType)) {
            tb_mine.setCurrentTab(0);
        } else {
            tb_mine.setCurrentTab(1);
        }
    }

    /**
     * Runs on every return to this screen, so the guide step is fetched again each time while the
     * task is still in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The 500 ms delay lets the screen settle before a guide dialog is shown; the Handler is
        // created on the main thread, so the Runnable also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                guideDialog();
            }
        }, 500);
    }

    //新手引导
    private void guideDialog() {
        // State "1" means the guide is in progress and "0" means it is finished;
        // finishNewUserGuideTask writes "0", which stops any further guide fetches.
        String state = SpUtil.find("key_new_user_task_state"); // 新手引导状态 1:进行中 0:完成
        if (!TextUtils.isEmpty(state) && "1".equals(state)) { //开始引导
            getGuideStepData();
        }
    }

    //获取新手步骤
    private void getGuideStepData() {
        // initMap resets the shared parameter map, which getParamMap then hands to the request.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .getGuideStepData(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyWalletActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult result) {
                        // A result code of 0 means success; any other code shows the server's
                        // error message and opens no dialog.
                        if (result.getResultCode() == 0) {
                            GetGuideStepDataModel data = result.getData();
                            if (data != null) {
                                String flow = data.getFlow();
                                // The flow is stored before the switch, so the latest step is
                                // recorded even when it matches none of the cases.
                                SpUtil.saveOrUpdate("key_new_user_step", flow);
                                // Step "1" opens the red-packet intro. Step "2" goes straight to
                                // the packet details. Step "3" shows the final withdraw prompt.
                                // The later steps also close the intro dialog if it is still
                                // visible from an earlier resume.
                                switch (flow) {
                                    case "1":
                                        showNewUserBigRbDialog();
                                        break;
                                    // Step "2" skips the intro and fetches the packet details,
                                    // which open the detail dialog.
                                    case "2":
                                        getNewUserPacketDetail();
                                        isCloseFirstDialog();
                                        break;
                                    // Step "3" is the last step; confirming its dialog finishes
                                    // the whole guide task.
                                    case "3":
                                        newUserBIGRBWinToWalletDialog();
                                        isCloseFirstDialog();
                                        break;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyWalletActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Kept once it has been created, so later resumes that land on step "1" do not stack a second
     * intro dialog, and later steps can dismiss it.
     */
    private NewUserBigRedDialog newUserBigRedDialog;

    /**
     * Only dismisses a dialog that is showing, so it does nothing when the intro was never opened
     * or was already closed.
     */
    private void isCloseFirstDialog() {
        if (newUserBigRedDialog != null && newUserBigRedDialog.isVisible()) {
            newUserBigRedDialog.dismiss();
        }
    }


    /**
     * The null check means the intro is built and shown at most once for the life of this
     * activity, even if the guide fetch repeats on every resume.
     */
    private void showNewUserBigRbDialog() {
        if (newUserBigRedDialog == null) {
            newUserBigRedDialog = NewUserBigRedDialog.newInstance();
            newUserBigRedDialog.showDialog(getFragmentManager());
            // The listener is attached after showDialog, so it must be in place before the user
            // can tap anything for confirm and send-code to take effect.
            newUserBigRedDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void onConfirm() {//确定 先看视频
                    getNewUserPacketDetail();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onSendCode() {//提现说明
                    showWithdrawExplainDialog();
                }

                @Override
                public void onInputConfirm(String... mInputContent) {

                }
            });
        }
    }

    /**
     * A new explanation dialog is created on each call, so repeated taps can open more than one.
     */
    private void showWithdrawExplainDialog() {
        WithdrawExplainDialog.newInstance().showDialog(getFragmentManager());
    }

    //展示新人未拆红包弹框
    private void newUserBIGRBDtlDialog(NewUserPacketDetailModel newUserPacketDetailModel) {
        // A new detail dialog is created for each packet-detail response and filled with that
        // model before it is shown.
        NewUserBIGRBDtlDialog newUserBIGRBDtlDialog = NewUserBIGRBDtlDialog.newInstance();
        newUserBIGRBDtlDialog.setData(this, newUserPacketDetailModel);
        newUserBIGRBDtlDialog.showDialog(getFragmentManager());
        newUserBIGRBDtlDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {//领取
                MyApplication.logEvent(MyWalletActivity.this, "新人引导.新人引导.看视频领取");
                // Channels that isOppo matches ask the server which video network to use; all
                // other channels always play the "YLH" video.
                if (UtilsIsOppoChannel.isOppo(MyWalletActivity.this)) {
                    getJLAdSetFromOppoNewUserGuide(); // 新手引导
                } else {
                    loadYLHJiliVideoUtils.play(MyWalletActivity.this);
                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                        @Override
                        public void onAdCloseListenerListener() {
                            // "ad" tells watchCoinAd that the reward came from a watched video; it
                            // is set in the close listener so the type matches the finished video.
                            mNewUserType = "ad";
                            watchCoinAd();
                        }
                    });
                }
            }

            // Closing the dialog reports with an empty type, and a successful report re-runs
            // guideDialog to fetch the next step.
            @Override
            public void onCancel() {
                MyApplication.logEvent(MyWalletActivity.this, "新人引导.新人引导.关闭");
                // Reset to empty so that a value of "ad" left from an earlier video is not sent
                // with a close report.
                mNewUserType = "";
                watchCloseCoinAd();
            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... mInputContent) {

            }
        });
    }

    /**
     * Asks the server which reward video to play for the guide. Once that video closes,
     * watchCoinAd is reported with type "ad", the same as on other channels.
     */
    private void getJLAdSetFromOppoNewUserGuide() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyWalletActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel backAdTypeModel = result.getData();
                            if (backAdTypeModel != null) {
                                // Only "ylh" picks the first loader; any other value, including
                                // empty, plays the "CSJ" video.
                                String type = backAdTypeModel.getNextAdType();
                                if (!TextUtils.isEmpty(type) && "ylh".equals(type)) { // 优量汇
                                    loadYLHJiliVideoUtils.play(MyWalletActivity.this);
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            mNewUserType = "ad";
                                            watchCoinAd();
                                        }
                                    });
                                } else { // 穿山甲
                                    // Fallback branch: every type except "ylh" ends up here.
                                    loadCSJiliVideoUtils.play(MyWalletActivity.this);
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            mNewUserType = "ad";
                                            watchCoinAd();
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyWalletActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    //领取奖励提现引导
    private void newUserBIGRBWinToWalletDialog() {
        // Last guide dialog; its confirm is the only path in this class to finishNewUserGuideTask.
        NewUserBIGRBWinToWalletDialog newUserBIGRBWinToWalletDialog = NewUserBIGRBWinToWalletDialog.newInstance();
        newUserBIGRBWinToWalletDialog.setData(this);
        newUserBIGRBWinToWalletDialog.showDialog(getFragmentManager());
        newUserBIGRBWinToWalletDialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {//知道了
                MyApplication.logEvent(MyWalletActivity.this, "新人引导.新人引导.知道了");
                // Marks the guide as done on the server; the local state flips to "0" only if that
                // call succeeds.
                finishNewUserGuideTask();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSendCode() {

            }

            @Override
            public void onInputConfirm(String... mInputContent) {

            }
        });
    }

    /**
     * Reports a watched video using mNewUserType. Unlike the other requests, it is not passed
     * through RxUtil.bindLifecycleAndApplySchedulers, and its toasts use the application instance
     * instead of the activity.
     */
    private void watchCoinAd() {
        // The type is put right after initMap resets the shared map, and before getParamMap reads
        // that map.
        RxDataInstance.getInstance().initMap(this).put("type", mNewUserType);
        HttpManager.getInstance()
                .getApi()
                .watchCoinAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchCoinAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(WatchCoinAdResult result) {
                        // On success the returned data is read but not used, so a watched video
                        // does not move the guide forward in this class.
                        if (result.getResultCode() == 0) {
                            result.getData();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    //关闭弹框时接口调用
    private void watchCloseCoinAd() {
        // Sends the same watchCoinAd request as watchCoinAd(), and it runs after onCancel has
        // reset mNewUserType to empty.
        RxDataInstance.getInstance().initMap(this).put("type", mNewUserType);
        HttpManager.getInstance()
                .getApi()
                .watchCoinAd(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<WatchCoinAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(WatchCoinAdResult result) {
                        // On success the guide is fetched again, so the server's next step decides
                        // which dialog follows the close.
                        if (result.getResultCode() == 0) {
                            guideDialog();
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }


    /**
     * Asks the server which interstitial network to use on entry. A "csj" or "ylh" answer shows
     * that interstitial after 1000 ms, and any other or empty answer shows nothing.
     */
    private void showMyWalletInsertAdType() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .myWalletInsertAdType(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyWalletActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel withdrawSetModel = result.getData();
                            if (withdrawSetModel != null) {
                                // The variable name says withdraw settings, but the value is the
                                // network type read from BackAdTypeModel.
                                String type = withdrawSetModel.getNextAdType();
                                if (!TextUtils.isEmpty(type)) {
                                    switch (type) {
                                        case "csj":
                                            // The 1000 ms delay holds the interstitial back until
                                            // the screen has been visible for a moment after the
                                            // response.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
                                                    loadCsjInsertAdUtils.load(MyWalletActivity.this, "YOUR_CSJ_INSERT_AD_ID");
                                                    loadCsjInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                        case "ylh":
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                                                    loadYlhInsertAdUtils.load(MyWalletActivity.this, "YOUR_YLH_INSERT_AD_ID");
                                                    loadYlhInsertAdUtils.showInterActionAdVideo();
                                                }
                                            }, 1000);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(MyWalletActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Chooses the interstitial from a stored flag: an empty value shows "YLH", and any other value
     * shows "CSJ" and clears the flag.
     */
    private void showIntoInsertAd() {
        // This branch leaves the flag unchanged, so while it stays empty every call takes the
        // "YLH" path.
        if (TextUtils.isEmpty(SpUtil.find("key_my_wallet_into_insert_ad"))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
                    loadYlhInsertAdUtils.load(MyWalletActivity.this, "YOUR_YLH_INSERT_AD_ID");
                    loadYlhInsertAdUtils.showInterActionAdVideo();
                }
            }, 1000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
                    loadCsjInsertAdUtils.load(MyWalletActivity.this, "YOUR_CSJ_INSERT_AD_ID");
                    loadCsjInsertAdUtils.showInterActionAdVideo();
                    // The flag is cleared only after the "CSJ" ad has been requested, so the next
                    // call goes back to the "YLH" path.
                    SpUtil.saveOrUpdate("key_my_wallet_into_insert_ad", "");
                }
            }, 1000);
        }
    }

    /**
     * The back button closes the screen at once, without showing the back interstitial.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    //显示返回插屏广告
    private void showBackInsertAdView() {
        // Alternates networks through the stored flag: an empty flag shows "YLH" and sets the flag
        // to "1", and a flag of "1" shows "CSJ" and clears it. Example: calls one, two and three
        // show YLH, CSJ and YLH.
        if (TextUtils.isEmpty(SpUtil.find("key_my_wallet_back_insert_ad"))) {
            loadYlhInsertAdUtils = LoadYlhInsertAdUtils.getInstance();
            loadYlhInsertAdUtils.load(MyWalletActivity.this, "YOUR_YLH_INSERT_AD_ID");
            loadYlhInsertAdUtils.showInterActionAdVideo();
            // Clicking anywhere on the ad closes this screen, so the interstitial also serves as
            // the exit from the wallet.
            loadYlhInsertAdUtils.setItemAllClickListener(new LoadYlhInsertAdUtils.OnItemAllClickListener() {
                @Override
                public void onItemAllClickListener() {
                    finish();
                }
            });
            // The flag is written right after the ad is requested, so the next call switches
            // networks whether or not the ad was actually shown.
            SpUtil.saveOrUpdate("key_my_wallet_back_insert_ad", "1");
        } else {
            loadCsjInsertAdUtils = LoadCsjInsertAdUtils.getInstance();
            loadCsjInsertAdUtils.load(MyWalletActivity.this, "YOUR_CSJ_INSERT_AD_ID");
            loadCsjInsertAdUtils.showInterActionAdVideo();
            loadCsjInsertAdUtils.setItemAllClickListener(new LoadCsjInsertAdUtils.OnItemAllClickListener() {
                @Override
                public void onItemAllClickListener() {
                    finish();
                }
            });
            SpUtil.saveOrUpdate("key_my_wallet_back_insert_ad", "");
        }
    }


    /**
     * Returns true on the first call of a calendar day and records that date; later calls on the
     * same day find the stored date and return false.
     */
    public static boolean isToday() {
        String lastDay = SpUtil.find("wallet_today");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String today = format.format(new Date(System.currentTimeMillis()));
        // Dates are compared as "yyyyMMdd" strings in the default time zone, so the answer resets
        // at local midnight.
        if (!TextUtils.isEmpty(lastDay) && today.equals(lastDay)) {
            return false;
        }
        // Reached for an empty stored value or a stored value from another day; the date is
        // updated before true is returned.
        SpUtil.saveOrUpdate("wallet_today", today);
        return true;
    }


    /**
     * The parent handles the event first, and the switch on the tag string then adds this screen's
     * own reactions.
     */
    @Override
    public void onMessageEventMain(BaseEvent event) {
        super.onMessageEventMain(event);
        String tagString = event.getTagString();
        Bundle data = (Bundle) event.getData();
        switch (tagString) {
            // A successful conversion shows the red dot. Nothing in this class hides it again.
            case "convertSuccess":
                redPoint.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Closes the guide on the server. On success it stores the guide as finished and asks other
     * screens to reload.
     */
    private void finishNewUserGuideTask() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .finishNewUserGuideTask(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyWalletActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            // State "0" makes later guideDialog calls skip the fetch, which ends
                            // the guide for good.
                            SpUtil.saveOrUpdate("key_new_user_task_state", "0");
                            SpUtil.saveOrUpdate("key_new_wechat_withdraw", "finish");
                            SpUtil.saveOrUpdate("key_load_send", "");
                            // Broadcasts "loadData" with no payload, so screens that listen for it
                            // refresh.
                            BaseEventManager.post(null, "loadData");
                        } else {
                            ToastUtils.showShortToast(MyWalletActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Called both from the intro's confirm and from guide step "2"; either way it opens the detail
     * dialog when data comes back.
     */
    private void getNewUserPacketDetail() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance()
                .getApi()
                .getNewUserPacketDetail(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<NewUserPacketDetailResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyWalletActivity.this, baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onDataNext(NewUserPacketDetailResult result) {
                        if (result.getResultCode() == 0) {
                            NewUserPacketDetailModel data = result.getData();
                            // A success with no data opens no dialog and shows no message, so the
                            // guide stops at this step until the next resume.
                            if (data != null) {
                                newUserBIGRBDtlDialog(data);
                            }
                        } else {
                            ToastUtils.showShortToast(MyWalletActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

}
