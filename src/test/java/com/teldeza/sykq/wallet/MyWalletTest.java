/*
 * Exercises MyWalletActivity's two tabs and the dialogs that withdrawals and the new-user packet
 * open: coins (type "1", MyWalletBmdFragment) and cash (type "2", MyWalletMoneyFragment). Each
 * test first prepares the server and stored preferences through Phone, SpUtil and direct API
 * calls, then opens the wallet. Opening sets the shared wallet field that the tab, shown, pick and
 * shownDialog helpers all read, so open, or a test's own build, must come before them. Balances
 * are polled because the tabs fill in after their requests.
 */
package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.dialog.GoldNewUserWithdrawDialog;
import com.teldeza.sykq.dialog.MyGoldWithdrawVerifyCodeDialog;
import com.teldeza.sykq.dialog.NewUserBIGRBDtlDialog;
import com.teldeza.sykq.dialog.NewUserBIGRBWinToWalletDialog;
import com.teldeza.sykq.dialog.NewUserBigRedDialog;
import com.teldeza.sykq.dialog.NewUserWithdrawTaskBottomDialog;
import com.teldeza.sykq.dialog.WithdrawCompleteTaskDialog;
import com.teldeza.sykq.dialog.WithdrawVerifyCodeDialog;
import com.teldeza.sykq.fragment.MyWalletBmdFragment;
import com.teldeza.sykq.fragment.MyWalletMoneyFragment;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    /**
     * The screen under test; null until open or a test builds one.
     */
    private MyWalletActivity wallet;

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
    }

    /** A user with a bound phone, its login gift (500 coins) and the day's first sign-in packet (0.30 and 100 coins); a WeChat user has its 3000 new-user coins too. */
    private void earner(boolean weChat) {
        Phone.signIn(weChat);
        Phone.bindPhone();
        // Packet 1 pays the 0.30 cash and 100 coins noted above; toBlocking().first() waits for
        // the server's answer.
        Phone.api().getRb(RxDataInstance.getInstance().initMap(null).put("packetId", "1").getParamMap()).toBlocking().first();
    }

    private View tab(Class<? extends Fragment> type) {
        // Returns null when no fragment of that type is attached, so callers then fail with a
        // NullPointerException.
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private String shown(Class<? extends Fragment> type, int id) {
        return ((TextView) tab(type).findViewById(id)).getText().toString();
    }

    private void open(String type, Class<? extends Fragment> tab, int id, String balance) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", type);
        wallet = Robolectric.buildActivity(MyWalletActivity.class, i).setup().get();
        assertTrue(Phone.until(() -> balance.equals(shown(tab, id))));
    }

    private void openCash() throws Exception {
        // The 0.3 comes from the sign-in packet.
        open("2", MyWalletMoneyFragment.class, R.id.tv_new_useful_money, "0.3");
    }

    private void openCoins() throws Exception {
        // 500 login gift + 100 packet coins + 3000 new-user coins = 3600, so this balance only
        // holds for a WeChat earner.
        open("1", MyWalletBmdFragment.class, R.id.tv_bmd_total, "3600");
    }

    private void pick(Class<? extends Fragment> type, int list, int item) throws Exception {
        RecyclerView r = tab(type).findViewById(list);
        // Waits until the list has laid out that position before tapping its row.
        assertTrue(Phone.until(() -> r.findViewHolderForAdapterPosition(item) != null));
        Phone.tap(r.findViewHolderForAdapterPosition(item).itemView);
    }

    private void askCash(int item) throws Exception {
        pick(MyWalletMoneyFragment.class, R.id.rlv_convert, item);
        Phone.tap(tab(MyWalletMoneyFragment.class).findViewById(R.id.rl_we_chat_get));
    }

    /** Goes on from the withdrawal's task dialog to the code dialog and enters the SMS code sent, or a wrong one. */
    private void verifyCashWithdrawal(boolean right) throws Exception {
        Phone.tap(Phone.dialog(wallet, WithdrawCompleteTaskDialog.class).findViewById(R.id.tv_go_withdraw));
        View dialog = Phone.dialog(wallet, WithdrawVerifyCodeDialog.class);
        String code = Phone.smsCode(dialog.findViewById(R.id.tv_get_code));
        Phone.enterCode(dialog, right ? code : Phone.wrong(code));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View shownDialog(Class<? extends android.app.DialogFragment> type, View not) throws Exception {
        android.app.Fragment[] d = {null};
        // Looks the dialog up in the framework FragmentManager, with its simple class name as the
        // tag. The array d lets the lambda hand the match back. A view equal to not is skipped, so
        // a re-shown dialog is accepted only once its new view exists; passing null accepts the
        // first view found.
        assertTrue(Phone.until(() -> (d[0] = wallet.getFragmentManager().findFragmentByTag(type.getSimpleName())) != null && d[0].getView() != null && d[0].getView() != not));
        return d[0].getView();
    }

    @Test
    public void newUsersPacketClosedUnwatchedIsOfferedAgainThenWatchedPaysItsCoinsAndEndsTheGuide() throws Exception {
        Phone.signIn(false); // the login gift: 500 coins
        SpUtil.saveOrUpdate("key_new_user_task_state", "1"); // the new-user guide is on, as the app's start stores it
        // The controller is kept so the test can later drive the screen's lifecycle by hand.
        ActivityController<MyWalletActivity> screen = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", "1")).setup();
        wallet = screen.get();
        Phone.tap(Phone.dialog(wallet, NewUserBigRedDialog.class).findViewById(R.id.iv_big_rb));
        View packet = shownDialog(NewUserBIGRBDtlDialog.class, null);
        assertEquals("1000", text(packet, R.id.tv_gold_num));
        // The guest holds 500 coins, and the packet's 1000 would make 1500. That is still 1500
        // short of the 3000 coins a 0.30 withdrawal takes.
        assertEquals("还差1500金币\n即可达到0.30元提现门", text(packet, R.id.tv_msg));
        // Polled because the close control becomes visible only some time after the dialog shows.
        assertTrue(Phone.until(() -> packet.findViewById(R.id.tv_close).getVisibility() == View.VISIBLE));
        Phone.tap(packet.findViewById(R.id.tv_close)); // closed unwatched: the packet is offered again, with no coins yet
        View again = shownDialog(NewUserBIGRBDtlDialog.class, packet);
        assertEquals("1000", text(again, R.id.tv_gold_num));
        assertEquals("500", shown(MyWalletBmdFragment.class, R.id.tv_bmd_total));
        Phone.tap(again.findViewById(R.id.rl_get_win)); // 领取: its video plays out
        Phone.settle(2);
        // Pausing, stopping, restarting and resuming mimics coming back to the wallet; the win
        // dialog is looked for only after this return.
        screen.pause().stop().restart().resume(); // the video's screen closes
        View taken = shownDialog(NewUserBIGRBWinToWalletDialog.class, null);
        // 500 + 1000 = 1500 coins, about 0.15 yuan at 10000 coins a yuan.
        assertTrue(Phone.until(() -> "我的金币：1500（约等于0.15）".equals(text(taken, R.id.xt_msg))));
        assertEquals("1000", text(taken, R.id.tv_gold_num));
        assertTrue(Phone.until(() -> "1500".equals(shown(MyWalletBmdFragment.class, R.id.tv_bmd_total))));
        Phone.tap(taken.findViewById(R.id.tv_know));
        // Dismissing the win dialog turns the guide flag stored above from "1" to "0".
        assertTrue(Phone.until(() -> "0".equals(SpUtil.find("key_new_user_task_state"))));
    }

    @Test
    public void cashWithdrawalWithinTheBalanceGoesThroughAndLowersIt() throws Exception {
        earner(true);
        openCash();
        askCash(0); // 0.30
        verifyCashWithdrawal(true);
        assertTrue(Phone.toasted("提现成功,24小时到账"));
        // The whole 0.3 balance was withdrawn, leaving 0.
        assertTrue(Phone.until(() -> "0".equals(shown(MyWalletMoneyFragment.class, R.id.tv_new_useful_money))));
    }

    @Test
    public void cashWithdrawalUnchosenOverTheBalanceOrWithAWrongCodeIsRefused() throws Exception {
        earner(true);
        openCash();
        // Withdraw is tapped before any amount is picked.
        Phone.tap(tab(MyWalletMoneyFragment.class).findViewById(R.id.rl_we_chat_get));
        assertTrue(Phone.toasted("请选择提现金额"));
        askCash(1); // 1.00
        // 1.00 exceeds the 0.3 balance.
        assertTrue(Phone.toasted("余额不足，无法提现"));
        askCash(0);
        verifyCashWithdrawal(false);
        assertTrue(Phone.toasted("验证码错误"));
        openCash(); // the server still holds 0.30
    }

    @Test
    public void guestIsSentToWeChatLoginBeforeWithdrawing() throws Exception {
        earner(false);
        openCash();
        askCash(0);
        Phone.tap(Phone.dialog(wallet, WithdrawCompleteTaskDialog.class).findViewById(R.id.tv_go_withdraw));
        // The guest from earner(false) is sent to WeChat login, and that login screen is the only
        // activity started.
        assertEquals(Collections.singletonList(WeChatLoginActivity.class.getName()), Phone.started(wallet));
    }

    @Test
    public void firstCoinWithdrawalAsksForItsTasksThenGoesThroughAndOverTheCoinsIsRefused() throws Exception {
        earner(true);
        String me = SpUtil.find("key_user_id");
        SpUtil.saveOrUpdate("stream_status", "0"); // a returning user: the gold tab shows its feed ad above the amounts
        openCoins();
        // 3600 coins at 10000 a yuan give about 0.36 yuan.
        assertEquals("约0.36元", shown(MyWalletBmdFragment.class, R.id.tv_current_convert_money));
        pick(MyWalletBmdFragment.class, R.id.recyclerView_gold, 1); // 10000 coins
        Phone.tap(tab(MyWalletBmdFragment.class).findViewById(R.id.rl_we_chat_get));
        // The 10000-coin option exceeds the 3600 coins held.
        assertTrue(Phone.toasted("金币不足，无法提现"));
        pick(MyWalletBmdFragment.class, R.id.recyclerView_gold, 0); // 3000 coins, the first time: signed in today, a friend still to invite
        Phone.tap(tab(MyWalletBmdFragment.class).findViewById(R.id.rl_we_chat_get));
        View tasks = Phone.dialog(wallet, GoldNewUserWithdrawDialog.class);
        assertEquals("开始任务", ((TextView) tasks.findViewById(R.id.tv_bottom_state)).getText().toString());
        Phone.tap(tasks.findViewById(R.id.tv_bottom_state));
        Dialog invite = Phone.plainDialog(NewUserWithdrawTaskBottomDialog.class);
        // The task counts valid invited friends, and there are none yet.
        assertEquals("累计邀请 1 位有效好友 (0/1)", ((TextView) invite.findViewById(R.id.tv_task_desc)).getText().toString());
        assertTrue(Phone.until(() -> ("我的邀请码：" + me).contentEquals(((TextView) invite.findViewById(R.id.tv_my_invite_code)).getText())));
        Phone.tap(invite.findViewById(R.id.tv_share_friend_circle));
        assertTrue(Phone.toasted("分享回调成功")); // the poster shared as an image

        // A second user signs in and enters this user's code, then the test switches back; this
        // completes the invite task.
        Phone.signIn(true);
        Phone.api().saveInviteCode(RxDataInstance.getInstance().initMap(null).put("code", me).getParamMap()).toBlocking().first();
        Phone.switchTo(me);
        SpUtil.saveOrUpdate("key_phone", Phone.PHONE); // bound after signing in
        Phone.tap(tab(MyWalletBmdFragment.class).findViewById(R.id.rl_we_chat_get));
        tasks = Phone.dialog(wallet, GoldNewUserWithdrawDialog.class);
        // With the task done, the dialog's button now offers an immediate withdrawal.
        assertEquals("立即提现", ((TextView) tasks.findViewById(R.id.tv_bottom_state)).getText().toString());
        Phone.tap(tasks.findViewById(R.id.tv_bottom_state));
        View dialog = Phone.dialog(wallet, MyGoldWithdrawVerifyCodeDialog.class);
        Phone.enterCode(dialog, Phone.smsCode(dialog.findViewById(R.id.tv_get_code)));
        assertTrue(Phone.toasted("提现成功,24小时到账"));
        // 3600 − 3000 = 600 coins remain.
        assertTrue(Phone.until(() -> "600".equals(shown(MyWalletBmdFragment.class, R.id.tv_bmd_total))));
    }
}
