/*
 * Gives a view a rounded background with fill color, corner radius and stroke. The values are read
 * from the srv_* layout attributes when the delegate is built. Each setter stores its value and
 * then calls update, which pushes all values into one shared GradientDrawable and sets it as the
 * view's background. The constructor doesn't call update, so nothing is drawn until update or a
 * setter runs. The half-height and equal-size flags are only exposed through getters; update does
 * not use them.
 */
package com.peldevo.scenemodule.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.peldevo.scenemodule.R;

/**
 * 圆角背景：底色、圆角、描边，由布局属性 srv_* 设置
 */
public class RoundViewDelegate {
    private final View view;
    /**
     * This single drawable is changed in place by update and set on the view each time.
     */
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Missing attributes, or null attrs, fall back to a transparent color, a size of 0 and
        // false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SceneRoundView);
        backgroundColor = ta.getColor(R.styleable.SceneRoundView_srv_backgroundColor, Color.TRANSPARENT);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.SceneRoundView_srv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.SceneRoundView_srv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.SceneRoundView_srv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.SceneRoundView_srv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.SceneRoundView_srv_isWidthHeightEqual, false);
        // recycle() must come after the last read; the TypedArray can't be used after it.
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        update();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        update();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        update();
    }

    /**
     * Read from layout only; no setter exists, and update ignores this flag.
     */
    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    /**
     * Applies every field, not just the changed one, so the drawable always matches the current
     * fields.
     */
    public void update() {
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
