/*
 * Base for dialogs whose subclasses supply the layout, title flag, cancelability, gravity,
 * offsets, size and dim choice through abstract getters, which this class reads at fixed lifecycle
 * points. onCreateView uses the title flag, cancelability and layout id. onViewCreated passes the
 * inflated view to viewCreated for the subclass to fill in. onStart applies gravity, position,
 * size and dim to the window, since the window only exists once the dialog is built. A listener
 * set with setOnDialogListener is kept in mDialogListener for subclasses to call.
 */
package com.teldeza.sykq.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 弹窗基类：子类给出布局、位置、大小，点击结果经 DialogListener 回调
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Stays null until setOnDialogListener is called, so code that calls it has to check for null
     * first.
     */
    protected DialogListener mDialogListener;

    public abstract int getX();

    public abstract int getY();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract boolean hasTitle();

    public abstract boolean dimAmountIsZero();

    public abstract void viewCreated(View view, @Nullable Bundle savedInstanceState);

    public abstract void dismissDialog();

    public abstract int getLayoutId();

    public abstract boolean isCancelable();

    public abstract int getGravity();

    public abstract int animIn();

    public abstract int animOut();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() returns null when the fragment is not shown as a dialog, so the check avoids
        // a NullPointerException; the title feature must be requested before the dialog's content
        // is set, which is why it happens here and not in onStart.
        if (!hasTitle() && getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setCancelable(isCancelable());
        // attachToRoot is false because the dialog fragment places the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window there is nothing to size, so the subclass's geometry is
        // skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Replaces the theme's default dialog background, so only the layout's own drawables show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.x = getX();
        params.y = getY();
        // Width and height may be pixel sizes or the MATCH_PARENT / WRAP_CONTENT constants; x and
        // y are offsets measured from the side chosen by gravity.
        params.width = getWidth();
        params.height = getHeight();
        // If this returns false, params.dimAmount is not touched and the theme's dim stays.
        if (dimAmountIsZero()) {
            params.dimAmount = 0f;
        }
        window.setAttributes(params);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The tag is the subclass's simple name, for example "SomeDialog", so the fragment can be
        // found with findFragmentByTag under that name.
        show(fragmentManager, getClass().getSimpleName());
    }

    public void setOnDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    /**
     * Four callbacks for dialog results; onInputConfirm takes any number of strings, one per input
     * field the dialog collects.
     */
    public interface DialogListener {
        void onConfirm();

        void onInputConfirm(String... inputText);

        void onCancel();

        void onSendCode();
    }
}
