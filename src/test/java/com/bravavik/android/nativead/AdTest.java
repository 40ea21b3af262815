/*
 * Robolectric tests drive an Ad against a local FoxServer that answers the /index/serving request
 * with a fixed ad whose exposure URL points back at the same server. Each test loads and shows the
 * ad, waits for the onReceiveAd callback, then takes the topmost view of the activity content as
 * the ad's bridge web view. Messages from the page are simulated by calling the bridge object's
 * send method by reflection. Results are read back from the shadow web view's last loaded URL and
 * last evaluated script, or from which paths the server saw.
 */
package com.bravavik.android.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.FoxServer;
import com.bravavik.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.bravavik.android.view.base.FoxSDK;
import com.bravavik.android.view.bean.FoxResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTest {
    private FoxServer server;
    private Activity activity;
    private Ad ad;
    /**
     * Set by onReceiveAd; loadAndShow polls it to know the ad data has arrived.
     */
    private FoxResponseBean.DataBean received;

    @Before
    public void setUp() throws Exception {
        // The SDK is initialised before FoxServer is built; FoxServer then points
        // FoxBaseUrl.PROPERTY at its own address, so the /index/serving request reaches it.
        FoxSDK.init(RuntimeEnvironment.getApplication());
        server = new FoxServer();
        // reportExposureUrl is built from server.base, so the exposure report lands on this server
        // as /expose, which pageReadyReportsExposure waits for.
        server.answers.put("/index/serving", "{\"code\":0,\"data\":{\"activityUrl\":\"https://act.example/activity/index?id=1\","
                + "\"imageUrl\":\"https://img.example/a.png\",\"reportExposureUrl\":\"" + server.base + "expose\"}}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new Ad("KEY", "384541", "u1", "");
        ad.init(activity, null, 2, new DefaultAdCallBack() {
            @Override
            public void onReceiveAd(FoxResponseBean.DataBean dataBean) {
                received = dataBean;
            }
        });
    }

    @After
    public void tearDown() {
        // Destroy the ad before stopping the server; stop also puts back the previous
        // FoxBaseUrl.PROPERTY value.
        ad.destroy();
        server.stop();
    }

    private BaseJsBridgeWebView loadAndShow() {
        ad.loadAd(activity, false);
        ad.show();
        // await idles the main looper up to 500 times with 10 ms sleeps, about five seconds,
        // before failing.
        FoxServer.await(() -> received != null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The test expects show to have added the web view as the last child of
        // android.R.id.content.
        return (BaseJsBridgeWebView) content.getChildAt(content.getChildCount() - 1);
    }

    private void send(BaseJsBridgeWebView web, String handler, String data, String id) throws Exception {
        // The interface object is private to the web view, so its send(handler, data, id) method
        // is reached by reflection, with setAccessible covering a non-public class.
        Object bridge = shadowOf(web).getJavascriptInterface(BaseJsBridgeWebView.BRIDGE_NAME);
        Method m = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, handler, data, id);
        // Idling the main looper runs whatever the handler posted before the caller inspects the
        // web view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdShowsItsPageAndAnswersActInfoThroughTheBridge() throws Exception {
        BaseJsBridgeWebView web = loadAndShow();
        // The second Ad constructor argument must arrive as the slotId query parameter.
        assertEquals("384541", server.param("/index/serving", "slotId"));
        assertEquals("https://act.example/activity/index?id=1", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        send(web, "getActInfo", "{}", "cb7");
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The reply echoes the callback id given to send, and the activity URL appears
        // percent-encoded, e.g. ':' as %3A and '/' as %2F.
        assertTrue(js, js.startsWith("window.foxBridgeResponse&&foxBridgeResponse(\"cb7\","));
        assertTrue(js, js.contains("https%3A%2F%2Fact.example%2Factivity%2Findex%3Fid%3D1"));
    }

    @Test
    public void pageReadyReportsExposure() throws Exception {
        BaseJsBridgeWebView web = loadAndShow();
        // initRewardWebView is the page's ready signal; after it the ad must request its
        // reportExposureUrl.
        send(web, "initRewardWebView", "{}", "1");
        FoxServer.await(() -> server.saw("/expose"));
    }

    @Test
    public void backKeyClosesTheRewardModalInThePageFirst() throws Exception {
        BaseJsBridgeWebView web = loadAndShow();
        // Tells the ad that a modal is open in the page, which changes what the back key does.
        send(web, "beforeModalShow", "{\"type\":\"modal\"}", "2");

        // The first back press is consumed by sending modalClose into the page, and the ad stays
        // visible.
        assertTrue(ad.onKeyBack(KeyEvent.KEYCODE_BACK, null));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("foxBridgeHandle(\"modalClose\""));
        assertEquals(View.VISIBLE, web.getVisibility());

        // The second press no longer goes to the page and hides the web view instead.
        assertTrue(ad.onKeyBack(KeyEvent.KEYCODE_BACK, null));
        assertEquals(View.GONE, web.getVisibility());
    }
}
