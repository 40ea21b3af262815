/*
 * Opens WXPayEntryActivity with an intent that carries WeChat's result code, or no code at all. It
 * then checks the toast the page shows and whether the page finishes.
 */
package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.js.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat Pay's result page: WeChat (not here) opens it with the pay result; billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {

    private static WXPayEntryActivity open(Integer errCode) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        // The extra is left out entirely for null, as for a page opened with no pay result.
        if (errCode != null) i.putExtra("_wxapi_baseresp_errcode", errCode.intValue());
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, i).setup().get();
        Phone.settle(10);
        return a;
    }

    /** The paid toast is blankj's, whose own view holds the text. */
    private static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        TextView message = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        // Falls back to Robolectric's plain toast text when the toast has no view with the
        // standard message id.
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withoutAResultFromWeChatNothingIsPaid() throws Exception {
        WXPayEntryActivity a = open(null);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void eachResultFromWeChatIsToldAndClosesThePage() throws Exception {
        String[] told = {"支付成功", "付款失败", "支付取消"};
        // Codes 0, -1 and -2 index told by their negation: 0 is payment success, -1 payment
        // failure and -2 cancellation.
        for (int code = 0; code >= -2; code--) {
            WXPayEntryActivity a = open(code);
            assertEquals(told[-code], toastText());
            // Every result closes the page, unlike the case with no result.
            assertTrue(a.isFinishing());
        }
    }
}
