/*
 * Shows a dismissible reminder dialog whose reject label counts down in seconds, driven by a
 * handler that reschedules itself every 800 ms. The loop starts when the view is created and runs
 * until confirm, reject or close is tapped or the view is destroyed; each of those removes the
 * handler's pending messages. Only confirm calls the dialog listener, after dismissing.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class JoinMemberRemindDialog extends CommonDialog {

    private TextView tvReject;
    private TextView mDialogConfirm;
    private View mIvClose;
    private int mType;
    private Context mContext;
    /**
     * Next seconds value for the reject label; it cycles from 5 down to 0, then wraps back to 5.
     */
    private int countTime = 5;

    public static JoinMemberRemindDialog newInstance() {
        JoinMemberRemindDialog dialog = new JoinMemberRemindDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending tick before the view goes away, so handleMessage never writes to a
        // destroyed label.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_join_member_remind_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        tvReject = view.findViewById(R.id.tv_reject);
        mDialogConfirm = view.findViewById(R.id.tv_go_sign_in);
        mIvClose = view.findViewById(R.id.close);
        // Starts the countdown only after the views are looked up, because the first tick runs at
        // once and needs tvReject.
        startCSJRoll();
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
                if(mDialogListener != null){
                    mDialogListener.onConfirm();
                }
            }
        });

        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handlerCSJLooper != null) {
                    handlerCSJLooper.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });
    }

    public void setData(Context mContext,int type,String splicedName) {
        mType = type;
        this.mContext = mContext;
    }

    private void startCSJRoll() {
        // Clearing first keeps a repeat call from running two loops that each decrement countTime.
        handlerCSJLooper.removeCallbacksAndMessages(null);
        handlerCSJLooper.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * Each tick schedules the next before updating, so the loop never stops by itself. Trace:
     * labels show 5, 4, 3, 2, 1, 0; at -1 the count resets and shows 5 again, leaving 4.
     */
    Handler handlerCSJLooper = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            //多长时间循环一次
            handlerCSJLooper.sendEmptyMessageDelayed(0, 800);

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
