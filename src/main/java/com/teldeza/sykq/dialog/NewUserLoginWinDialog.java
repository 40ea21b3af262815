/*
 * Shows a non-cancelable sign-in reward dialog with the amount stored under "key_load_send"
 * followed by "元已到账", and a Csj message ad below it. The ad id depends on
 * UtilsIsOppoChannel.isOppo, and the ad container is sized to 88% of the screen width after px2dp.
 * The ad block is used only when the stored "stream_status" is "0", and the loader's callback
 * animates the ad layout in or hides it. The single button destroys the ad view, dismisses the
 * dialog and calls mDialogListener.onConfirm. setData must provide the Context before viewCreated
 * runs.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.DeviceUtil;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.UtilsIsOppoChannel;
import com.teldeza.sykq.views.LoadCsjMsgUtilsss;

/**
 * 签到提现框
 */
public class NewUserLoginWinDialog extends CommonDialog {
    private Context mContext;
    private TextView tvGoldNum;
    /**
     * Obtained through the loader's getInstance in viewCreated and kept so the button handler can
     * call destroyView on it.
     */
    private LoadCsjMsgUtilsss csjMsgInstance;
    private String mCsjMsgAdId;
    /**
     * Stored so the ad callback can repeat the same "0" check that set the container's visibility.
     */
    private String streamStatus;

    public static NewUserLoginWinDialog newInstance() {
        NewUserLoginWinDialog dialog = new NewUserLoginWinDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_login_win_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        FrameLayout mExpressContainer = view.findViewById(R.id.view_ad);
        streamStatus = SpUtil.find("stream_status");
        if (streamStatus != null && !streamStatus.isEmpty() && streamStatus.equals("0")) { // 广告
            mExpressContainer.setVisibility(View.VISIBLE);
        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
        TextView tvMyKnow = view.findViewById(R.id.tv_my_know);
        LinearLayout rlAdLayout = view.findViewById(R.id.rl_ad_layout);
        tvGoldNum = view.findViewById(R.id.tv_gold_num);
        // The stored string is shown as is, with "元已到账" appended.
        String loadSend = SpUtil.find("key_load_send");
        tvGoldNum.setText(loadSend + "元已到账");

        // 指定屏幕高度，自适应宽度
        int width = DeviceUtil.getWidth(mContext);
        int height = 142;
        width = DeviceUtil.px2dp(mContext, width);
        // Same sizing as the guide dialog but at 88%; for example, 360 gives 316 after truncation.
        int mExpressWidth = (int) (width * 0.88);
        // Picks between the two ad ids according to isOppo for the current Context.
        if (!UtilsIsOppoChannel.isOppo(mContext)) {
            mCsjMsgAdId = "YOUR_CSJ_AD_CODE_ID";
        } else {
            mCsjMsgAdId = "YOUR_CSJ_OPPO_AD_CODE_ID";
        }
        csjMsgInstance = LoadCsjMsgUtilsss.getInstance();
        csjMsgInstance.load(mContext, mExpressContainer, mExpressWidth, height, mCsjMsgAdId);
        csjMsgInstance.setItemAllClickListener(new LoadCsjMsgUtilsss.OnItemAllClickListener() {
            @Override
            public void onItemAllClickListener(int type) {
                try {
                    switch (type) {
                        case 1: // 展示
                            Log.e("addddddd", "onItemAllClickListener:==== ");
                            // Type 1 reveals the ad layout only if it is not already visible and
                            // stream_status is "0", and the bottom-up animation plays only on that
                            // first reveal.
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
                            // Type 2 hides the ad layout without checking stream_status.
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
        // 我知道了
        tvMyKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad view is destroyed before dismissal so the shared loader drops this
                // dialog's container.
                csjMsgInstance.destroyView();
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
    }

    @Override
    public boolean isCancelable() {
        // Back presses and outside taps cannot close the dialog; only the button does.
        return false;
    }

    public void setData(Context mContext) {
        this.mContext = mContext;
    }

}
