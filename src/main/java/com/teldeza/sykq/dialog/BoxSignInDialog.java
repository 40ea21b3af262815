/*
 * Shows a sign-in reward dialog with the total amount, either the amount already received or the
 * number of claimers, and a badge when a withdrawal is booked. setData supplies the data before
 * the view is built. When both models are present, the mFastGetModel branch runs last: it
 * overwrites the total, hides the reject button and sets the continue text. A Handler that
 * reschedules itself counts down on the reject button every 800 ms. Setup ends by starting it, and
 * each of the three buttons and onDestroyView stop it. Only the confirm button notifies
 * mDialogListener, through onConfirm.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxFastGetModel;
import com.teldeza.sykq.model.GetBoxAwardModel;
import com.teldeza.sykq.model.SignInPriceDetailModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;

public class BoxSignInDialog extends CommonDialog {
    private Context mContext;
    private TextView mDialogConfirm;
    private View mIvClose;
    private GetBoxAwardModel mData;
    private TextView tvReject;
    private ImageView ivAppointSuccess;
    private TextView xtSignInMoney;
    private TextView xtAlreadyGetNum;
    private BoxFastGetModel mFastGetModel;
    //是否预约了提现 1-已预约
    private int mIsWithdrawAppoint;
    /**
     * Starts at 6 so the first tick shows 6s; each tick shows the value and then decrements it.
     */
    private int countTime=6;
    // Countdown on the reject button, restarting from 5 once it drops below zero
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The next tick is queued before the text is updated, so the loop keeps running until
            // its messages are removed. Starting at 6, the label reads 6s, 5s … 0s, then 5s, 4s …
            // 0s again, one step every 800 ms.
            handlerCSJLooper.sendEmptyMessageDelayed(0, 800);
            if (countTime < 0) {
                countTime=5;
                tvReject.setText("残忍放弃"+countTime+"s");
                countTime--;
            } else {
                tvReject.setText("残忍放弃"+countTime+"s");
                countTime--;
            }
        }
    };
    public static BoxSignInDialog newInstance() {
        BoxSignInDialog fragment = new BoxSignInDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_box_sign_in_layout;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        xtSignInMoney = (TextView) view.findViewById(R.id.xt_sign_in_money);
        xtAlreadyGetNum = (TextView) view.findViewById(R.id.xt_already_get_num);
        tvReject = (TextView) view.findViewById(R.id.tv_reject);
        ivAppointSuccess = (ImageView) view.findViewById(R.id.iv_appoint_success);
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_go_sign_in);
        mIvClose = view.findViewById(R.id.close);
        if (mIsWithdrawAppoint == 1) {
            ivAppointSuccess.setVisibility(View.VISIBLE);
        } else {
            ivAppointSuccess.setVisibility(View.GONE);
        }
        // mData may be null; then only mFastGetModel, if given, fills the texts.
        if (mData != null) {
            SignInPriceDetailModel signInPriceDetail = mData.getSignInPriceDetail();
            int signInStatus = mData.getSignInStatus();
            xtSignInMoney.setText("¥sBigsBigsBig" +
                    FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInPriceDetail.getTotalPrice())) + "eBig");
            // Status 0 hides the reject button and shows the amount already received; any other
            // status shows the reject button with the claim count.
            if (signInStatus == 0) {
                tvReject.setVisibility(View.GONE);
                mDialogConfirm.setText("继续签到");
                xtAlreadyGetNum.setText("你已领sRed" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(signInPriceDetail.getFinishedPrice())) + "eFont元");
            } else {
                tvReject.setVisibility(View.VISIBLE);
                mDialogConfirm.setText("去签到");
                xtAlreadyGetNum.setText("已有sRed" + mData.getCount() + "eFont人领取");
            }
        }
        // Runs after the mData branch, so its total, hidden reject button and continue text win
        // when both models are set.
        if (mFastGetModel != null) {
            xtSignInMoney.setText("¥sBigsBigsBig" +
                    FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mFastGetModel.getSignInPriceDetail().getTotalPrice())) + "eBig");

            tvReject.setVisibility(View.GONE);
            mDialogConfirm.setText("继续签到");
            String finishedPrice = mFastGetModel.getSignInPriceDetail().getFinishedPrice();
            // An empty or "0" finished price is shown as 0 directly, so Long.valueOf is never
            // handed an empty string.
            if (TextUtils.isEmpty(finishedPrice) || "0".equals(finishedPrice)) {
                xtAlreadyGetNum.setText("你已领sRed" + "0eFont元");
            } else {
                xtAlreadyGetNum.setText("你已领sRed" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mFastGetModel.getSignInPriceDetail().getFinishedPrice())) + "eFont元");
            }
        }
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before dismissing so no tick touches the label once the
                // dialog is gone.
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        // Started even when the reject button is hidden, so the countdown runs in both states.
        startCSJRoll();
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting only stops the countdown and dismisses; the listener is not notified.
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed here too, because the handler would otherwise keep
        // rescheduling itself after the view is destroyed.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Only stores the values; call it before the view is created. withdrawAppoint 1 shows the
     * booked badge and any other value hides it.
     */
    public void setData(Context context, GetBoxAwardModel data, BoxFastGetModel fastGetModel, int withdrawAppoint) {
        mData = data;
        mContext = context;
        mFastGetModel = fastGetModel;
        mIsWithdrawAppoint = withdrawAppoint;
    }
    private void startCSJRoll() {
        // Clearing first keeps a single tick chain if this runs again, and the zero delay shows
        // the first value right away.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
    }
}
