/*
 * Starts activities from any context; a shared intent builder adds the new-task flag when the
 * context is not an activity, and the web variant passes a title and url as extras.
 */
package com.teldeza.sykq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teldeza.sykq.activitys.web.WebViewSecretActivity;

/**
 * 页面跳转
 */
public class Skip {

    public static void toActivity(Context context, Class<? extends Activity> clazz) {
        context.startActivity(newIntent(context, clazz));
    }

    /**
     * 打开网页
     */
    public static void toWebActivity(Context context, String title, String url) {
        Intent intent = newIntent(context, WebViewSecretActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Starting an activity from a non-activity context such as the application requires
     * FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
     */
    private static Intent newIntent(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
