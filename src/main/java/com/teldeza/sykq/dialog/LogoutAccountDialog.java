/*
 * Logout confirmation dialog: tv_logout dismisses and then calls mDialogListener.onConfirm, while
 * close only dismisses. Cancelability is left to CommonDialog's default.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class LogoutAccountDialog extends CommonDialog {

    private TextView mDialogConfirm;
    private View mIvClose;

    public static LogoutAccountDialog newInstance() {
        LogoutAccountDialog dialog = new LogoutAccountDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout_account_layout;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogConfirm = view.findViewById(R.id.tv_logout);
        mIvClose = view.findViewById(R.id.close);
      mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the callback; onConfirm is skipped when no listener is set.
                dismiss();
                if(mDialogListener != null){
                    mDialogListener.onConfirm();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing notifies no listener, so the caller sees no result.
                dismiss();
            }
        });
    }
}
