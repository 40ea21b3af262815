/*
 * Checks three text rules. A phone number is masked in the middle. A TextView is cut to a
 * character limit with an ellipsis. Input fields drop emoji and are cut to a per-field length.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.teldeza.sykq.model.InputModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void phoneMiddleDigitsAreMasked() {
        // An 11-digit number keeps its first 3 and last 4 digits and replaces the middle 4 with
        // stars. A 5-digit string is returned unchanged.
        assertEquals("138****5678", StringUtils.setPhoneStr("13812345678"));
        assertEquals("12345", StringUtils.setPhoneStr("12345"));
    }

    @Test
    public void longTextIsCutWithEllipsis() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        // Seven characters against a limit of 5: the first five are kept and ... is added. Text
        // within the limit is left alone.
        TextViewLimitLengthUtils.setLimitText(textView, "鲨鱼快抢小游戏", 5);
        assertEquals("鲨鱼快抢小...", textView.getText().toString());
        TextViewLimitLengthUtils.setLimitText(textView, "鲨鱼", 5);
        assertEquals("鲨鱼", textView.getText().toString());
    }

    @Test
    public void emojiIsDroppedAndLengthLimited() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        EditText psw = new EditText(RuntimeEnvironment.getApplication());
        // Each InputModel pairs a field with its length limit. With 0 the name field is not cut,
        // since abc survives.
        InputEmojiFilterUtils.setEditextView(Arrays.asList(new InputModel(name, 0), new InputModel(psw, 4)));

        // The surrogate pair between b and c is dropped as the text is set.
        name.setText("ab\uD83D\uDE00c");
        psw.setText("123456");

        assertEquals("abc", name.getText().toString());
        // A limit of 4 cuts the six digits to their first four.
        assertEquals("1234", psw.getText().toString());
    }
}
