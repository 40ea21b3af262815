package com.teldeza.sykq.steal;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.StealGoldShowActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.dialog.PigDoubleStealGoldWinDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StealGoldTest {
    StealGoldActivity hall;

    @Before
    public void openTheHallFromHome() throws Exception {
        View homeTab = Phone.home().getSupportFragmentManager().findFragmentByTag("home").getView();
        hall = Phone.open(homeTab.findViewById(R.id.iv_steal_gold), StealGoldActivity.class);
    }

    View room(int i, int id) {
        return ((RecyclerView) hall.findViewById(R.id.rl_steal)).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    String text(int id) {
        return ((TextView) hall.findViewById(id)).getText().toString();
    }

    @Test
    public void aDoubledStealIsCreditedOnTheShowPage() throws Exception {
        room(0, R.id.iv_steal).performClick();
        Phone.dialog(hall, PigDoubleStealGoldWinDialog.class).findViewById(R.id.tv_continue_get).performClick();
        StealGoldShowActivity show = Phone.screen(StealGoldShowActivity.class).get();
        assertTrue(((TextView) show.findViewById(R.id.tv_steal_msg)).getText().toString().startsWith("偷到100金币"));
        assertEquals("100", Phone.coins());
    }

    @Test
    public void takingTheCoinsAtOnceCreditsThemUndoubledAndClosesTheRoomsForToday() throws Exception {
        assertEquals(View.VISIBLE, room(2, R.id.iv_steal).getVisibility());
        room(2, R.id.iv_steal).performClick();
        Phone.dialog(hall, PigDoubleStealGoldWinDialog.class).findViewById(R.id.tv_fast_get).performClick();
        assertTrue(Phone.until(() -> "1".equals(text(R.id.tv_steal_count))));
        assertEquals("50", Phone.coins());
        assertEquals("/1", text(R.id.tv_steal_count_limit));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.rl_count_time).getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, room(i, R.id.iv_steal).getVisibility());
            assertEquals(View.VISIBLE, room(i, R.id.tv_already_steal).getVisibility());
        }
    }
}
