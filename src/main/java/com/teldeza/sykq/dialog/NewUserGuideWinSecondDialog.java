/*
 * Shows a non-cancelable new-user guide reward dialog. When the view is created, it requests the
 * guide step data and fills in the award amount and the withdrawal threshold. It also loads a Csj
 * message ad into a container sized from the screen width and plays a finger GIF. The ad container
 * and its surrounding layout are used only when the stored "stream_status" is "0", and the ad
 * loader's callback reveals or hides that layout. Each button destroys the ad view, dismisses the
 * dialog and reports "3" or "2" through mDialogListener. setData must supply the Context before
 * viewCreated runs, because sizing, ad loading and animation all read mContext.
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewUserGuideWinSecondDialog extends CommonDialog {
    private Context mContext;
    private TextView tvGoldNum;
    private XTextView xtMsg;
    /**
     * Obtained through LoadCsjMsgUtilsss.getInstance() in viewCreated and kept so that either
     * button can call destroyView on it before dismissing.
     */
    private LoadCsjMsgUtilsss csjMsgInstance;
    /**
     * Read once in viewCreated and read again later by the ad callback, so the visibility check
     * and the animation decision use the same value.
     */
    private String streamStatus;

    /**
     * Attaches an empty Bundle as arguments; callers still need setData to provide the Context.
     */
    public static NewUserGuideWinSecondDialog newInstance() {
        NewUserGuideWinSecondDialog dialog = new NewUserGuideWinSecondDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_guide_win_second_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        FrameLayout mExpressContainer = view.findViewById(R.id.view_ad);
        // Only the exact value "0" shows the ad container; null, empty or any other value hides it
        // with GONE.
        streamStatus = SpUtil.find("stream_status");
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) { // 广告
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        TextView tvContinueGet = view.findViewById(R.id.tv_continue_get);
        TextView tvDoubleGet = view.findViewById(R.id.tv_double_get);
        RelativeLayout rlAdLayout = view.findViewById(R.id.rl_ad_layout);
        tvGoldNum = view.findViewById(R.id.tv_gold_num);
        xtMsg = view.findViewById(R.id.xt_msg);
        // The request is asynchronous, and its result writes into tvGoldNum and xtMsg, so this
        // call must stay after both views are found.
        getGuideStepData();

        // 指定屏幕高度，自适应宽度
        int width = DeviceUtil.getWidth(mContext);
        int height = 142;
        width = DeviceUtil.px2dp(mContext, width);
        // The screen width goes through px2dp and is scaled to 80%, with the cast truncating; for
        // example, 360 gives 288, and that width is paired with a fixed height of 142.
        int mExpressWidth = (int) (width * 0.8);
        String mCsjMsgAdId = "YOUR_CSJ_AD_CODE_ID";
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        csjMsgInstance.load(mContext, mExpressContainer, mExpressWidth, height, mCsjMsgAdId);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                try {
                    switch (type) {
                        case 1: // 展示
                            // Type 1 reveals the ad layout only once: it skips the reveal if the
                            // layout is already visible or stream_status is not "0", and the
                            // bottom-up animation plays only on that first reveal.
                            if (rlAdLayout.getVisibility() != View.VISIBLE) {
                                if (streamStatus != null && !streamStatus.isEmpty()) {
                                    if (streamStatus.equals("0")) { // 广告
                                        rlAdLayout.setVisibility(View.VISIBLE);
                                        Animation topAnim = AnimationUtils.loadAnimation(mContext, R.anim.dialog_bottom_up);
                                        if (mExpressContainer != null) {
                                            rlAdLayout.startAnimation(topAnim);
                                            topAnim.setDuration(600);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2: // 关闭
                            // Type 2 hides the ad layout whatever stream_status holds.
                            rlAdLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        GifImageView iv_finger = view.findViewById(R.id.iv_finger);
        // The cast requires the layout to give iv_finger a GIF source; any other drawable type
        // throws ClassCastException here.
        GifDrawable gifDrawable = (GifDrawable) iv_finger.getDrawable();
        gifDrawable.start();
        // 继续赚金币
        tvContinueGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared ad view is torn down before dismissal on both buttons, so the
                // singleton loader does not keep this dialog's container.
                csjMsgInstance.destroyView();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm("3"); // 继续赚金币
                }
            }
        });
        // 马上翻倍领取
        tvDoubleGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                csjMsgInstance.destroyView();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm("2"); // 马上翻倍领取
                }
            }
        });
    }

    @Override
    public boolean isCancelable() {
        // Back presses and outside taps cannot close the dialog, which leaves the two buttons as
        // the way out.
        return false;
    }

    public void setData(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取新手引导步骤数据信息
     */
    private void getGuideStepData() {
        // The call runs on the IO scheduler, and results are delivered on the main thread so the
        // TextView updates happen on the UI thread.
        HttpManager.getInstance().getApi().getGuideStepData(RxDataInstance.getInstance().getParamMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDataSubscriber<GetGuideStepDataResult>(new HttpErrorHandler() {
                    @Override
                    public void onHttpException(Throwable e) {

                    }

                    // Server-side errors are shown as a short toast with the returned message.
                    @Override
                    public void onHttpError(BaseResult baseResult) {
                        ToastUtils.showShortToast(MyApplication.getInstance(), baseResult.getErrorMessage());
                    }
                }) {
                    @Override
                    public void onDataNext(GetGuideStepDataResult data) {
                        // A result code of 0 means success; a null data model leaves the texts
                        // unchanged, and any other code toasts the error message.
                        if (data.getResultCode() == 0) {
                            GetGuideStepDataModel accSummaryModel = data.getData();
                            if (accSummaryModel != null) {
                                // Both amounts are formatted with pennyChangeDollar and given the
                                // 元 suffix; the threshold is wrapped as "满…元可提现".
                                tvGoldNum.setText(FormatMoneyUtil.pennyChangeDollar(accSummaryModel.getPriceAward()) + "元");
                                xtMsg.setText("满" + FormatMoneyUtil.pennyChangeDollar(accSummaryModel.getWithdrawPrice()) + "元可提现");
                            }
                        } else {
                            ToastUtils.showShortToast(MyApplication.getInstance(), data.getErrorMessage());
                        }
                    }
                });
    }

}
