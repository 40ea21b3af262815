package com.teldeza.sykq.signin;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;
import com.teldeza.sykq.dialog.NewContinueOpenRbDialog;
import com.teldeza.sykq.dialog.WatchAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewSignInRedBagTest {
    @Test
    public void signingInGrantsTheDailyPacketOnce() throws Exception {
        NewSignInRedBagActivity s = Phone.open(Phone.home().findViewById(R.id.rl_sign_in_layout), NewSignInRedBagActivity.class);
        assertEquals(View.GONE, s.findViewById(R.id.tv_sign_in_finish).getVisibility());
        s.findViewById(R.id.iv_open_red_bag).performClick();
        Phone.dialog(s, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        Dialog more = Phone.plainDialog(NewContinueOpenRbDialog.class);
        assertNotNull(more);
        assertEquals("30", Phone.balance());
        assertTrue(Phone.until(() -> s.findViewById(R.id.iv_open_red_bag).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_sign_in_finish).getVisibility());
        more.findViewById(R.id.tv_bottom_state).performClick();
        Phone.dialog(s, WatchAdDialog.class).findViewById(R.id.tv_bottom_state).performClick();
        assertTrue(Phone.toasted("今天已经签到过了，明天再来吧"));
        assertEquals("30", Phone.balance());
    }
}
