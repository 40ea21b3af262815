package com.teldeza.sykq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.fresh();
    }

    @Test
    public void newUserFromLauncherIsSignedInAsGuestAndReachesHome() throws Exception {
        AppHost host = new AppHost(System.out);

        assertTrue(host.launch() instanceof NewMainHomeActivity);
        assertTrue(host.atHome());
        String token = StandInServer.token(SpUtil.find("key_user_id"));
        assertNotNull(token);
        assertEquals(token, SpUtil.find("key_token"));
    }
}
