/*
 * Walks a new user's first run through the app by real touches. AppHost launches the app with its
 * output discarded. The guide's dialogs, the agreement and the login gift are touched in the order
 * they show, and the wallet is closed back to home. Each bottom tab is then touched and checked
 * for its checked state and a laid-out page. Every tap goes through the two touch methods: the
 * activity one first rejects any dialog over the activity, and the view one checks that the target
 * is shown, sized and inside its window before it dispatches a down and an up at its middle and
 * lets the app settle.
 */
package com.teldeza.sykq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldeza.sykq.activitys.mine.AboutUsActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.SettingActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.IntroduceOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinFirstDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinSecondDialog;
import com.teldeza.sykq.dialog.NewUserLoginWinDialog;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.io.PrintStream;

/** A new user's way in on a phone of 360 x 740 dp, each step a touch where the control shows on the screen: the guide's
 *  packet and awards, the agreement, the login gift into the gold wallet and back, the home's tabs (with 我的 → 设置 → 关于我们),
 *  and its sign-in entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    @Test
    public void aNewUserGoesFromTheLauncherThroughTheGuideAndTheTabsByTouch() throws Exception {
        StandIn.fresh();
        // The activity on top when launch stops is used as home for the rest of the walk.
        Activity home = new AppHost(new PrintStream(OutputStream.nullOutputStream())).launch();
        touch(Phone.dialog(home, NewUserGuideOpenRBDialog.class), R.id.rl_all_layout);
        View coins = Phone.dialog(home, NewUserGuideWinFirstDialog.class);
        // Polls until the count reads 1000, so the check does not depend on when the text is set.
        assertTrue(Phone.until(() -> "1000".equals(((TextView) coins.findViewById(R.id.tv_gold_num)).getText().toString())));
        touch(coins, R.id.tv_continue_get);
        touch(Phone.dialog(home, NewUserGuideWinSecondDialog.class), R.id.tv_double_get);
        touch(Phone.dialog(home, UserProtocolDialog.class), R.id.tv_continue);
        touch(Phone.dialog(home, NewUserLoginWinDialog.class), R.id.tv_my_know);
        ActivityController<MyWalletActivity> wallet = Phone.screen(MyWalletActivity.class);
        Phone.plainDialog(Dialog.class).onBackPressed(); // the wallet's interstitial ad, closed as a user closes it
        touch(wallet.get(), R.id.iv_back);
        // Back only finishes the wallet. Its lifecycle is then driven to destroy by hand, because
        // no AppHost loop is running to close it.
        assertTrue(wallet.get().isFinishing());
        wallet.pause().stop().destroy();

        // rb_bar_save_money comes last, so the walk is back on that tab before the sign-in entry
        // is touched.
        int[] tabs = {R.id.rb_bar_sign_in, R.id.rb_bar_cash, R.id.rb_bar_mine, R.id.rb_bar_empty, R.id.rb_bar_save_money};
        for (int tab : tabs) {
            touch(home, tab);
            if (tab == R.id.rb_bar_empty) { // the sign-in tab's guide opens the first packet's task; closed here
                touch(Phone.dialog(home, IntroduceOpenRBDialog.class), R.id.rl_all_layout);
                touch(Phone.dialog(home, WatchAdDialog.class), R.id.rl_close_layout);
            }
            if (tab == R.id.rb_bar_mine) { // 设置, then 关于我们 in it
                touch(home, R.id.rl_setting);
                SettingActivity setting = Phone.screen(SettingActivity.class).get();
                touch(setting, R.id.rl_about_us);
                // Only the start request's class is checked; no AboutUsActivity is built here.
                assertEquals(AboutUsActivity.class.getName(), Phone.started(setting).get(0));
            }
            assertTrue(((RadioButton) home.findViewById(tab)).isChecked());
            // The first visible support fragment stands for the tab's page; a zero size would mean
            // the tab switched without laying out its page.
            View shown = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isVisible()).findFirst().get().getView();
            assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        touch(home, R.id.rl_sign_in_layout);
        assertEquals(NewSignInRedBagActivity.class.getName(), Phone.started(home).get(0));
    }

    /** A user's touch on the control: scrolled into view as a user scrolls, it must show whole in its window, not 0 px and
     *  with no dialog over it; the touch goes to the window at the control's middle, so a view lying over it takes it instead. */
    private static void touch(Activity a, int id) throws InterruptedException {
        // A shown dialog over this activity fails the touch, since on a device it would take the
        // touch instead.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog covers " + name(id) + ": " + d.getClass().getName(), AppHost.shownOver(d, a));
        }
        touch(a.getWindow().getDecorView(), id);
    }

    private static void touch(View root, int id) throws InterruptedException {
        View v = root.findViewById(id);
        assertTrue(name(id) + " not shown", v != null && v.isShown());
        // Scrolls at once, then idles so the scroll's layout is done before the position is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        assertTrue(name(id) + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        // The whole control must lie within its root view. For example, a 100 px wide view at x
        // 300 in a 360 px window fails, since 300 + 100 > 360.
        assertTrue(name(id) + " at " + at[0] + "," + at[1] + " lies off its window", at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point form a tap. Dispatching them to the root lets
        // whichever view is topmost at that point receive it.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Phone.settle(1);
    }

    private static String name(int id) {
        // The resource entry name, used only in assertion messages.
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }
}
