/*
 * Checks that ScrollTextView, once it is laid out and started, scrolls its text in from the right
 * over time. The main looper is advanced by hand.
 */
package com.teldeza.sykq.views;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollTextViewTest {

    @Test
    public void startScrollMovesTextInFromTheRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollTextView view = new ScrollTextView(activity);
        view.setText("猪猪满了，快收取");
        // A fixed width of 300 px bounds the starting offset checked below.
        activity.setContentView(view, new android.view.ViewGroup.LayoutParams(300, 40));
        // Lets layout finish before scrolling starts, so the view knows its width.
        shadowOf(Looper.getMainLooper()).idle();
        view.startScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int first = view.getScrollX();
        // A negative scrollX draws the text to the right. Between -300 and 0 means it has started
        // to enter but has not reached the left edge.
        assertTrue(first < 0 && first > -300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Another 500 ms moves the offset toward the left, so scrollX grows.
        assertTrue(view.getScrollX() > first);
    }
}
