/*
 * An ImageView whose drawing is clipped to a rectangle with 8dp rounded corners. The clip path is
 * rebuilt on every size change and applied before the image is drawn.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（圆角8dp）
 */
public class RoundedImageView extends ImageView {
    /**
     * Reused across size changes; reset before each rebuild so old rectangles don't pile up.
     */
    private final Path clip = new Path();
    private final float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp converted to pixels once. For example, at density 3 this is 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping happens before super.onDraw, so the image content is cut to the rounded shape.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
