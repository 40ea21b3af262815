/*
 * Loads an image URL into an ImageView through Glide.
 */
package com.teldeza.sykq.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * 加载网络图片，页面已销毁时不加载
     */
    public static void load(Context context, String url, ImageView imageView) {
        // Glide.with throws for a destroyed Activity, so the load is skipped and the image view is
        // left as is; a null context is skipped too.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
