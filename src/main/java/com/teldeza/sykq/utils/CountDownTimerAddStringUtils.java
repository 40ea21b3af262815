/*
 * Runs a countdown on a TextView: each tick disables clicks and shows the before text, the whole
 * seconds left and the after text, all in white. When time runs out it only notifies the optional
 * listener, which must be set before the countdown ends to be called.
 */
package com.teldeza.sykq.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * description: 获取验证码倒记时
 */
public class CountDownTimerAddStringUtils extends CountDownTimer {
    private TextView mTextView;
    private final String mAfterMsg;
    private final String mBeforeMsg;

    /**
     * @param textView
     * @param millisInFuture    倒计时间
     * @param countDownInterval 倒计间隔
     * @param BeforeMsg         显示的字符串
     * @param AfterMsg          显示的字符串
     */
    public CountDownTimerAddStringUtils(TextView textView, long millisInFuture, long countDownInterval, final String BeforeMsg, final String AfterMsg) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mAfterMsg = AfterMsg;
        mBeforeMsg=BeforeMsg;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //正在倒计时
        mTextView.setClickable(false);
        // Integer division drops the fraction: with before "A", after "B" and 59 400 ms left, the
        // text is A59B.
        mTextView.setText(mBeforeMsg+millisUntilFinished / 1000 + mAfterMsg);
        // The plain text is set first, then replaced by a copy of itself spanned white over its
        // full length.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

        /**
         * Leaves the last tick's text and the unclickable state in place unless the listener
         * changes them.
         */
        @Override
        public void onFinish () {
            if (onItemAllClickListener != null) {
                onItemAllClickListener.onItemAllClickListener();
            }
        }

        private OnItemAllClickListener onItemAllClickListener;

        public void setItemAllClickListener (OnItemAllClickListener mOnItemAllClickListener){
            onItemAllClickListener = mOnItemAllClickListener;
        }

        public interface OnItemAllClickListener {
            void onItemAllClickListener ();
        }

    }
