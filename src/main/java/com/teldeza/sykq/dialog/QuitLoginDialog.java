/*
 * Asks the user whether to stay logged in or quit, and reports the choice through the dialog
 * listener. "Continue" calls onConfirm, "quit login" calls onSendCode, and the close view only
 * dismisses the dialog without notifying the listener. Each of these three paths dismisses the
 * dialog before doing anything else.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class QuitLoginDialog extends CommonDialog {

    private Context mContext;

    private TextView mDialogConfirm;
    private View mIvClose;
    private TextView tvQuitLogin;

    public static QuitLoginDialog newInstance() {
        QuitLoginDialog fragment = new QuitLoginDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        mDialogConfirm = view.findViewById(R.id.tv_continue);
        tvQuitLogin = view.findViewById(R.id.tv_quit_login);
        mIvClose = view.findViewById(R.id.close);

        // Continuing maps to onConfirm; the listener is optional and skipped when null.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) mDialogListener.onConfirm();
            }
        });

        // The quit choice is reported through onSendCode, not through a separate quit callback.
        tvQuitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) mDialogListener.onSendCode();
            }
        });

        // Closing notifies nobody, so the listener can't tell this apart from the dialog simply
        // going away.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Only stores the context; nothing in this class reads it afterwards.
     */
    public void setData(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quit_login_layout;
    }
}
