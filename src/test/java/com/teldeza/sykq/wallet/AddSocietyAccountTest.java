/*
 * Fills the social account form on AddSocietyAccountActivity, taps confirm and checks both the
 * toast and what a freshly opened screen shows afterwards. This proves whether the values were
 * stored. The FIELDS order is used both for filling and for reading back.
 */
package com.teldeza.sykq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.teldeza.sykq.Phone;
import com.teldeza.sykq.R;
import com.teldeza.sykq.activitys.mine.AddSocietyAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSocietyAccountTest {
    /**
     * Real name, Alipay account, bank card and phone: fill and shown both index this array, so
     * values passed to fill must follow the same order.
     */
    private static final int[] FIELDS = {R.id.et_real_name, R.id.et_alipay, R.id.et_bank_card, R.id.et_phone};

    @Before
    public void setUp() throws Exception {
        Phone.freshApp();
        Phone.signIn(true);
    }

    private AddSocietyAccountActivity open() throws Exception {
        AddSocietyAccountActivity a = Robolectric.buildActivity(AddSocietyAccountActivity.class).setup().get();
        Phone.settle(10);
        return a;
    }

    private static String[] shown(AddSocietyAccountActivity a) {
        String[] s = new String[FIELDS.length];
        for (int i = 0; i < s.length; i++) s[i] = ((EditText) a.findViewById(FIELDS[i])).getText().toString();
        return s;
    }

    private static void fill(AddSocietyAccountActivity a, String... values) {
        // Only the first values.length fields are set and the rest keep their text; more than four
        // values would overrun FIELDS.
        for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(values[i]);
    }

    @Test
    public void savedAccountIsShownBack() throws Exception {
        AddSocietyAccountActivity a = open();
        fill(a, "张三", "zhangsan@example.com", "6222000011112222", "13800138000");
        Phone.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(Phone.toasted("保存成功"));
        assertTrue(a.isFinishing());
        // A second instance of the screen shows the saved values back, so they outlive the
        // finished screen.
        assertEquals("张三|zhangsan@example.com|6222000011112222|13800138000", String.join("|", shown(open())));
    }

    @Test
    public void accountWithoutARealNameIsNotSaved() throws Exception {
        AddSocietyAccountActivity a = open();
        assertEquals("|||", String.join("|", shown(a)));
        // A name of one space counts as no name; the Alipay field filled alongside it does not
        // change that.
        fill(a, " ", "zhangsan@example.com");
        Phone.tap(a.findViewById(R.id.tv_confirm));
        assertTrue(Phone.toasted("请输入真实姓名"));
        assertFalse(a.isFinishing());
        // Nothing was stored: a new screen still shows four empty fields, which join to three
        // separators.
        assertEquals("|||", String.join("|", shown(open())));
    }
}
