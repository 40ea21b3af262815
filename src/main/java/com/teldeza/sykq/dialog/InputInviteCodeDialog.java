/*
 * Non-cancelable dialog for the invite-code layout whose only wired control is the close view,
 * which clears pending countdown messages and then dismisses. A self-rescheduling handler can
 * write a looping "残忍放弃Ns" countdown into tvReject every 800 ms, driven by the shared countTime
 * field. setData stores the award model and context for later use.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.BoxFastGetModel;
import com.teldeza.sykq.model.GetBoxAwardModel;

public class InputInviteCodeDialog extends CommonDialog {

    private GetBoxAwardModel mData;
    private BoxFastGetModel mFastGetModel;
    /**
     * Countdown value shown by the handler; it starts at 6 for the first tick and wraps back to 5
     * after 0 has been shown.
     */
    private int countTime = 6;
    private ImageView ivAppointSuccess;
    private Context mContext;
    private TextView tvReject;
    private TextView mDialogConfirm;
    private TextView xtAlreadyGetNum,xtSignInMoney;
    private View mIvClose;
    private int mIsWithdrawAppoint;

    public static InputInviteCodeDialog newInstance() {
        InputInviteCodeDialog dialog = new InputInviteCodeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_invite_code_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mIvClose = view.findViewById(R.id.close);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing queued messages stops the self-reposting countdown from running on
                // after the dialog is gone.
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });
    }

    /**
     * Keeps only the award model and the context; call it before the dialog is shown.
     */
    public void setData(Context mContext, GetBoxAwardModel model, BoxFastGetModel model1, int isWithdrawAppoint) {
        this.mData = model;
        this.mContext = mContext;
    }

    private void startCSJRoll() {
        // Clearing first keeps a single countdown chain alive; message 0 with zero delay shows the
        // first value at once.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Every message posts the next one 800 ms later, so once started the countdown loops until
     * messages are removed.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            //多长时间循环一次
            handlerCSJLooper.sendEmptyMessageDelayed(0, 800);

            // Wraparound trace: after 0 is shown, countTime is -1, so this branch shows 5 and
            // leaves 4, giving 6,5,…,0,5,4,…,0,5,…
            if (countTime < 0) {
                countTime = 5;
                tvReject.setText("残忍放弃" + (countTime) + "s");
                countTime--;
            } else {
                tvReject.setText("残忍放弃" + (countTime) + "s");
                countTime--;
            }
        }
    };


}
