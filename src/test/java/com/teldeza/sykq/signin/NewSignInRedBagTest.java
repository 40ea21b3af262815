/*
 * Robolectric tests of the sign-in red-packet screen: the home entry that opens it, and a day's
 * three packets claimed in turn. The first packet is opened through the watch-ad dialog. The next
 * two are game packets, whose game must be started before the packet can be claimed, which
 * playAndClaim does. Each claim shows a new continue dialog, told apart from the last by identity
 * since they share a class. After the last packet the reminder dialog asks for permissions, and
 * reopening the screen must show the day finished without the reminder.
 */
package com.teldeza.sykq.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.ChangeRbDialog;
import com.teldeza.sykq.dialog.NewAppointSignInDialog;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewSignInRedBagTest {
    /**
     * Reads a text view's text under a given view; SignInTabFragmentTest uses it too.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        // A dialog's views live under its window's decor view.
        return text(d.getWindow().getDecorView(), id);
    }

    /** Starts the game packet's game from its dialog, opens the packet again and claims it: the dialog that follows. */
    private static Dialog playAndClaim(NewSignInRedBagActivity s, View game, Dialog before) throws Exception {
        game.findViewById(R.id.tv_start_task).performClick();
        // Waits until the game dialog is gone, so the later lookup finds the claim dialog and not
        // this one.
        assertTrue(Phone.until(() -> s.getFragmentManager().findFragmentByTag("ChangeRbDialog") == null));
        Phone.tap(s.findViewById(R.id.iv_open_red_bag));
        View claim = Phone.dialog(s, ChangeRbDialog.class);
        assertEquals("领取奖励", text(claim, R.id.tv_start_task));
        claim.findViewById(R.id.tv_start_task).performClick();
        // The previous dialog is also a NewContinueOpenRbDialog, so only a different instance
        // shows the claim went through.
        assertTrue(Phone.until(() -> ShadowDialog.getLatestDialog() instanceof NewContinueOpenRbDialog && ShadowDialog.getLatestDialog() != before));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSignInEntryOpensTheRedBagScreenOnce() throws Exception {
        NewMainHomeActivity home = Phone.home();
        // The result is dropped, so the later call is compared with just the tap's start.
        Phone.started(home);
        Phone.tap(home.findViewById(R.id.rl_sign_in_layout));
        assertEquals(Collections.singletonList(NewSignInRedBagActivity.class.getName()), Phone.started(home));
    }

    @Test
    public void theDaysPacketsPayWhatTheyShowAGamePacketOnceItsGameWasStartedThenTheReminderIsOffered() throws Exception {
        NewMainHomeActivity home = Phone.home();
        NewSignInRedBagActivity s = Phone.open(home.findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        RecyclerView row = s.findViewById(R.id.rlv_waite_red_bag);
        // Three packets for the day.
        assertEquals(3, row.getAdapter().getItemCount());
        s.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(s, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        Dialog first = Phone.plainDialog(NewContinueOpenRbDialog.class);
        assertTrue(text(first, R.id.xt_game_win_money).contains("0.3元"));
        assertEquals("今日已领签到红包1/3", text(first, R.id.tv_today_hint_msg));
        // The 0.3 claimed, in hundredths.
        assertEquals("30", Phone.balance());
        // The screen's sign-in state changes asynchronously after the claim, so it is waited on.
        assertTrue(Phone.until(() -> text(s.getWindow().getDecorView(), R.id.tv_today_sign_in_state).contains("100")));
        assertEquals("已领取", text(row.getChildAt(0), R.id.tv_get_state));

        Phone.tap(first.findViewById(R.id.tv_bottom_state));
        View game = Phone.dialog(s, ChangeRbDialog.class);
        assertEquals("开心消消乐", text(game, R.id.tv_game_name));
        game.findViewById(R.id.tv_change_game).performClick();
        // The dialog updates asynchronously after the game is changed, so the new name is waited
        // on.
        assertTrue(Phone.until(() -> "捕鱼达人".equals(text(game, R.id.tv_game_name))));
        assertEquals("任务总奖励：7.80元", text(game, R.id.tv_game_introduce));
        Dialog second = playAndClaim(s, game, first);
        assertTrue(text(second, R.id.xt_game_win_money).contains("0.5元"));
        // The second packet's 0.5 adds to the first: 30 + 50 = 80.
        assertEquals("80", Phone.balance());

        Phone.tap(second.findViewById(R.id.tv_bottom_state));
        Dialog last = playAndClaim(s, Phone.dialog(s, ChangeRbDialog.class), second);
        // The third claim empties the day.
        assertEquals("今日红包已拆完", text(last, R.id.tv_bottom_state));
        assertTrue(Phone.until(() -> s.findViewById(R.id.tv_sign_in_finish).getVisibility() == View.VISIBLE));
        Phone.tap(last.findViewById(R.id.iv_cancel));
        View remind = Phone.dialog(s, NewAppointSignInDialog.class);
        assertEquals("预约明日签到最高可领1元红包", text(remind, R.id.tv_appoint_tomorrow_get_money));
        remind.findViewById(R.id.tv_continue_sign_in).performClick(); // 立即预约: the app asks for the calendar, the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
        shadowOf(s.getApplication()).grantPermissions(asked.requestedPermissions);
        // Delivers the grant by hand, with two results of 0, which is PERMISSION_GRANTED.
        s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertTrue(Phone.toasted("添加提醒成功"));
        NewSignInRedBagActivity again = Phone.open(home.findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_sign_in_finish).getVisibility());
        // Once the reminder has been added, it is not offered again.
        assertNull(Phone.dialog(again, NewAppointSignInDialog.class));
    }
}
