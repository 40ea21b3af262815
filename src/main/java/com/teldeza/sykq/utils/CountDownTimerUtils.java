/*
 * Counts down on a TextView as seconds with an s suffix, in white on a grey background and
 * unclickable, then resets it to the 重新获取 text, clickable, on a blue shape background.
 */
package com.teldeza.sykq.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.teldeza.sykq.R;

/**
 * description: 获取验证码倒记时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView
     * @param millisInFuture    倒计时间
     * @param countDownInterval 倒计间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //正在倒计时
        mTextView.setClickable(false);
        // With 30 500 ms left the text reads 30s; the grey background is reapplied on every tick.
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setBackgroundResource(R.mipmap.icon_grey_small_btn);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Clickability is restored only here, so cancelling the timer, which skips onFinish,
        // leaves the view unclickable.
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.shape_blue_small_btn);
    }

}
