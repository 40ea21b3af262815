/*
 * Shows a dialog that cannot be cancelled, with two tappable images, and forwards their taps to
 * the listener inherited from CommonDialog. Tapping the large image dismisses the dialog and then
 * calls onConfirm. Tapping the reminder image calls onSendCode and leaves the dialog open.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class NewUserBigRedDialog extends CommonDialog {

    private TextView tvNewUserRbNum;
    private TextView tvNewUserSendAward;
    private GifImageView mDialogConfirm;
    private GifDrawable gifDrawable;

    public static NewUserBigRedDialog newInstance() {
        NewUserBigRedDialog fragment = new NewUserBigRedDialog();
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
        ImageView ivBigRb = view.findViewById(R.id.iv_big_rb);
        ImageView ivRemind = view.findViewById(R.id.iv_remind);

        ivBigRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens even when no listener is set; only the callback depends on the
                // listener.
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });

        ivRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path does not dismiss, so the dialog stays open unless the listener closes
                // it.
                if (mDialogListener != null){
                    mDialogListener.onSendCode();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_big_rd_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
