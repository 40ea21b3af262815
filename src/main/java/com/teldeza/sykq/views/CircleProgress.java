/*
 * Draws a full background ring and a progress arc starting at 12 o'clock, sized from the view
 * bounds minus padding. All values are read from layout attributes once in the constructor and the
 * fields are final, so the view shows a fixed progress.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.teldeza.sykq.R;

/**
 * 圆环进度：底环 + 从顶部顺时针的进度弧，进度、颜色、环宽由布局属性给出
 */
public class CircleProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mProgress;
    private final int mMax;
    private final int mRingColor;
    private final int mProgressColor;
    private final float mRingWidth;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        mProgress = a.getInt(R.styleable.CircleProgress_cpProgress, 0);
        // Max is at least 1, which keeps the sweep division in onDraw from dividing by zero.
        mMax = Math.max(1, a.getInt(R.styleable.CircleProgress_cpMax, 100));
        mRingColor = a.getColor(R.styleable.CircleProgress_cpRingColor, 0x33FFFFFF);
        mProgressColor = a.getColor(R.styleable.CircleProgress_cpProgressColor, 0xFFFFFFFF);
        // Default ring width is 4dp, converted with the screen density.
        mRingWidth = a.getDimension(R.styleable.CircleProgress_cpRingWidth,
                4 * context.getResources().getDisplayMetrics().density);
        // A TypedArray must be recycled after reading.
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mRingWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the ring inside the padded area instead of
        // clipped at the edges.
        float half = mRingWidth / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setColor(mRingColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mProgressColor);
        // -90 degrees is the top; progress is capped at max, so the sweep never exceeds a full
        // circle. Example: progress 25 of 100 sweeps 90 degrees, ending at 3 o'clock.
        canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
    }
}
