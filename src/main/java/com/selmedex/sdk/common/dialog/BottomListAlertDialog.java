/*
 * Builds a dialog that slides from the bottom and shows one full-width row per string. A tap on a
 * row reports that row's index to the listener. builder() must run before show or dismiss, because
 * it creates the Dialog. The listener is read when a row is tapped, so setMyListener may be called
 * before or after builder.
 */
package com.selmedex.sdk.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选项列表，点击回传选项下标
 */
public class BottomListAlertDialog {

    public interface MyListener {
        void onItemClick(Integer position);
    }

    private final Context context;
    private final List<String> items;
    private Dialog dialog;
    private MyListener listener;

    public BottomListAlertDialog(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public BottomListAlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // A final copy is needed so each click lambda captures its own row's index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // Tapping a row doesn't close the dialog; the listener must call dismiss if it
                // wants that.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            // Each row is 50dp high; at density 3 that is 150px. An empty list gives an empty
            // white panel.
            layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // getWindow() can be null, so placement is skipped in that case.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, anchored to the bottom edge of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public void setMyListener(MyListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
