/*
 * Tests SceneUtil's entry points against a SceneServer. The cases are rewarded video through
 * ShowVideoUtil with CSJ and GDT units configured, account sync that posts to the login path and
 * stores the uid, and the quiz page URL. setUp starts a fresh server and resets the static
 * ConfigUtil.uidMy to 0, which the sync tests watch. tearDown stops the server so the host
 * properties don't leak into other tests.
 */
package com.peldevo.scenemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.peldevo.scenemodule.activity.WebActivity;
import com.peldevo.scenemodule.adutil.ShowVideoUtil;
import com.peldevo.scenemodule.adutil.VideoAdListener;
import com.peldevo.scenemodule.constant.ConfigUtil;
import com.peldevo.scenemodule.model.GDTInfo;
import com.peldevo.scenemodule.model.TTInfo;
import com.peldevo.scenemodule.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneUtilTest {
    private SceneServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new SceneServer();
        ConfigUtil.uidMy = 0;
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets both networks' reward video unit ids and a CSJ probability of 100; an empty id gives
     * that network no unit.
     */
    private static void configureAds(String csjVideoId, String gdtVideoId) {
        TTInfo tt = new TTInfo();
        tt.setCSJ_VideoId(csjVideoId);
        SceneUtil.initCSJConfig(tt);
        GDTInfo gdt = new GDTInfo();
        gdt.setGDT_ExpressRewardVideoType(true);
        gdt.setGDT_VideoId(gdtVideoId);
        SceneUtil.initGDTConfig(gdt);
        SceneUtil.setCsjAdProbability(100);
    }

    /**
     * Records listener events in order and waits for close or load failure; stopping on loadFail
     * lets a failing case return without waiting out the timeout.
     */
    private List<String> playVideo() throws Exception {
        List<String> events = new ArrayList<>();
        ShowVideoUtil video = new ShowVideoUtil(host);
        video.setVideoAdListener(new VideoAdListener() {
            public void loadSuccess() { events.add("loadSuccess"); }
            public void loadFail() { events.add("loadFail"); }
            public void onAdShow() { events.add("onAdShow"); }
            public void videoReward() { events.add("videoReward"); }
            public void videoComplete() { events.add("videoComplete"); }
            public void videoClose() { events.add("videoClose"); }
        });
        video.showVideoAd();
        SceneServer.waitFor(() -> events.contains("videoClose") || events.contains("loadFail"));
        return events;
    }

    @Test
    public void videoFallsBackToGdtWhenCsjHasNoAdUnit() throws Exception {
        // CSJ has no unit and GDT has one with the express reward type; the flow must reward and
        // close without a load failure.
        configureAds("", "2081774383781524");
        List<String> events = playVideo();
        assertTrue(events.toString(), events.contains("videoReward") && events.contains("videoClose"));
        assertTrue(!events.contains("loadFail"));
    }

    @Test
    public void videoFailsWhenNeitherNetworkHasAdUnit() throws Exception {
        configureAds("", "");
        // With no unit on either side the only event must be one loadFail, with no show or close.
        assertEquals("[loadFail]", playVideo().toString());
    }

    @Test
    public void syncAccountPostsChannelAndStoresUid() throws Exception {
        // The answer carries the uid in member.uid; waitFor watches uidMy, reset to 0 in setUp,
        // until it becomes 42.
        server.answers.put("/index.php/login/synclogin", "{\"status\":1,\"member\":{\"uid\":42}}");
        SceneUtil.syncAccount(host, "ch9", "user7", "oaid1");
        SceneServer.waitFor(() -> ConfigUtil.uidMy == 42);
        Map<String, String> p = server.params("/index.php/login/synclogin");
        assertEquals("ch9", p.get("channel_id"));
        assertEquals("user7", p.get("channel_user_id"));
        assertEquals("oaid1", p.get("oaid"));
        // The uid is also kept in preferences under user_uid_renwu, the key the next test fills by
        // hand.
        assertEquals(42, PreferencesUtils.getIntSp(host, "user_uid_renwu"));
    }

    @Test
    public void syncAccountSkipsServerForStoredChannelUser() throws Exception {
        // A stored channel id, channel user id and uid that match the call's arguments must make
        // sync reuse the stored uid. The fixed 200 ms sleep gives any request time to arrive, and
        // params returning null shows none reached the login path.
        PreferencesUtils.putStringSp(host, "sp_chaid_renwu", "ch9");
        PreferencesUtils.putStringSp(host, "sp_chauserid_renwu", "user7");
        PreferencesUtils.putIntSp(host, "user_uid_renwu", 42);
        SceneUtil.syncAccount(host, "ch9", "user7", "oaid1");
        Thread.sleep(200);
        assertEquals(42, ConfigUtil.uidMy);
        assertNull(server.params("/index.php/login/synclogin"));
    }

    @Test
    public void answerPageOpensQuizOnConfiguredHostWithCommonParams() {
        ConfigUtil.uidMy = 42;
        // answerPage starts WebActivity at once, with the page address in the url extra.
        SceneUtil.answerPage(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        Uri url = Uri.parse(intent.getStringExtra("url"));
        // Scheme, authority and path must match the server base, so the quiz host comes from the
        // property SceneServer set.
        assertEquals(server.base + "/index.php/Wenda/checkpoint2", url.getScheme() + "://" + url.getAuthority() + url.getPath());
        // b is URL-safe Base64 of a JSON text that must carry the uid as the string "42".
        String b = new String(Base64.decode(url.getQueryParameter("b"), Base64.URL_SAFE));
        assertTrue(b, b.contains("\"uid\":\"42\""));
    }
}
