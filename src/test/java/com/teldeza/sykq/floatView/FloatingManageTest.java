/*
 * Checks, under Robolectric, that the floating button from FloatingManage hangs in an activity's
 * content frame, reports a short touch as a click and a long vertical one as a move, and is gone
 * once removed. Touches are fed straight to onTouchEvent, so the test exercises the view's own
 * touch handling with no parent in between.
 */
package com.teldeza.sykq.floatView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingManageTest {

    @Test
    public void buttonHangsOnPageAndTellsTapFromDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The chain attach, add, visibility is what puts the view into the android.R.id.content
        // frame, which the next assertion checks.
        FloatView view = FloatingManage.get().attach(activity).add().visibility().getView();
        assertSame(content, view.getParent());

        final List<String> events = new ArrayList<>();
        view.setFloatClickListener(new FloatClickListener() {
            @Override
            public void onClick(FloatRootView v) {
                events.add("click");
            }
        });
        view.setFloatMoveListener(new FloatMoveListener() {
            @Override
            public void onMove(FloatRootView v) {
                events.add("move");
            }
        });
        // The first gesture moves 1 pixel between down and up and must yield the click. The second
        // travels 200 pixels (y 100 to 300) and must yield only a move, so the list has to read
        // exactly "[click, move]".
        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_UP, 101);
        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_MOVE, 300);
        touch(view, MotionEvent.ACTION_UP, 300);
        assertEquals("[click, move]", events.toString());

        FloatingManage.get().remove();
        // indexOfChild gives -1 for a view that is no longer a child, so adding one makes 0.
        assertEquals(0, content.indexOfChild(view) + 1);
        assertNull(FloatingManage.get().getView());
    }

    /**
     * Each event sits at x 100 with the given y and is stamped with the current uptime; it is
     * recycled once delivered.
     */
    private static void touch(FloatRootView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
