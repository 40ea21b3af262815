package com.peldevo.scenemodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.peldevo.scenemodule.R;
import com.peldevo.scenemodule.SceneServer;
import com.peldevo.scenemodule.SceneUtil;
import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.model.TTInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {
    private SceneServer server;
    private WebActivity page;
    private WebView web;
    private WebActivity.WebAppInterface js;

    @Before
    public void setUp() throws Exception {
        server = new SceneServer();
        // Sets the current user's id, which the module reads from ConfigUtil.
        ConfigUtil.uidMy = 42;
        TTInfo tt = new TTInfo();
        tt.setCSJ_VideoId("945989193");
        SceneUtil.initCSJConfig(tt);
        SceneUtil.setCsjAdProbability(100);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // luckyDraw only records a started intent; the test builds WebActivity from that intent
        // itself.
        SceneUtil.luckyDraw(host);
        page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The WebView is added in code as the first child of webLayout_scene, so it is reached by
        // position rather than by id.
        web = (WebView) ((ViewGroup) page.findViewById(R.id.webLayout_scene)).getChildAt(0);
        js = (WebActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void luckyDrawLoadsPageOnConfiguredHost() {
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(server.base + "/index.php/Zhuanpan/index?b="));
    }

    @Test
    public void reviveAfterVideoPostsLogidAndHandsResultToPage() throws Exception {
        server.answers.put("/index.php/Wenda/fuhuo", "{\"status\":1,\"msg\":\"ok\"}");
        // The first argument comes back as the logid posted to Wenda/fuhuo, and the server's reply
        // is handed to jhrevive unchanged.
        js.answerRevive(7, 1);
        // Polls, because the POST and the callback into the page finish off the test thread.
        SceneServer.waitFor(() -> "jhrevive('{\"status\":1,\"msg\":\"ok\"}')".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals("7", server.params("/index.php/Wenda/fuhuo").get("logid"));
    }

    @Test
    public void turntableDoubleRewardAfterVideo() throws Exception {
        server.answers.put("/index.php/Zhuanpan/doubleReward", "{\"status\":1}");
        ShadowChoreographer.setPaused(true); // the dialog's endless animations step only as the clock moves
        // With the choreographer paused, each frame waits for 100 ms of looper time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // credit 10 with bei 3 is expected to show as 30.0 in the gold view once the double reward
        // is paid.
        js.ttReward("{\"itemid\":3,\"logid\":8,\"credit\":10,\"mycredit\":100,\"rate\":10000,\"bei\":3}");
        // Four seconds of looper time let the reward dialog appear and its animations step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TextView gold = ShadowDialog.getLatestDialog().findViewById(R.id.gold_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.open_advideo_rtv).performClick();
        // 30.0 is credit 10 times bei 3.
        SceneServer.waitFor(() -> "30.0".contentEquals(gold.getText()));
        Map<String, String> p = server.params("/index.php/Zhuanpan/doubleReward");
        assertEquals("3", p.get("itemid"));
        assertEquals("8", p.get("logid"));
        // After the reward, the page is notified with openbtn().
        assertEquals("openbtn()", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void pageOpensByClassNameOnlyTheModulesOwnPages() {
        js.doAction(1, Activity.class.getName()); // a page, but not the module's
        js.doAction(1, String.class.getName()); // not a page
        // Neither of the two calls above started an activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        js.doAction(1, IdiomGameActivity.class.getName());
        assertEquals(IdiomGameActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
