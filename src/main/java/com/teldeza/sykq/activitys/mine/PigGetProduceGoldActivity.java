/*
 * Shows the coins a full piggy bank has produced, with an optional native ad slot under the text.
 * initContentView decides from the stored "stream_status" flag whether the ad container is shown
 * and reads the "adType" extra. It then loads the ad and requests the reward message, in that
 * order. Ad callbacks toggle the surrounding ad layout. The network reply fills the award and
 * balance texts or shows an error toast. The continue button closes the screen.
 */
package com.teldeza.sykq.activitys.mine;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseActivity;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GetTaskPiggyWinMsgModel;
import com.teldeza.sykq.model.GetTaskPiggyWinMsgResult;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.NetworkUtils;
import com.teldeza.sykq.utils.RxUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.teldeza.sykq.views.XTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PigGetProduceGoldActivity extends BaseActivity {
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;

    @BindView(R.id.view_ad)
    FrameLayout mExpressContainer;

    @BindView(R.id.rl_ad_layout)
    RelativeLayout rlAdLayout;

    @BindView(R.id.xt_msg)
    XTextView xtMsg;

    /**
     * Read once in initContentView. Only the value "0" enables the ad container and, later, the
     * slide-up reveal of the ad layout.
     */
    private String streamStatus;

    private LoadCsjMsgUtilsss csjMsgInstance;

    private String mNetType;

    /**
     * Sent unchanged as the "adType" request parameter. It stays null if the extra is missing.
     */
    private String adType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pig_get_produce_gold_layout;
    }

    @Override
    protected void initContentView() {
        streamStatus = SpUtil.find("stream_status");
        // A null, empty or non-"0" flag hides the container, although the ad is still loaded into
        // it.
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        if (getIntent() != null) {
            adType = getIntent().getStringExtra("adType");
        }
        initAdView();
    }

    @Override
    protected void initActionBar() {

    }

    /**
     * The ad listener is set before the request is sent, so both start from initContentView after
     * adType has been read.
     */
    private void initAdView() {
        initMsgAd();
        getTaskPiggyWinMsg();
    }

    private void initMsgAd() {
        Log.e("watchAdDialog", "watchAdDialog: =========111");
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        // Width in dp, leaving a 50 dp margin. For example, a converted screen width of 360 gives
        // 310. The ad height is fixed at 142.
        int adWidth = DeviceUtil.px2dp(this, DeviceUtil.getWidth(this)) - 50;
        csjMsgInstance.load(this, mExpressContainer, adWidth, 142, null);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                // Type 1 reveals the ad layout only if it is not already visible, so repeated
                // callbacks do not restart the animation. Type 2 hides it. Other types are
                // ignored.
                switch (type) {
                    case 1:
                        if (rlAdLayout.getVisibility() != View.VISIBLE) {
                            try {
                                if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
                                    rlAdLayout.setVisibility(View.VISIBLE);
                                    Animation animation = AnimationUtils.loadAnimation(PigGetProduceGoldActivity.this, R.anim.dialog_bottom_up);
                                    if (mExpressContainer != null) {
                                        mExpressContainer.startAnimation(animation);
                                        animation.setDuration(600);
                                    }
                                }
                            } catch (Resources.NotFoundException e) {
                                // A missing animation resource is only logged, and the layout
                                // stays visible without animating.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        rlAdLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 金币任务--看广告（猪的金币满了）
     */
    private void getTaskPiggyWinMsg() {
        // Any connection that is not Wi-Fi, including no connection, is reported as "mobile".
        if (NetworkUtils.isWifiConnected(this)) {
            mNetType = "wifi";
        } else {
            mNetType = "mobile";
        }
        // The parameter map belongs to a shared singleton, so initMap and the puts must run right
        // before getParamMap reads it for this request.
        RxDataInstance.getInstance().initMap(this)
                .put("netType", mNetType)
                .put("adType", adType);
        HttpManager.getInstance().getApi().getTaskPiggyWinMsg(RxDataInstance.getInstance().getParamMap())
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetTaskPiggyWinMsgResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult result) {
                        ToastUtils.showShortToast(PigGetProduceGoldActivity.this, result.getErrorMessage());
                    }

                    // Transport failures are ignored, leaving the texts at their layout defaults.
                    @Override
                    public void onHttpException(Throwable e) {
                    }
                }) {
                    @Override
                    public void onDataNext(GetTaskPiggyWinMsgResult getTaskPiggyWinMsgResult) {
                        // Only result code 0 counts as success. A successful reply with no data
                        // changes nothing.
                        if (getTaskPiggyWinMsgResult.getResultCode() == 0) {
                            GetTaskPiggyWinMsgModel model = getTaskPiggyWinMsgResult.getData();
                            if (model != null) {
                                // 奖励金币数
                                tvGoldNum.setText(model.getCoinAward());
                                // 我的金币个数
                                xtMsg.setText("我的金币：" + model.getUserCoin() +
                                        "（约等于sRed" + model.getConvertPrice() + "eFont）");
                            }
                        } else {
                            ToastUtils.showShortToast(PigGetProduceGoldActivity.this, getTaskPiggyWinMsgResult.getErrorMessage());
                        }
                    }
                });
    }


    @OnClick(R.id.tv_continue_get)
    public void onViewClicked() {
        // Closing is the only action. No further request is made here.
        finish();
    }
}
