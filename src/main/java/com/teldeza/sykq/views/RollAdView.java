/*
 * ViewFlipper that shows one line of text at a time and slides each next line up from below on a
 * fixed interval.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeza.sykq.R;

import java.util.List;

/**
 * 上下滚动的单行播报：setData()放入各条文字，moveNow()开始轮播
 */
public class RollAdView extends ViewFlipper {
    /**
     * Time each line stays, in ms; DURATION is the slide animation length in ms.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public RollAdView(Context context) {
        this(context, null);
    }

    public RollAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Incoming text moves from one view height below into place and outgoing text from place
        // to one height above, so lines scroll upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // RELATIVE_TO_SELF makes the offsets fractions of the child's own size.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    public void setData(List<String> data) {
        // Stops first so a rebuild never flips mid-change; call moveNow() again afterward. An
        // empty list leaves the view empty.
        stopFlipping();
        removeAllViews();
        for (String text : data) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setSingleLine(true);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.roll_ad_text));
            item.setTextSize(12);
            // Each item fills the flipper, so only one line is visible at a time.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void moveNow() {
        // With zero or one item there is nothing to rotate, so flipping is not started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
