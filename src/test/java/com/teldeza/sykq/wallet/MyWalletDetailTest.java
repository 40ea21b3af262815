/*
 * Builds wallet history on the server through direct API calls, then opens MyWalletActivity, taps
 * a detail link and checks the rows of the resulting MyWalletDetailActivity. setUp gives every
 * test a WeChat user with a bound phone, sign-in packet 1 and a cash withdrawal. The gold test
 * adds an invited friend, an ad reward and a coin withdrawal. The asserted rows read newest first,
 * so row 0 is the last action taken.
 */
package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.fragment.MyWalletBmdDetailFragment;
import com.teldeza.sykq.server.StandInServer;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailTest {

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(true);
        Phone.bindPhone();
        // Packet 1 pays the 0.3 cash that the next call withdraws in full, giving the "+ 0.3" and
        // "- 0.3" rows.
        Phone.api().getRb(RxDataInstance.getInstance().initMap(null).put("packetId", "1").getParamMap()).toBlocking().first();
        // The withdrawal uses the verify code the server holds for Phone.PHONE.
        Phone.api().withdrawAppoint(RxDataInstance.getInstance().initMap(null).put("withdrawId", "1")
                .put("verifyCode", StandInServer.verifyCode(Phone.PHONE)).put("tixianType", "CASH").getParamMap()).toBlocking().first();
    }

    /** Row i's text, scrolled into view as a user would. */
    private static String row(RecyclerView list, int i, int id) throws InterruptedException {
        // A RecyclerView only has holders for laid-out positions, so the row is scrolled into view
        // and polled for before its text is read.
        list.scrollToPosition(i);
        Phone.until(() -> list.findViewHolderForAdapterPosition(i) != null, 1);
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void cashDetailListsTheSignInPacketAndTheWithdrawal() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", "2");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, i).setup().get();
        // Under Robolectric the tap only records the start intent; the test builds the detail
        // activity from that intent itself.
        Phone.tap(wallet.findViewById(R.id.tv_xj_detail));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletDetailActivity.class.getName(), next.getComponent().getClassName());
        MyWalletDetailActivity detail = Robolectric.buildActivity(MyWalletDetailActivity.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // A holder at position 1 means both the withdrawal row and the packet row have loaded.
        assertTrue(Phone.until(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("微信提现", row(list, 0, R.id.tv_game_name));
        assertEquals("- 0.3", row(list, 0, R.id.tv_add_reduce_num));
        assertEquals("签到红包-红包1", row(list, 1, R.id.tv_game_name));
        assertEquals("+ 0.3", row(list, 1, R.id.tv_add_reduce_num));
    }

    @Test
    public void goldDetailListsTheCoinsEarnedAndWithdrawn() throws Exception {
        // The current user's id, read before the second sign-in replaces it; it doubles as the
        // invite code.
        String me = SpUtil.find("key_user_id");
        Phone.signIn(true); // a friend enters my code: the first coin withdrawal's tasks are done
        Phone.api().saveInviteCode(RxDataInstance.getInstance().initMap(null).put("code", me).getParamMap()).toBlocking().first();
        Phone.switchTo(me);
        Phone.api().watchCoinAd(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first(); // 1000, after the new-user award's 3000
        // Index 0 is the 3000-coin option, which gives the "- 3000" row.
        Phone.api().myGoldWithdraw(RxDataInstance.getInstance().initMap(null).put("index", "0")
                .put("verifyCode", StandInServer.verifyCode(Phone.PHONE)).getParamMap()).toBlocking().first();

        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", "1");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, i).setup().get();
        Phone.tap(wallet.findViewById(R.id.tv_gold_detail));
        MyWalletDetailActivity detail = Robolectric.buildActivity(MyWalletDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = null;
        // The coin list is the recyclerView inside the MyWalletBmdDetailFragment among the
        // screen's fragments.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof MyWalletBmdDetailFragment) list = f.getView().findViewById(R.id.recyclerView);
        // Copied to an effectively final local so that the lambda below may capture it.
        RecyclerView gold = list;
        // Four rows are expected: the withdrawal, the ad's 1000, the sign-in packet and the 3000
        // new-user gift.
        assertTrue(Phone.until(() -> gold.getAdapter().getItemCount() >= 4));
        assertEquals("金币提现", row(gold, 0, R.id.tv_game_name));
        assertEquals("- 3000", row(gold, 0, R.id.tv_add_reduce_num));
        assertEquals("+ 1000", row(gold, 1, R.id.tv_add_reduce_num));
        // The sign-in packet appears in the coin history too.
        assertEquals("签到红包-红包1", row(gold, 2, R.id.tv_game_name));
        assertEquals("新人大礼包", row(gold, 3, R.id.tv_game_name));
        assertEquals("+ 3000", row(gold, 3, R.id.tv_add_reduce_num));
    }
}
