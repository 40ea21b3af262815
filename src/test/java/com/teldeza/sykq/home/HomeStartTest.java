/*
 * Covers what happens as the app comes up. A newer version on the server sends the user to the
 * forced-upgrade screen. A returning user's launch from SplashActivity leads home and then to the
 * screen that grants the launch video's coins. The same launch still reaches home when
 * StandInServer is stopped.
 */
package com.teldeza.sykq.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.login.ApkAutoUpgradeActivity;
import com.teldeza.sykq.activitys.mine.AutoOpenGetBmbActivity;
import com.teldeza.sykq.activitys.splash.SplashActivity;
import com.teldeza.sykq.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the home screen opens as it comes up: the forced upgrade, or the launch video's coins. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void aNewerVersionOnTheServerOpensTheForcedUpgrade() throws Exception {
        // The server's upgrade reply is set through JVM-wide system properties, so the finally
        // block clears all three to keep them out of later tests.
        System.setProperty("sykq.upgrade.code", "2");
        System.setProperty("sykq.upgrade.version", "2.0.0");
        // The message has two parts separated by ';', and the screen must list two rows.
        System.setProperty("sykq.upgrade.msg", "修复已知问题;提现更快");
        try {
            Phone.home();
            ApkAutoUpgradeActivity upgrade = Phone.screen(ApkAutoUpgradeActivity.class).get();
            assertEquals("新版本2.0.0", text(upgrade, R.id.version_name));
            assertEquals(2, ((RecyclerView) upgrade.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        } finally {
            System.clearProperty("sykq.upgrade.code");
            System.clearProperty("sykq.upgrade.version");
            System.clearProperty("sykq.upgrade.msg");
        }
    }

    @Test
    public void aReturningUserIsShownTheLaunchVideosCoinsAndGetsThem() throws Exception {
        // Unlike the upgrade test, this one starts from a fresh app with a signed-in user before
        // the splash opens.
        Phone.freshApp();
        Phone.signIn(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Phone.screen(NewMainHomeActivity.class);
        AutoOpenGetBmbActivity award = Phone.screen(AutoOpenGetBmbActivity.class).get();
        assertEquals("获得100金币", text(award, R.id.tv_send_gold));
        assertTrue(Phone.until(() -> "100".equals(text(award, R.id.tv_auto_gold_num))));
        // The video's 100 coins plus the login gift's 500 give 600.
        assertEquals("我的金币：600（约等于0.06）", text(award, R.id.xt_auto_msg)); // with the login gift's 500
    }

    @Test
    public void aReturningUserReachesTheHomeScreenWhenTheServerCannotBeReached() throws Exception {
        Phone.freshApp();
        Phone.signIn(false);
        // With the server stopped, the only check is that Phone.screen finds the home screen.
        StandInServer.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Phone.screen(NewMainHomeActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
