/*
 * Shows the result of opening a box: the won amount as a yen-prefixed string, the fragment count,
 * and either a countdown to the next box or a message that today's boxes are finished, with a
 * native express ad area below. setData must be called before the view is created, because
 * viewCreated reads mData and initMsgAd passes mContext to the ad loader. The stored
 * "stream_status" flag decides whether the ad container and the sliding ad panel may appear, and
 * only the value "0" allows them. Pressing the confirm button closes the dialog, tears down the
 * shared ad view, empties the container and then notifies the listener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxShowAwardModel;
import com.teldeza.sykq.utils.CountDownTimerAddStringUtils;
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BoxWinDialog extends CommonDialog {

    /**
     * Shared loader from LoadCsjMsgUtilsss.getInstance(); the confirm handler calls destroyView on
     * it, so initMsgAd must have run first.
     */
    private LoadCsjMsgUtilsss csjMsgInstance;

    private TextView mDialogConfirm,tvBoxWinPrice,tvSpNum,tvSpDtl,xtBoxState;
    private Context mContext;
    private LinearLayout llAdTaskLayout;
    private BoxShowAwardModel mData;

    private FrameLayout mExpressContainer;

    private long startTime = 0;

    private String streamStatus;

    private TTNativeExpressAd mTTAd;

    private boolean mHasShowDownloadActive = false;

    private RelativeLayout rlAdLayout;

    private TTAdNative mTTAdNative;
    private TTAdManager mTTMang;

    private String mCsjMsgAdId;

    /**
     * Window in milliseconds after fetchSplashADTime during which a failed ad load or render is
     * retried instead of hiding the container.
     */
    private int minSplashTimeWhenNoAD = 1000;

    /**
     * Set in viewCreated just before initMsgAd, so the retry window counts from when this dialog
     * started loading ads.
     */
    private long fetchSplashADTime = 0;

    public static BoxWinDialog newInstance() {
        BoxWinDialog confirmResultDialog = new BoxWinDialog();
        Bundle bundle = new Bundle();
        confirmResultDialog.setArguments(bundle);
        return confirmResultDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_box_win_layout;
    }

    @Override
    public boolean isCancelable() {
        // The dialog cannot be dismissed by back or outside taps, so the confirm button is the
        // only way out shown here.
        return false;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        tvBoxWinPrice = view.findViewById(R.id.tv_box_win_price);
        tvSpNum = view.findViewById(R.id.tv_sp_num);
        tvSpDtl = view.findViewById(R.id.tv_sp_dtl);
        mDialogConfirm = view.findViewById(R.id.tv_get);
        xtBoxState = view.findViewById(R.id.xt_box_state);

        rlAdLayout = view.findViewById(R.id.rl_ad_layout);

        mExpressContainer = view.findViewById(R.id.view_ad);

        // Clears any ad view left in the container before a new one is loaded.
        mExpressContainer.removeAllViews();

        streamStatus = SpUtil.find("stream_status");
        // A null, empty or any non-"0" value hides the container, so ads appear only when the flag
        // is exactly "0".
        if (streamStatus==null||streamStatus.isEmpty()||!streamStatus.equals("0")){
            mExpressContainer.setVisibility(View.GONE);
        }else {
            mExpressContainer.setVisibility(View.VISIBLE);
        }

        if (mData!=null){
            String price = "\u00a5"+ FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice()));
            tvBoxWinPrice.setText(price);
            tvSpNum.setText("x"+mData.getDebrisNums());
            // Uses the same formatted amount as the price label, followed by the fragment count,
            // e.g. a count of 3 ends the text with "3张".
            String dtlStr = FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice()))+"元碎片"+mData.getDebrisNums()+"张";
            tvSpDtl.setText(dtlStr);

            int coolTime = mData.getCoolTime();
            // A positive cool time starts the countdown; zero or a negative value shows the
            // finished message instead.
            if (coolTime>0){
                showCountTimeOpenBoxTime(coolTime);
            }else {
                xtBoxState.setText("今日宝箱已开完");
            }
        }

        fetchSplashADTime = System.currentTimeMillis();

        initMsgAd();

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the dialog is dismissed first, then the ad view is destroyed and
                // the container cleared so no ad view stays attached, and the listener runs last.
                dismiss();

                csjMsgInstance.destroyView();

                if (mExpressContainer!=null){
                    mExpressContainer.removeAllViews();
                }

                if (mDialogListener!=null){
                    mDialogListener.onConfirm();
                }
            }
        });
    }

    private void initMsgAd() {
        // The ad code id is chosen by channel before loading, and the container is requested at
        // 314 by 142.
        if (UtilsIsOppoChannel.isOppo(mContext)){
            mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_CODE_ID";
        }else {
            mCsjMsgAdId = "YOUR_CSJ_AD_CODE_ID";
        }
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        csjMsgInstance.load(mContext,mExpressContainer,314,142,mCsjMsgAdId);

        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                // Type 1 reveals the ad panel with a bottom-up animation, type 2 hides it, and any
                // other type is ignored.
                switch (type){
                    case 1:
                        try {
                            // The animation runs only when the panel is not already visible and
                            // the stored flag is "0", so repeated type 1 events do not replay it.
                            if (rlAdLayout.getVisibility() != View.VISIBLE) {
                                if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
                                    //显示动画
                                    rlAdLayout.setVisibility(View.VISIBLE);
                                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_up);
                                    if (mExpressContainer != null) {
                                        rlAdLayout.startAnimation(animation);
                                        // The duration is set on the same Animation object right
                                        // after startAnimation, which gives it 600 ms.
                                        animation.setDuration(600);
                                    }
                                }
                            }
                        }catch (Resources.NotFoundException e){
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            rlAdLayout.setVisibility(View.GONE);
                        }catch (Resources.NotFoundException e){
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fetches the SDK manager once and creates the TTAdNative used by initAdView while no express
     * ad is held.
     */
    private void initAdAppId() {
        // 创建TTAdNative对象，用于调用广告请求接口
        if (mTTMang == null){
            mTTMang = TTAdSdk.getAdManager();
        }
        if (mTTAd == null){
            mTTAdNative = mTTMang.createAdNative(mContext.getApplicationContext());
        }

    }

    private void showCountTimeOpenBoxTime(int coolTime){
        // The cool time is in seconds and is converted to milliseconds with one tick per second,
        // e.g. 30 becomes 30000 ms and counts down over 30 ticks, with the label wrapped in the
        // given prefix and suffix.
        CountDownTimerAddStringUtils countDownTimerAddStringUtils = new CountDownTimerAddStringUtils(xtBoxState, coolTime * 1000, 1000,"下一个宝箱：","秒后开启");
        countDownTimerAddStringUtils.start();

        countDownTimerAddStringUtils.setItemAllClickListener(new CountDownTimerAddStringUtils.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener() {

            }
        });
    }

    /**
     * Must be called before the dialog is shown, because viewCreated uses both values.
     */
    public void setData(Context mContext, BoxShowAwardModel mData){
        this.mContext = mContext;
        this.mData = mData;
    }

    private void initAdView() {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(310, 200) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(300,300)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Retry rule: an error 400 ms after fetchSplashADTime is within the 1000 ms
                // window, so the container is cleared and the load is requested again; an error at
                // 1200 ms hides the container instead.
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.setVisibility(View.GONE);
                }else {
                    mExpressContainer.removeAllViews();
                    initAdView();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // A null or empty result leaves the container as it is, with no retry.
                if (list == null || list.size() == 0) {
                    return;
                }

                // Only the first ad is used, matching setAdCount(1), and it is rendered after its
                // listener is bound so the render callbacks are received.
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures follow the same 1000 ms retry-or-hide rule as load errors.
                if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                    mExpressContainer.setVisibility(View.GONE);
                    mExpressContainer.removeAllViews();
                }else {
                    mExpressContainer.removeAllViews();
                    initAdView();
                }

            }


            @Override
            public void onRenderSuccess(View view, float width, float height) {
                View view1 = view;
                mExpressContainer.setVisibility(View.VISIBLE);
                // The container is emptied before the rendered view is added, so it holds exactly
                // one ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view1);
            }
        });

    }
}
