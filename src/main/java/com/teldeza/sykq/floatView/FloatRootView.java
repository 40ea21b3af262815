/*
 * Frame layout that follows a finger drag and tells a tap apart from a drag using the system touch
 * slop. Each gesture's state lives in downX/downY, lastX/lastY and moved, and every one of these
 * is reset on ACTION_DOWN, so a gesture has to start with DOWN. On ACTION_UP a drag snaps the view
 * to the left or right edge of its parent and notifies the move listener, while a tap notifies the
 * click listener.
 */
package com.teldeza.sykq.floatView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮根布局，松手后吸附到屏幕左右边缘
 */
public class FloatRootView extends FrameLayout {

    /**
     * downX/downY hold where the gesture started and are used for the slop test; lastX/lastY hold
     * the previous event and are used for step-by-step movement.
     */
    private float downX, downY, lastX, lastY;
    /**
     * Once set during a gesture it stays true until the next ACTION_DOWN, even if the finger comes
     * back near the start point.
     */
    private boolean moved;
    private FloatClickListener clickListener;
    private FloatMoveListener moveListener;

    public FloatRootView(Context context) {
        this(context, null);
    }

    public FloatRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatClickListener(FloatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFloatMoveListener(FloatMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is in pixels and is measured from the down point. For example, with a
                // slop of 8, a 5px wobble still counts as a tap, although the view has already
                // been moved those 5px.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    moved = true;
                }
                // Screen (raw) coordinates are used because the view moves under the finger, which
                // would make view-local coordinates drift. Each move adds only the change since
                // the last event.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    moveToEdge();
                    if (moveListener != null) {
                        moveListener.onMove(this);
                    }
                } else if (clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
        }
        // Returning true claims every event, which is what makes MOVE and UP reach this view after
        // DOWN.
        return true;
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float right = parent.getWidth() - getWidth();
        // Compares the view's center with the parent's center. With a parent 1080 wide and a view
        // 100 wide, x=400 gives a center of 450 < 540, so it goes to 0; x=500 gives a center of
        // 550 ≥ 540, so it goes to 980.
        float targetX = getX() + getWidth() / 2f >= parent.getWidth() / 2f ? right : 0;
        // Only x is animated, so the view keeps the y where it was dropped; the overshoot makes it
        // bounce past the edge briefly before settling.
        animate().setDuration(400).setInterpolator(new OvershootInterpolator()).x(targetX).start();
    }
}
