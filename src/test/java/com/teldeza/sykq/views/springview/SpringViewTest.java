/*
 * Drives SpringView in FOLLOW mode with real dispatched touch events and checks when a downward
 * pull starts a refresh. setUp builds the view, lays it out at 400 by 800 and records the header
 * height, which pull uses to size its gestures. The refreshes field counts the listener's
 * onRefresh calls across the pulls of one test.
 */
package com.teldeza.sykq.views.springview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpringViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SpringView springView;
    private int refreshes;
    private int headerHeight;

    @Before
    public void setUp() {
        springView = new SpringView(context);
        springView.addView(new View(context));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadmore() {
            }
        });
        // The exact 400x800 measure and layout give child 1 a real height; before layout getHeight
        // returns 0 and every pull would have zero length.
        springView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 400, 800);
        headerHeight = springView.getChildAt(1).getHeight();
    }

    private void pull(float distance) {
        long now = SystemClock.uptimeMillis();
        // One pixel past the touch slop, so the first move counts as a drag; the requested
        // distance is then added on top of it.
        float slop = ViewConfiguration.get(context).getScaledTouchSlop() + 1;
        springView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + slop, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + slop + distance, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + slop + distance, 0));
        // Lets the spring animation finish before the test reads scrollY.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullPastHeaderRefreshesAndHoldsUntilFinished() {
        // At the half rate noted below, three header heights of finger travel move the view 1.5
        // header heights, past the header. That starts a refresh, and the view holds open at
        // exactly the header height, a scrollY of minus headerHeight.
        pull(headerHeight * 3);
        assertEquals(1, refreshes);
        assertEquals(-headerHeight, springView.getScrollY());

        pull(headerHeight * 3); // no second refresh while one runs
        assertEquals(1, refreshes);

        springView.onFinishFreshAndLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once told to finish, the view scrolls back to 0.
        assertEquals(0, springView.getScrollY());
    }

    @Test
    public void shortPullOrDisabledDoesNotRefresh() {
        pull(headerHeight); // moves half of it: under the header height
        assertEquals(0, refreshes);
        assertEquals(0, springView.getScrollY());

        // Once disabled, even the long pull that refreshed in the other test does nothing.
        springView.setEnable(false);
        pull(headerHeight * 3);
        assertEquals(0, refreshes);
    }
}
