package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.MyWalletActivity;
import com.teldeza.sykq.activitys.mine.MyWalletDetailActivity;
import com.teldeza.sykq.server.StandInServer;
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
        Phone.api().getRb(RxDataInstance.getInstance().initMap(null).put("packetId", "1").getParamMap()).toBlocking().first();
        Phone.api().withdrawAppoint(RxDataInstance.getInstance().initMap(null).put("withdrawId", "1")
                .put("verifyCode", StandInServer.verifyCode(Phone.PHONE)).put("tixianType", "CASH").getParamMap()).toBlocking().first();
    }

    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void cashDetailListsTheSignInPacketAndTheWithdrawal() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", "2");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, i).setup().get();
        Phone.tap(wallet.findViewById(R.id.tv_xj_detail));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyWalletDetailActivity.class.getName(), next.getComponent().getClassName());
        MyWalletDetailActivity detail = Robolectric.buildActivity(MyWalletDetailActivity.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertTrue(Phone.until(() -> list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("微信提现", row(list, 0, R.id.tv_game_name));
        assertEquals("- 0.3", row(list, 0, R.id.tv_add_reduce_num));
        assertEquals("签到红包-红包1", row(list, 1, R.id.tv_game_name));
        assertEquals("+ 0.3", row(list, 1, R.id.tv_add_reduce_num));
    }
}
