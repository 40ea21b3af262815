/*
 * Sets text on a TextView, cutting it to a character limit with an ellipsis.
 */
package com.teldeza.sykq.utils;

import android.widget.TextView;

public class TextViewLimitLengthUtils {

    /**
     * 超过maxLength个字时截断并加省略号
     */
    public static void setLimitText(TextView textView, String text, int maxLength) {
        // maxLength counts UTF-16 chars, so "abcdef" with a limit of 4 becomes "abcd..."; null
        // text is set as is.
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
        }
        textView.setText(text);
    }
}
