package com.teldeza.sykq.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.box.OpenBoxActivity;
import com.teldeza.sykq.activitys.member.MemberActivityActivity;
import com.teldeza.sykq.activitys.signIn.NewSignInRedBagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    private MemberActivityActivity a;

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(true);
        a = Robolectric.buildActivity(MemberActivityActivity.class).setup().get();
        assertTrue(Phone.until(() -> a.findViewById(R.id.rl_loading_layout).getVisibility() == View.GONE));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void tap(int id) throws InterruptedException {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Phone.settle(2);
    }

    @Test
    public void joiningMakesTheUserAMemberWithTheActivitysProgress() throws Exception {
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_normal_user).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_get_money_dtl).getVisibility());
        assertEquals("满30可提现", text(R.id.tv_activity_money));
        assertEquals("30", text(R.id.xt_member_money));

        tap(R.id.tv_free_join_member);
        assertEquals(View.GONE, a.findViewById(R.id.ll_normal_user).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_get_money_dtl).getVisibility());
        assertEquals("当前活动进度0%", text(R.id.tv_percent));
        assertEquals("¥0", text(R.id.xt_member_money));
    }

    @Test
    public void memberTasksOpenOnlyForMembers() throws Exception {
        for (int id : new int[]{R.id.tv_go_sign_in, R.id.tv_go_box, R.id.tv_go_game_mm}) {
            tap(id);
            assertEquals("请先加入会员", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Collections.emptyList(), Phone.started(a));

        tap(R.id.tv_free_join_member);
        tap(R.id.tv_go_sign_in);
        tap(R.id.tv_go_box);
        assertEquals(Arrays.asList(NewSignInRedBagActivity.class.getName(), OpenBoxActivity.class.getName()), Phone.started(a));
    }
}
