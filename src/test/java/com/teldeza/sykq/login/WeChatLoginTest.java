/*
 * Robolectric tests of the WeChat login screen: a guest reaching it from home, a missing agreement
 * tick, and WeChat not installed. setUp resets the app, pauses the choreographer so frames follow
 * the clock, and grants the phone-state permission up front. open builds the login screen,
 * continues past the user-protocol dialog that comes first, then calls logIn. The main test
 * reaches the screen from home instead and calls logIn directly. Results are read from stored
 * preferences, toasts and whether the login screen is finishing.
 */
package com.teldeza.sykq.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A signed-out user (as SplashActivity and a lost token send one here) signing in with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /**
     * The shadowed application, used to grant permissions and to install packages.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open, or in the guest test taken from the screen that home started.
     */
    private WeChatLoginActivity login;

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        // frames come with the clock, as on a device: the screen's background scrolls without end
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Granted on the application's shadow, so permission checks for it pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's name makes the app see WeChat as installed; the
        // third test leaves this out to reach the install prompt.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    private void open(boolean agree) throws Exception {
        login = Robolectric.buildActivity(WeChatLoginActivity.class).setup().get();
        // On a fresh app the protocol dialog shows first and must be continued before the login
        // controls can be reached.
        Phone.tap(Phone.dialog(login, UserProtocolDialog.class).findViewById(R.id.tv_continue));
        logIn(agree);
    }

    /** Ticks the login's agreement or not, and taps the WeChat login. */
    private void logIn(boolean agree) {
        if (agree) Phone.tap(login.findViewById(R.id.rl_xy_btn));
        Phone.tap(login.findViewById(R.id.tv_wechat_login));
    }

    @Test
    public void guestWhoAgreedIsSentToLoginByAGatedButtonRegistersGetsTheTokenAndIsShownTheNewUserAwardOnce() throws Exception {
        installWeChat();
        String guest = Phone.signIn(false);
        ActivityController<NewMainHomeActivity> homeScreen = Robolectric.buildActivity(NewMainHomeActivity.class).setup();
        NewMainHomeActivity home = homeScreen.get();
        Phone.tap(Phone.dialog(home, UserProtocolDialog.class).findViewById(R.id.tv_continue));
        Phone.tap(home.findViewById(R.id.rl_fast_speed_layout));
        // Home is paused and stopped as it would be when the login screen covers it, so it can be
        // restarted later.
        homeScreen.pause().stop();
        login = Phone.screen(WeChatLoginActivity.class).get(); // the agreement already given at home
        assertEquals("新人登录就送 现金0.30元", ((TextView) login.findViewById(R.id.xt_login_send)).getText().toString());
        logIn(true);
        assertTrue(Phone.toasted("登录成功"));
        assertTrue(login.isFinishing());
        // The token the server issued for the stored user id must equal the one the app saved.
        String token = StandInServer.token(SpUtil.find("key_user_id"));
        assertNotNull(token);
        assertEquals(token, SpUtil.find("key_token"));
        assertEquals("2", SpUtil.find("key_user_type"));
        // The user id is still the guest's, so logging in kept the guest's account.
        assertEquals(guest, SpUtil.find("key_user_id"));
        // back home: the new-user guide's packet, with the award already in the gold wallet; shown once, however often home comes back
        homeScreen.restart().resume();
        View guide = Phone.dialog(home, NewUserGuideOpenRBDialog.class);
        assertEquals("新人登录赠送0.30元奖励已放入【金币钱包】", ((TextView) guide.findViewById(R.id.tv_new_user_send_award)).getText().toString());
        // A second stop-and-restart cycle; settle gives any new dialog time to be posted before
        // the count.
        homeScreen.pause().stop().restart().resume();
        Phone.settle(2);
        // Exactly one guide fragment after two returns to home shows the guide was not added
        // again.
        assertEquals(1, home.getFragmentManager().getFragments().stream().filter(f -> f instanceof NewUserGuideOpenRBDialog).count());
    }

    @Test
    public void withoutTheAgreementTickedNothingIsSent() throws Exception {
        installWeChat();
        open(false);
        assertTrue(Phone.toasted("请勾选当前协议"));
        assertEquals("", SpUtil.find("key_token"));
    }

    @Test
    public void withoutWeChatInstalledTheUserIsAskedToInstallIt() throws Exception {
        open(true);
        // Ten settle rounds give the install prompt time to appear.
        Phone.settle(10);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("请先安装手机微信", ((TextView) d.getContentView()).getText().toString());
        assertEquals("", SpUtil.find("key_token"));
        assertFalse(login.isFinishing());
    }
}
