/*
 * Floating button that inflates float_view into itself and lets callers change its icon drawable,
 * while keeping the drag and snap behaviour it inherits.
 */
package com.teldeza.sykq.floatView;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.teldeza.sykq.R;

/**
 * 悬浮金币按钮
 */
public class FloatView extends FloatRootView {

    private final ImageView ivIcon;

    public FloatView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this view; that is why
        // findViewById on the next line can find the icon.
        LayoutInflater.from(context).inflate(R.layout.float_view, this, true);
        ivIcon = (ImageView) findViewById(R.id.iv_float_icon);
    }

    public void setIconImage(@DrawableRes int res) {
        ivIcon.setImageResource(res);
    }
}
