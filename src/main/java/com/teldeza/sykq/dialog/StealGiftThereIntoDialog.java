/*
 * Plays the GIF inside the layout's finger image as a non-cancelable dialog, and after 2.5 seconds
 * stops it, dismisses the dialog and calls mDialogListener.onConfirm. The pending task is removed
 * in onDestroyView, so it does not run once the view is gone.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldeza.sykq.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StealGiftThereIntoDialog extends CommonDialog {

    private GifDrawable openRedBagGif;
    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the dialog.
     */
    private final Handler handler = new Handler();

    public static StealGiftThereIntoDialog newInstance() {
        StealGiftThereIntoDialog dialog = new StealGiftThereIntoDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_steal_gift_there_into_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(final View view, @Nullable Bundle savedInstanceState) {

        // If the drawable is not a GifDrawable, the exception is caught and only printed, and no
        // delayed dismissal is scheduled.
        try {
            GifImageView ivfinger = view.findViewById(R.id.iv_finger);
            openRedBagGif = (GifDrawable) ivfinger.getDrawable();
            openRedBagGif.start();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (openRedBagGif != null) {
                        openRedBagGif.stop();
                    }
                    // Allows state loss so the dismissal still goes through if the host saved its
                    // state during the delay.
                    dismissAllowingStateLoss();
                    if (mDialogListener != null) {
                        mDialogListener.onConfirm();
                    }
                }
            }, 2500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
