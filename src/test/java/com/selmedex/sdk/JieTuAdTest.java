/*
 * Drives JieTuAd against an HttpServer on loopback that records each request's raw query by path.
 * It answers any path ending in init/ with the JSON the test chose, and every other path with code
 * 0. A successful init stores the token and starts WebViewJieTuActivity with the returned url. An
 * error code toasts its msg and starts nothing. A heart/ request follows once main-looper time
 * passes Constants.TIME seconds. A url handed to the page's JavaScript bridge opens a browser only
 * after the confirm button is tapped. waitFor bridges the SDK's network threads and the paused
 * main looper.
 */
package com.selmedex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.selmedex.sdk.category.gaoead.JieTuAd;
import com.selmedex.sdk.common.constant.Constants;
import com.selmedex.sdk.util.SPHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JieTuAdTest {

    /**
     * The handler never checks this key; any value reaches init/ the same way.
     */
    private static final String KEY = "JIETU_APP_KEY_0123456789";
    private HttpServer server;
    private String base;
    /**
     * Each test sets this before it builds a JieTuAd, because the handler reads it when the init
     * request arrives.
     */
    private String initAnswer;
    /**
     * The server's handler thread writes while the test thread polls. A second request to the same
     * path overwrites the first one's query.
     */
    private final Map<String, String> queries = new ConcurrentHashMap<>();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // A request without a query has a null raw query. It is stored as the string "null",
            // since ConcurrentHashMap takes no null values.
            queries.put(path, String.valueOf(ex.getRequestURI().getRawQuery()));
            byte[] body = (path.endsWith("init/") ? initAnswer : "{\"code\":0}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        // Set before any JieTuAd is built, so that the SDK's requests reach this server.
        Constants.BASEURL2 = base;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops at once, so the next test's setUp starts a new server on a new port.
        server.stop(0);
    }

    /**
     * First polls up to 200 × 20 ms (4 s) for the request to arrive. It then runs 20 rounds of a
     * 20 ms sleep and a main-looper idle, so that the answer's callbacks posted to the main thread
     * run. It never fails on timeout; the assertions that follow do.
     */
    private void waitFor(String path) throws InterruptedException {
        for (int i = 0; i < 200 && !queries.containsKey(path); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Intent startTask() throws InterruptedException {
        // The returned url points back at this server, so the WebView's load can be compared with
        // base.
        initAnswer = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"tk1\",\"url\":\"" + base + "task/list\"}}";
        new JieTuAd(host, null, KEY, "u1", "gaoe", false, "oaid1");
        waitFor("/app/sdk/init/");
        // Null if init started no activity.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void initOpensTaskPageWithToken() throws Exception {
        Intent intent = startTask();
        assertEquals(WebViewJieTuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(base + "task/list", intent.getStringExtra("url"));
        String query = queries.get("/app/sdk/init/");
        // The query is the failure message. "&s=" only proves that s follows another parameter.
        assertTrue(query, query.contains("uid=u1") && query.contains("type=gaoe") && query.contains("&s="));
        assertEquals("tk1", SPHelper.get(host, Constants.TOKEN, ""));

        WebViewJieTuActivity page = Robolectric.buildActivity(WebViewJieTuActivity.class, intent).setup().get();
        // The page asks for READ_PHONE_STATE on setup. The url check below needs that request to
        // be answered as granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE); // the user allows it
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        WebView web = page.findViewById(R.id.webview);
        assertEquals(base + "task/list", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void initErrorShowsMessageAndOpensNothing() throws Exception {
        initAnswer = "{\"code\":1001,\"msg\":\"appkey无效\"}";
        new JieTuAd(host, null, KEY, "u1", "gaoe", false, "oaid1");
        waitFor("/app/sdk/init/");
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("appkey无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartbeatFollowsInitAfterWaitTime() throws Exception {
        startTask();
        // Right after init no heart/ request has been made yet.
        assertNull(queries.get("/app/sdk/heart/"));
        // Advances the main looper's clock one second past Constants.TIME, read as seconds, so the
        // delayed heartbeat comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constants.TIME + 1));
        waitFor("/app/sdk/heart/");
        assertTrue(queries.get("/app/sdk/heart/").contains("token=tk1"));
    }

    @Test
    public void skipUrlAsksBeforeOpeningBrowser() throws Exception {
        Intent intent = startTask();
        // Granted before setup, so the page already holds the permission when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        WebViewJieTuActivity page = Robolectric.buildActivity(WebViewJieTuActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The page registers this bridge under the name "xnNative".
        WebViewJieTuActivity.AndroidtoJs js = (WebViewJieTuActivity.AndroidtoJs) shadowOf(web).getJavascriptInterface("xnNative");
        js.getSkipUrl("https://apps.example/app.apk");
        // Nothing opens until the user confirms in the dialog.
        assertNull(shadowOf(page).getNextStartedActivity());
        ArrayList<View> ok = new ArrayList<>();
        // Finds the confirm button by its text "确定" in the latest dialog's views.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        Intent browse = shadowOf(page).getNextStartedActivity();
        assertNotNull(browse);
        assertEquals("https://apps.example/app.apk", browse.getDataString());
    }
}
