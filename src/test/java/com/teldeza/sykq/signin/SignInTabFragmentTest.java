package com.teldeza.sykq.signin;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;
import com.teldeza.sykq.fragment.SignInTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTabFragmentTest {
    @Test
    public void signingInOnTheTabGrantsThePacketAndNoScreenOffersItAgainToday() throws Exception {
        NewMainHomeActivity home = Phone.home();
        home.findViewById(R.id.rb_bar_empty).performClick();
        Phone.settle(10);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("mm") instanceof SignInTabFragment);
        View tab = home.getSupportFragmentManager().findFragmentByTag("mm").getView();
        tab.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(home, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        Dialog more = Phone.plainDialog(NewContinueOpenRbDialog.class);
        assertNotNull(more);
        assertEquals("30", Phone.balance());
        assertTrue(Phone.until(() -> tab.findViewById(R.id.iv_open_red_bag).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_sign_in_finish).getVisibility());
        OpenBoxActivity boxes = Phone.open(tab.findViewById(R.id.gif_open_box), OpenBoxActivity.class); // the tab's box
        assertEquals("0/3", ((TextView) boxes.findViewById(R.id.tv_box_open_progress)).getText().toString());
        NewSignInRedBagActivity s = Phone.open(home.findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_sign_in_finish).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.iv_open_red_bag).getVisibility());
    }
}
