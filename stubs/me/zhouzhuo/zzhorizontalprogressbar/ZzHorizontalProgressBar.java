// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo, not served): a View drawing a rounded bar filled to progress of max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout attributes are ignored here, unlike the library, which reads its colours, max and padding
 * from them, so only the setters change this bar.
 */
public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100, progress, progressColor = 0xFFFF4081, bgColor = 0xFFEEEEEE;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(bgColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        if (max <= 0 || progress <= 0) return;
        paint.setColor(progressColor);
        rect.set(0, 0, w * progress / max, h);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
