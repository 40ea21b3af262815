/*
 * Shows a bubble-coin reward screen that plays a rewarded video automatically and then switches to
 * a result view with an embedded ad. On entry it preloads both video providers, fetches the reward
 * preview for the index passed in the intent, and 2.5 seconds later plays one video. The provider
 * comes from the server on Oppo devices; on other devices it alternates through a value kept in
 * SpUtil. Closing the video locks the coin on the server, and success loads the result data and
 * the message ad. The result view can also start a paid ad-cancel flow that builds a WeChat pay
 * request from server fields and sends it.
 */
package com.teldeza.sykq.activitys.mine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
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

import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.dialog.BaseDialogFragment;
import com.teldeza.sykq.dialog.PayCancelAdDialog;
import com.teldeza.sykq.model.BackAdTypeModel;
import com.teldeza.sykq.model.BackAdTypeResult;
import com.teldeza.sykq.model.ClickCancelAdModel;
import com.teldeza.sykq.model.ClickCancelAdResult;
import com.teldeza.sykq.model.RandomGoldModel;
import com.teldeza.sykq.model.RandomGoldResult;
import com.teldeza.sykq.model.UserPayResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.Skip;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.utils.UtilsIsVisitor;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCSJiliVideoUtils;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.teldeza.sykq.views.LoadYLHJiliVideoUtils;
import com.teldeza.sykq.views.XTextView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BubbleGoldAutoIntoAdActivity extends BaseActivity {

    /**
     * Ad host container. It is visible only when the stored stream_status is "0".
     * getBubbleGoldShowMsg loads the message ad into it, and onDestroy empties it.
     */
    @BindView(R.id.view_ad)
    FrameLayout mExpressContainer;

    /**
     * Read once in initContentView and checked again when the message ad reports it is shown. The
     * same "0" rule therefore controls both the container and the animated ad layout.
     */
    private String streamStatus;

    /**
     * Alternation state for non-Oppo devices, read once on entry. An empty or missing value plays
     * the YLH video, and any other value plays the CSJ one. Each close listener then stores the
     * opposite value for the next entry.
     */
    private String intoAdType;
    private LoadYLHJiliVideoUtils loadYLHJiliVideoUtils;
    private LoadCSJiliVideoUtils loadCSJiliVideoUtils;
    /**
     * Bubble index from the launching intent. It is sent as "index" by randomGoldShow,
     * lockRandomCoin and getBubbleGoldShowMsg, so all three calls refer to the same bubble.
     */
    private String mIndex;

    @BindView(R.id.tv_my_gold_and_money)
    TextView tvMyGoldAndMoney;
    @BindView(R.id.ll_auto_open_get_win_layout)
    LinearLayout llAutoOpenGetWinLayout;
    @BindView(R.id.ll_normal_layout)
    LinearLayout llNormalLayout;
    @BindView(R.id.tv_send_gold)
    TextView tvSendGold;
    @BindView(R.id.xt_auto_msg)
    XTextView xtAutoMsg;
    @BindView(R.id.tv_auto_gold_num)
    TextView tvAutoGoldNum;
    @BindView(R.id.ll_cancel_ad_layout)
    RelativeLayout llCancelAdLayout;
    @BindView(R.id.ll_auto_ad_layout)
    LinearLayout llAutoAdLayout;
    private String mCoin;
    /**
     * Kept as a field so onDestroy can call destroyView on the message ad loaded in
     * getBubbleGoldShowMsg.
     */
    private LoadCsjMsgUtilsss csjMsgInstance;


    @Override
    protected void initActionBar() {

    }

    /**
     * Order matters here. The pay request object must exist before any userPay response arrives.
     * Both video providers are asked to load before initAdTime schedules playback 2.5 seconds
     * later.
     */
    @Override
    protected void initContentView() {

        streamStatus = SpUtil.find("stream_status");
        // Null and empty are checked first, so a missing preference hides the container instead of
        // throwing. For example, null or "1" gives GONE, and "0" gives VISIBLE.
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }

        // A single PayReq is created for the whole screen; genPayReq overwrites its fields on
        // every pay response, and sendPayReq sends that same object.
        req = new PayReq();
        if (getIntent() != null) {
            // If the extra is absent, mIndex stays null and is still put into the request maps as
            // the index.
            mIndex = getIntent().getStringExtra("mBubbleAutoIntoAdType");
        }
        // Read before initAdTime's delayed task runs, so a value written by a close listener
        // during this visit only affects the next entry.
        intoAdType = SpUtil.find("key_into_ad_type");
        //预加载优量汇激励视频
        loadYLHJiliVideoUtils = LoadYLHJiliVideoUtils.getInstance();
        // Preloads through the shared singleton; the later play call works on this same instance.
        loadYLHJiliVideoUtils.load(this, "");

        //预加载穿山甲激励视频
        loadCSJiliVideoUtils = LoadCSJiliVideoUtils.getInstance();
        loadCSJiliVideoUtils.load(this, "");

        //进入页获取
        randomGoldShow();

        //初始化进入激励视频
        initAdTime();
    }

    /**
     * Fetches the preview for the normal layout: the coin award and the user's current coins and
     * their converted price. It does not change which layout is visible.
     */
    private void randomGoldShow() {
        // The parameter map lives on the shared RxDataInstance singleton. Each request builds it
        // and reads it back with getParamMap immediately, so the build and the read are not split
        // by other code.
        RxDataInstance.getInstance().initMap(this)
                .put("index", mIndex);
        HttpManager.getInstance().getApi()
                .bubbleShowWinMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RandomGoldResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }){
                    @Override
                    public void onDataNext(RandomGoldResult result) {
                        // A result code of 0 means success. Any other code only shows the server
                        // message, and the texts keep their layout defaults.
                        if (result.getResultCode() == 0) {
                            RandomGoldModel data = result.getData();
                            if (data != null) {
                               mCoin = data.getCoin();
                                // With a coin award of 50, the text becomes "获得50金币".
                                tvSendGold.setText("获得" + data.getCoinAward()+"金币");
                                // With 1200 user coins and a convert price of 0.12, the text
                                // becomes "我的金币1200 约¥0.12".
                                tvMyGoldAndMoney.setText("我的金币" + data.getUserCoin()+" 约" + "¥" + data.getConvertPrice());
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The no-argument Handler posts to the looper of the calling thread, which is the activity's
     * thread here, so play runs on the UI thread 2500 ms after entry.
     */
    private void initAdTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception while choosing or starting a video is printed and swallowed. No
                // close listener is then set, so lockRandomCoin is not reached on that path.
                try {
                    //先判断设备是否是Oppo类型的，如果是，就去调接口判断播放优量汇还是穿山甲激励视频, 如果不是，则走正常判断
                    if (UtilsIsOppoChannel.isOppo(BubbleGoldAutoIntoAdActivity.this)) {
                        getJLAdSetFromOppo();
                    } else {
                        // 优量汇与穿山甲激励视频交替播放
                        if (TextUtils.isEmpty(intoAdType)) {
                            //优量汇激励视频
                            loadYLHJiliVideoUtils.play(BubbleGoldAutoIntoAdActivity.this);
                            // The listener is attached after play is called. It relies on the
                            // provider calling it later, when the video is closed.
                            loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                @Override
                                public void onAdCloseListenerListener() {
                                    // Trace: the stored value is empty, so YLH plays; closing it
                                    // stores "csj". The next entry plays CSJ, and closing that one
                                    // stores "" again.
                                    SpUtil.saveOrUpdate("key_into_ad_type", "csj");
                                    lockRandomCoin();
                                }
                            });
                        } else {
                            loadCSJiliVideoUtils.play(BubbleGoldAutoIntoAdActivity.this);
                            loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                @Override
                                public void onAdCloseListenerListener() {
                                    SpUtil.saveOrUpdate("key_into_ad_type", "");
                                    lockRandomCoin();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2500);

    }

    /**
     * Asks the server which provider to use on Oppo devices. Unlike the alternating branch, it
     * never writes key_into_ad_type.
     */
    private void getJLAdSetFromOppo() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi()
                .getJLAdSetFromOppo(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BackAdTypeResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }){
                    @Override
                    public void onDataNext(BackAdTypeResult result) {
                        if (result.getResultCode() == 0) {
                            BackAdTypeModel data = result.getData();
                            if (data != null) {
                                String nextAdType = data.getNextAdType();
                                // Only the exact value "ylh" chooses YLH. Null, empty, "csj" or
                                // any other value falls to the CSJ branch.
                                if (!TextUtils.isEmpty(nextAdType) && "ylh".equals(nextAdType)) {
                                    //优量汇激励视频
                                    loadYLHJiliVideoUtils.play(BubbleGoldAutoIntoAdActivity.this);
                                    loadYLHJiliVideoUtils.setAdCloseListener(new LoadYLHJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            lockRandomCoin();
                                        }
                                    });
                                } else {
                                    // 穿山甲激励视频
                                    loadCSJiliVideoUtils.play(BubbleGoldAutoIntoAdActivity.this);
                                    loadCSJiliVideoUtils.setAdCloseListener(new LoadCSJiliVideoUtils.OnAdCloseListener() {
                                        @Override
                                        public void onAdCloseListenerListener() {
                                            // In this branch the normal layout is hidden right
                                            // when the video closes, before the lock request
                                            // completes. If the lock fails, neither layout is then
                                            // visible.
                                            llNormalLayout.setVisibility(View.GONE);
                                            lockRandomCoin();
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Reached only from the video close listeners. A successful lock swaps the normal layout for
     * the result layout and then loads the result data. A failure leaves the layouts alone and
     * shows the server message.
     */
    private void lockRandomCoin() {
        RxDataInstance.getInstance().initMap(this)
                .put("index", mIndex);
        HttpManager.getInstance().getApi()
                .lockBubbleCoin(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<BaseResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }){
                    @Override
                    public void onDataNext(BaseResult result) {

                        if (result.getResultCode() == 0) {
                            try {
                                // The null checks guard the bound views, since the response may
                                // arrive while the views are not bound.
                                if (llNormalLayout != null) {
                                    llNormalLayout.setVisibility(View.GONE);
                                }
                                if (llAutoOpenGetWinLayout != null) {
                                    llAutoOpenGetWinLayout.setVisibility(View.VISIBLE);
                                }
                                // The result-data request starts only after the lock succeeds, so
                                // the result view always reflects the locked coin.
                                getBubbleGoldShowMsg();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }

                });
    }

    /**
     * Loads the result data and the message ad into mExpressContainer. The ad width is the screen
     * width in dp minus 64, and the height is fixed at 142. If px2dp gives 360, the ad is
     * requested at 296 by 142.
     */
    private void getBubbleGoldShowMsg() {
        RxDataInstance.getInstance().initMap(this)
                .put("index", mIndex);
        HttpManager.getInstance().getApi()
                .getBubbleGoldShowMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<RandomGoldResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }){
                    @Override
                    public void onDataNext(RandomGoldResult result) {
                        if (result.getResultCode() == 0) {
                            try {
                                RandomGoldModel data = result.getData();
                                int width = DeviceUtil.getWidth(BubbleGoldAutoIntoAdActivity.this);
                                int widthDp = DeviceUtil.px2dp(BubbleGoldAutoIntoAdActivity.this, width);

                                // The message ad is loaded even when data is null, because the
                                // load does not depend on the response body.
                                csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
                                csjMsgInstance.load(BubbleGoldAutoIntoAdActivity.this,
                                        mExpressContainer,
                                        widthDp - 64,
                                        142,
                                        "YOUR_CSJ_AD_SLOT_ID");

                                // Type 1 means the ad is shown and type 2 means it is closed;
                                // other types are ignored.
                                csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
                                    @Override
                                    public void onItemAllClickListener(int type) {
                                        switch (type) {
                                            case 1: {
                                                try {
                                                    // 展示
                                                    if (llAutoAdLayout.getVisibility() != View.VISIBLE) {
                                                        // Same "0" rule as initContentView, so the ad layout
                                                        // never appears when the container was hidden.
                                                        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
                                                            llAutoAdLayout.setVisibility(View.VISIBLE);
                                                            if (mExpressContainer != null) {
                                                                Animation animation = AnimationUtils.loadAnimation(BubbleGoldAutoIntoAdActivity.this, R.anim.dialog_bottom_up);
                                                                llAutoAdLayout.startAnimation(animation);
                                                                animation.setDuration(600);
                                                            }
                                                        }
                                                    }
                                                } catch (Resources.NotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            break;
                                            case 2: {
                                                // 关闭
                                                try {
                                                    // Closing hides the whole ad layout, and a later
                                                    // show event can reveal it again with the animation.
                                                    llAutoAdLayout.setVisibility(View.GONE);
                                                } catch (Resources.NotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            break;
                                            default:
                                                break;
                                        }
                                    }
                                });

                                if (data != null) {
                                    // Appending an empty string turns the award into text, so
                                    // setText gets a String rather than an int, which would be
                                    // read as a resource id.
                                    tvAutoGoldNum.setText(data.getCoinAward()+"");
                                    // The sRed and eFont text around the price is passed to
                                    // XTextView as written.
                                    xtAutoMsg.setText("我的金币：" + data.getUserCoin() + "（约等于sRed" + data.getConvertPrice() + "eFont）");

                                    Integer adAbortStatus = data.getAdAbortStatus();
                                    // The Integer is checked for null before unboxing. Only 0
                                    // shows the ad-cancel entry; null or any other value hides it.
                                    if (adAbortStatus != null && adAbortStatus == 0) {
                                        llCancelAdLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        llCancelAdLayout.setVisibility(View.GONE);
                                    }

                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bubble_auto_open_get_bmb_normal;
    }

    /**
     * The message ad is destroyed before its container is emptied, and both are guarded because
     * the ad may never have loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (csjMsgInstance != null) {
            csjMsgInstance.destroyView();
        }
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
        }
    }

    /**
     * Visitors are sent to WeChat login instead of the cancel flow, and tv_my_know simply closes
     * the screen.
     */
    @OnClick({R.id.ll_cancel_ad_layout, R.id.tv_my_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_ad_layout:
                if (UtilsIsVisitor.isVisitor(this)) {
                    Skip.toActivity(this, WeChatLoginActivity.class);
                } else {
                    cancelAd();
                }
                break;
            case R.id.tv_my_know:
                finish();
                break;
        }
    }

    /**
     * Fetches the price details for removing ads and opens the pay dialog only when the response
     * carries data.
     */
    private void cancelAd() {
        RxDataInstance.getInstance().initMap(this);
        HttpManager.getInstance().getApi()
                .clickCancelAd(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<ClickCancelAdResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }) {
                    @Override
                    public void onDataNext(ClickCancelAdResult result) {
                        if (result.getResultCode() == 0) {
                            ClickCancelAdModel data = result.getData();
                            if (data != null) {
                                showPayCancelAdDialog(data);
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Only onConfirm does anything: it tags the payment as an ad cancel and starts userPay. The
     * other dialog callbacks are left empty.
     */
    private void showPayCancelAdDialog(ClickCancelAdModel data) {
        PayCancelAdDialog dialog = PayCancelAdDialog.newInstance();
        dialog.setData(this, data);
        dialog.showDialog(getFragmentManager());
        dialog.setOnDialogListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                // mUserPayType must be set before userPay runs, because userPay sends it as the
                // "type" parameter.
                mUserPayType = AD_CANCEL_WX_PAY_TYPE;
                userPay();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onInputConfirm(String... args) {

            }

            @Override
            public void onSendCode() {

            }
        });
    }

    /*==========支付业务Start======================*/
    private String mUserPayType;
    /**
     * The value the server receives as the pay type for an ad-cancel payment.
     */
    private static final String AD_CANCEL_WX_PAY_TYPE = "adAbort";
    /**
     * Shared between genPayReq, which fills it, and sendPayReq, which sends it. The two calls must
     * run in that order.
     */
    private PayReq req;
    /**
     * Copied out of the pay response so sendPayReq can register the API with the same app id the
     * request carries.
     */
    private String appid;

    // 支付
    private void userPay() {
        // Sends only the pay type; the server replies with the signed fields that the WeChat pay
        // request needs.
        RxDataInstance.getInstance().initMap(this)
                .put("type", mUserPayType);
        HttpManager.getInstance().getApi()
                .userPay(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<UserPayResult>(new HttpErrorHandler(){
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable throwable) {

                    }
                }){
                    @Override
                    public void onDataNext(UserPayResult result) {
                        if (result.getResultCode() == 0) {
                            Map<String, String> data = result.getData();
                            if (data != null) {
                                // genPayReq must run before sendPayReq, or sendPayReq would send
                                // stale or empty fields and register a stale app id.
                                genPayReq(data);
                                sendPayReq();
                            }
                        } else {
                            ToastUtils.showShortToast(BubbleGoldAutoIntoAdActivity.this, result.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Maps the server's lowercase keys onto PayReq fields, for example "prepayid" to prepayId and
     * "package" to packageValue. A missing key leaves that field null.
     */
    private void genPayReq(Map<String, String> data) {
        appid = data.get("appid");
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.nonceStr = data.get("noncestr");
        req.prepayId = data.get("prepayid");
        req.packageValue = data.get("package");
        req.timeStamp = data.get("timestamp");
        req.sign = data.get("sign");
    }

    /**
     * If WeChat is not installed, it shows a toast and returns without sending, so the request
     * filled by genPayReq is left unsent.
     */
    private void sendPayReq() {
        if (!isWeixinAvilible(this)) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The API is created without an app id and then registered with the one from the pay
        // response. Registration has to come before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(appid);
        api.sendReq(req);
    }

    /**
     * Scans the installed package list and returns true at the first package named com.tencent.mm.
     * A null or empty list, or no match, returns false.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    /*==========支付业务End======================*/

}
