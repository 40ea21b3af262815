/*
 * Robolectric tests of the member activity screen, where sign-ins and opened boxes fill an
 * activity purse that cashes out once into the cash balance. The first test moves between the
 * sign-in, box and wallet-detail screens through Phone helpers. It comes back with back(), which
 * restarts the member screen and waits for its reload, so each figure read afterwards is current.
 * The second test checks that a non-member is refused each task and the cash-out until joining.
 * Balances are in hundredths: "30" is 0.3, so the 0.8 paid out turns 40 into 120.
 */
package com.teldeza.sykq.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.member.MemberActivityActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.BoxWinDialog;
import com.teldeza.sykq.dialog.MemberActivityWithdrawDialog;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    /**
     * Controller of the member screen, kept so back() can run its lifecycle.
     */
    private ActivityController<MemberActivityActivity> screen;
    /**
     * The member screen itself, read by text and tapped by tap.
     */
    private MemberActivityActivity a;

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void tap(int id) throws InterruptedException {
        // Clearing earlier toasts means getTextOfLatestToast reflects only this tap.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Phone.settle(2);
    }

    private static String row(RecyclerView list, int i) {
        // Null if the row is not laid out yet, so callers wait for the position first.
        View v = list.findViewHolderForAdapterPosition(i).itemView;
        // Joins the row's name and amount into one string, as in the expected values below.
        return ((TextView) v.findViewById(R.id.tv_game_name)).getText() + "" + ((TextView) v.findViewById(R.id.tv_add_reduce_num)).getText();
    }

    /** Back on the member screen after another screen covered it: it asks for the activity again. */
    private void back() throws InterruptedException {
        screen.pause().stop().restart().resume();
        // The loading layout going away marks the end of the reload.
        assertTrue(Phone.until(() -> a.findViewById(R.id.rl_loading_layout).getVisibility() == View.GONE));
    }

    @Test
    public void aMembersSignInsAndBoxesFillTheActivityMoneyWhichCashesOutOnce() throws Exception {
        NewSignInRedBagActivity s = Phone.open(Phone.home().findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        s.findViewById(R.id.iv_open_red_bag).performClick();
        View watch = Phone.dialog(s, WatchAdDialog.class);
        assertEquals(View.VISIBLE, watch.findViewById(R.id.tv_cancel_ad).getVisibility()); // the way for a user without the ad-free tool
        // The watch-ad dialog's cancel link leads to the member screen.
        screen = Phone.screen(watch.findViewById(R.id.tv_cancel_ad), MemberActivityActivity.class);
        a = screen.get();
        assertEquals("满0.6可提现", text(R.id.tv_activity_money));
        assertEquals("0.6", text(R.id.xt_member_money));
        tap(R.id.tv_free_join_member);
        // Progress starts at zero once the user has joined.
        assertEquals("当前活动进度0%", text(R.id.tv_percent));

        NewSignInRedBagActivity signIn = Phone.open(a.findViewById(R.id.tv_go_sign_in), NewSignInRedBagActivity.class);
        signIn.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(signIn, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        assertNotNull(Phone.plainDialog(NewContinueOpenRbDialog.class));
        back();
        // 0.3 of the 0.6 target is 50%, and below the target the cash-out stays hidden.
        assertEquals("当前活动进度50%", text(R.id.tv_percent));
        assertEquals("¥0.3", text(R.id.xt_member_money));
        assertEquals(View.GONE, a.findViewById(R.id.tv_go_withdraw).getVisibility());

        ActivityController<OpenBoxActivity> boxes = Phone.screen(a.findViewById(R.id.tv_go_box), OpenBoxActivity.class);
        boxes.get().findViewById(R.id.gif_open_box).performClick();
        Phone.settle(10);
        // Restarting the box screen brings up its win dialog.
        boxes.pause().stop().restart().resume();
        Phone.dialog(boxes.get(), BoxWinDialog.class).findViewById(R.id.tv_get).performClick();
        // The box paid 0.1 in cash, so 30 becomes 40.
        assertTrue(Phone.until(() -> "40".equals(Phone.balance())));
        back();
        assertEquals("当前活动进度100%", text(R.id.tv_percent));
        // The box added 0.5 to the purse: 0.3 + 0.5 = 0.8, past 0.6, so progress reads 100% and
        // the cash-out shows.
        assertEquals("¥0.8", text(R.id.xt_member_money));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_go_withdraw).getVisibility());

        tap(R.id.tv_go_withdraw);
        View out = Phone.dialog(a, MemberActivityWithdrawDialog.class);
        assertEquals("您的0.8元已经放入\n我的钱包>现金余额", ((TextView) out.findViewById(R.id.tv_current_member_money)).getText().toString());
        assertEquals("¥0.8元", ((TextView) out.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("120", Phone.balance());
        // A second cash-out is refused, and the balance stays at 120.
        tap(R.id.tv_go_withdraw);
        assertEquals("活动奖励已经提现过了", ShadowToast.getTextOfLatestToast());
        assertEquals("120", Phone.balance());

        RecyclerView log = Phone.open(a.findViewById(R.id.tv_look_more), MyWalletDetailActivity.class).findViewById(R.id.recyclerView);
        // Waiting for position 2 makes sure the first three rows exist before rows 0 and 1, the
        // newest, are read.
        assertTrue(Phone.until(() -> log.findViewHolderForAdapterPosition(2) != null));
        assertEquals("活动钱包余额入账+0.8", row(log, 0));
        assertEquals("红包宝箱-开宝箱奖励+ 0.1", row(log, 1));
    }

    @Test
    public void memberTasksAndCashOutOpenOnlyForMembers() throws Exception {
        Phone.freshApp();
        Phone.signIn(true);
        a = Robolectric.buildActivity(MemberActivityActivity.class).setup().get();
        assertTrue(Phone.until(() -> a.findViewById(R.id.rl_loading_layout).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_normal_user).getVisibility());
        for (int id : new int[]{R.id.tv_go_sign_in, R.id.tv_go_box, R.id.tv_go_game_mm, R.id.tv_go_withdraw}) {
            // Each of the four links gets the same refusal toast, the cash-out included even
            // though it is hidden.
            tap(id);
            assertEquals("请先加入会员", ShadowToast.getTextOfLatestToast()); // the cash-out, hidden, refused by the server too
        }
        // None of the taps started a screen.
        assertEquals(Collections.emptyList(), Phone.started(a));

        tap(R.id.tv_free_join_member);
        assertEquals(View.GONE, a.findViewById(R.id.ll_normal_user).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_get_money_dtl).getVisibility());
        tap(R.id.tv_go_sign_in);
        tap(R.id.tv_go_box);
        // After joining, the two task links start the sign-in and box screens in tap order.
        assertEquals(Arrays.asList(NewSignInRedBagActivity.class.getName(), OpenBoxActivity.class.getName()), Phone.started(a));
    }
}
