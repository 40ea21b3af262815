/*
 * A row of six boxes mirrors the digits typed into a transparent EditText laid over them at the
 * same height, so taps and keyboard input reach the EditText while only the boxes show the code.
 * Each text change refreshes every box and compares the new length with the previous one to tell
 * the listener about a deletion or a completed code.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：一排方格显示已输入的数字，下面盖着一个透明的EditText接收输入
 */
public class IdentifyingCodeView extends RelativeLayout {
    /**
     * Number of boxes and the maximum input length; the length filter uses it too.
     */
    private static final int COUNT = 6;

    private final TextView[] mBoxes = new TextView[COUNT];
    private final EditText mEt;
    private InputCompleteListener mListener;
    /**
     * Length at the previous change, used to detect deletions.
     */
    private int mLastLength;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * density);
        int gap = (int) (4 * density);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke((int) density, Color.LTGRAY);
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Zero width with weight 1 shares the row equally among the boxes; the gap is applied
            // on both sides of each box.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        // Added before the EditText, so the EditText is drawn on top and receives touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        mEt = new EditText(context);
        mEt.setBackground(null);
        // Transparent text and a hidden cursor leave only the boxes visible, while the filter
        // below caps input at six digits.
        mEt.setTextColor(Color.TRANSPARENT);
        mEt.setCursorVisible(false);
        mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput(s.toString());
            }
        });
        addView(mEt, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    private void onInput(String code) {
        for (int i = 0; i < COUNT; i++) {
            // Boxes past the current length are cleared, so deleting empties the trailing boxes.
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // mLastLength is updated even without a listener, so a listener set later still compares
        // against the true previous length.
        int last = mLastLength;
        mLastLength = code.length();
        if (mListener == null) {
            return;
        }
        // Example: going from 6 to 5 digits calls deleteContent(); reaching 6 from any shorter
        // length, including a six-digit paste, calls inputComplete(); a change that keeps the
        // length calls neither unless the length is 6.
        if (code.length() < last) {
            mListener.deleteContent();
        } else if (code.length() == COUNT) {
            mListener.inputComplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public String getTextContent() {
        // Current raw input, up to six digits.
        return mEt.getText().toString();
    }

    public EditText getEt() {
        return mEt;
    }

    public interface InputCompleteListener {
        String inputComplete();

        void deleteContent();
    }
}
