/*
 * Checks how XTextView turns inline marks into spans. sBig and eBig wrap text in a
 * RelativeSizeSpan. sRed closed by eFont wraps it in a ForegroundColorSpan. The marks themselves
 * are removed from the shown text. A nested start opens one more span. An end with no open start
 * is dropped, and a start that is never closed runs to the end.
 */
package com.teldeza.sykq.views;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XTextViewTest {
    /**
     * A single view is reused, so each call to show replaces the previous text.
     */
    private final XTextView view = new XTextView(RuntimeEnvironment.getApplication());

    private Spanned show(String marked) {
        view.setText(marked);
        return (Spanned) view.getText();
    }

    @Test
    public void nestedBigMarksScaleTheirRange() {
        // In ¥12.50元, 12.50 sits at indices 1 to 5. Both nested sBig marks therefore give a span
        // from 1 to 6.
        Spanned text = show("¥sBigsBig12.50eBigeBig元");
        assertEquals("¥12.50元", text.toString());
        RelativeSizeSpan[] spans = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(2, spans.length);
        for (RelativeSizeSpan span : spans) {
            assertEquals(1, text.getSpanStart(span));
            assertEquals(6, text.getSpanEnd(span));
        }
    }

    @Test
    public void colourMarksAndUnbalancedMarks() {
        Spanned text = show("你已领sRed5eFont元");
        assertEquals("你已领5元", text.toString());
        // The red mark is closed by eFont and covers only the 5 at index 3.
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(3, text.getSpanStart(red));
        assertEquals(4, text.getSpanEnd(red));

        // a stray end mark is dropped, an open start runs to the end
        text = show("sBig预约eBig\n必得eBig¥sBigsBigsBig8");
        // 预约 gets one span and the stray eBig is dropped. The three open sBig marks before 8 give
        // three spans, which makes four in total.
        assertEquals("预约\n必得¥8", text.toString());
        assertEquals(4, text.getSpans(0, text.length(), RelativeSizeSpan.class).length);
        // The 8 is at index 6 in a text of length 7. Its open spans end at 7, the end of the text.
        assertEquals(text.length(), text.getSpanEnd(text.getSpans(6, 7, RelativeSizeSpan.class)[0]));
    }
}
