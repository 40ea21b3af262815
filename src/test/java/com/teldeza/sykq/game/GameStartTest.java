/*
 * Drives the game flow end to end under Robolectric. A hot game's detail page must launch
 * H5GameActivity with the game's address, mode and saved progress, and the game page's bridge,
 * guides, coin button and gifts must answer as the server data says. games() pulls the hot list
 * from the HttpManager API, detail() opens GameSimapleDetailActivity on one game, and start() taps
 * its start button and returns the launch intent. Tests then feed that intent to a fresh
 * H5GameActivity. Calls into the page go through the JsBridge registered on its WebView, and the
 * reply is read back as the last URL that WebView loaded. Every test begins with Phone.freshApp()
 * and Phone.signIn(false).
 */
package com.teldeza.sykq.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.sdk.JsBridge;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.GameSimapleDetailActivity;
import com.teldeza.sykq.dialog.GameBottomGetBmdDialog;
import com.teldeza.sykq.dialog.GameGuideHorizontalDialog;
import com.teldeza.sykq.dialog.GameGuideVerticalDialog;
import com.teldeza.sykq.dialog.GetBmdFromGameDialog;
import com.teldeza.sykq.dialog.GetBmdFromGiftDialog;
import com.teldeza.sykq.floatView.MoveVerticalBtn;
import com.teldeza.sykq.model.HotGameDtlModel;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.network.HttpManager;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(false);
    }

    /** The hot games as the tribe receives them. */
    static List<HotGameDtlModel> games() {
        // The singleton's parameter map is started afresh and given a null "id" before it is
        // handed to getHotGameList. toBlocking().first() then waits for the one response, and the
        // hot games are taken out of its data.
        RxDataInstance.getInstance().initMap(null).put("id", null);
        return HttpManager.getInstance().getApi().getHotGameList(RxDataInstance.getInstance().getParamMap()).toBlocking().first().getData().getHotGames();
    }

    /**
     * The game travels as the serializable "gameModel" extra, and setup() takes the activity
     * through create, start and resume so its views are ready.
     */
    private static GameSimapleDetailActivity detail(HotGameDtlModel game) {
        Intent i = new Intent().putExtra("gameModel", game);
        return Robolectric.buildActivity(GameSimapleDetailActivity.class, i).setup().get();
    }

    /**
     * peekNextStartedActivity leaves the queue untouched while polling, and getNextStartedActivity
     * then takes the intent off. A later start() on the same detail page therefore sees only the
     * next launch.
     */
    private static Intent start(Activity detail) throws InterruptedException {
        detail.findViewById(R.id.ivStartGame).performClick();
        Phone.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void gameStartsOnItsPageAndItsSavedProgressComesBackNextTime() throws Exception {
        HotGameDtlModel game = games().get(0);
        GameSimapleDetailActivity d = detail(game);
        assertEquals("消消乐", ((TextView) d.findViewById(R.id.tv_game_name)).getText().toString());
        // No one has played yet, so the count reads "0".
        assertEquals("0", ((TextView) d.findViewById(R.id.tv_play_people_count)).getText().toString());

        Intent play = start(d);
        assertEquals(H5GameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(game.getGameUrl(), play.getStringExtra("url"));
        // "{}" is the progress sent when nothing has been saved for this user and game.
        assertEquals("{}", play.getStringExtra("userGameData"));
        // The hot list is fetched again and a new detail page is built from it, because the page
        // already open still shows the count it was given.
        assertTrue(Phone.until(() -> "1".contentEquals(((TextView) detail(games().get(0)).findViewById(R.id.tv_play_people_count)).getText()))); // the game's page, opened again

        ActivityController<H5GameActivity> page = Robolectric.buildActivity(H5GameActivity.class, play).setup();
        // The WebView is the first child of the wvGameMain container, not that view itself.
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(com.cyvaza.gamesdk.R.id.wvGameMain)).getChildAt(0);
        // The parameters are a JSON array holding one string, and that string is itself the JSON
        // {"lv":5}. Its quotes are therefore escaped once for JSON and again for Java.
        call(web, "c1", "saveLocalData", "[\"{\\\"lv\\\":5}\"]");
        // The page is closed before the next launch, and that launch must carry the saved string
        // exactly.
        page.pause().stop().destroy();

        assertEquals("{\"lv\":5}", start(d).getStringExtra("userGameData"));
    }

    @Test
    public void landscapeGameOpensSidewaysWithItsGuideUntilTheUserOptsOut() throws Exception {
        HotGameDtlModel game = games().get(3);
        GameSimapleDetailActivity d = detail(game);
        Intent play = start(d);
        // Game 3 of the list launches with gameMode 2, and the page turns that into a sideways
        // orientation request.
        assertEquals(2, play.getIntExtra("gameMode", 0));
        ActivityController<H5GameActivity> page = Robolectric.buildActivity(H5GameActivity.class, play).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, page.get().getRequestedOrientation());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GameGuideHorizontalDialog && guide.isShowing());
        // Tapping "not remind" dismisses the guide and, as the second launch shows, keeps it from
        // coming back.
        guide.findViewById(R.id.tv_not_remind).performClick();
        assertTrue(!guide.isShowing());
        page.pause().stop().destroy();

        ActivityController<H5GameActivity> again = Robolectric.buildActivity(H5GameActivity.class, start(d)).setup();
        // The latest dialog is still the same object, which means the second page showed no new
        // guide.
        assertEquals(guide, ShadowDialog.getLatestDialog());
        again.pause().stop().destroy();
    }

    @Test
    public void portraitGameShowsTheUprightGuide() throws Exception {
        Intent play = start(detail(games().get(0)));
        // Game 0 launches with gameMode 1 and gets the upright guide instead.
        assertEquals(1, play.getIntExtra("gameMode", 0));
        Robolectric.buildActivity(H5GameActivity.class, play).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameGuideVerticalDialog);
    }

    @Test
    public void gameWithoutAddressIsNotStarted() throws Exception {
        HotGameDtlModel game = games().get(0);
        // An empty address must stop the launch at the detail page, with a toast and no started
        // activity.
        game.setGameUrl("");
        GameSimapleDetailActivity d = detail(game);
        d.findViewById(R.id.ivStartGame).performClick();
        Phone.settle(2);
        assertEquals("当前游戏包解析错误,请尝试其它游戏", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void refusedGameDataIsShownAndTheGameCanBeTriedAgain() throws Exception {
        HotGameDtlModel game = games().get(0);
        // Id "99" makes the server refuse to hand out the player's game data.
        game.setId("99");
        GameSimapleDetailActivity d = detail(game);
        // The attempt runs twice to show the start button still works after a refusal. Toasts are
        // reset first, so the wait below stops only on this attempt's toast.
        for (int tries = 0; tries < 2; tries++) {
            ShadowToast.reset();
            d.findViewById(R.id.ivStartGame).performClick();
            assertTrue(Phone.until(() -> ShadowToast.getLatestToast() != null));
            assertEquals("获取玩家游戏数据失败：游戏不存在", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** A minute of play (the coin button's round, timed by the device's clock), then a tap on the button (its touch listener takes a short touch as a click). */
    private static void tapCoins(Activity page) throws Exception {
        // firstTime is private to MoveVerticalBtn, so reflection moves it back 60,000 ms, as if
        // the round had begun a minute earlier; the button then shows "+ 20.00".
        Field start = MoveVerticalBtn.class.getDeclaredField("firstTime");
        start.setAccessible(true);
        start.setLong(page.findViewById(R.id.pointMoved), start.getLong(page.findViewById(R.id.pointMoved)) - 60_000);
        assertTrue(Phone.until(() -> "+ 20.00".contentEquals(((TextView) page.findViewById(R.id.tv_bmd_num)).getText())));
        View button = page.findViewById(R.id.ll_click_layout);
        // Down and up share the same time and point, so the touch counts as a click and not a
        // drag.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoundsCoinsWaitTillTakenAndTheGiftsOpenByTimePlayed() throws Exception {
        GameSimapleDetailActivity d = detail(games().get(0));
        ActivityController<H5GameActivity> page = Robolectric.buildActivity(H5GameActivity.class, start(d)).setup();
        // The balance is read before the round so that the 20 coins can be checked as a
        // difference.
        long coins = Long.parseLong(Phone.coins());
        tapCoins(page.get());
        Dialog sheet = Phone.plainDialog(GameBottomGetBmdDialog.class);
        assertTrue(Phone.until(() -> "x20".equals(text(sheet, R.id.tv_bmd))));
        // The first gift is still shut after one minute of play.
        assertFalse(sheet.findViewById(R.id.ll_gift_one).isEnabled());
        Phone.tap(sheet.findViewById(R.id.tv_get));
        Dialog take = Phone.plainDialog(GetBmdFromGameDialog.class);
        assertEquals("20金币", text(take, R.id.tv_bmd_num));
        Phone.tap(take.findViewById(R.id.tv_get_win));
        assertTrue(Phone.toasted("领取成功"));
        // After the coins are taken, the sheet's round total drops back to "x0" and the balance
        // rises by exactly 20.
        assertEquals("x0", text(sheet, R.id.tv_bmd));
        assertEquals("" + (coins + 20), Phone.coins());

        // StandInServer.later(16 * 60), that is 960, is applied before the page closes. On the
        // next visit the first gift is open and the second is still shut.
        StandInServer.later(16 * 60);
        page.pause().stop().destroy();
        Phone.settle(2);
        ActivityController<H5GameActivity> again = Robolectric.buildActivity(H5GameActivity.class, start(d)).setup();
        tapCoins(again.get());
        Dialog more = Phone.plainDialog(GameBottomGetBmdDialog.class);
        // more != sheet makes sure the wait ends on the new page's sheet and not on the one from
        // the first visit.
        assertTrue(Phone.until(() -> more != sheet && more.findViewById(R.id.ll_gift_one).isEnabled()));
        assertFalse(more.findViewById(R.id.ll_gift_two).isEnabled());
        Phone.tap(more.findViewById(R.id.ll_gift_one));
        Dialog gift = Phone.plainDialog(GetBmdFromGiftDialog.class);
        // The gift dialog must show a price of "0.1". Taking the gift sets the balance to "10" and
        // shuts the first gift again.
        assertTrue(Phone.until(() -> "0.1".equals(text(gift, R.id.tv_sp_price))));
        Phone.tap(gift.findViewById(R.id.tv_get_win));
        assertTrue(Phone.until(() -> "10".equals(Phone.balance()) && !more.findViewById(R.id.ll_gift_one).isEnabled()));
    }

    /**
     * The bridge is looked up under "gameBridge_core" on the WebView's shadow. callNative takes a
     * call id, a method name and a JSON array of parameters. The page's reply is a javascript:
     * URL, so the last loaded URL is returned once the work settles.
     */
    private static String call(WebView web, String id, String method, String params) throws InterruptedException {
        ((JsBridge) shadowOf(web).getJavascriptInterface("gameBridge_core")).callNative(id, method, params);
        Phone.settle(2);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void gameAdsAreOfferedAndTheGameIsAnsweredOnceWatched() throws Exception {
        ActivityController<H5GameActivity> page = Robolectric.buildActivity(H5GameActivity.class, start(detail(games().get(0)))).setup();
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(com.cyvaza.gamesdk.R.id.wvGameMain)).getChildAt(0);
        Phone.settle(2);
        // checkAd with [0] answers under the same id a1 with the array [true,false].
        assertEquals("javascript:bmh.dispatchMessageFromNative('a1', '[true,false]')", call(web, "a1", "checkAd", "[0]"));
        // playAd with [0] answers a2 at once with [10003,null].
        assertEquals("javascript:bmh.dispatchMessageFromNative('a2', '[10003,null]')", call(web, "a2", "playAd", "[0]"));

        // The call with id a3 and [2] gets no immediate reply, so the last URL is still the a2
        // answer; a dialog is shown instead.
        assertEquals("javascript:bmh.dispatchMessageFromNative('a2', '[10003,null]')", call(web, "a3", "playAd", "[2]"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        Phone.settle(2);
        // The a3 reply arrives only once that dialog is dismissed, and it carries the same payload
        // as a2.
        assertEquals("javascript:bmh.dispatchMessageFromNative('a3', '[10003,null]')", shadowOf(web).getLastLoadedUrl());
    }
}
