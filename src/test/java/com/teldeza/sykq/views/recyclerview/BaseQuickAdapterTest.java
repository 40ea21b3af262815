/*
 * Drives BaseQuickAdapter directly and through a RecyclerView. The adapter adds a load-more row
 * once the data fills a page. The load-more listener is asked once per page until new data is
 * reported. Ending load-more and adding a footer puts the footer view in the last row. An item
 * click reports the data position. bind mimics what RecyclerView does for one row.
 */
package com.teldeza.sykq.views.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.views.recyclerview.base.BaseQuickAdapter;
import com.teldeza.sykq.views.recyclerview.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ViewGroup parent = new FrameLayout(context);
    /**
     * Counts load-more requests across the binds in one test.
     */
    private int requests;

    private BaseQuickAdapter<String> adapter(String... items) {
        // The root of item_footer_no_more is cast to a TextView in convert. The data list is
        // copied into an ArrayList so the adapter can add to it.
        return new BaseQuickAdapter<String>(R.layout.item_footer_no_more, new ArrayList<>(Arrays.asList(items))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
    }

    private void bind(BaseQuickAdapter<String> a, int position) {
        // A holder must be created for the row's own view type before it is bound, as RecyclerView
        // would do.
        BaseViewHolder holder = a.createViewHolder(parent, a.getItemViewType(position));
        a.bindViewHolder(holder, position);
    }

    @Test
    public void loadMoreRowAsksOncePerPageAndFooterEndsIt() {
        BaseQuickAdapter<String> a = adapter("a", "b");
        a.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        // The page size is 3 and there are only 2 items.
        a.openLoadMore(3, true);
        assertEquals(2, a.getItemCount()); // less than a page: no load-more row

        // With a page size of 2 the data fills a page, which adds the load-more row at position 2.
        a.openLoadMore(2, true);
        assertEquals(3, a.getItemCount());
        assertNotEquals(a.getItemViewType(0), a.getItemViewType(2));
        // Binding the load-more row asks for more. A second bind before any new data does not ask
        // again.
        bind(a, 2);
        bind(a, 2);
        assertEquals(1, requests);

        // Appending c with true re-enables loading. The load-more row moves to position 3, and
        // binding it asks a second time.
        a.notifyDataChangedAfterLoadMore(Collections.singletonList("c"), true);
        assertEquals(Arrays.asList("a", "b", "c"), a.getData());
        bind(a, 3);
        assertEquals(2, requests);

        // false ends loading, so the row at 3 now belongs to the footer that is added next.
        // Binding it attaches noMore to that holder and asks for nothing more.
        a.notifyDataChangedAfterLoadMore(false);
        View noMore = new View(context);
        a.addFooterView(noMore);
        assertEquals(4, a.getItemCount());
        BaseViewHolder footer = a.createViewHolder(parent, a.getItemViewType(3));
        a.bindViewHolder(footer, 3);
        assertSame(footer.itemView, noMore.getParent());
        assertEquals(2, requests);
    }

    @Test
    public void itemClickReportsDataPosition() {
        BaseQuickAdapter<String> a = adapter("a");
        // setNewData replaces the single item a with x and y.
        a.setNewData(new ArrayList<>(Arrays.asList("x", "y")));
        final int[] clicked = {-1};
        a.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked[0] = position;
            }
        });
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(a);
        // The RecyclerView needs an exact measure and a layout before it creates child rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 800);

        TextView second = (TextView) rv.getChildAt(1);
        assertEquals("y", second.getText().toString());
        second.performClick();
        // The second row reports data position 1.
        assertEquals(1, clicked[0]);
    }
}
