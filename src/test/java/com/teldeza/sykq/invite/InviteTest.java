/*
 * Checks how a user shares an invite. It covers the invite card's code and QR code, the share to
 * Moments, the WeChat login asked of guests first, the mine tab's code and links, the
 * business-contact copy, and the nudge sent to an inactive friend. The QR image is read back with
 * ZXing, and copied texts are read from the system clipboard. base is the start of every invite
 * link checked.
 */
package com.teldeza.sykq.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.NewMainHomeActivity;
import com.teldeza.sykq.activitys.login.WeChatLoginActivity;
import com.teldeza.sykq.activitys.mine.GoodFriendsAndInactiveActivity;
import com.teldeza.sykq.activitys.mine.InviteShareActivity;
import com.teldeza.sykq.dialog.DialogBusinessCooperation;
import com.teldeza.sykq.dialog.GoCopyShareDialog;
import com.teldeza.sykq.dialog.InviteGoodFriendBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * Set anew before each test from the value Phone.freshApp() returns.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = Phone.freshApp();
    }

    /**
     * The bitmap's ARGB pixels go row by row into one array for RGBLuminanceSource. QRCodeReader
     * throws if it finds no code, which fails the test.
     */
    private static String decode(ImageView v) throws Exception {
        Bitmap bm = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    /**
     * The first item of the primary clip holds the text copied last.
     */
    private static String clipboard(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void inviteCardShowsMyCodeAndAQrCodeOfMyInviteLink() throws Exception {
        String me = Phone.signIn(true);
        NewMainHomeActivity home = FriendsTest.friendsTab();
        home.findViewById(R.id.tv_invite_good_friend).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof InviteGoodFriendBottomDialog && card.isShowing());
        assertEquals("我的邀请码：" + me, ((TextView) card.findViewById(R.id.tv_my_invite_code)).getText().toString());
        // The QR code must spell the invite link: base, then "invite?code=", then the user's code.
        assertEquals(base + "invite?code=" + me, decode(card.findViewById(R.id.iv_right)));
        Phone.settle(1);
        card.findViewById(R.id.tv_share_friend_circle).performClick();
        assertTrue(Phone.toasted("分享回调成功")); // the poster shared to Moments as an image
    }

    @Test
    public void guestsAreSentToWeChatLoginBeforeInviting() throws Exception {
        Phone.signIn(false);
        NewMainHomeActivity home = FriendsTest.friendsTab();
        home.findViewById(R.id.tv_invite_good_friend).performClick();
        // A guest who taps invite is sent to WeChatLoginActivity instead.
        assertTrue(Phone.started(home).contains(WeChatLoginActivity.class.getName()));
    }

    @Test
    public void mineTabShowsMyCodeAndLeadsToFriendsAndBusinessContact() throws Exception {
        String me = Phone.signIn(false);
        NewMainHomeActivity home = Robolectric.buildActivity(NewMainHomeActivity.class).setup().get();
        Phone.settle(2);
        home.findViewById(R.id.rb_bar_mine).performClick();
        assertTrue(Phone.until(() -> home.findViewById(R.id.tv_invite_code) != null
                && ("我的邀请码：" + me).contentEquals(((TextView) home.findViewById(R.id.tv_invite_code)).getText())));

        // The result is ignored here; the check after the click expects InviteShareActivity alone
        // in the list.
        Phone.started(home);
        home.findViewById(R.id.rl_business_cooperation).performClick();
        assertEquals(Arrays.asList(InviteShareActivity.class.getName()), Phone.started(home));
        Phone.settle(2);
        // The my-invite-code row switches to the friends tab, where the invite button shows.
        home.findViewById(R.id.rl_my_invite_code).performClick();
        Phone.settle(2);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_bar_cash)).isChecked());
        assertTrue(home.findViewById(R.id.tv_invite_good_friend).isShown());

        // The business-contact screen is also built on its own so that its dialog can be checked.
        InviteShareActivity share = Robolectric.buildActivity(InviteShareActivity.class).setup().get();
        share.findViewById(R.id.tv_invite_share).performClick();
        Phone.settle(2);
        Phone.dialog(share, DialogBusinessCooperation.class).findViewById(R.id.tv_connect_service).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The contact is copied to the clipboard, together with a toast.
        assertEquals("contact000000", clipboard(share));
    }

    @Test
    public void nudgingAnInactiveFriendCopiesTheInviteTextOrAsksGuestsToLogIn() throws Exception {
        String inviter = Phone.signIn(false);
        Phone.signIn(false);
        FriendsTest.enterInviterCode(FriendsTest.friendsTab(), inviter);
        Phone.switchTo(inviter);
        GoodFriendsAndInactiveActivity friends = FriendsTest.friendsScreen();
        // While the inviter is still a guest, the nudge leads to WeChat login.
        nudge(friends);
        assertEquals(Arrays.asList(WeChatLoginActivity.class.getName()), Phone.started(friends));

        Phone.logInWithWeChat();
        nudge(friends);
        // Once the inviter is logged in, the nudge opens GoCopyShareDialog, and its WeChat row
        // copies the invite text with the "s/" link built on base and the inviter's code.
        Phone.dialog(friends, GoCopyShareDialog.class).findViewById(R.id.rl_remind_wechat).performClick();
        Phone.settle(2);
        assertEquals("【鲨鱼快抢】小鲨鱼" + inviter + "喊你来抢红包：" + base + "s/" + inviter, clipboard(friends));
        // The dialog that follows asks for WeChat to be installed.
        assertEquals("请先安装手机微信", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    private static void nudge(GoodFriendsAndInactiveActivity friends) throws InterruptedException {
        // Page 1 of the pager holds the inactive list, and the nudge is the first row's iv_invite.
        RecyclerView inactive = ((ViewPager) friends.findViewById(R.id.vpMine)).getChildAt(1).findViewById(R.id.rl_inactive);
        inactive.getChildAt(0).findViewById(R.id.iv_invite).performClick();
        Phone.settle(2);
    }
}
