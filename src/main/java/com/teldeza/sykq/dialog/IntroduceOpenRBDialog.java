/*
 * Cancelable dialog that plays the GIF held by iv_open_rb as soon as its view is built. A tap
 * anywhere on the root layout stops the animation, dismisses the dialog and calls
 * mDialogListener.onConfirm if a listener is set.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldeza.sykq.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class IntroduceOpenRBDialog extends CommonDialog {
    private GifImageView mDialogConfirm;
    private GifDrawable gifDrawable;

    public static IntroduceOpenRBDialog newInstance() {
        IntroduceOpenRBDialog dialog = new IntroduceOpenRBDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_introduct_open_rd_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        mDialogConfirm = view.findViewById(R.id.iv_open_rb);
        RelativeLayout rlAllLayout = view.findViewById(R.id.rl_all_layout);
        // The cast requires the layout to give this view a GifDrawable; any other drawable throws
        // ClassCastException here.
        gifDrawable = (GifDrawable) mDialogConfirm.getDrawable();
        // 开始播放
        gifDrawable.start();
        // The whole root layout acts as the confirm target.
        rlAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 停止播放
                gifDrawable.stop();
                // Stopping before dismiss halts the animation as the dialog closes.
                dismiss();
                if(mDialogListener != null){
                    mDialogListener.onConfirm();
                }
            }
        });
    }
}
