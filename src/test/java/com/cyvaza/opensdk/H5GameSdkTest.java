/*
 * Tests H5GameSdk's input checks and the game activity opened without a logged-in user.
 * GameService keeps its config, user info and enabled flag in static fields that outlive a test in
 * one JVM, so reset puts them back before each test.
 */
package com.cyvaza.opensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.sdk.GameService;
import com.cyvaza.sdk.RecordingGameListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class H5GameSdkTest {

    @Before
    public void reset() {
        GameService.gameConfig = null;
        GameService.cachedUserInfo = null;
        GameService.enabled = true;
    }

    @Test
    public void loginNeedsTheUsersNameAndConfigNeedsAListener() {
        try {
            // A user with an id and head image but no nickname is refused with
            // IllegalArgumentException.
            H5GameSdk.login(RuntimeEnvironment.getApplication(), new AppUserInfo().setUserId("u1").setHeadImgUrl("http://img/u1.png"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("登录游戏平台的用户昵称不能为空", e.getMessage());
        }
        try {
            // A builder given no listener class throws NullPointerException at build.
            new H5GameConfig.Builder().build();
            fail();
        } catch (NullPointerException e) {
            assertEquals("adPlayListener不能为空！", e.getMessage());
        }
    }

    @Test
    public void gamePageWithoutLoginTellsAndCloses() {
        H5GameSdk.init(RuntimeEnvironment.getApplication(), new H5GameConfig.Builder().setGameListenerClass(RecordingGameListener.class).build());
        // No login happened here, so the activity has no user to start the game with.
        Intent intent = new Intent().putExtra("gameId", "g1").putExtra("url", "http://127.0.0.1/g1/index.html");
        H5GameActivity activity = Robolectric.buildActivity(H5GameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is the support AlertDialog; its message names H5GameSdk.login and code 1.
        assertEquals("请使用H5GameSdk.login方法登录当前用户！(code:1)", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog must finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
