/*
 * From a fresh home screen with a guest signed in, opens OpenBoxActivity and tests the day's
 * boxes. Each box opened and taken adds a ¥0.1 fragment, 10 cents on the server, while the next
 * box waits. The third box's offer-wall game awards only once its page has been opened. A box
 * opens once a day, and three fragments combine into ¥0.5. Covering and uncovering the screen is
 * played as pause, stop, restart and resume on the kept controller.
 */
package com.teldeza.sykq.box;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elririo.sdklibrary.page.XQWebActivity;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.dialog.BoxFirstTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxSecondTypeNormalDialog;
import com.teldeza.sykq.dialog.BoxWinDialog;
import com.teldeza.sykq.dialog.GameWinSPDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenBoxTest {
    /**
     * Kept so that tests can run the box screen through its lifecycle after a task's screen.
     */
    ActivityController<OpenBoxActivity> screen;
    OpenBoxActivity box;

    @Before
    public void openBoxesFromHome() throws Exception {
        // The home tab is the fragment tagged "home"; its button opens the boxes.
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
        // A box's wait can last up to 60 s of app time before the box shows.
        assertTrue(Phone.until(() -> box.findViewById(R.id.gif_open_box).getVisibility() == View.VISIBLE, 60));
        box.findViewById(R.id.gif_open_box).performClick();
        Phone.settle(10);
        // Plays the task's screen covering this one and closing; the award dialog is looked for
        // only after resume.
        screen.pause().stop().restart().resume();
    }

    /** Opens the next box and takes its fragment (¥0.1); returns the award dialog that follows. */
    View openAndTake(int opened) throws Exception {
        openBox();
        return take(opened);
    }

    /** Takes the opened box's fragment (¥0.1) that the screen offers; returns the award dialog that follows. */
    View take(int opened) throws Exception {
        View win = Phone.dialog(box, BoxWinDialog.class);
        assertEquals("¥0.1", text(win, R.id.tv_box_win_price));
        win.findViewById(R.id.tv_get).performClick();
        // The progress reads "opened/3", for example "1/3" after the first box is taken.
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
        // Balance is in cents: one ¥0.1 fragment is "10".
        assertEquals("10", Phone.balance());
        assertEquals(View.GONE, box.findViewById(R.id.gif_open_box).getVisibility()); // too soon for the next
        assertTrue(text(box.getWindow().getDecorView(), R.id.tv_box_waite_time).endsWith("秒后开启"));
        ShadowToast.reset();
        // While the next box waits, tapping its state icon shows no toast.
        box.findViewById(R.id.iv_box_state).performClick();
        Phone.settle(1);
        assertNull(ShadowToast.getLatestToast());
        assertTrue(Phone.until(() -> box.findViewById(R.id.gif_open_box).getVisibility() == View.VISIBLE, 60));
    }

    /** Taps the day's third box, whose task is an offer-wall game (type 4): the game's dialog. */
    View openGameBox() throws Exception {
        // The first two boxes must be taken before the third, the game box, shows.
        openAndTake(1); // an ad
        openAndTake(2); // the games
        assertTrue(Phone.until(() -> box.findViewById(R.id.gif_open_box).getVisibility() == View.VISIBLE, 60));
        box.findViewById(R.id.gif_open_box).performClick();
        return Phone.dialog(box, GameWinSPDialog.class);
    }

    /** 开始任务: the game's offer-wall page opens, then closes on the boxes. */
    XQWebActivity startGame(View game) throws Exception {
        XQWebActivity page = Phone.open(game.findViewById(R.id.tv_start_task), XQWebActivity.class);
        screen.pause().stop().restart().resume();
        return page;
    }

    @Test
    public void aBoxWhoseTaskIsAnOfferWallGameOffersItsAwardOnceItsGameIsStarted() throws Exception {
        View game = openGameBox();
        assertEquals("开心消消乐", text(game, R.id.tv_game_name));
        assertEquals("任务总奖励：4.50元", text(game, R.id.tv_game_introduce));
        assertEquals("0.50元 通关第10关", text(game, R.id.tv_first_price) + " " + text(game, R.id.tv_first_hint_text));
        Phone.tap(game.findViewById(R.id.tv_change_game));
        assertTrue(Phone.until(() -> "捕鱼达人".equals(text(game, R.id.tv_game_name))));
        assertEquals("任务总奖励：7.80元", text(game, R.id.tv_game_introduce));
        // Without the game started, returning to the screen brings no award; Phone.dialog gives
        // null after its 10 s wait.
        screen.pause().stop().restart().resume(); // away and back before the game is started: no award yet
        assertNull(Phone.dialog(box, BoxWinDialog.class));
        assertEquals("2/3", progress());
        XQWebActivity page = startGame(game);
        // The offer-wall page loads a url that carries the game's adid 502.
        assertTrue(shadowOf((WebView) page.findViewById(com.elririo.sdklibrary.R.id.webView)).getLastLoadedUrl().contains("adid=502"));
        assertEquals("¥0.1", text(take(3), R.id.xt_money));
        // Three fragments of 10 cents each give 30.
        assertEquals("30", Phone.balance());
    }

    @Test
    public void theSameBoxOpensOnlyOnceADay() throws Exception {
        openBox();
        box.findViewById(R.id.gif_open_box).performClick();
        assertTrue(Phone.toasted("这个宝箱今天已经开过了，明天再来吧"));
    }

    @Test
    public void theDaysBoxesCompleteAFragmentSetThatCombinesIntoCash() throws Exception {
        startGame(openGameBox()); // an ad, the games, the offer wall
        take(3);
        RecyclerView sets = box.findViewById(R.id.rl_rb_sp);
        assertEquals("3/3", text(sets.getChildAt(0), R.id.xt_sp_part));
        assertEquals(View.VISIBLE, sets.getChildAt(0).findViewById(R.id.gif_open_box_sp).getVisibility());
        sets.getChildAt(0).performClick();
        assertEquals("¥0.5", text(Phone.dialog(box, BoxFirstTypeNormalDialog.class), R.id.xt_money));
        // 80 is the 30 cents of fragments plus 50 for the combined ¥0.5.
        assertEquals("80", Phone.balance());
        // Combining empties the set back to 0/3.
        assertTrue(Phone.until(() -> "0/3".equals(text(sets.getChildAt(0), R.id.xt_sp_part))));
        assertEquals(View.GONE, box.findViewById(R.id.gif_open_box).getVisibility());
        ShadowToast.reset();
        box.findViewById(R.id.iv_box_state).performClick();
        Phone.settle(10);
        assertNull(ShadowToast.getLatestToast()); // no ad, no call
    }
}
