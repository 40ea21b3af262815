/*
 * Shows system toasts through two static, reused Toast objects: one plain-text toast shared by all
 * showShort, showLong and show overloads, and one custom-view toast used by toastCustomMessage.
 * Every plain-text call cancels the custom toast first, so it is hidden before the new message
 * shows. Each shared toast is created once, with the context of the first call that needs it.
 */
package com.peldevo.scenemodule.weight;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevo.scenemodule.R;

public class ToastUtilsOld {

    private static Toast toast, mViewToast;

    public static void showShort(final Context context, final CharSequence message) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        // Created only when null, so the duration given here sticks for later showShort and
        // showLong calls, which never call setDuration.
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }


        toast.setText(message);
        toast.show();
    }

    public static void showShort(final Context context, final int message) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    public static void showLong(final Context context, final CharSequence message) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
          toast.setText(message);
        toast.show();
    }

    public static void showLong(final Context context,final int message) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
          toast.setText(message);
        toast.show();
    }


    /**
     * Unlike showShort and showLong, sets the requested duration on the shared toast each time.
     */
    public static void show(final Context context, final CharSequence message, int duration) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }
       toast.setText(message);
       toast.setDuration(duration);
        toast.show();
    }

    public static void show(final Context context,final int message, int duration) {
        if (mViewToast != null)
        {
            mViewToast.cancel();
        }
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        }

          toast.setText(message);
          toast.setDuration(duration);
        toast.show();
    }

    /**
     * Cancels only the plain toast and leaves the custom-view toast alone.
     */
    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
    /**
     * Inflates a fresh toast_message_view on each call and puts it on the shared custom toast,
     * centered with offsets 12 and 20 and a long duration.
     */
    public static void toastCustomMessage(Activity aty, String msg) {
        LayoutInflater inflater = aty.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_message_view, null);
        TextView mTextView = layout.findViewById(R.id.toast_tv);
        mTextView.setText(msg);
        if (mViewToast == null) {
            mViewToast = new Toast(aty);
        }
        mViewToast.setGravity(Gravity.CENTER, 12, 20);
        mViewToast.setDuration(Toast.LENGTH_LONG);
        mViewToast.setView(layout);
        mViewToast.show();
    }

}
