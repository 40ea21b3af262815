/*
 * Pairs an Android EditText with an int length, and the constructor sets both. Nothing in this
 * class applies the length to the view, so whoever reads the pair must enforce any limit.
 */
package com.teldeza.sykq.model;

import android.widget.EditText;

public class InputModel {
    private EditText editText;
    private int length;

    public InputModel(EditText editText, int length) {
        this.editText = editText;
        this.length = length;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
