/*
 * Robolectric test of the home screen's sign-in tab, opened from the bottom bar under the fragment
 * tag "mm". It checks that the tab's ten task rows start the box and game screens, and that the
 * tab's own box shows none opened yet. It then claims a packet on the sign-in screen and checks
 * that claiming it again from the tab is refused without paying. The claim on one screen is seen
 * by the other, so the second attempt leaves the balance at 30.
 */
package com.teldeza.sykq.signin;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.game.GameTribeActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;
import com.teldeza.sykq.fragment.SignInTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInTabFragmentTest {
    @Test
    public void theTabListsItsTasksAndRefusesThePacketClaimedMeanwhileOnTheSignInScreen() throws Exception {
        NewMainHomeActivity home = Phone.home();
        home.findViewById(R.id.rb_bar_empty).performClick();
        Phone.settle(10);
        // The tab is added under tag "mm" once the bar button is tapped and settled.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("mm") instanceof SignInTabFragment);
        View tab = home.getSupportFragmentManager().findFragmentByTag("mm").getView();
        RecyclerView tasks = tab.findViewById(R.id.recycler_view);
        // With every row laid out, the getChildAt indices below equal adapter positions 5 and 6.
        assertEquals(10, tasks.getChildCount()); // all rows laid out
        assertEquals("开宝箱", NewSignInRedBagTest.text(tasks.getChildAt(5), R.id.tv_game_name));
        // Drops earlier starts, so the next check holds just the two taps.
        Phone.started(home);
        tasks.getChildAt(5).findViewById(R.id.rl_btn_layout).performClick();
        tasks.getChildAt(6).findViewById(R.id.rl_btn_layout).performClick();
        assertEquals(Arrays.asList(OpenBoxActivity.class.getName(), GameTribeActivity.class.getName()), Phone.started(home));
        OpenBoxActivity boxes = Phone.open(tab.findViewById(R.id.gif_open_box), OpenBoxActivity.class); // the tab's box
        assertEquals("0/3", ((TextView) boxes.findViewById(R.id.tv_box_open_progress)).getText().toString());

        NewSignInRedBagActivity s = Phone.open(home.findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        s.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(s, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        assertNotNull(Phone.plainDialog(NewContinueOpenRbDialog.class));
        // 30 after the first claim.
        assertEquals("30", Phone.balance());
        tab.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(home, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        // The same packet claimed again from the tab is refused, and the balance is unchanged.
        assertTrue(Phone.toasted("这个红包已经领过了"));
        assertEquals("30", Phone.balance());
    }
}
