/*
 * Robolectric tests of the H5 game page, MyGameWebViewActivity, each starting from a fresh app
 * with a signed-in user. Each test builds the activity from an intent carrying a url and a gameId.
 * It finds the WebView as the first child of the fragment container and calls the WebView client's
 * callbacks directly. The tests check the loading cover, the recorded player count, the delayed
 * close on back, link routing, and how a failed load is shown.
 */
package com.teldeza.sykq.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.game.MyGameWebViewActivity;
import com.teldeza.sykq.model.HotGameDtlModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameWebPageTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(false);
    }

    @Test
    public void gamePageLoadsCountsThePlayerAndClosesOnBackAfterSavingTheTime() throws Exception {
        HotGameDtlModel game = GameStartTest.games().get(2);
        Intent i = new Intent().putExtra("url", game.getGameUrl()).putExtra("gameId", game.getId());
        MyGameWebViewActivity a = Robolectric.buildActivity(MyGameWebViewActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.fragment)).getChildAt(0);
        assertEquals(game.getGameUrl(), shadowOf(web).getLastLoadedUrl());
        // The loading cover stays up until the page reports it has finished.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_ad_loading_layout).getVisibility());

        // Robolectric does not run page loads, so the test signals the finish itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, game.getGameUrl());
        assertEquals(View.GONE, a.findViewById(R.id.rl_ad_loading_layout).getVisibility());
        // The play count turns to "1" once the page has recorded a player with the backend.
        assertTrue(Phone.until(() -> "1".equals(GameStartTest.games().get(2).getPlayNumber())));

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back does not finish the page at once; the activity finishes later, after the play time
        // is saved.
        assertFalse(a.isFinishing());
        assertTrue(Phone.until(a::isFinishing));
    }

    @Test
    public void linksOnTheGamesOwnSiteStayInThePageAndOthersOpenInTheBrowser() throws Exception {
        Intent i = new Intent().putExtra("url", "https://game.example/play").putExtra("gameId", "1");
        MyGameWebViewActivity a = Robolectric.buildActivity(MyGameWebViewActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.fragment)).getChildAt(0);
        // A link on the game's own host is loaded in the WebView; a link on another host is handed
        // to the browser through an ACTION_VIEW intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://game.example/level2");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page");
        assertEquals("https://game.example/level2", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());
    }

    @Test
    public void unreachableGamePageIsHiddenWithAHint() throws Exception {
        Intent i = new Intent().putExtra("url", "http://127.0.0.1:9/none").putExtra("gameId", "1");
        MyGameWebViewActivity a = Robolectric.buildActivity(MyGameWebViewActivity.class, i).setup().get();
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.fragment)).getChildAt(0);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", "http://127.0.0.1:9/none");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_ad_loading_layout).getVisibility());
        // A failed load hides the WebView and the cover and shows this toast.
        assertEquals("请求失败，请退出重试", ShadowToast.getTextOfLatestToast());
    }
}
