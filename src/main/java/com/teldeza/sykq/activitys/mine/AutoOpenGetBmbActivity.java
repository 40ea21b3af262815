/*
 * Shows a reward screen that plays a rewarded video ad 2.5 seconds after opening, then asks the
 * server for a coin award and swaps the normal layout for a win layout with a feed ad. It consumes
 * values left in SpUtil: the ad data JSON (read, then cleared), the "key_into_ad_type" flag that
 * chooses between the two video players, and "stream_status", which gates the feed ad container
 * and its popup. On the OPPO channel the server picks the video player; elsewhere the flag makes
 * the players take turns across launches. Closing whichever video played is what triggers
 * getLauchCoinAward, which fills the award views and loads the feed ad.
 */
package com.teldeza.sykq.activitys.mine;

import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.AdPlayCheckModel;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.GetLauchCoinAwardModel;
import com.teldeza.sykq.model.GetLauchCoinAwardResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.XTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoOpenGetBmbActivity extends BaseActivity {

    /**
     * Holds the feed ad; shown only when stream_status is "0" and passed to LoadCsjMsgUtilsss once
     * the award succeeds.
     */
    @BindView(R.id.view_ad)
    FrameLayout mExpressContainer;
    @BindView(R.id.ll_normal_layout)
    LinearLayout llNormalLayout;
    @BindView(R.id.tv_send_gold)
    TextView tvSendGold;
    @BindView(R.id.tv_my_gold_and_money)
    TextView tvMyGoldAndMoney;
    @BindView(R.id.ll_auto_open_get_win_layout)
    LinearLayout llAutoOpenGetWinLayout;
    @BindView(R.id.ll_auto_ad_layout)
    LinearLayout llAutoAdLayout;
    @BindView(R.id.tv_auto_gold_num)
    TextView tvAutoGoldNum;
    @BindView(R.id.xt_auto_msg)
    XTextView xtAutoMsg;
    /**
     * Parsed from the "key_is_play_ad_data" preference; stays null when that value is empty, which
     * initData tolerates through its catch.
     */
    private AdPlayCheckModel adData;
    /**
     * Filled with the award payload when getLauchCoinAward gets result code 0.
     */
    private GetLauchCoinAwardModel data;
    private LoadCsjMsgUtilsss csjMsgInstance;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Becomes true only after the award request succeeds.
     */
    private boolean isPlayAdFinish = false;
    private String intoAdType;//判断进入视频时是广点通还是穿山甲
    /**
     * Read once in initContentView and checked again by the feed ad click listener, so both use
     * the same value for the whole visit.
     */
    private String streamStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auto_open_get_bmb;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {
        // Records "over" under this key before any ad is loaded or played.
        SpUtil.saveOrUpdate("key_is_play_ad_over", "over");
        intoAdType = SpUtil.find("key_into_ad_type");
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        // Both video players are preloaded here, since either may be chosen when the delayed
        // runnable fires 2.5 seconds later.
        loadYLHJiliVideoUtils.load(AutoOpenGetBmbActivity.this, "");
        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(AutoOpenGetBmbActivity.this, "");

        Gson gson = new Gson();
        // The JSON is read and then overwritten with an empty string, so the stored ad data is
        // used by only one opening of this screen.
        String json = SpUtil.find("key_is_play_ad_data");
        if (!TextUtils.isEmpty(json)) {
            adData = gson.fromJson(json, new TypeToken<AdPlayCheckModel>() {
            }.getType());
        }
        SpUtil.saveOrUpdate("key_is_play_ad_data", "");
        // Must run after adData is parsed, because it reads the coin and price fields from it.
        initData();
        initAdTime();
        streamStatus = SpUtil.find("stream_status");
        //运营开关：0开启，1关闭
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server which video player to use: "ylh" picks LoadYLHJiliVideoUtils and any other
     * value, empty included, picks LoadCSJiliVideoUtils. If the response data is null nothing
     * plays and no award is requested; a non-zero result code only shows a toast, and network
     * exceptions are ignored.
     */
    private void getJLAdSetFromOppo() {
        // initMap fills the shared parameter map that getParamMap returns, so it has to run before
        // the request is built.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi()
                .getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(AutoOpenGetBmbActivity.this, result.getErrorMessage());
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
                                String nextAdType = data.getNextAdType();
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    //广点通激励视频
                                    loadYLHJiliVideoUtils.play(AutoOpenGetBmbActivity.this);
                                    // Closing the video is the only route from this branch to the
                                    // award request.
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            getLauchCoinAward();
                                        }
                                    });
                                } else {
                                    //穿山甲激励视频
                                    loadCSJiliVideoUtils.play(AutoOpenGetBmbActivity.this);
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            getLauchCoinAward();
                                        }
                                    });
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(AutoOpenGetBmbActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Schedules ad playback 2.5 seconds after startup on a Handler built on the thread that calls
     * it, the UI thread here. Off the OPPO channel the "key_into_ad_type" flag alternates players:
     * an empty flag plays LoadYLHJiliVideoUtils and on close stores "csj"; a non-empty flag plays
     * LoadCSJiliVideoUtils and on close stores "". So launch one uses the first player, launch two
     * the second, launch three the first again. Only emptiness is tested, so any non-empty value
     * selects the second player. If a video is never closed the flag stays as it was.
     */
    private void initAdTime() {
        //延时2.5秒后播放激励视频
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UtilsIsOppoChannel.isOppo(AutoOpenGetBmbActivity.this)) {
                    getJLAdSetFromOppo();
                } else {
                    // intoAdType was read in initContentView, so a flag written by a close
                    // callback affects only the next opening.
                    if (TextUtils.isEmpty(intoAdType)) {
                        loadYLHJiliVideoUtils.play(AutoOpenGetBmbActivity.this);
                        loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                            @Override
                            public void onAdCloseListenerListener() {
                                SpUtil.saveOrUpdate("key_into_ad_type", "csj");
                                getLauchCoinAward();
                            }
                        });
                    } else {
                        loadCSJiliVideoUtils.play(AutoOpenGetBmbActivity.this);
                        loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                            @Override
                            public void onAdCloseListenerListener() {
                                SpUtil.saveOrUpdate("key_into_ad_type", "");
                                getLauchCoinAward();
                            }
                        });
                    }
                }
            }
        }, 2500);
    }

    /**
     * If adData is null, the NullPointerException is caught and printed, and both labels keep
     * their layout text.
     */
    private void initData() {
        try {
            tvSendGold.setText("获得" + adData.getCoin() + "金币");
            tvMyGoldAndMoney.setText("我的金币" + adData.getZebraCoin() + " " + "约¥" + adData.getConvertPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the launch coin award. On result code 0 it stores the payload, sets isPlayAdFinish,
     * swaps llNormalLayout for llAutoOpenGetWinLayout, loads the feed ad into mExpressContainer
     * and shows the award numbers. Other result codes and HTTP errors show a toast; exceptions are
     * ignored.
     */
    private void getLauchCoinAward() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi()
                .getLauchCoinAward(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetLauchCoinAwardResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(AutoOpenGetBmbActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetLauchCoinAwardResult result) {
                        if (result.getResultCode() == 0) {
                            data = result.getData();
                            isPlayAdFinish = true;
                            try {
                                llNormalLayout.setVisibility(View.GONE);
                                llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                GetLauchCoinAwardModel data = result.getData();

                                //广告宽度：屏幕宽度（dp）减64
                                int screenWidthPx = DeviceUtil.getWidth(AutoOpenGetBmbActivity.this);
                                int widthDp = DeviceUtil.px2dp(AutoOpenGetBmbActivity.this, screenWidthPx);
                                // The ad width is the screen width in dp minus 64 dp of margin; a
                                // 360 dp screen gives 296. It is passed with a fixed height of
                                // 142.
                                int width = widthDp - 64;

                                csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
                                csjMsgInstance.load(AutoOpenGetBmbActivity.this, mExpressContainer, width, 142, null);
                                // The feed ad reports a position: 1 reveals llAutoAdLayout with a
                                // slide-up animation, 2 hides it, and any other value does
                                // nothing.
                                csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
                                    @Override
                                    public void onItemAllClickListener(int position) {
                                        switch (position) {
                                            case 1:
                                                try {
                                                    // Skipping the reveal when the layout is already
                                                    // visible stops the animation from restarting on
                                                    // repeated callbacks.
                                                    if (llAutoAdLayout.getVisibility() != View.VISIBLE) {
                                                        //运营开关：0开启，1关闭
                                                        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
                                                            llAutoAdLayout.setVisibility(View.VISIBLE);
                                                            if (mExpressContainer != null) {
                                                                Animation up = AnimationUtils.loadAnimation(AutoOpenGetBmbActivity.this, R.anim.dialog_bottom_up);
                                                                llAutoAdLayout.startAnimation(up);
                                                                // Sets the animation duration to 600 ms.
                                                                up.setDuration(600);
                                                            }
                                                        }
                                                    }
                                                } catch (Resources.NotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            case 2:
                                                try {
                                                    llAutoAdLayout.setVisibility(View.GONE);
                                                } catch (Resources.NotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                        }
                                    }
                                });
                                if (data != null) {
                                    // Appending an empty string turns the award value into text
                                    // before it is set.
                                    tvAutoGoldNum.setText(data.getCoinAward() + "");
                                    xtAutoMsg.setText("我的金币：" + data.getZebraCoin() + "（约等于sRed" + data.getConvertPrice() + "eFont）");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShortToast(AutoOpenGetBmbActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * csjMsgInstance is set only after a successful award, so the null check covers exits before
     * that point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (csjMsgInstance != null) {
            csjMsgInstance.destroyView();
        }
    }

    /**
     * The confirm button on the win layout just closes the screen.
     */
    @OnClick(R.id.tv_my_know)
    public void onViewClicked() {
        finish();
    }
}
