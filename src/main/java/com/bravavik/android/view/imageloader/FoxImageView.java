/*
 * ImageView that loads URLs through Glide, shows the placeholder while loading and on error, and
 * can cancel its request.
 */
package com.bravavik.android.view.imageloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 加载网络图片的 ImageView
 */
public class FoxImageView extends ImageView {
    public FoxImageView(Context context) {
        super(context);
    }

    public FoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, int placeholder) {
        // Uses the application context, so the request is not cancelled when an Activity stops;
        // release clears it.
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(RequestOptions.placeholderOf(placeholder).error(placeholder)).into(this);
    }

    // clearImage: 同时清掉已显示的图
    public void release(boolean clearImage) {
        // Cancels any pending load and frees what Glide set; with clearImage the view is also left
        // empty.
        Glide.with(getContext().getApplicationContext()).clear(this);
        if (clearImage) {
            setImageDrawable(null);
        }
    }
}
