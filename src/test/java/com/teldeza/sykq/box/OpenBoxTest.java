package com.teldeza.sykq.box;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.dialog.BoxFirstTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxWinDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenBoxTest {
    ActivityController<OpenBoxActivity> screen;
    OpenBoxActivity box;

    @Before
    public void openBoxesFromHome() throws Exception {
        View homeTab = Phone.home().getSupportFragmentManager().findFragmentByTag("home").getView();
        screen = Phone.screen(homeTab.findViewById(R.id.tv_open_box), OpenBoxActivity.class);
        box = screen.get();
    }

    String progress() {
        return ((TextView) box.findViewById(R.id.tv_box_open_progress)).getText().toString();
    }

    /** Clicks the box; its ad's own screen covers this one and closes. */
    void openBox() throws Exception {
        box.findViewById(R.id.gif_open_box).performClick();
        Phone.settle(10);
        screen.pause().stop().restart().resume();
    }

    @Test
    public void openingABoxAwardsItsPriceToTheBalance() throws Exception {
        assertEquals("0/3", progress());
        openBox();
        Phone.dialog(box, BoxWinDialog.class).findViewById(R.id.tv_get).performClick();
        assertNotNull(Phone.dialog(box, BoxFirstTypeNormalDialog.class));
        assertTrue(Phone.until(() -> "1/3".equals(progress())));
        assertEquals("10", Phone.balance());
    }

    @Test
    public void theSameBoxOpensOnlyOnceADay() throws Exception {
        openBox();
        box.findViewById(R.id.gif_open_box).performClick();
        assertTrue(Phone.toasted("这个宝箱今天已经开过了，明天再来吧"));
    }

    @Test
    public void afterTheDaysBoxesNoneOpens() throws Exception {
        for (int i = 1; i <= 3; i++) {
            openBox();
            Phone.dialog(box, BoxWinDialog.class).findViewById(R.id.tv_get).performClick();
            String opened = i + "/3";
            assertTrue(Phone.until(() -> opened.equals(progress())));
        }
        assertEquals("30", Phone.balance());
        assertEquals(View.GONE, box.findViewById(R.id.gif_open_box).getVisibility());
        ShadowToast.reset();
        box.findViewById(R.id.iv_box_state).performClick();
        Phone.settle(10);
        assertNull(ShadowToast.getLatestToast()); // no ad, no call
    }
}
