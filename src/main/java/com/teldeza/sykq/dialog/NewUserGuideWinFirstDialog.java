/*
 * Shows a guide dialog that fills its reward texts from a network call and can host a feed ad
 * loaded into an on-screen container. setData must supply the Context before the view is built,
 * because viewCreated uses it for sizing, ad loading and animation. viewCreated finds the views,
 * starts the ad load and a finger GIF, then calls getGuideStepData, which writes the button, coin
 * and balance texts on the main thread. The stored stream_status value decides whether the ad
 * container shows and whether the ad layout may slide up.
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
import com.teldeza.sykq.utils.FormatMoneyUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.ToastUtils;
import com.teldeza.sykq.utils.network.BaseDataSubscriber;
import com.teldeza.sykq.utils.network.HttpErrorHandler;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;
import com.teldeza.sykq.views.XTextView;

import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewUserGuideWinFirstDialog extends CommonDialog {

    private TextView tvContinueGet;
    private WatchCoinAdModel mData;
    private TextView tvGoldNum;
    private XTextView xtMsg;

    /**
     * Set only by setData and null until then, so setData must run before the view is created.
     */
    private Context mContext;

    /**
     * Attaches an empty argument Bundle, so the dialog carries no arguments and gets its Context
     * through setData instead.
     */
    public static NewUserGuideWinFirstDialog newInstance() {
        NewUserGuideWinFirstDialog fragment = new NewUserGuideWinFirstDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Read from SpUtil when the view is built, and read again inside the ad listener; only the
     * exact value "0" enables the ad.
     */
    private String streamStatus;
    private LoadCsjMsgUtilsss csjMsgInstance;

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        FrameLayout mExpressContainer = view.findViewById(R.id.view_ad);
        streamStatus = SpUtil.find("stream_status");
        // Any value other than exactly "0", including a missing or empty one, hides the ad
        // container.
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")){
            mExpressContainer.setVisibility(View.VISIBLE);
        }else {
            mExpressContainer.setVisibility(View.GONE);
        }

        tvContinueGet = view.findViewById(R.id.tv_continue_get);
        final RelativeLayout rlAdLayout = view.findViewById(R.id.rl_ad_layout);
        tvGoldNum = view.findViewById(R.id.tv_gold_num);
        xtMsg = view.findViewById(R.id.xt_msg);

        //获取屏幕宽高
        int width = DeviceUtil.getWidth(mContext);
        // The screen width in pixels is converted to dp, and 80 percent of that is passed as the
        // ad width; for example, if px2dp returns 360, widthDP is (int) (360 * 0.8) = 288.
        int height = DeviceUtil.px2dp(mContext,width);
        int widthDP = (int) (height*0.8);

        //开始加载信息流广告
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        // The ad is loaded into the container even when the container was hidden above; 142 is
        // passed as the second size argument.
        csjMsgInstance.load(mContext,mExpressContainer,widthDP,142,"YOUR_CSJ_MSG_AD_ID");


        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int positionXY) {
                try {
                    // Event 1 reveals the ad layout and event 2 hides it; any other value is
                    // ignored.
                    switch (positionXY){
                        case 1:
                            //展示信息流广告
                            if (rlAdLayout.getVisibility() != View.VISIBLE && streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")){
                                rlAdLayout.setVisibility(View.VISIBLE);
                                Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_up);
                                if (mExpressContainer != null){
                                    rlAdLayout.startAnimation(loadAnimation);
                                    loadAnimation.setDuration(600);
                                }
                            }
                            break;
                        case 2:
                            //隐藏信息流广告
                            rlAdLayout.setVisibility(View.GONE);
                            break;
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        GifImageView ivFinger = view.findViewById(R.id.iv_finger);
        // The cast requires the layout to give iv_finger a GifDrawable; start then begins its
        // playback.
        GifDrawable gifDrawable = (GifDrawable) ivFinger.getDrawable();
        gifDrawable.start();

        tvContinueGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad view is torn down before the dialog closes, and the confirm callback runs
                // only if a listener was set.
                csjMsgInstance.destroyView();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });

        // Runs last, after every text view it writes to has been found.
        getGuideStepData();
    }

    /**
     * Must be called before the dialog is shown, since viewCreated reads this Context for sizing,
     * ad loading and animation.
     */
    public void setData(Context mContext) {
        this.mContext = mContext;
    }


    private void getGuideStepData(){
        Map<String, String> paramMap = RxDataInstance.getInstance().getParamMap();

        Observable<GetGuideStepDataResult> observable = HttpManager.getInstance().getApi().getGuideStepData(paramMap);

        // The request runs on the io scheduler and its result arrives on the main thread, because
        // onDataNext updates views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpError(BaseResult httpResult) {
                        // Server-reported errors are shown as a short toast with the server's
                        // message.
                        ToastUtils.showShortToast(MyApplication.getInstance(), httpResult.getErrorMessage());
                    }

                    @Override
                    public void onHttpException(Throwable e) {

                    }
                }) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult result) {
                        // A result code of 0 means success; any other code shows the server's
                        // error message, and null data leaves the texts as the layout defines
                        // them.
                        if (result.getResultCode() == 0) {
                            //成功
                            GetGuideStepDataModel data = result.getData();
                            if (data != null){
                                // The cash award goes through pennyChangeDollar before being
                                // placed between the button's fixed prefix and suffix.
                                tvContinueGet.setText("再领取现金"+FormatMoneyUtil.pennyChangeDollar(data.getPriceAward())+"元");
                                tvGoldNum.setText(data.getCoinAward());
                                xtMsg.setText("我的金币："+data.getZebraCoin()+"（约等于sRed"+data.getConvertPrice()+"eFont）");
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), result.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_guide_win_first_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
