/*
 * Robolectric tests of the piggy gold on the home tab: coins the pig fills over time, the speed-up
 * and ad-free offers, and bubble and random gold. home() resets the app, signs a user in, builds
 * home, settles, and keeps both the controller and the "home" fragment's view, so each test calls
 * it first. Collections open their screens from the tab through Phone.open, and the results are
 * checked against Phone.coins, the coin balance as a string.
 */
package com.teldeza.sykq.steal;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.BubbleGoldAutoIntoAdActivity;
import com.teldeza.sykq.activitys.mine.PigGetProduceGoldActivity;
import com.teldeza.sykq.activitys.mine.RandomGoldAutoIntoAdActivity;
import com.teldeza.sykq.dialog.PayCancelAdDialog;
import com.teldeza.sykq.dialog.PaySpeedOrCancelAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PiggyGoldTest {
    static final double RATE = 0.1; // coins a second the pig makes (the stand-in's PIG_RATE)
    /**
     * Controller of the home screen, kept so it can be paused and resumed.
     */
    ActivityController<NewMainHomeActivity> home;
    /**
     * Root view of the "home" fragment.
     */
    View tab;

    /** A fresh app, a user signed in (with WeChat or as a guest), and the home tab. */
    void home(boolean weChat) throws Exception {
        Phone.freshApp();
        Phone.signIn(weChat);
        home = Robolectric.buildActivity(NewMainHomeActivity.class).setup();
        // Ten settle rounds let the fragment be added before its tag is looked up.
        Phone.settle(10);
        tab = home.get().getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void thePigPaysWhatItFilledSinceItsLastCollectionAndAnEmptyPigNothing() throws Exception {
        // t0 is taken before home is built, so the upper bound covers every moment the pig could
        // have been filling.
        long t0 = System.currentTimeMillis();
        home(false);
        long coins = Long.parseLong(Phone.coins());
        long t1 = System.currentTimeMillis();
        Thread.sleep(10500); // the pig makes a coin in 10 s
        long t2 = System.currentTimeMillis();
        PigGetProduceGoldActivity pig = Phone.open(tab.findViewById(R.id.rl_pig_gold_layout), PigGetProduceGoldActivity.class);
        long t3 = System.currentTimeMillis(), paid = Long.parseLong(text(pig, R.id.tv_gold_num));
        // The lower bound counts only time that surely passed, t1 to t2; the upper bound counts
        // all of t0 to t3. With t2 − t1 = 10500 ms the floor is 1 coin, and with t3 − t0 = 12000
        // ms the cap is 1.2, so 1 coin passes.
        assertTrue(paid + " coins", paid >= (long) ((t2 - t1) / 1000.0 * RATE) && paid <= (t3 - t0) / 1000.0 * RATE);
        assertEquals("" + (coins + paid), Phone.coins());
        // Tapped right after a collection, the pig is empty: a toast and no coins.
        tab.findViewById(R.id.rl_pig_gold_layout).performClick();
        assertTrue(Phone.toasted("猪猪里还没有金币，过一会儿再来收取吧"));
        assertEquals("" + (coins + paid), Phone.coins());
    }

    @Test
    public void aNewUserStartsTheSpeedUpTrialAndIsThenOfferedTheAdFreeOne() throws Exception {
        home(true);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_pay_layout).getVisibility());
        assertEquals("使用加速，猪猪生产速度提高N倍", text(tab, R.id.tv_pay_type_msg));
        Phone.tap(tab.findViewById(R.id.rl_pay_type_layout));
        View start = Phone.dialog(home.get(), PaySpeedOrCancelAdDialog.class);
        assertEquals("开始使用", text(start, R.id.tv_pay));
        Phone.tap(start.findViewById(R.id.tv_pay));
        // The trial starts asynchronously, so the state label is waited on.
        assertTrue(Phone.until(() -> "加速中".equals(text(tab, R.id.tv_fast_speed_state))));
        Phone.settle(2);
        // The two timer fields read together just after the start.
        assertEquals("00:59", text(tab, R.id.tv_speed_hours) + ":" + text(tab, R.id.tv_speed_minute));
        assertEquals("不用看广告就能收取金币", text(tab, R.id.tv_pay_type_msg));
        Phone.tap(tab.findViewById(R.id.rl_pay_type_layout));
        String pay = text(Phone.dialog(home.get(), PayCancelAdDialog.class), R.id.tv_pay);
        // While the trial runs, the same tap offers the ad-free tool instead.
        assertTrue(pay, pay.contains("¥12") && pay.endsWith(" / 30天")); // the ad-free tool's price and days
    }

    @Test
    public void aBubbleAndTheRandomGoldPayTheirCoinsOnceAndTheRandomGoldWaits() throws Exception {
        home(false);
        long coins = Long.parseLong(Phone.coins());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_bubble_gold_five).getVisibility());
        // The bubble's amount as shown on the tab, compared later with what its screen pays.
        String bubble = text(tab, R.id.tv_bubble_gold_third);
        assertEquals("大量金币", text(tab, R.id.tv_random_count_time));
        BubbleGoldAutoIntoAdActivity b = Phone.open(tab.findViewById(R.id.rl_bubble_gold_third), BubbleGoldAutoIntoAdActivity.class);
        assertTrue(Phone.until(() -> bubble.equals(text(b, R.id.tv_auto_gold_num))));
        RandomGoldAutoIntoAdActivity r = Phone.open(tab.findViewById(R.id.rl_random_get_gold), RandomGoldAutoIntoAdActivity.class);
        // Strips every non-digit, so a label such as "x25y" gives "25".
        String round = text(r, R.id.tv_send_gold).replaceAll("\\D", "");
        assertTrue(Phone.until(() -> round.equals(text(r, R.id.tv_auto_gold_num))));
        // Both amounts are added to the coins, each once.
        assertEquals("" + (coins + Long.parseLong(bubble) + Long.parseLong(round)), Phone.coins());
        home.pause().resume();
        // After a pause and resume the claimed bubble is gone, and the random gold shows a
        // countdown in seconds such as "30s".
        assertTrue(Phone.until(() -> tab.findViewById(R.id.rl_bubble_gold_third).getVisibility() == View.GONE));
        assertTrue(text(tab, R.id.tv_random_count_time).matches("\\d+s"));
    }
}
