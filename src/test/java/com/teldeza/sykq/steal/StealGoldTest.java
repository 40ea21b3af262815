package com.teldeza.sykq.steal;

import static com.teldeza.sykq.steal.PiggyGoldTest.text;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.PigResumeNormalActivity;
import com.teldeza.sykq.activitys.mine.StealGoldShowActivity;
import com.teldeza.sykq.activitys.pig.StealGoldActivity;
import com.teldeza.sykq.dialog.PigDoubleStealGoldWinDialog;
import com.teldeza.sykq.dialog.PigStealLookListDialog;
import com.teldeza.sykq.dialog.StealGiftThereIntoDialog;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StealGoldTest {
    /**
     * The user ids returned by the two sign-ins; the thief, signed in last, is the current user
     * while the hall is open.
     */
    String victim, thief;
    ActivityController<StealGoldActivity> hall;

    /** A victim whose pig fills for a moment (guarded by the speed-up trial or not), then a thief in the steal hall, from home. */
    void openTheHall(boolean guarded) throws Exception {
        Phone.freshApp();
        victim = Phone.signIn(false);
        if (guarded) {
            // Takes the speed-up trial, reads the trial's payId from the pig's detail, and starts
            // it, so the victim's pig runs under a tool while it is stolen from.
            Phone.api().clickSpeed(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first();
            String payId = Phone.api().homePigDetail(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first().getData().getTool().getPayId();
            Phone.api().startMakeTools(RxDataInstance.getInstance().initMap(null).put("payId", payId).getParamMap()).toBlocking().first();
        }
        // At 0.1 coins a second the pig holds 1 coin after 10 s; the extra half second is margin.
        Thread.sleep(10500); // the pig makes a coin in 10 s
        thief = Phone.signIn(false);
        // The thief reaches the hall by tapping the steal icon on the home tab.
        hall = Phone.screen(homeTab(Robolectric.buildActivity(NewMainHomeActivity.class).setup()).findViewById(R.id.iv_steal_gold), StealGoldActivity.class);
    }

    static View homeTab(ActivityController<NewMainHomeActivity> home) throws InterruptedException {
        // Gives the home screen time to load before the tab's view is read.
        Phone.settle(10);
        return home.get().getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    View room(int i, int id) {
        // The view with that id inside the hall's i-th room; the room must already be laid out for
        // its view holder to exist.
        return ((RecyclerView) hall.get().findViewById(R.id.rl_steal)).findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void aDoubledStealBreaksTheVictimsPigWhoSeesTheThiefAndRepairsIt() throws Exception {
        openTheHall(false);
        // The hall lists every user except the current one, so the victim's pig is the only room.
        assertEquals(1, ((RecyclerView) hall.get().findViewById(R.id.rl_steal)).getAdapter().getItemCount());
        assertEquals("游客" + victim, text(room(0, R.id.tv_game_name), R.id.tv_game_name));
        // Strips every non-digit from the shown amount to read it as a number.
        long shown = Long.parseLong(text(room(0, R.id.tv_current_gold), R.id.tv_current_gold).replaceAll("\\D", ""));
        long coins = Long.parseLong(Phone.coins());
        room(0, R.id.iv_steal).performClick();
        View win = Phone.dialog(hall.get(), PigDoubleStealGoldWinDialog.class);
        long stolen = Long.parseLong(text(win, R.id.tv_gold_num));
        // The pig keeps filling between the list and the steal, so the stolen amount is at least
        // the one shown.
        assertTrue(stolen + " of " + shown, shown > 0 && stolen >= shown);
        win.findViewById(R.id.tv_continue_get).performClick();
        StealGoldShowActivity show = Phone.screen(StealGoldShowActivity.class).get();
        // An unguarded steal taken after the video is doubled: with 5 stolen, the message and the
        // balance both gain 10.
        assertTrue(text(show, R.id.tv_steal_msg).startsWith("偷到" + 2 * stolen + "金币"));
        assertEquals("" + (coins + 2 * stolen), Phone.coins());

        // Back as the victim to see the theft from the other side.
        Phone.switchTo(victim);
        ActivityController<NewMainHomeActivity> home = Robolectric.buildActivity(NewMainHomeActivity.class).setup();
        View tab = homeTab(home);
        View thieves = ((RecyclerView) Phone.dialog(home.get(), PigStealLookListDialog.class).findViewById(R.id.rl_steal_list)).getChildAt(0);
        assertEquals("游客" + thief, text(thieves, R.id.tv_user_name));
        assertEquals("" + stolen, text(thieves, R.id.tv_steal_gold_num));
        assertEquals("猪猪被小偷打碎了，钱全偷光了", text(tab, R.id.marqueeView));
        // Tapping the broken pig opens the repair page, which finishes once the backend has mended
        // the pig.
        PigResumeNormalActivity repair = Phone.open(tab.findViewById(R.id.rl_pig_gold_layout), PigResumeNormalActivity.class);
        assertTrue(Phone.until(repair::isFinishing));
        // Pausing and resuming makes home reload the pig, and the marquee returns to its
        // production text.
        home.pause().resume();
        assertTrue(Phone.until(() -> text(tab, R.id.marqueeView).startsWith("猪猪24小时为您生产金币")));
    }

    @Test
    public void aPigGuardedByATrialLetsTheThiefInThroughAnAdUndoubledAndTheHallClosesForToday() throws Exception {
        openTheHall(true);
        long coins = Long.parseLong(Phone.coins());
        room(0, R.id.iv_steal).performClick();
        // A guarded pig offers entry through an ad instead of the doubling dialog.
        assertNotNull(Phone.dialog(hall.get(), StealGiftThereIntoDialog.class));
        hall.pause().saveInstanceState(new Bundle()).stop(); // the thief leaves the app while the packet opens
        Phone.settle(3);
        hall.restart().resume();
        String msg = text(Phone.screen(StealGoldShowActivity.class).get(), R.id.tv_steal_msg);
        // No win dialog shows the amount here, so it is read from the growth of the balance; it is
        // not doubled.
        long stolen = Long.parseLong(Phone.coins()) - coins;
        assertTrue(msg, msg.startsWith("偷到" + stolen + "金币") && stolen > 0);
        hall.pause().resume();
        // After a refresh the hall shows today's single steal used, and the room is marked as
        // already stolen.
        assertTrue(Phone.until(() -> "1".equals(text(hall.get(), R.id.tv_steal_count))));
        assertEquals(View.GONE, room(0, R.id.iv_steal).getVisibility());
        assertEquals(View.VISIBLE, room(0, R.id.tv_already_steal).getVisibility());
    }
}
