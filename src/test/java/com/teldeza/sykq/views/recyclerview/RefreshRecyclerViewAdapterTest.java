/*
 * Checks two behaviours of the refresh-capable RecyclerView adapters under Robolectric. The
 * wrapper must give header and footer views their own view types and hand those exact views back
 * as holders. A pull gesture fed straight into the adapter's touch listener must drive one refresh
 * cycle. The Header trigger and the refresh listener both append to the shared calls list, so each
 * test reads the order of callbacks from that one list.
 */
package com.teldeza.sykq.views.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.recyclerview.adapter.BaseRefreshRecyclerViewAdapter;
import com.teldeza.sykq.views.recyclerview.adapter.RecyclerViewAdapterWrapper;
import com.teldeza.sykq.views.recyclerview.swipe.OnRefreshListener;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeRefreshTrigger;
import com.teldeza.sykq.views.recyclerview.swipe.SwipeTrigger;
import com.teldeza.sykq.views.recyclerview.ui.BaseRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled in call order by Header's state callbacks and by the refresh listener. JUnit builds a
     * new test object for each test method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void headersAndFootersGetOwnTypesAroundTheData() {
        // The anonymous subclass only supplies an item layout; the two strings become the data
        // rows between header and footer.
        RecyclerViewAdapterWrapper<String> wrapper = new RecyclerViewAdapterWrapper<String>(context,
                new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_footer_no_more;
            }
        };
        View header = new View(context);
        View footer = new View(context);
        wrapper.addHeaderView(header);
        wrapper.addFooterView(footer);

        // One header, two data rows and one footer give 1 + 2 + 1 = 4 positions, so position 0 is
        // the header and position 3 is the footer.
        assertEquals(4, wrapper.getItemCount());
        int headerType = wrapper.getItemViewType(0);
        int footerType = wrapper.getItemViewType(3);
        assertNotEquals(headerType, footerType);
        assertEquals(wrapper.getItemViewType(1), wrapper.getItemViewType(2));
        assertNotEquals(headerType, wrapper.getItemViewType(1));
        FrameLayout parent = new FrameLayout(context);
        // For header and footer types the holder wraps the very View that was added, not an
        // inflated copy.
        assertSame(header, wrapper.onCreateViewHolder(parent, headerType).itemView);
        assertSame(footer, wrapper.onCreateViewHolder(parent, footerType).itemView);
    }

    /**
     * Serves as the refresh header and records only state changes (prepare, refresh, complete,
     * reset). onMove and onRelease stay silent, so the list holds no per-move entries.
     */
    private class Header extends View implements SwipeTrigger, SwipeRefreshTrigger {
        Header() {
            super(context);
        }

        @Override public void onRefresh() { calls.add("refresh"); }
        @Override public void onPrepare() { calls.add("prepare"); }
        @Override public void onMove(int y, boolean complete, boolean automatic) { }
        @Override public void onRelease() { }
        @Override public void onComplete() { calls.add("complete"); }
        @Override public void onReset() { calls.add("reset"); }
    }

    /**
     * Builds a touch at x 10 and the given y, with the down time equal to the event time.
     */
    private MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void pullingPastTheLimitRefreshesUntilTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRecyclerView rv = new BaseRecyclerView(activity);
        rv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        BaseRefreshRecyclerViewAdapter<String> adapter =
                new BaseRefreshRecyclerViewAdapter<String>(new ArrayList<>(Arrays.asList("a")), context) {
                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_footer_no_more;
                    }
                };
        adapter.setRecyclerView(rv);
        adapter.setRefreshHeaderView(new Header());
        adapter.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("listener");
            }
        });
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Runs pending main-looper work so the list is laid out before the touches arrive.
        shadowOf(Looper.getMainLooper()).idle();

        View.OnTouchListener touch = adapter.getOnTouchListener();
        // The finger goes down at y 0, moves to 100 and then 300, and lifts at 300; the test
        // expects this 300-pixel pull to pass the refresh threshold.
        touch.onTouch(rv, event(MotionEvent.ACTION_DOWN, 0));
        touch.onTouch(rv, event(MotionEvent.ACTION_MOVE, 100));
        touch.onTouch(rv, event(MotionEvent.ACTION_MOVE, 300));
        touch.onTouch(rv, event(MotionEvent.ACTION_UP, 300));
        // Idling for a second lets posted work run. After that, prepare, the header's refresh and
        // the listener have each fired once, in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("prepare", "refresh", "listener"), calls);

        // a new pull is ignored while refreshing
        touch.onTouch(rv, event(MotionEvent.ACTION_DOWN, 0));
        touch.onTouch(rv, event(MotionEvent.ACTION_MOVE, 300));
        assertEquals(3, calls.size());

        // Ending the refresh makes the header report complete and then reset, once the looper has
        // run for two seconds.
        adapter.setRefreshing(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("prepare", "refresh", "listener", "complete", "reset"), calls);
    }
}
