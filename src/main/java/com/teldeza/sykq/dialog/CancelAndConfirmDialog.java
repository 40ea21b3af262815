/*
 * Generic two-button dialog whose title, message and button labels are passed through the
 * arguments Bundle in newInstance, read back in onCreate and applied in viewCreated. Confirm
 * closes the dialog and then notifies the listener, while cancel only closes it.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;

public class CancelAndConfirmDialog extends CommonDialog{

    private TextView mDialogTitle, mDialogContent, mDialogConfirm, mDialogCancel;

    private String mTitle, mContent, mCancelText, mConfirmText;

    /**
     * Stores all four strings in the Fragment arguments, which Android keeps when the dialog is
     * recreated, so the texts survive a configuration change.
     */
    public static CancelAndConfirmDialog newInstance(String title, String content, String cancelText, String confirmText) {

        CancelAndConfirmDialog confirmResultDialog = new CancelAndConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("cancelText", cancelText);
        bundle.putString("confirmText", confirmText);
        confirmResultDialog.setArguments(bundle);
        return confirmResultDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the dialog must be created through
        // newInstance.
        mTitle = getArguments().getString("title");
        mContent = getArguments().getString("content");
        mCancelText = getArguments().getString("cancelText");
        mConfirmText = getArguments().getString("confirmText");
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_and_confirm_layout;
    }


    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogTitle = view.findViewById(R.id.dialog_title);
        mDialogContent = view.findViewById(R.id.dialog_content);
        mDialogConfirm = view.findViewById(R.id.dialog_confirm);
        mDialogCancel = view.findViewById(R.id.dialog_cancel);

        mDialogTitle.setText(mTitle);
        mDialogContent.setText(mContent);
        mDialogConfirm.setText(mConfirmText);
        mDialogCancel.setText(mCancelText);

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional; with none set, confirm behaves like cancel apart from
                // the button pressed.
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener, so callers learn only
                // about confirmation.
                dismiss();
            }
        });
    }


}
