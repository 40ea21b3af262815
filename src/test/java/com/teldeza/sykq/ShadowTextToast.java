package com.teldeza.sykq;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for toasts: Android gives an app that targets SDK 29 or lower its text toast's view (the
 * platform's text toast layout), which the app's code may restyle; Robolectric's text toast has no view at all.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // Only apps targeting Q (29) or lower get a view, as on a device. Above that, the toast
        // keeps Robolectric's view-less form.
        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.Q) {
            // The platform's own text toast layout, so app code that restyles the view finds what
            // it expects.
            toast.setView(ToastPresenter.getTextToastView(context, text));
        }
        return toast;
    }
}
