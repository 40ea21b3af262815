/*
 * Checks PtrMyTextHeader's title text through one refresh cycle. The header is attached to a
 * PtrFrameLayout and its UI-handler callbacks are called directly.
 */
package com.teldeza.sykq.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.teldeza.sykq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class PtrMyTextHeaderTest {

    @Test
    public void headerTextFollowsRefresh() {
        Context context = RuntimeEnvironment.getApplication();
        PtrFrameLayout frame = new PtrFrameLayout(context);
        PtrMyTextHeader header = new PtrMyTextHeader(context);
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        TextView title = (TextView) header.findViewById(R.id.tv_ptr_title);

        // Called in the frame's own order: begin, complete, reset. Each one replaces the text the
        // last one set.
        header.onUIRefreshBegin(frame);
        assertEquals("正在刷新…", title.getText().toString());
        header.onUIRefreshComplete(frame);
        assertEquals("刷新完成", title.getText().toString());
        header.onUIReset(frame);
        assertEquals("下拉刷新", title.getText().toString());
    }
}
