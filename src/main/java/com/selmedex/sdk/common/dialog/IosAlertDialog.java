/*
 * Builds an alert dialog in code with a title, a message and up to two buttons. Call builder()
 * first, because it creates the views and the Dialog. After that come setTitle, setMsg and the
 * button setters, then show. Both buttons start hidden, and each setter makes its button visible.
 * A click runs the caller's listener and then closes the dialog.
 */
package com.selmedex.sdk.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿 iOS 的确认框：标题、内容、取消/确定；按钮点击后关闭
 */
public class IosAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        // 16dp of padding, used on all four sides of every text view; at density 3 that is 48px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        txtTitle = text(17, "#333333", pad);
        txtMsg = text(15, "#666666", pad);
        layout.addView(txtTitle);
        layout.addView(txtMsg);
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = text(16, "#999999", pad);
        btnPos = text(16, "#037BFF", pad);
        // Equal weights split the row evenly. If only one button is set, the other stays GONE and
        // the visible one takes the whole width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        // Hidden until setPositiveButton or setNegativeButton is called, so a dialog with no
        // buttons shows only text.
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return this;
    }

    /**
     * Creates one centered text view with the given size in sp, the given color and equal padding
     * on all sides.
     */
    private TextView text(int size, String color, int pad) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public IosAlertDialog setTitle(String title) {
        // txtTitle exists only after builder(); calling this first throws NullPointerException.
        txtTitle.setText(title);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public IosAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return button(btnPos, text, listener);
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return button(btnNeg, text, listener);
    }

    /**
     * Each call replaces the button's click listener. With a null listener, a click only closes
     * the dialog.
     */
    private IosAlertDialog button(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Runs after the caller's listener, so the listener still sees the dialog open.
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
