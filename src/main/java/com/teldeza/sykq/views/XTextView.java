/*
 * Turns marker words inside plain text into spans and strips them from the shown text. setText()
 * sends every non-Spanned string through parse(). parse() copies ordinary characters to a builder
 * and pushes span start positions on two stacks, one for size and one for color. Each span is
 * applied when its end marker is met or when the text ends.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.teldeza.sykq.R;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 带标记的TextView：sBig…eBig 放大（可叠用，每层乘一次），sRed…eFont / sYellow…eFont 变色。
 * 未闭合的标记作用到文末，多余的结束标记忽略。
 */
public class XTextView extends AppCompatTextView {
    private static final String S_BIG = "sBig";
    private static final String E_BIG = "eBig";
    private static final String S_RED = "sRed";
    private static final String S_YELLOW = "sYellow";
    private static final String E_FONT = "eFont";
    private static final float BIG_SCALE = 1.2f;

    /**
     * Stays false while the superclass constructor runs, because that constructor can call
     * setText() before the colors below are loaded.
     */
    private boolean mReady;
    private int mRedColor;
    private int mYellowColor;

    public XTextView(Context context) {
        this(context, null);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRedColor = ContextCompat.getColor(context, R.color.xt_red);
        mYellowColor = ContextCompat.getColor(context, R.color.xt_yellow);
        mReady = true;
        // Sets the XML-supplied text again so that it is parsed now that the colors and mReady are
        // set.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 父类构造时调用的setText先原样保留，构造完成后再解析
        if (!mReady || text == null || text instanceof Spanned) {
            // Text that already carries spans, such as the output of parse(), is passed through so
            // markers are never processed twice.
            super.setText(text, type);
            return;
        }
        super.setText(parse(text.toString()), BufferType.SPANNABLE);
    }

    /**
     * Markers are matched by exact prefix at each index in the order checked, so any literal
     * occurrence of a marker word is consumed as a marker. E.g. "AsRedBCeFontD" pushes start 1,
     * appends B and C, then colors 1..3 of "ABCD".
     */
    private CharSequence parse(String s) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Deque<Integer> bigs = new ArrayDeque<>();
        // Each entry is {start offset, color}; eFont closes whichever color marker was opened
        // last, red or yellow.
        Deque<int[]> fonts = new ArrayDeque<>();
        int i = 0;
        while (i < s.length()) {
            if (s.startsWith(S_BIG, i)) {
                bigs.push(out.length());
                i += S_BIG.length();
            } else if (s.startsWith(E_BIG, i)) {
                if (!bigs.isEmpty()) {
                    // Nested big spans overlap, so doubly nested text is drawn at 1.2 × 1.2 = 1.44
                    // times the size.
                    big(out, bigs.pop());
                }
                i += E_BIG.length();
            } else if (s.startsWith(S_RED, i)) {
                fonts.push(new int[]{out.length(), mRedColor});
                i += S_RED.length();
            } else if (s.startsWith(S_YELLOW, i)) {
                fonts.push(new int[]{out.length(), mYellowColor});
                i += S_YELLOW.length();
            } else if (s.startsWith(E_FONT, i)) {
                if (!fonts.isEmpty()) {
                    color(out, fonts.pop());
                }
                i += E_FONT.length();
            } else {
                out.append(s.charAt(i++));
            }
        }
        while (!bigs.isEmpty()) {
            big(out, bigs.pop());
        }
        while (!fonts.isEmpty()) {
            color(out, fonts.pop());
        }
        return out;
    }

    private void big(SpannableStringBuilder out, int start) {
        // Exclusive bounds keep text inserted later at either edge from joining the span.
        out.setSpan(new RelativeSizeSpan(BIG_SCALE), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void color(SpannableStringBuilder out, int[] font) {
        out.setSpan(new ForegroundColorSpan(font[1]), font[0], out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
