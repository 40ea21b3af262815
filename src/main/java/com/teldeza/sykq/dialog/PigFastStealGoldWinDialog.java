/*
 * Shows a non-cancelable win dialog that combines a native ad slot with reward figures fetched
 * from the server. When the view is created, the preference "stream_status" decides whether the ad
 * container is shown, an ad is loaded through the shared LoadCsjMsgUtilsss instance at 80% of
 * screen width, and its click callbacks reveal or hide the surrounding ad layout. The guide-step
 * request then runs on an IO thread and fills the continue button, coin count and message text on
 * the main thread. The continue button destroys the ad view, dismisses, and calls onConfirm on
 * mDialogListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.base.BaseResult;
import com.teldeza.sykq.model.GetGuideStepDataModel;
import com.teldeza.sykq.model.GetGuideStepDataResult;
import com.teldeza.sykq.model.WatchCoinAdModel;
import com.teldeza.sykq.utils.DeviceUtil;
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

public class PigFastStealGoldWinDialog extends CommonDialog {

    private Context mContext;
    private TextView tvGoldNum;
    private XTextView xtMsg;
    private WatchCoinAdModel mData;
    private TextView tvContinueGet;
    private LoadCsjMsgUtilsss csjMsgInstance;
    /**
     * Only the exact value "0" enables the ad container and lets the animated ad layout appear;
     * null, empty or any other value keeps them hidden.
     */
    private String streamStatus;//"0" 开启广告

    public static PigFastStealGoldWinDialog newInstance() {
        PigFastStealGoldWinDialog dialog = new PigFastStealGoldWinDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pig_fast_steal_gold_win_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        FrameLayout mExpressContainer = view.findViewById(R.id.view_ad);
        // Read anew each time the view is created, so a changed preference takes effect on the
        // next showing.
        streamStatus = SpUtil.find("stream_status");
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) {
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        tvContinueGet = view.findViewById(R.id.tv_continue_get);
        RelativeLayout rlAdLayout = view.findViewById(R.id.rl_ad_layout);
        tvGoldNum = view.findViewById(R.id.tv_gold_num);
        xtMsg = view.findViewById(R.id.xt_msg);
        // mContext comes from setData, which must run with a non-null context before the dialog is
        // shown.
        int width = DeviceUtil.getWidth(mContext);//获取屏幕宽度
        int adViewWidth;
        //根据屏幕宽度求dp = 像素点/像素密度,
        int dp = DeviceUtil.px2dp(mContext, width);
        //根据屏幕宽度，控制广告的大小，不宜太大也不宜过小
        adViewWidth = (int) (dp * 0.8);
        // For a screen 360 dp wide, adViewWidth is (int)(360 * 0.8) = 288; the 142 passed
        // alongside is a fixed value independent of the screen.
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        csjMsgInstance.load(mContext, mExpressContainer, adViewWidth, 142, null);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int index) {
                // Index 1 shows the ad layout, index 2 hides it, and any other index is ignored.
                switch (index) {
                    case 1:
                        //显示广告布局
                        try {
                            // The visibility check keeps repeated index-1 callbacks from
                            // restarting the slide-up animation on a layout already shown.
                            if (rlAdLayout.getVisibility() != View.VISIBLE && streamStatus != null) {
                                if (!streamStatus.isEmpty() && streamStatus.equals("0")) {
                                    rlAdLayout.setVisibility(View.VISIBLE);
                                    Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_up);
                                    if (mExpressContainer != null) {
                                        rlAdLayout.startAnimation(loadAnimation);
                                        loadAnimation.setDuration(600);
                                    }
                                }
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        //关闭广告布局
                        try {
                            rlAdLayout.setVisibility(View.GONE);
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // The ad view is destroyed before dismissing, and only then is the listener told to
        // continue.
        tvContinueGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csjMsgInstance.destroyView();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        // Started after all listeners are wired; the text views keep their layout contents until a
        // response arrives.
        getGuideStepData();
    }

    private void getGuideStepData() {
        // subscribeOn moves the request to an IO thread and observeOn returns results to the main
        // thread, where onDataNext may update views.
        HttpManager.getInstance().getApi().getGuideStepData(RxDataInstance.getInstance().getParamMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(new HttpErrorHandler() {


                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable exception) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult model) {
                        // A result code of 0 fills the three text views from data, leaving them
                        // unchanged if data is null; any other code only shows the server's error
                        // message.
                        if (model.getResultCode() == 0) {
                            GetGuideStepDataModel data = model.getData();
                            if (data != null) {
                                tvContinueGet.setText("再领取现金" + data.getPriceAward() + "元");
                                tvGoldNum.setText(data.getCoinAward());
                                xtMsg.setText("我的金币：" + data.getZebraCoin() + "（约等于sRed" + data.getConvertPrice() + "eFont）");
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), model.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Only stores the context; it must be called before the dialog's view is created.
     */
    public void setData(Context context) {
        mContext = context;
    }
}
