/*
 * Custom view that draws a light grey track, an orange fill in proportion to progress, and a
 * centred white whole-number percentage.
 */
package com.bravavik.android.base.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：按进度填色，中间写百分比
 */
public class FoxBaseDownloadBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public FoxBaseDownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled by screen density, so the text keeps the same physical size across displays.
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        // Clamps to 0–100, so 130 becomes 100 and -5 becomes 0, then redraws.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFF6A35);
        // With width 400 and progress 25, the fill ends at x = 100.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The cast truncates, so 99.9 shows 99%. Subtracting ascent and descent before halving
        // centres the glyphs vertically.
        canvas.drawText((int) progress + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
