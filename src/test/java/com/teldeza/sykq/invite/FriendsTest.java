/*
 * Exercises the invite link between two users on the "好友赚" tab. It covers entering an inviter's
 * code, the inviter's friend and inactive lists, the refusals for bad codes, and the share of a
 * friend's coins shown as today's income. The static helpers friendsTab, enterInviterCode, names
 * and friendsScreen are also used from InviteTest. The value Phone.signIn returns serves both as
 * the user's invite code and in their display name. Phone.switchTo moves between the users made in
 * the same test.
 */
package com.teldeza.sykq.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.mine.GoodFriendsAndInactiveActivity;
import com.teldeza.sykq.dialog.InputMyInviterCodeDialog;
import com.teldeza.sykq.dialog.MultiplyingPowerDialog;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() throws Exception {
        // Only the app is reset here; each test signs in the users it needs.
        Phone.freshApp();
    }

    /** The home screen on its "好友赚" tab. */
    static NewMainHomeActivity friendsTab() throws InterruptedException {
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        Phone.settle(2);
        // rb_bar_cash is the tab that holds the friends page.
        home.findViewById(R.id.rb_bar_cash).performClick();
        // The tab fills in asynchronously, so the wait lasts until the invite state view exists
        // and has text.
        assertTrue(Phone.until(() -> home.findViewById(R.id.tv_my_invite_state) != null
                && ((TextView) home.findViewById(R.id.tv_my_invite_state)).length() > 0));
        return home;
    }

    /** Fills in an inviter's code on the friends tab. */
    static void enterInviterCode(NewMainHomeActivity home, String code) throws InterruptedException {
        home.findViewById(R.id.rl_my_invite_contract_ta).performClick();
        Phone.settle(2);
        // Phone.dialog finds the open InputMyInviterCodeDialog and hands back its view.
        View d = Phone.dialog(home, InputMyInviterCodeDialog.class);
        ((EditText) d.findViewById(R.id.input_invite_code)).setText(code);
        // Toasts are cleared before the commit, so callers read only the answer to this code.
        ShadowToast.reset();
        d.findViewById(R.id.tv_commit).performClick();
        Phone.settle(2);
    }

    private static String state(NewMainHomeActivity home) {
        // State and detail are joined with one space, as in "去填写 限72小时内填写".
        return ((TextView) home.findViewById(R.id.tv_my_invite_state)).getText() + " " + ((TextView) home.findViewById(R.id.tv_my_invite_detail)).getText();
    }

    /** The names on a page (0: 好友, 1: 未激活) of the inviter's friends screen. */
    static String names(GoodFriendsAndInactiveActivity a, int page) {
        // Page 0 holds the friends list and any other page the inactive list, and each list has
        // its own RecyclerView id.
        RecyclerView list = ((ViewPager) a.findViewById(R.id.vpMine)).getChildAt(page).findViewById(page == 0 ? R.id.rl_good_friend : R.id.rl_inactive);
        StringBuilder b = new StringBuilder();
        // Every name is followed by ';', so an empty list reads "" and a single friend reads
        // "name;".
        for (int i = 0; i < list.getChildCount(); i++) b.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_game_name)).getText()).append(';');
        return b.toString();
    }

    static GoodFriendsAndInactiveActivity friendsScreen() throws InterruptedException {
        GoodFriendsAndInactiveActivity a = Robolectric.buildActivity(GoodFriendsAndInactiveActivity.class).setup().get();
        Phone.settle(2);
        return a;
    }

    @Test
    public void inviteeEntersTheCodeAndShowsInTheInvitersFriendsLists() throws Exception {
        String inviter = Phone.signIn(true);
        String invitee = Phone.signIn(false);
        NewMainHomeActivity home = friendsTab();
        // Before any code is entered, the tab asks the user to fill one in within 72 hours.
        assertEquals("去填写 限72小时内填写", state(home));
        enterInviterCode(home, inviter);
        // After entry, the tab shows contact with the inviter and the totals: one invitee and 0
        // earned.
        assertEquals("联系TA ta一共邀请1人，累计赚0元", state(home));

        Phone.switchTo(inviter);
        GoodFriendsAndInactiveActivity friends = friendsScreen();
        assertEquals("", names(friends, 0));
        // A guest invitee counts as inactive and is listed under the "游客" name.
        assertEquals("游客" + invitee + ";", names(friends, 1));

        Phone.switchTo(invitee);
        // Once the invitee logs in with WeChat, they move to the friends list under the "小鲨鱼"
        // name.
        Phone.logInWithWeChat();
        Phone.switchTo(inviter);
        friends = friendsScreen();
        assertEquals("小鲨鱼" + invitee + ";", names(friends, 0));
        assertEquals("", names(friends, 1));
    }

    @Test
    public void ownUnknownOrMissingCodesAreRefused() throws Exception {
        String me = Phone.signIn(false);
        NewMainHomeActivity home = friendsTab();
        // The user's own code, an unknown code and a blank one are each refused with their own
        // toast, and the tab's state does not change.
        enterInviterCode(home, me);
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast());
        enterInviterCode(home, "999999");
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        enterInviterCode(home, " ");
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        assertEquals("去填写 限72小时内填写", state(home));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void friendsTabShowsTodaysIncomeFromTheFriendsCoinsAtTheRateOfMyOwn() throws Exception {
        String inviter = Phone.signIn(false);
        // These calls go straight to the API, not through the screens.
        Phone.api().watchCoinAd(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first(); // the guide's 1000 coins and the login gift's 500 today: rate 1.5
        Phone.signIn(true); // the new-user award's 3000 coins
        // The friend made by this sign-in takes the inviter's code and then watches a coin ad too.
        Phone.api().saveInviteCode(RxDataInstance.getInstance().initMap(null).put("code", inviter).getParamMap()).toBlocking().first();
        Phone.api().watchCoinAd(RxDataInstance.getInstance().initMap(null).getParamMap()).toBlocking().first();
        Phone.switchTo(inviter);
        NewMainHomeActivity home = friendsTab();
        // The friend has 3000 + 500 + 1000 = 4500 coins today, and 20% of that is 900.
        assertEquals("900金币", text(home.findViewById(R.id.xt_friends_commit))); // 20% of the friend's 4500 (with the login gift's 500)
        assertEquals("1.5", text(home.findViewById(R.id.xt_double)));
        // 900 at the rate of 1.5 gives 1350.
        assertEquals("1350", text(home.findViewById(R.id.tv_iv_current_gold)));
        home.findViewById(R.id.tv_double_dialog).performClick();
        RecyclerView rates = Phone.dialog(home, MultiplyingPowerDialog.class).findViewById(R.id.recyclerView_rule);
        assertTrue(Phone.until(() -> rates.getChildCount() > 0));
        // The rate dialog lists three rules, and the first pairs 100 coins with a rate of 1.
        assertEquals(3, rates.getAdapter().getItemCount());
        assertEquals("100金币 1", text(rates.getChildAt(0).findViewById(R.id.tv_left)) + " " + text(rates.getChildAt(0).findViewById(R.id.tv_right)));
    }
}
