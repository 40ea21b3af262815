package com.teldeza.sykq.box;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.dialog.BoxFirstTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxSecondTypeNormalDialog;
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

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String progress() {
        return text(box.getWindow().getDecorView(), R.id.tv_box_open_progress);
    }

    /** Clicks the box once its wait is over; its task's screen (an ad, the games, ...) covers this one and closes. */
    void openBox() throws Exception {
        assertTrue(Phone.until(() -> box.findViewById(R.id.gif_open_box).getVisibility() == View.VISIBLE, 60));
        box.findViewById(R.id.gif_open_box).performClick();
        Phone.settle(10);
        screen.pause().stop().restart().resume();
    }

    /** Opens the next box and takes its fragment (¥0.1); returns the award dialog that follows. */
    View openAndTake(int opened) throws Exception {
        openBox();
        View win = Phone.dialog(box, BoxWinDialog.class);
        assertEquals("¥0.1", text(win, R.id.tv_box_win_price));
        win.findViewById(R.id.tv_get).performClick();
        assertTrue(Phone.until(() -> (opened + "/3").equals(progress())));
        return Phone.dialog(box, BoxFirstTypeNormalDialog.class);
    }

    @Test
    public void openingABoxAwardsItsFragmentAndTheNextBoxWaits() throws Exception {
        assertEquals("0/3", progress());
        View award = openAndTake(1);
        assertEquals("¥0.1", text(award, R.id.xt_money));
        award.findViewById(R.id.tv_get_now).performClick(); // 立即收下
        assertEquals("¥0.1", text(Phone.dialog(box, BoxSecondTypeNormalDialog.class), R.id.xt_money));
        assertEquals("10", Phone.balance());
        assertEquals(View.GONE, box.findViewById(R.id.gif_open_box).getVisibility()); // too soon for the next
        assertTrue(text(box.getWindow().getDecorView(), R.id.tv_box_waite_time).endsWith("秒后开启"));
        ShadowToast.reset();
        box.findViewById(R.id.iv_box_state).performClick();
        Phone.settle(1);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(Phone.until(() -> box.findViewById(R.id.gif_open_box).getVisibility() == View.VISIBLE, 60));
    }

    @Test
    public void theSameBoxOpensOnlyOnceADay() throws Exception {
        openBox();
        box.findViewById(R.id.gif_open_box).performClick();
        assertTrue(Phone.toasted("这个宝箱今天已经开过了，明天再来吧"));
    }

    @Test
    public void theDaysBoxesCompleteAFragmentSetThatCombinesIntoCash() throws Exception {
        for (int i = 1; i <= 3; i++) openAndTake(i); // an ad, the games, the offer wall
        RecyclerView sets = box.findViewById(R.id.rl_rb_sp);
        assertEquals("3/3", text(sets.getChildAt(0), R.id.xt_sp_part));
        assertEquals(View.VISIBLE, sets.getChildAt(0).findViewById(R.id.gif_open_box_sp).getVisibility());
        sets.getChildAt(0).performClick();
        assertEquals("¥0.5", text(Phone.dialog(box, BoxFirstTypeNormalDialog.class), R.id.xt_money));
        assertEquals("80", Phone.balance());
        assertTrue(Phone.until(() -> "0/3".equals(text(sets.getChildAt(0), R.id.xt_sp_part))));
        assertEquals(View.GONE, box.findViewById(R.id.gif_open_box).getVisibility());
        ShadowToast.reset();
        box.findViewById(R.id.iv_box_state).performClick();
        Phone.settle(10);
        assertNull(ShadowToast.getLatestToast()); // no ad, no call
    }
}
