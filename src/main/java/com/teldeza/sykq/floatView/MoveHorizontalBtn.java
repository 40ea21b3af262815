/*
 * A layout that can be dragged by hand and snaps to an edge of the screen when released. The
 * two-argument constructor inflates games_move_layout and puts a touch listener on its inner
 * ll_click_layout. That listener moves the whole view while the finger moves, then on release
 * either snaps it with adsorbAnim or, for a short or small gesture, calls the
 * OnItemAllClickListener. onTouchEvent drags the outer view the same way but always snaps on
 * release. onMeasure keeps screenWidth current for adsorbAnim.
 */
package com.teldeza.sykq.floatView;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.ScreenUtils;

public class MoveHorizontalBtn extends RelativeLayout {
    /**
     * These values sum the distance the finger moved since ACTION_DOWN; together with downTime
     * they separate a drag from a click.
     */
    private double moveX, moveY;//记录移动，点击
    private double downX, downY; //记录手指按下去的位置
    private float screenWidth;
    private long downTime;

    /**
     * This is the touch point at ACTION_DOWN in view-local coordinates, and both touch handlers
     * share it.
     */
    private int lastX;
    private int lastY;

    private OnItemAllClickListener onItemAllClickListener;

    public MoveHorizontalBtn(Context context) {
        // This constructor and the three-argument one neither inflate the layout nor attach the
        // drag listener.
        super(context);
    }

    public MoveHorizontalBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.games_move_layout, this, true);
        LinearLayout llClick = (LinearLayout) view.findViewById(R.id.ll_click_layout);
        llClick.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are local coordinates, not screen ones. After layout shifts the view by
                // dx, the finger sits at the same local point again, so lastX is set only on down.
                int rawX = (int) event.getX();
                int rawY = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();

                        lastX = rawX;
                        lastY = rawY;

                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // This adds the distance from the down point on every move event, so it
                        // grows with the number of events. For example, three events each 8px from
                        // downX give 24, which is over the limit of 20.
                        moveX = moveX + Math.abs(event.getX() - downX);
                        moveY = moveY + Math.abs(event.getY() - downY);

                        int dx = rawX - lastX;
                        int dy = rawY - lastY;

                        int left = getLeft() + dx;
                        int top = getTop() + dy;
                        int right = getRight() + dx;
                        int bottom = getBottom() + dy;

                        layout(left, top, right, bottom);
                        break;
                    case MotionEvent.ACTION_UP:  //手指抬起
                        // A gesture counts as a move only if it lasts more than 200ms and moves
                        // more than 20 on either axis. A quick 150ms swipe is therefore delivered
                        // as a click.
                        if ((System.currentTimeMillis() - downTime) > 200 && (moveX > 20 || moveY > 20)) {
                            //认为这是一次移动操作
                            adsorbAnim(event.getRawX(), event.getRawY());
                        } else {
                            if (onItemAllClickListener != null) {
                                onItemAllClickListener.onItemAllClickListener();
                            }
                        }

                        break;
                }
                // Returning true consumes every event, so ll_click_layout's own touch handling
                // never runs.
                return true;
            }
        });
    }

    public MoveHorizontalBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width in pixels is reread on every measure, so it stays correct after a rotation.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getX();
        int rawY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;

                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;

                layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                adsorbAnim(event.getRawX(), event.getRawY());
                break;
        }
        // Unlike the inner listener, this has no click check: every ACTION_UP snaps the view.
        return super.onTouchEvent(event);
    }

    /**
     * 根据手指抬起的位置，确定对应位置吸附
     */
    private void adsorbAnim(float rawX, float rawY) {
        // rawY is a screen coordinate and is compared with 200dp converted to pixels. The yBy call
        // leaves the view centered on y=0. For example, with y 100 and height 80 it moves -140, so
        // y ends at -40.
        if (rawY <= ScreenUtils.dp2px(getContext(), 200)) {
            animate().setDuration(400).setInterpolator(new OvershootInterpolator()).
                    yBy(-getY() - getHeight() / 2f).start();
        } else {
            //手指抬手的位置 > 屏幕宽度的一半
            if (rawX >= (screenWidth / 2f)) {
                // This moves the right edge to screenWidth. For example, with width 1080, x 500
                // and view width 100 it moves +480, so x ends at 980.
                animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(screenWidth - getX() - getWidth()).start();
            } else {
                // This animates the left edge from its current x to 0.
                ObjectAnimator animate = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                animate.setInterpolator(new OvershootInterpolator());
                animate.setDuration(400);
                animate.start();
            }
        }
    }


    // 定义一个回调接口:
    public interface OnItemAllClickListener {
        void onItemAllClickListener();
    }

    /**
     * Passing null makes a click do nothing, because the handler checks for null.
     */
    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }
}
