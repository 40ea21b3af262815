/*
 * Shows a short, centered custom toast that puts the given text into a layout with a coin image.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevo.scenemodule.R;

/**
 * 带金币图标的奖励吐司
 */
public class ToastCoinNum {

    public static void showImageToas(Activity activity, String text) {
        // Inflated with no parent because the Toast owns the view once setView is called.
        View view = activity.getLayoutInflater().inflate(R.layout.toast_coin_num, null);
        ((TextView) view.findViewById(R.id.toast_coin_tv)).setText(text);
        Toast toast = new Toast(activity);
        // Gravity CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
