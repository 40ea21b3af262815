/*
 * Robolectric tests of FoxWallView placed as the activity's content view and fed ad answers by a
 * local FoxServer. Every listener callback is appended to events as a short string, so each test
 * checks both which callbacks fired and in what order. The click test follows the ad into the
 * browser layout added to the content view and exchanges messages with its page in both
 * directions, through the FoxWall JavaScript interface and through sendMessage. It then checks
 * that destroy removes that layout and reports the closed page.
 */
package com.bravavik.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravavik.android.FoxServer;
import com.bravavik.android.view.base.FoxSDK;
import com.bravavik.android.view.bean.MessageData;
import com.bravavik.android.view.interfaces.FoxListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoxWallViewTest {
    private FoxServer server;
    private Activity activity;
    private FoxWallView wall;
    /**
     * Filled on the main thread by the listener and read by await conditions between looper idles.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        FoxSDK.init(RuntimeEnvironment.getApplication());
        server = new FoxServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wall = new FoxWallView(activity);
        activity.setContentView(wall);
        wall.setAdListener(new FoxListener() {
            public void onReceiveAd() { events.add("receive"); }
            public void onFailedToReceiveAd(int code, String msg) { events.add("failed " + code + " " + msg); }
            public void onLoadFailed() { events.add("loadFailed"); }
            public void onCloseClick() { events.add("closeClick"); }
            public void onAdClick() { events.add("click"); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdActivityClose(String url) { events.add("activityClose " + url); }
            public void onAdMessage(MessageData data) { events.add("message " + data.getCode()); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void answerAd() {
        // imageUrl is scheme-relative (starts with //); both report URLs are built from
        // server.base so exposure and click land on this server as /expose and /click.
        server.answers.put("/index/serving", "{\"code\":0,\"data\":{\"activityUrl\":\"https://act.example/activity/index?actId=9\","
                + "\"imageUrl\":\"//img.example/a.png\",\"reportExposureUrl\":\"" + server.base + "expose\","
                + "\"reportClickUrl\":\"" + server.base + "click\"}}");
    }

    @Test
    public void loadedAdIsShownAndItsExposureReported() {
        answerAd();
        // loadAd's slot number and user id must come back as the slotId and userId query
        // parameters.
        wall.loadAd(384545, "u1");
        // Waiting for /expose rather than for events covers the network report, not just the
        // callback.
        FoxServer.await(() -> server.saw("/expose"));
        assertEquals("384545", server.param("/index/serving", "slotId"));
        assertEquals("u1", server.param("/index/serving", "userId"));
        // Receive must come before exposure, and nothing else may fire.
        assertEquals("[receive, exposure]", events.toString());
    }

    @Test
    public void refusedAdIsReportedAsNotReceived() {
        // A non-zero code with a msg is a refusal; both must reach onFailedToReceiveAd unchanged,
        // giving "failed 2 no ad".
        server.answers.put("/index/serving", "{\"code\":2,\"msg\":\"no ad\"}");
        wall.loadAd(384545, "u1");
        // Waits for the first event of any kind, then asserts it is the only one.
        FoxServer.await(() -> !events.isEmpty());
        assertEquals("[failed 2 no ad]", events.toString());
    }

    @Test
    public void clickOpensTheActivityPageWhichTalksWithTheApp() throws Exception {
        answerAd();
        wall.loadAd(384545, "u1");
        // The click is made only once exposure has been reported, so the ad is on screen.
        FoxServer.await(() -> events.contains("exposure"));
        wall.performClick();
        FoxServer.await(() -> server.saw("/click"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The browser layout is expected as the second child of content, after the wall, with its
        // WebView as its first child.
        FoxBrowserLayout browser = (FoxBrowserLayout) content.getChildAt(1);
        WebView web = (WebView) browser.getChildAt(0);
        assertEquals("https://act.example/activity/index?actId=9", shadowOf(web).getLastLoadedUrl());

        // FoxWall is the name the page's interface object is registered under; postMessage is
        // reached by reflection and its JSON code 101 must arrive in onAdMessage.
        Object page = shadowOf(web).getJavascriptInterface("FoxWall");
        java.lang.reflect.Method post = page.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(page, "{\"code\":101}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("message 101"));

        // Messages to the page go out as a javascript: URL calling TAHandler.receiveMessage with
        // the code in it.
        wall.sendMessage(2201, "视频播放完成");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:TAHandler.receiveMessage("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("2201"));

        // destroy must remove the browser, leaving only the wall, and report onAdActivityClose
        // with the page's activity URL.
        wall.destroy();
        assertEquals(1, content.getChildCount());
        assertTrue(events.contains("activityClose https://act.example/activity/index?actId=9"));
    }
}
