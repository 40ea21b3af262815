/*
 * Loads native ads through BDAdvanceNativeRenderAd into a container holding one TextView, and
 * checks what the listener gets. The cases are loaded items, failures in audit mode and on an
 * empty placement id, a click flow that asks the app for a reward video, and show and click
 * reports sent to a local HTTP server. setUp configures the shared BDAdvanceConfig singleton and
 * initializes BDManager with a key. Because that config is shared, tearDown turns audit off again
 * and clears the report property. load() idles the main looper after loadAD so posted callbacks
 * have run before the assertions.
 */
package com.melnonex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bxm.sdk.ad.advance.feed.BxmFeedAd;
import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.melnonex.sdk.manager.BDManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BDAdvanceNativeRenderAdTest {

    private Activity activity;
    private FrameLayout container;
    private TextView entry;
    /**
     * Filled by the listener in load(): items from every load in a test collect here, and failed
     * counts onAdFailed calls.
     */
    private final List<BDAdvanceNativeRenderItem> loaded = new ArrayList<>();
    private int failed;

    @Before
    public void setUp() {
        BDAdvanceConfig.getInstance().setAppName("鲨鱼快抢").setDebug(true).enableAudit(false);
        BDManager.getStance().init((Application) RuntimeEnvironment.getApplication(), "BXM_KEY");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        entry = new TextView(activity);
        container.addView(entry);
    }

    @After
    public void tearDown() {
        BDAdvanceConfig.getInstance().enableAudit(false);
        System.clearProperty("melnonex.report.url");
    }

    private void load(String placementId) {
        BDAdvanceNativeRenderAd ad = new BDAdvanceNativeRenderAd(activity, container, placementId);
        ad.setBdAdvanceNativeRenderListener(new BDAdvanceNativeRenderListener() {
            @Override
            public void onLoadAd(List<BDAdvanceNativeRenderItem> items) {
                loaded.addAll(items);
            }

            @Override
            public void onAdFailed() {
                failed++;
            }
        });
        ad.loadAD();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Empty defaults for the callbacks most tests don't check, so each test overrides only onClick
     * and, where needed, onActivityClosed.
     */
    private abstract static class Interaction implements BDAdvanceNativeRenderListener.AdInteractionListener {
        @Override
        public void onAdClicked(View view, BxmFeedAd ad) {
        }

        @Override
        public void onAdShow(BxmFeedAd ad) {
        }

        @Override
        public void onActivityClosed() {
        }
    }

    @Test
    public void clickedAdBorrowsTheAppsRewardVideo() {
        load("806129002002");
        BDAdvanceNativeRenderItem item = loaded.get(0);
        List<String> seen = new ArrayList<>();
        // The video flow is answered from inside onClick. For type 1 the item, cast to
        // BDAdvanceBaseAppNative, gets onADLoad; for the next ask it gets show, reward and close
        // in that order. The expected log ask1, ask2, closed shows the second ask comes with type
        // 2 and that closing ends in onActivityClosed.
        item.registerViewForInteraction(container, Collections.<View>singletonList(entry), new Interaction() {
            @Override
            public void onClick(int type, String content) {
                seen.add("ask" + type);
                BDAdvanceBaseAppNative appNative = (BDAdvanceBaseAppNative) item;
                if (type == 1) {
                    appNative.onADLoad();
                } else {
                    appNative.onADShow();
                    appNative.onReward();
                    appNative.onADClose();
                }
            }

            @Override
            public void onActivityClosed() {
                seen.add("closed");
            }
        });
        // One click on the registered entry view starts the flow; idling runs the steps posted to
        // the main looper.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("ask1", "ask2", "closed"), seen);
    }

    @Test
    public void auditModeRequestsNoAd() {
        // With audit on, a load must give exactly one failure and no items.
        BDAdvanceConfig.getInstance().enableAudit(true);
        load("806129002002");
        assertEquals(1, failed);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void sdkErrorReportsFailure() {
        // An empty placement id must end in exactly one onAdFailed and no items.
        load("");
        assertEquals(1, failed);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void showAndClickAreReported() throws Exception {
        BlockingQueue<String> hits = new LinkedBlockingQueue<>();
        // Binds to loopback on a free port. The handler records each raw query and replies 200
        // with -1 as length, meaning no body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getRawQuery());
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try {
            // Set before load and registration so both the show and the click report go to this
            // server.
            System.setProperty("melnonex.report.url", "http://localhost:" + server.getAddress().getPort() + "/report");
            load("806129002001");
            loaded.get(0).registerViewForInteraction(container, Collections.<View>singletonList(entry), new Interaction() {
                @Override
                public void onClick(int type, String content) {
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            // Registering the view and idling must send a show report with event=5, the placement
            // id and the app key. The request arrives on the server's own thread, so poll waits up
            // to five seconds; a timeout leaves null and the test fails.
            String show = hits.poll(5, TimeUnit.SECONDS);
            assertTrue(show, show.contains("event=5") && show.contains("posid=806129002001") && show.contains("appkey=BXM_KEY"));
            entry.performClick();
            // A click on the entry view must send a second report with event=6.
            String click = hits.poll(5, TimeUnit.SECONDS);
            assertTrue(click, click.contains("event=6"));
        } finally {
            server.stop(0);
        }
    }
}
