/*
 * Shows a non-cancelable prompt built on CommonDialog. The prompt has two actions: tapping the
 * reminder row dismisses the dialog and then calls the inherited listener's onConfirm, and the
 * close button only dismisses. The base class inflates the layout named by getLayoutId and then
 * hands it to viewCreated, where the two click handlers are wired.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldeza.sykq.R;

public class GoCopyShareDialog extends CommonDialog {
    /**
     * The arguments Bundle is attached empty. No values are passed through it.
     */
    public static GoCopyShareDialog newInstance() {
        GoCopyShareDialog balanceExChargeDialog = new GoCopyShareDialog();
        Bundle bundle = new Bundle();
        balanceExChargeDialog.setArguments(bundle);
        return balanceExChargeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_copy_share_layout;
    }

    /**
     * Reports the dialog as not cancelable to any caller that asks.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }


    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        View close = view.findViewById(R.id.close);
        RelativeLayout rlRemindWechat = view.findViewById(R.id.rl_remind_wechat);
        rlRemindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then onConfirm runs only if a listener was set on
                // the base class.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        // Closing gives no callback, so the caller cannot tell a close apart from never
        // confirming.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setData() {

    }
}
