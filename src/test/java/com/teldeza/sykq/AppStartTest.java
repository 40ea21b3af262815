package com.teldeza.sykq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.dialog.NewUserBIGRBDtlDialog;
import com.teldeza.sykq.dialog.NewUserBigRedDialog;
import com.teldeza.sykq.dialog.NewUserGuideOpenRBDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinFirstDialog;
import com.teldeza.sykq.dialog.NewUserGuideWinSecondDialog;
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
    public void newUserFromLauncherIsAGuestAtHomeAndIsGuidedThroughTheNewUserAwards() throws Exception {
        AppHost host = new AppHost(System.out);

        Activity home = host.launch();
        assertTrue(home instanceof NewMainHomeActivity);
        assertTrue(host.atHome());
        // a guest, known by its user id: no token
        assertEquals("1", SpUtil.find("key_user_type"));
        assertEquals("", SpUtil.find("key_token"));
        assertEquals("", StandInServer.token(SpUtil.find("key_user_id")));
        // the wallet's big packet: its coins, and what the first coin withdrawal still lacks with them
        Activity wallet = Phone.open(home.findViewById(R.id.rl_my_wallet_layout), MyWalletActivity.class);
        Phone.tap(Phone.dialog(wallet, NewUserBigRedDialog.class).findViewById(R.id.iv_big_rb));
        View packet = Phone.dialog(wallet, NewUserBIGRBDtlDialog.class);
        assertEquals("1000", text(packet, R.id.tv_gold_num));
        assertEquals("还差2000金币\n即可达到0.30元提现门", text(packet, R.id.tv_msg));
        // the guide on home: its packet, the coins it gave, then the cash
        Phone.tap(Phone.dialog(home, NewUserGuideOpenRBDialog.class).findViewById(R.id.rl_all_layout));
        View coins = Phone.dialog(home, NewUserGuideWinFirstDialog.class);
        assertTrue(Phone.until(() -> "1000".equals(text(coins, R.id.tv_gold_num))));
        Phone.tap(coins.findViewById(R.id.tv_continue_get));
        View cash = Phone.dialog(home, NewUserGuideWinSecondDialog.class);
        assertTrue(Phone.until(() -> "0.01元".equals(text(cash, R.id.tv_gold_num))));
        Phone.tap(cash.findViewById(R.id.tv_double_get));
        assertTrue(Phone.until(() -> "0".equals(SpUtil.find("key_new_user_task_state"))));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
