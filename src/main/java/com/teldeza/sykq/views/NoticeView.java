/*
 * Single-line text view that scrolls its text as a marquee.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 单行跑马灯提示文字，不需要获得焦点就一直滚动
 */
public class NoticeView extends AppCompatTextView {

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // The marquee runs only while the view reports focus, so always returning true keeps it
        // scrolling without real focus.
        return true;
    }
}
