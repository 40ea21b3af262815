/*
 * Checks single-choice mode in FlowTagLayout. The adapter's items become child views. A click
 * selects that tag and clears any other. A second click on the selected tag clears it. Each click
 * reports the clicked position together with the list of positions that remain selected.
 */
package com.teldeza.sykq.utils.flowlayoutUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowTagLayoutTest {

    @Test
    public void singleModeKeepsOneTagSelected() {
        // Each entry is the clicked position followed by the selected list, for example 1[1].
        final List<String> events = new ArrayList<>();
        FlowTagLayout layout = new FlowTagLayout(RuntimeEnvironment.getApplication());
        // Set before the adapter so the mode is in place when the tags are built.
        layout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList) {
                events.add(position + "" + selectedList);
            }
        });
        // One child view is made for each of the three items.
        layout.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"北京", "上海", "广州"}));

        View first = layout.getChildAt(0);
        first.performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(1).performClick();

        // A click on 0 selects 0. A click on 1 moves the selection to 1. A second click on 1
        // clears it, leaving an empty list.
        assertEquals("[0[0], 1[1], 1[]]", events.toString());
        assertFalse(first.isSelected());
        assertFalse(layout.getChildAt(1).isSelected());
        first.performClick();
        // After all that, a fresh click still selects again.
        assertTrue(first.isSelected());
    }
}
