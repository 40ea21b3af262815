/*
 * Runs the reward screen that plays a rewarded video, locks a random coin reward and then shows
 * the result. initContentView loads both video helpers, calls randomGoldShow to fill mCoin and the
 * header texts, and calls initAdTime, which picks a video after 2.5 seconds. Closing any video
 * swaps llNormalLayout for llAutoOpenGetWinLayout and calls lockRandomCoin. On success that calls
 * getRandomGoldShowMsg, which loads a message ad into mExpressContainer and shows the awarded
 * coins. Every request first prepares the shared RxDataInstance parameter map with initMap, then
 * reads it through getParamMap.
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
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.RandomGoldModel;
import com.teldeza.sykq.model.RandomGoldResult;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RandomGoldAutoIntoAdActivity extends BaseActivity {
    @BindView(R.id.tv_my_gold_and_money)
    TextView tvMyGoldAndMoney;
    @BindView(R.id.tv_send_gold)
    TextView tvSendGold;
    @BindView(R.id.ll_normal_layout)
    LinearLayout llNormalLayout;
    @BindView(R.id.ll_auto_open_get_win_layout)
    LinearLayout llAutoOpenGetWinLayout;
    /**
     * Coin amount taken from the randomShowWinMsg response. It stays null until that response
     * arrives, and lockRandomCoin and getRandomGoldShowMsg both send it as the coin parameter.
     */
    private String mCoin;
    @BindView(R.id.tv_auto_gold_num)
    TextView tvAutoGoldNum;
    @BindView(R.id.xt_auto_msg)
    XTextView xtAutoMsg;
    @BindView(R.id.ll_auto_ad_layout)
    LinearLayout llAutoAdLayout;
    /**
     * Set only after getRandomGoldShowMsg succeeds, which is why onDestroy checks it for null
     * before releasing the ad view.
     */
    private LoadCsjMsgUtilsss csjMsgInstance;
    @BindView(R.id.view_ad)
    FrameLayout mExpressContainer;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Read once in initContentView. When it is empty, the next non-OPPO play uses the YLH video;
     * any other value uses CSJ. The close listeners store the opposite value, so the two videos
     * alternate across visits to this screen.
     */
    private String intoAdType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_random_auto_open_get_bmb_normal;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initContentView() {

        // The message-ad container is shown only when the stored stream_status is exactly "0";
        // null, empty or any other value hides it.
        String string = SpUtil.find("stream_status");
        if (string != null && !string.isEmpty() && string.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }

        intoAdType = SpUtil.find("key_into_ad_type");
        // Both rewarded-video helpers are loaded up front, so either one is ready when initAdTime
        // decides 2.5 seconds later which to play.
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        loadYLHJiliVideoUtils.load(this, "");

        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(this, "");

        // randomGoldShow fills mCoin asynchronously while initAdTime waits; lockRandomCoin later
        // sends whatever mCoin holds when a video is closed.
        randomGoldShow();
        initAdTime();


    }

    /**
     * Asks the server which rewarded video to play on the OPPO channel, then plays it. Unlike the
     * non-OPPO path in initAdTime, this path never changes the stored key_into_ad_type.
     */
    private void getJLAdSetFromOppo() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        // A result code of 0 counts as success; any other code only shows the
                        // server's error message.
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();

                            if (data != null) {
                                String nextAdType = data.getNextAdType();

                                // Only an exact "ylh" selects the YLH video; null, empty or any
                                // other value, such as "csj", falls through to CSJ. If data is
                                // null, no video plays and the layouts stay as they are.
                                if (TextUtils.isEmpty(nextAdType) || !"ylh".equals(nextAdType)) {
                                    loadCSJiliVideoUtils.play(RandomGoldAutoIntoAdActivity.this);
                                    // The layout swap and the lock request wait for the close
                                    // callback, so the reward is locked only after the video has
                                    // been dismissed.
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            try {
                                                llNormalLayout.setVisibility(View.GONE);
                                                llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                                lockRandomCoin();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    loadYLHJiliVideoUtils.play(RandomGoldAutoIntoAdActivity.this);
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            try {
                                                llNormalLayout.setVisibility(View.GONE);
                                                llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                                lockRandomCoin();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            }


                        } else {
                            ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }

                    }
                });
    }

    /**
     * Fetches the coin amount on offer and the user's balance, keeps the amount in mCoin and
     * writes both into the header text views. Server error results are toasted and transport
     * exceptions are ignored.
     */
    private void randomGoldShow() {
        // initMap prepares the shared parameter map on the RxDataInstance singleton and must run
        // before getParamMap is read for the request.
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi().randomShowWinMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RandomGoldResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(RandomGoldResult result) {
                        if (result.getResultCode() == 0) {
                            RandomGoldModel data = result.getData();
                            if (data != null) {
                                mCoin = data.getCoin();
                                tvSendGold.setText("\u83b7\u5f97" + data.getCoin() + "\u91d1\u5e01");
                                tvMyGoldAndMoney.setText("\u6211\u7684\u91d1\u5e01" + data.getUserCoin() + " \u7ea6\u00a5" + data.getConvertPrice());
                            }

                        } else {
                            ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Waits 2500 ms, then picks a rewarded video. On the OPPO channel the server decides.
     * Otherwise an empty intoAdType plays YLH and stores "csj", and a non-empty one plays CSJ and
     * stores "". For example, the first visit with nothing stored plays YLH, the next plays CSJ,
     * and the one after that YLH again.
     */
    private void initAdTime() {
        // new Handler() binds to the looper of the thread that calls initAdTime, so the delayed ad
        // calls run on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UtilsIsOppoChannel.isOppo(RandomGoldAutoIntoAdActivity.this)) {
                    getJLAdSetFromOppo();
                }else if (TextUtils.isEmpty(intoAdType)) {
                    loadYLHJiliVideoUtils.play(RandomGoldAutoIntoAdActivity.this);
                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                        @Override
                        public void onAdCloseListenerListener() {
                            try {
                                // Only the stored value changes here; the intoAdType field keeps
                                // the value read at start, so the switch takes effect the next
                                // time this screen opens.
                                SpUtil.saveOrUpdate("key_into_ad_type", "csj");
                                llNormalLayout.setVisibility(View.GONE);
                                llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                lockRandomCoin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    loadCSJiliVideoUtils.play(RandomGoldAutoIntoAdActivity.this);
                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                        @Override
                        public void onAdCloseListenerListener() {
                            try {
                                SpUtil.saveOrUpdate("key_into_ad_type", "");
                                llNormalLayout.setVisibility(View.GONE);
                                llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                lockRandomCoin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        }, 2500);
    }

    /**
     * Sends mCoin to lock the offered coins. Only a 0 result code goes on to getRandomGoldShowMsg,
     * so the result texts and the message ad appear only after the lock succeeds.
     */
    private void lockRandomCoin() {
        // The coin entry is put on the map that initMap returns, after it is prepared and before
        // getParamMap is read for the request.
        RxDataInstance.getInstance().initMap(this).put("coin", mCoin);
        HttpManager.getInstance().getApi().lockRandomCoin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(BaseResult result) {
                        if (result.getResultCode() == 0) {
                            getRandomGoldShowMsg();
                        } else {
                            ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });

    }

    /**
     * Fetches the awarded amount and the new balance, loads a message ad into mExpressContainer,
     * and wires the ad's click codes to show or hide llAutoAdLayout.
     */
    private void getRandomGoldShowMsg() {
        RxDataInstance.getInstance().initMap(this).put("coin", mCoin);
        HttpManager.getInstance().getApi().getRandomGoldShowMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RandomGoldResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(RandomGoldResult result) {
                        if (result.getResultCode() == 0) {
                            try {
                                RandomGoldModel data = result.getData();
                                int screenWidth = DeviceUtil.getWidth(RandomGoldAutoIntoAdActivity.this);
                                // Ad width in dp is the screen width in dp minus 64. For example,
                                // if px2dp gives 360 for the screen, w is 296. The height passed
                                // to load is 142.
                                int w = DeviceUtil.px2dp(RandomGoldAutoIntoAdActivity.this, screenWidth) - 64;
                                csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
                                csjMsgInstance.load(RandomGoldAutoIntoAdActivity.this, mExpressContainer, w, 142, "945989212");
                                csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
                                    @Override
                                    public void onItemAllClickListener(int mClick) {
                                        // Code 1 slides llAutoAdLayout up from the bottom only
                                        // when it is not already visible, so a repeated 1 does not
                                        // restart the animation. Code 2 hides it, and other codes
                                        // do nothing.
                                        switch (mClick) {
                                            case 1:
                                                try {
                                                    if (llAutoAdLayout.getVisibility() != View.VISIBLE) {
                                                        llAutoAdLayout.setVisibility(View.VISIBLE);
                                                        if (mExpressContainer != null) {
                                                            Animation animation = AnimationUtils.loadAnimation(RandomGoldAutoIntoAdActivity.this, R.anim.dialog_bottom_up);
                                                            llAutoAdLayout.startAnimation(animation);
                                                            animation.setDuration(600);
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

                                // The message ad is loaded even when data is null; only the text
                                // updates are skipped.
                                if (data != null) {
                                    tvAutoGoldNum.setText("" + data.getCoinAward());
                                    // Inside the string given to XTextView, the converted price
                                    // sits between the sRed and eFont markers.
                                    xtAutoMsg.setText("\u6211\u7684\u91d1\u5e01\uff1a" + data.getUserCoin() + "\uff08\u7ea6\u7b49\u4e8esRed" + data.getConvertPrice() + "eFont\uff09");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showShortToast(RandomGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * The tv_my_know button only finishes the screen; onDestroy then releases the message ad.
     */
    @OnClick(R.id.tv_my_know)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // csjMsgInstance stays null if getRandomGoldShowMsg never succeeded, hence the check
        // before destroyView. The container is then emptied of any ad views it still holds.
        if (csjMsgInstance != null) {
            csjMsgInstance.destroyView();
        }
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
    }
}
