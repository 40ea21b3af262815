/*
 * Tests the bridge between a game page and the app inside H5GameActivity. Each test starts from
 * reset GameService statics and an empty RecordingGameListener.calls, logs in, launches game g1
 * with local data {"lv":3}, and builds the activity from the intent that launch started. Page
 * calls are simulated through JsBridge.callNative on the gameBridge_core interface, and answers
 * come back as a javascript: URL calling bmh.dispatchMessageFromNative with the call id and a JSON
 * array. The listener's recorded calls show which requests reached the app, and the
 * WebViewClient's shouldInterceptRequest shows what is put in front of the first script.
 */
package com.cyvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameSdk;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GamePageBridgeTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<H5GameActivity> controller;
    private H5GameActivity activity;
    private WebView page;

    @Before
    public void openGamePage() {
        GameService.gameConfig = null;
        GameService.cachedUserInfo = null;
        GameService.enabled = true;
        // calls is static, so it is emptied before each test.
        RecordingGameListener.calls.clear();
        Application app = RuntimeEnvironment.getApplication();
        H5GameSdk.init(app, new H5GameConfig.Builder().setGameListenerClass(RecordingGameListener.class).build());
        H5GameSdk.login(app, new AppUserInfo().setUserId("u1").setNickName("nick").setHeadImgUrl("http://img/u1.png"));
        // The shadow application records the started intent instead of launching it, and the test
        // builds the activity from that intent.
        GameService.launchGameActivity(app, 1, "g1", "open-g1", "{\"lv\":3}", "http://127.0.0.1/g1/index.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(H5GameActivity.class, intent).setup();
        activity = controller.get();
        // The WebView is expected as the first child of the wvGameMain container.
        page = (WebView) ((ViewGroup) activity.findViewById(R.id.wvGameMain)).getChildAt(0);
    }

    private String callFromPage(String callId, String method, String params) {
        ((JsBridge) shadowOf(page).getJavascriptInterface("gameBridge_core")).callNative(callId, method, params);
        // Idling runs the answer posted to the main thread; the reply is then read as the page's
        // last loaded URL.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void pageLoadsWithTheAppsExtView() {
        assertEquals("http://127.0.0.1/g1/index.html", shadowOf(page).getLastLoadedUrl());
        // Opening the page already calls createExtView on the listener.
        assertEquals(Arrays.asList("createExtView"), RecordingGameListener.calls);
    }

    @Test
    public void adCallsReachTheListenerAndAnswerThePage() {
        // checkAd [0] answers [true,false]; playAd [1] answers [10003,null], and the listener
        // records "playAd 1 1".
        assertEquals("javascript:bmh.dispatchMessageFromNative('c1', '[true,false]')", callFromPage("c1", "checkAd", "[0]"));
        assertEquals("javascript:bmh.dispatchMessageFromNative('c2', '[10003,null]')", callFromPage("c2", "playAd", "[1]"));
        assertEquals(Arrays.asList("createExtView", "checkAd 0", "playAd 1 1"), RecordingGameListener.calls);
    }

    @Test
    public void gameDataIsSavedAndReadThroughTheListener() {
        // The argument is a JSON array holding one string, the game data {"lv":4}, escaped once
        // for JSON and once for Java.
        callFromPage("c1", "saveLocalData", "[\"{\\\"lv\\\":4}\"]");
        // The answer holds lv 3, the launch data, not the lv 4 just saved; both save and read
        // reach the listener under game id g1.
        assertEquals("javascript:bmh.dispatchMessageFromNative('c2', '[\\\"{\\\\\\\"lv\\\\\\\":3}\\\"]')",
                callFromPage("c2", "getLocalData", "[]"));
        assertEquals(Arrays.asList("createExtView", "saveUserGameData g1 {\"lv\":4}", "getUserGameData g1"), RecordingGameListener.calls);
    }

    @Test
    public void rankingClosesTheGameAndTheListenerHearsIt() {
        callFromPage("c1", "showRanking", "[]");
        // showRanking finishes the activity; onCloseGame is expected only after the lifecycle is
        // driven to destroy, following showRankDialog.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("createExtView", "showRankDialog g1", "onCloseGame"), RecordingGameListener.calls);
    }

    @Test
    public void badCallsAreToldNotDispatched() {
        // A non-numeric ad type and an unknown method must each end in a toast and no listener
        // call.
        callFromPage("c1", "checkAd", "[\"x\"]");
        assertEquals("参数回调错误无效广告类型(checkAd)", ShadowToast.getTextOfLatestToast());
        callFromPage("c2", "pay", "[]");
        assertEquals("不支持的接口：pay", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("createExtView"), RecordingGameListener.calls);
    }

    @Test
    public void bridgeAndPlayerDataGoBeforeTheFirstScriptOnly() throws Exception {
        // A real file gives shouldInterceptRequest a script to read through a file: URI.
        File js = tmp.newFile("main.js");
        try (FileOutputStream out = new FileOutputStream(js)) {
            out.write("startGame();".getBytes("UTF-8"));
        }
        WebResourceResponse first = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request(js.toURI().toString()));
        // The \A delimiter matches only at the start of input, so next() returns the whole stream.
        String script = new Scanner(first.getData(), "UTF-8").useDelimiter("\\A").next();
        // Put in front are the bmh bridge object, the launch data through
        // initLocalStorageServerData, and the user id; the file's own content comes last.
        assertTrue(script.contains("w.bmh = {"));
        assertTrue(script.contains("window.initLocalStorageServerData(\"{\\\"lv\\\":3}\");"));
        assertTrue(script.contains("window.cyvazaAndroidAppGameUserId='u1'"));
        assertTrue(script.endsWith("startGame();"));
        // A second request for the same script gets null, so the injection happens once.
        assertNull(shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request(js.toURI().toString())));
    }

    private static WebResourceRequest request(final String url) {
        // A GET request that is not for the main frame, not a redirect and has no gesture; headers
        // are null.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
