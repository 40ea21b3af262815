/*
 * Runs the SDK's game launch against a local HTTP server that answers as the login host. Each test
 * starts the server with a fixed status and body, launches a game, then checks what follows: the
 * posted request, the started game activity, the toast, and the GameService flags. setUp resets
 * GameService's static state and the listener log before init and login, so every test starts from
 * the same place. tearDown stops the server and clears the host property. launchAndWait polls
 * rather than asserting at once, so a result posted later to the main looper is still seen.
 */
package com.cyvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private HttpServer server;
    private String path, body;
    private Activity activity;

    /**
     * Binds to port 0 so the system picks a free port, then puts that port into cyvaza.login.host,
     * the property that routes the SDK's login request here; it must run before a launch. The
     * handler keeps the last request's path and whole body, because the \\A delimiter makes next()
     * read the stream as one token. It replies with the given status and bytes as they are, so a
     * 502 with HTML is sent unchanged.
     */
    private void serve(final int status, final String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("cyvaza.login.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * GameService's fields and the listener log are static and outlive a test. Clearing config and
     * cached user, re-enabling, and clearing starting keeps one test's refused or half-done launch
     * from reaching the next.
     */
    @Before
    public void setUp() {
        GameService.gameConfig = null;
        GameService.cachedUserInfo = null;
        GameService.enabled = true;
        GameService.starting = false;
        RecordingGameListener.calls.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        H5GameSdk.init(activity, new H5GameConfig.Builder().setGameListenerClass(RecordingGameListener.class).build());
        H5GameSdk.login(activity, new AppUserInfo().setUserId("u1").setNickName("nick").setHeadImgUrl("http://img/u1.png"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("cyvaza.login.host");
    }

    /**
     * Waits at most 200 rounds of 25 ms, about five seconds, and stops as soon as an activity
     * start or a toast appears. Each round idles the main looper so work posted there runs. On
     * timeout it returns quietly and leaves the assertions to fail.
     */
    private void launchAndWait() throws Exception {
        H5GameSdk.launchGame(activity, 2, "g1", "http://127.0.0.1/g1/index.html");
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void acceptedLoginOpensTheGamePage() throws Exception {
        // The ANDROID_ID set here is the value the request must carry as deviceId.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        serve(200, "{\"code\":0,\"msg\":\"ok\"}");
        launchAndWait();
        // The body is JSON with the package name and device id; brand and model are only checked
        // for presence because they come from the build.
        assertEquals("/321game-sdk/nfgame-android-sdk/apkLogin", path);
        Map<?, ?> sent = JsonUtil.fromJson(body, Map.class);
        assertEquals(activity.getPackageName(), sent.get("appPkg"));
        assertEquals("a1", sent.get("deviceId"));
        assertTrue(sent.containsKey("brand") && sent.containsKey("model"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/g1/index.html", intent.getStringExtra("url"));
        assertEquals(2, intent.getIntExtra("gameMode", 0));
        // The user data is RecordingGameListener's static userGameData, and the call log shows it
        // was fetched before openGame.
        assertEquals("{\"lv\":3}", intent.getStringExtra("userGameData"));
        assertEquals(Arrays.asList("getUserGameData g1", "openGame g1"), RecordingGameListener.calls);
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndAllowsRetry() throws Exception {
        // A 200 reply with a nonzero code counts as a refusal, and its msg must be shown verbatim
        // as a toast.
        serve(200, "{\"code\":1,\"msg\":\"渠道未开通\"}");
        launchAndWait();
        assertEquals("渠道未开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // starting is cleared so a later launch can begin, while enabled is turned off.
        assertFalse(GameService.starting);
        assertFalse(GameService.enabled);
    }

    @Test
    public void aLaunchWithoutTheGamesAddressIsRefusedAndTheNextLaunchGoesAhead() throws Exception {
        serve(200, "{\"code\":0,\"msg\":\"ok\"}");
        // An empty game URL is refused at once with a toast and no request, so no waiting is
        // needed. The toast is then reset; otherwise launchAndWait's loop would stop on this old
        // toast instead of the activity start.
        H5GameSdk.launchGame(activity, 2, "g1", "");
        assertEquals("游戏参数缺失(1)", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        launchAndWait();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(H5GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadableAnswerIsAnInitError() throws Exception {
        // A 502 with an HTML body is not the expected JSON, so it ends in the init error toast,
        // with no listener call and starting cleared.
        serve(502, "<html>bad gateway</html>");
        launchAndWait();
        assertEquals("环境初始化错误", ShadowToast.getTextOfLatestToast());
        assertTrue(RecordingGameListener.calls.isEmpty());
        assertFalse(GameService.starting);
    }
}
