/*
 * Checks IdentifyingCodeView, which mirrors a hidden EditText into six boxes. It reports through
 * its listener when the sixth digit arrives and again when text is deleted. It ignores input
 * beyond six digits.
 */
package com.teldeza.sykq.views;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdentifyingCodeViewTest {

    @Test
    public void sixDigitsCompleteAndDeletingIsReported() {
        final IdentifyingCodeView icv = new IdentifyingCodeView(RuntimeEnvironment.getApplication());
        // Records each callback with the view's text at the moment it fires.
        final List<String> events = new ArrayList<>();
        icv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public String inputComplete() {
                events.add("complete " + icv.getTextContent());
                return icv.getTextContent();
            }

            @Override
            public void deleteContent() {
                events.add("delete " + icv.getTextContent());
            }
        });
        EditText et = icv.getEt();
        et.append("12345");
        // Five digits are not a full code, so no callback fires yet.
        assertEquals(0, events.size());
        et.append("678"); // only six fit
        assertEquals("123456", icv.getTextContent());
        // The boxes are the children of the view's first child, and index 5 is the sixth box.
        TextView lastBox = (TextView) ((ViewGroup) icv.getChildAt(0)).getChildAt(5);
        assertEquals("6", lastBox.getText().toString());

        // Deleting the last character empties its box. deleteContent then sees the five digits
        // that remain.
        et.getText().delete(5, 6);
        assertEquals("", lastBox.getText().toString());
        // Exactly two callbacks: complete once at six digits, then delete once.
        assertEquals(2, events.size());
        assertEquals("complete 123456", events.get(0));
        assertEquals("delete 12345", events.get(1));
    }
}
