/*
 * Tests PreloadUtils against a local FoxServer: reportOperate logs a move between activity pages
 * to /log/dsm, and preloadIfNeeded requests the page itself with an actloading flag.
 */
package com.bravavik.android.view.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bravavik.android.FoxServer;
import com.bravavik.android.view.base.FoxSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadUtilsTest {
    private FoxServer server;

    @Before
    public void setUp() throws Exception {
        FoxSDK.init(RuntimeEnvironment.getApplication());
        server = new FoxServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void movingToAnotherActivityIsLoggedWithTheSourceActivity() {
        // The target URL is passed percent-encoded; decoded it carries actId=8, while actMd=m1
        // appears only in the source URL.
        PreloadUtils.reportOperate("https://act.example/activity/index?actId=7&actMd=m1",
                "https%3A%2F%2Fact.example%2Factivity%2Findex%3FactId%3D8");
        FoxServer.await(() -> server.saw("/log/dsm"));
        // Expected log: operateType 4, the target's actId 8, the source's actMd m1, and type 0.
        assertEquals("4", server.param("/log/dsm", "operateType"));
        assertEquals("8", server.param("/log/dsm", "actId"));
        assertEquals("m1", server.param("/log/dsm", "actMd"));
        assertEquals("0", server.param("/log/dsm", "type"));
    }

    @Test
    public void preloadRequestMarksTheActivityAsLoading() {
        // The URL carries preloading=1; the request that reaches the server must carry
        // actloading=1.
        PreloadUtils.preloadIfNeeded("src", server.base + "activity/index?preloading=1", 1);
        FoxServer.await(() -> server.saw("/activity/index"));
        assertEquals("1", server.param("/activity/index", "actloading"));
    }
}
