/*
 * Pull-to-refresh container. When no child can scroll further up, a downward drag scrolls the
 * whole layout down by DAMPING times the finger travel and reveals a header laid out above the top
 * edge. Interception and touch handling share mStartY and mDragging, so a drag is detected the
 * same way whether or not a child took the down event. Releasing past the header height marks
 * refreshing, animates to rest at that height and calls the listener; onFinishFreshAndLoad()
 * animates back to 0. Pulling does nothing until setHeader() has been called.
 */
package com.teldeza.sykq.views.springview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：内容已在顶部时下拉，超过头部高度松手即刷新，onFinishFreshAndLoad()后收回
 */
public class SpringView extends FrameLayout {
    private static final float DAMPING = 0.5f; // 下拉距离与手指移动距离之比

    public enum Type {
        FOLLOW // 头部与内容一起下移
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * The minimum downward travel before a drag starts, so taps and small moves still reach the
     * children.
     */
    private final int mTouchSlop;
    private Type mType = Type.FOLLOW;
    private OnFreshListener mListener;
    private DefaultHeader mHeader;
    private View mHeaderView;
    private boolean mEnable = true;
    private boolean mDragging;
    /**
     * Remembers which side of the header height the last move ended on, so onLimitDes() is called
     * only when that side changes.
     */
    private boolean mOverLimit;
    /**
     * While true, canPull() refuses, so no new drag can start until onFinishFreshAndLoad().
     */
    private boolean mRefreshing;
    /**
     * The down position, moved to the point where the slop is passed so that the offset starts
     * from 0 instead of jumping by the slop.
     */
    private float mStartY;
    private ValueAnimator mAnimator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setHeader(DefaultHeader header) {
        if (mHeaderView != null) {
            // Only one header view is kept; the old one is removed before getView() builds new
            // widgets.
            removeView(mHeaderView);
        }
        mHeader = header;
        mHeaderView = header.getView(this);
        addView(mHeaderView);
    }

    /**
     * 刷新完成，收回头部
     */
    public void onFinishFreshAndLoad() {
        // The header widgets are reset only if a refresh was running.
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.onFinishAnim();
        }
        mOverLimit = false;
        // During an active drag the finger keeps control, and release() later animates from
        // wherever the drag ends.
        if (!mDragging) {
            animateTo(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            // The header is placed from -height to 0, above the visible area. It appears only when
            // the content is scrolled to a negative Y.
            mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), getWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears any earlier drag state.
                mStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
        }
        // Children keep getting events until a downward pull starts while every child is at its
        // top; then the rest of the gesture comes to onTouchEvent().
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                // A down that reaches here was not taken by a child. Claiming it only when pulling
                // is possible makes the following moves come here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY())) {
                    // The offset is damped and clamped at 0. E.g. a 200px finger move past the
                    // drag start gives 100px, so a 180px header needs 360px of finger travel.
                    moveTo((int) Math.max(0, (ev.getY() - mStartY) * DAMPING));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // release() runs only if a drag actually began, so plain taps on the container
                // never animate.
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startDragIfPulled(float y) {
        // Only downward travel beyond the slop counts, and only while pulling is allowed.
        if (!mDragging && canPull() && y - mStartY > mTouchSlop) {
            mDragging = true;
            mStartY = y;
        }
        return mDragging;
    }

    private boolean canPull() {
        if (!mEnable || mRefreshing || mHeaderView == null) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any non-header child that can still scroll up blocks the pull, so the pull begins
            // only when the content is at its top.
            if (child != mHeaderView && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    private void moveTo(int offset) {
        // A negative scroll Y moves the content down and brings the header into view.
        scrollTo(0, -offset);
        // The threshold is the header's current laid-out height.
        boolean over = offset >= mHeaderView.getHeight();
        if (over != mOverLimit) {
            mOverLimit = over;
            mHeader.onLimitDes(over);
        }
    }

    private void release() {
        if (mOverLimit) {
            mRefreshing = true;
            mHeader.onStartAnim();
            // The view rests at the header height, with the spinner showing, until
            // onFinishFreshAndLoad() is called.
            animateTo(mHeaderView.getHeight());
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            // A running animation is cancelled first, so two animations never fight over the
            // scroll position.
            mAnimator.cancel();
        }
        // The animator works in offsets (minus scroll Y) and skips the animation when the view is
        // already at the target.
        if (-getScrollY() == offset) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(-getScrollY(), offset).setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, -(int) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
