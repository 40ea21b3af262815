/*
 * Moves the text leftward in a loop by scrolling the view's own content. A Runnable adds STEP
 * pixels to the offset and reposts itself every FRAME_MS, starting from startScroll(). Detaching
 * cancels the tick, and reattaching resumes it once scrolling has been started.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 单行文字从右向左循环滚动，startScroll()后开始
 */
public class ScrollTextView extends AppCompatTextView {
    private static final int STEP = 2;       // 每帧移动像素
    private static final int FRAME_MS = 16;

    private int mOffset;
    private boolean mScrolling;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mOffset += STEP;
            // Past the full text width the text has left the left edge, so the offset jumps to
            // minus the view width, just off the right edge; e.g. width 300 and text 500 run the
            // offset from -300 to 500, then wrap.
            if (mOffset > getPaint().measureText(getText().toString())) {
                mOffset = -getWidth();
            }
            scrollTo(mOffset, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void startScroll() {
        // Clearing first keeps repeated calls from running two tick loops at once, which would
        // double the speed.
        removeCallbacks(mTick);
        mScrolling = true;
        // Before layout getWidth() is 0, so the text then starts at its normal position instead of
        // off the right edge.
        mOffset = -getWidth();
        post(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
