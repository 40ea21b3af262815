/*
 * Sets up two users linked by an invite code and walks the invited user's home screen from the
 * cash tab, through the inviter's card, to the social account screen. The first signed-in user's
 * id serves as the invite code. The second sign-in becomes the current user, who saves that code
 * through the API before any screen opens.
 */
package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.AddSocietyAccountActivity;
import com.teldeza.sykq.dialog.MyInviterInfoDialog;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The home screen's "好友赚" tab (CashTabFragment) of an invited user with coins. */
@RunWith(RobolectricTestRunner.class)
public class CashTabTest {

    private String inviter;

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        inviter = Phone.signIn(true);
        Phone.signIn(true);
        // toBlocking().first() waits for the server's answer, so the link exists before the home
        // screen loads.
        Phone.api().saveInviteCode(RxDataInstance.getInstance().initMap(null).put("code", inviter).getParamMap()).toBlocking().first();
    }

    @Test
    public void showsTheCoinsWorthAndLeadsFromTheInviterToTheSocialAccount() throws Exception {
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        Phone.tap(home.findViewById(R.id.rb_bar_cash));
        assertTrue(Phone.until(() -> home.getSupportFragmentManager().findFragmentByTag("approval") != null));
        View tab = home.getSupportFragmentManager().findFragmentByTag("approval").getView();
        TextView worth = tab.findViewById(R.id.tv_equal_money);
        // A WeChat user holds the 500-coin login gift plus 3000 new-user coins, 3500 in all. At
        // 10000 coins a yuan that shows as about 0.35 yuan.
        assertTrue(Phone.until(() -> "约0.35元".equals(worth.getText().toString())));
        assertEquals("联系TA", ((TextView) tab.findViewById(R.id.tv_my_invite_state)).getText().toString());
        Phone.started(home);
        Phone.tap(tab.findViewById(R.id.rl_my_invite_contract_ta));
        View inviterCard = Phone.dialog(home, MyInviterInfoDialog.class);
        // The inviter's name shows as a fixed prefix followed by the inviter's user id; until
        // polls because the card fills in only after its request returns.
        assertTrue(Phone.until(() -> ("小鲨鱼" + inviter).contentEquals(((TextView) inviterCard.findViewById(R.id.tv_invite_name)).getText())));
        assertEquals("未填写", ((TextView) inviterCard.findViewById(R.id.tv_wechat_name)).getText().toString());
        Phone.tap(inviterCard.findViewById(R.id.tv_set_my_society_account));
        // The card's button opens exactly one activity, the social account screen.
        assertEquals(Collections.singletonList(AddSocietyAccountActivity.class.getName()), Phone.started(home));
    }
}
