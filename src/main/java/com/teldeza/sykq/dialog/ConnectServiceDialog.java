/*
 * Fragment dialog offering a single confirm action: once the base class hands over the inflated
 * view, viewCreated binds the confirm text and close button, and confirming dismisses the dialog
 * before notifying the inherited mDialogListener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class ConnectServiceDialog extends CommonDialog {

    private TextView mDialogConfirm;
    private View mIvClose;

    private Context mContext;

    private String mTitle;
    private String mContent;
    private String mConfirmText;
    private String mCancelText;

    /**
     * An empty arguments Bundle keeps construction uniform with the other factories, which pass
     * their values through the arguments.
     */
    public static ConnectServiceDialog newInstance() {
        ConnectServiceDialog dialog = new ConnectServiceDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.mDialogConfirm = view.findViewById(R.id.tv_connect_service);
        this.mIvClose = view.findViewById(R.id.close);

        // Dismissal comes first, so the listener runs while the dialog is already closing; with a
        // null listener the tap only closes it.
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        // The close view only dismisses and never calls the listener.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_connect_service_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
