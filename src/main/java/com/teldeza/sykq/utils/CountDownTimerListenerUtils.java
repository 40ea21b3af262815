/*
 * Counts down on a TextView, showing the whole seconds left followed by a fixed suffix in white
 * and keeping the view unclickable, then calls an optional listener when time runs out;
 * setClearData empties the text.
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
public class CountDownTimerListenerUtils extends CountDownTimer {
    private TextView mTextView;
    private final String mMsg;

    /**
     * @param textView
     * @param millisInFuture    倒计时间
     * @param countDownInterval 倒计间隔
     * @param AfterMsg          显示的字符串
     */
    public CountDownTimerListenerUtils(TextView textView, long millisInFuture, long countDownInterval,final String AfterMsg) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mMsg = AfterMsg;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //正在倒计时
        mTextView.setClickable(false);
        // Example: 12 900 ms left with suffix "s" shows 12s, since the division drops the
        // fraction.
        mTextView.setText(millisUntilFinished / 1000  + mMsg);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        if (onItemAllClickListener != null) {
            onItemAllClickListener.onItemAllClickListener();
        }
    }

    //清空按钮文字
    public void setClearData (){
        // Only the text is cleared; the view stays unclickable if a tick has already run.
        mTextView.setText("");
    }

    private OnItemAllClickListener onItemAllClickListener;

    public void setItemAllClickListener (OnItemAllClickListener mOnItemAllClickListener){
        onItemAllClickListener = mOnItemAllClickListener;
    }

    public interface OnItemAllClickListener {
        void onItemAllClickListener ();
    }

}
