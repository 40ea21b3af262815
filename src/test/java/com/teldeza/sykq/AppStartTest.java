package com.teldeza.sykq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinFirstDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinSecondDialog;
import com.teldeza.sykq.dialog.NewUserLoginWinDialog;
import com.teldeza.sykq.dialog.UserProtocolDialog;
import com.teldeza.sykq.fragment.MyWalletBmdFragment;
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
    public void newUserFromLauncherIsAGuestGuidedThroughTheNewUserAwardsThenShownTheLoginGiftInTheGoldWallet() throws Exception {
        AppHost host = new AppHost(System.out);

        // Launches the app and returns the first activity shown.
        Activity home = host.launch();
        assertTrue(home instanceof NewMainHomeActivity);
        assertTrue(host.atHome());
        // a guest, known by its user id: no token
        assertEquals("1", SpUtil.find("key_user_type"));
        assertEquals("", SpUtil.find("key_token"));
        // The backend also holds no token for this user id; a guest gets one only on a WeChat
        // login.
        assertEquals("", StandInServer.token(SpUtil.find("key_user_id")));
        // on top, the guide's packet, with the login gift already given; its coins, then the cash
        View guide = Phone.dialog(home, NewUserGuideOpenRBDialog.class);
        // 0.05 yuan is the backend's 500-coin visitor gift at 10000 coins per yuan.
        assertEquals("新人登录赠送0.05元奖励已放入【金币钱包】", text(guide, R.id.tv_new_user_send_award));
        Phone.tap(guide.findViewById(R.id.rl_all_layout));
        View coins = Phone.dialog(home, NewUserGuideWinFirstDialog.class);
        // 1000 coins is what the guide's coin step grants.
        assertTrue(Phone.until(() -> "1000".equals(text(coins, R.id.tv_gold_num))));
        assertEquals("再领取现金0.01元", text(coins, R.id.tv_continue_get));
        Phone.tap(coins.findViewById(R.id.tv_continue_get));
        View cash = Phone.dialog(home, NewUserGuideWinSecondDialog.class);
        // 0.01 yuan is the guide's cash step, 1 cent.
        assertTrue(Phone.until(() -> "0.01元".equals(text(cash, R.id.tv_gold_num))));
        Phone.tap(cash.findViewById(R.id.tv_double_get));
        // The task state becomes "0" once the guide's last step is done.
        assertTrue(Phone.until(() -> "0".equals(SpUtil.find("key_new_user_task_state"))));
        // then the agreement: the login gift, and 知道了 opens the gold wallet with the gift and the guide's coins
        Phone.tap(Phone.dialog(home, UserProtocolDialog.class).findViewById(R.id.tv_continue));
        View gift = Phone.dialog(home, NewUserLoginWinDialog.class);
        assertEquals("0.05元已到账", text(gift, R.id.tv_gold_num));
        MyWalletActivity wallet = Phone.open(gift.findViewById(R.id.tv_my_know), MyWalletActivity.class);
        View gold = wallet.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyWalletBmdFragment).findFirst().get().getView();
        // 1500 coins is the 500-coin login gift plus the guide's 1000 coins.
        assertTrue(Phone.until(() -> "1500".equals(text(gold, R.id.tv_bmd_total))));
    }

    /**
     * Reads the text of the TextView with that id under the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
