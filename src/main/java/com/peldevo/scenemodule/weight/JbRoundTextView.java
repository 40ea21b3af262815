/*
 * A TextView with a left-to-right gradient background built from two color resources. The corner
 * radius is recomputed on every size change so the ends stay fully rounded.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.peldevo.scenemodule.R;

/**
 * 渐变色圆角按钮（圆角为高度一半）
 */
public class JbRoundTextView extends TextView {
    /**
     * One drawable is created in the constructor and changed in place by onSizeChanged. It has no
     * corner radius until the first layout.
     */
    private final GradientDrawable background;

    public JbRoundTextView(Context context) {
        this(context, null);
    }

    public JbRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(context, R.color.scene_jb_start),
                ContextCompat.getColor(context, R.color.scene_jb_end)});
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height makes each end a semicircle. For example, a height of 96px gives a
        // radius of 48px.
        background.setCornerRadius(h / 2f);
    }
}
