/*
 * Checks that RollAdView flips between lines only when it has more than one. setData replaces the
 * lines, and moveNow starts the rolling.
 */
package com.teldeza.sykq.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RollAdViewTest {

    @Test
    public void rollsOnlyWhenThereIsMoreThanOneLine() {
        RollAdView roll = new RollAdView(RuntimeEnvironment.getApplication());
        roll.setData(Arrays.asList("用户A提现1元", "用户B提现5元"));
        roll.moveNow();
        // With two lines the view flips, starting at the first line.
        assertTrue(roll.isFlipping());
        assertEquals("用户A提现1元", ((TextView) roll.getCurrentView()).getText().toString());

        roll.setData(Collections.singletonList("只有一条"));
        roll.moveNow();
        // With a single line it stops flipping, and the old children are replaced, leaving one.
        assertFalse(roll.isFlipping());
        assertEquals(1, roll.getChildCount());
    }
}
