/*
 * Robolectric tests of binding a phone number by SMS code before a pending withdrawal, plus
 * sending the account-deletion code. Each test starts from setUp's reset, signed-in user, who has
 * already claimed packet 1, so the cash wallet holds 30 at the start. open builds the bind screen
 * with the withdrawal's type and id as intent extras. getCode types the phone and requests a code,
 * and confirm types a code and taps confirm, so getCode must run before confirm. balance reads the
 * cash or coin balance back from the API.
 */
package com.teldeza.sykq.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.BindPhoneNumActivity;
import com.teldeza.sykq.activitys.mine.LogoutVerifyActivity;
import com.teldeza.sykq.utils.SpUtil;
import com.teldeza.sykq.utils.network.RxDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumTest {
    /**
     * The bind screen under test; open sets it, and every bind test calls open first.
     */
    private BindPhoneNumActivity bind;

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(true);
        // Claims a packet through the API and blocks on the first emission, so the balances
        // checked later include it.
        Phone.api().getRb(RxDataInstance.getInstance().initMap(null).put("packetId", "1").getParamMap()).toBlocking().first(); // 0.30 and 100 coins
    }

    /** As the wallet opens it for a user without a bound phone: with the withdrawal that waits on the binding. */
    private void open(String withdrawType, String withdrawId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindPhoneNumActivity.class)
                .putExtra("withdrawMoneyId", withdrawId).putExtra("withdrawType", withdrawType);
        // setup() drives the activity through create, start and resume, so its views exist before
        // any text is typed into them.
        bind = Robolectric.buildActivity(BindPhoneNumActivity.class, i).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) bind.findViewById(id)).setText(text);
    }

    private String getCode() throws Exception {
        type(R.id.input_phone_num, Phone.PHONE);
        // The returned code is the one confirm must type to be accepted.
        return Phone.smsCode(bind.findViewById(R.id.tv_get_verification_code));
    }

    private void confirm(String code) {
        type(R.id.input_verify_code, code);
        Phone.tap(bind.findViewById(R.id.tv_confirm));
    }

    private String balance(boolean coins) {
        // initMap(null) resets the singleton's shared parameter map before it is read, so
        // parameters put by an earlier call are not sent along.
        RxDataInstance.getInstance().initMap(null);
        return coins ? Phone.api().myGoldFragmentDtl(RxDataInstance.getInstance().getParamMap()).toBlocking().first().getData().getCoin()
                : Phone.api().myWalletDtl(RxDataInstance.getInstance().getParamMap()).toBlocking().first().getData().getUserBalance();
    }

    @Test
    public void theRightCodeBindsThePhoneAndTheCashWithdrawalGoesThrough() throws Exception {
        open("CASH", "1");
        confirm(getCode());
        assertTrue(Phone.toasted("提现成功,24小时到账"));
        assertEquals(Phone.PHONE, SpUtil.find("key_phone"));
        assertTrue(bind.isFinishing());
        // The 30 claimed in setUp was withdrawn in full, leaving 0.
        assertEquals("0", balance(false));
    }

    @Test
    public void bindingForACoinWithdrawalWithdrawsTheCoins() throws Exception {
        open("GOLD", "0");
        confirm(getCode());
        assertTrue(Phone.toasted("提现成功,24小时到账"));
        assertEquals("600", balance(true)); // 3100 and the login gift's 500, less 3000
    }

    @Test
    public void accountDeletionSendsTheCodeForTheTypedPhone() throws Exception {
        LogoutVerifyActivity logout = Robolectric.buildActivity(LogoutVerifyActivity.class).setup().get();
        ((EditText) logout.findViewById(R.id.input_phone_num)).setText(Phone.PHONE);
        assertNotNull(Phone.smsCode(logout.findViewById(R.id.tv_get_verification_code)));
        assertTrue(Phone.toasted("验证码已发送"));
    }

    @Test
    public void noPhoneAShortOneOrAWrongCodeIsRefused() throws Exception {
        open("CASH", "1");
        Phone.tap(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(Phone.toasted("请先输入手机号"));
        // Ten digits, one short of a full number, so the format check refuses it rather than the
        // empty check.
        type(R.id.input_phone_num, "1380013800");
        Phone.tap(bind.findViewById(R.id.tv_get_verification_code));
        assertTrue(Phone.toasted("请输入正确的手机号"));
        confirm(Phone.wrong(getCode()));
        assertTrue(Phone.toasted("验证码错误"));
        // No phone was stored, the screen stays open and the cash is still 30, so a wrong code
        // withdraws nothing.
        assertEquals("", SpUtil.find("key_phone"));
        assertFalse(bind.isFinishing());
        assertEquals("30", balance(false));
    }
}
