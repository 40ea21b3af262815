/*
 * Shows a toast centred on the screen, using the layout_toast_scene layout instead of the standard
 * toast view. Every overload resolves its text and duration and then calls the String-and-duration
 * version, which inflates the view and shows it.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevo.scenemodule.R;

/**
 * <p>
 *  自定义吐司
 * </p>
 */
public class CustomToast {

    public static void showToast(Context context, String text, int duration) {

        // The layout is inflated with no parent because the toast owns the view and sets it with
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_scene,null);

        TextView textView = view.findViewById(R.id.toast_message_textview);

        textView.setText(text);


        Toast toast = new Toast(context);

        toast.setGravity(Gravity.CENTER, 0, 0);

        // duration is passed as given; the overloads without it use Toast.LENGTH_SHORT.
        toast.setDuration(duration);

        toast.setView(view);

        toast.show();

    }


    public static void showToast(Context context, int resId, int duration) {

        // resId must name a string resource, since getString resolves it before the call is
        // delegated.
        String text = context.getString(resId);

        showToast(context, text, duration);

    }

    public static void showToast(Context context, int resId) {

        String text = context.getString(resId);

        showToast(context, text, Toast.LENGTH_SHORT);

    }

    public static void showToast(Context context, String text) {

        showToast(context, text, Toast.LENGTH_SHORT);

    }

}
