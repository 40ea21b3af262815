/*
 * Supplies neutral defaults for every BaseDialogFragment hook: a centered, wrap-content dialog
 * with no title, no animations, no layout and no cancel, so subclasses override only what they
 * need.
 */
package com.teldeza.sykq.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class CommonDialog extends BaseDialogFragment {
    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    public boolean dimAmountIsZero() {
        return false;
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Zero is not a valid Android resource id, so each concrete dialog must override this with its
     * own layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Both subclasses in this package return true here instead.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int animIn() {
        return 0;
    }

    @Override
    public int animOut() {
        return 0;
    }
}
