/*
 * Installs an input filter on each listed EditText that drops surrogate and other-symbol
 * characters, optionally followed by a length limit.
 */
package com.teldeza.sykq.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.teldeza.sykq.model.InputModel;

import java.util.List;

/**
 * 输入框禁止输入表情，长度大于0时同时限制字数
 */
public class InputEmojiFilterUtils {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = null;
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // Emoji arrive as surrogate pairs, so both halves are dropped; e.g. "a", an emoji,
                // "b" yields builder "a" and then "ab".
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    if (builder == null) {
                        builder = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (builder != null) {
                    builder.append(source.charAt(i));
                }
            }
            // Null tells Android to accept the input unchanged; a non-null result, even an empty
            // one, replaces it.
            return builder;
        }
    };

    public static void setEditextView(List<InputModel> list) {
        for (InputModel model : list) {
            EditText editText = model.getEditText();
            if (model.getLength() > 0) {
                // setFilters replaces any filters already on the view; filters run in array order,
                // so the length limit counts the text left after emoji removal.
                editText.setFilters(new InputFilter[]{EMOJI_FILTER, new InputFilter.LengthFilter(model.getLength())});
            } else {
                editText.setFilters(new InputFilter[]{EMOJI_FILTER});
            }
        }
    }
}
