/*
 * Shows a payment dialog for the ad-free or speed-up purchase in one of four states chosen by
 * mType, which setData must supply (with the prices, description and context) before the view is
 * created. Types 1 and 2 are payment prompts with a price formatted by
 * FormatMoneyUtil.pennyChangeDollar; types 3 and 4 are the "start using" states with the close
 * area hidden. Only type 1 with a countdown value starts a one-second Handler loop that writes
 * hours, minutes and seconds into three text views. The pay button and the close area both clear
 * that loop before the dialog goes away, and only the pay button reports mType to mDialogListener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.MyApplication;
import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.FormatMoneyUtil;

/**
 * 加速器/免广告支付弹框
 */

public class PaySpeedOrCancelAdDialog extends CommonDialog {

    private TextView tvHours;
    private TextView tvMinute;
    private TextView tvSecond;
    /**
     * 1 and 2 are payment prompts and 3 and 4 their after-payment states; any other value leaves
     * the layout's default views untouched.
     */
    private int mType;
    private Context mContext;
    /**
     * Prices are parsed with Long.valueOf, so they must hold plain integer digits; a null or
     * non-numeric value throws NumberFormatException while the view is being built.
     */
    private String mPayPrice;
    private String mPayDes;
    /**
     * Countdown length in seconds as a string; when non-null in type 1 it switches the charged
     * price from mPayPrice to mDiscountPrice.
     */
    private String mCountTime;
    private String mDiscountPrice;

    public static PaySpeedOrCancelAdDialog newInstance() {
        PaySpeedOrCancelAdDialog dialog = new PaySpeedOrCancelAdDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed_or_cancel_ad_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        RelativeLayout rlCloseLayout = view.findViewById(R.id.rl_close_layout);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        RelativeLayout rlPaySuccessLayout = view.findViewById(R.id.rl_pay_success_layout);
        ImageView ivPayType = view.findViewById(R.id.iv_pay_type);
        TextView tvPayType = view.findViewById(R.id.tv_pay_type);
        TextView tvPayHintMsg = view.findViewById(R.id.tv_pay_hint_msg);
        LinearLayout llLimitPayLayout = view.findViewById(R.id.ll_limit_pay_layout);
        TextView tvOldPrice = view.findViewById(R.id.tv_old_price);
        tvHours = view.findViewById(R.id.tv_speed_hours);
        tvMinute = view.findViewById(R.id.tv_speed_minute);
        tvSecond = view.findViewById(R.id.tv_speed_second);
        // Every branch reads mContext for colours, so setData must have been given a non-null
        // context before this runs.
        if (mType == 1) {
            tvPayType.setText("免广告收取金币");
            MyApplication.logEvent(getActivity(), "首页.免广告.支付");
            tvPayHintMsg.setText(mPayDes);
            ivPayType.setBackgroundResource(R.mipmap.dialog_icon_cancel_ad);
            rlPaySuccessLayout.setVisibility(View.GONE);
            tvPay.setBackgroundResource(R.mipmap.bg_green_btn_small);
            tvPay.setTextColor(mContext.getResources().getColor(R.color.white));
            rlCloseLayout.setVisibility(View.VISIBLE);
            // With a countdown the limited-offer layout is shown and the discount price is
            // charged; without one the regular price is shown instead.
            if (mCountTime != null) {
                startCountTime(mCountTime);
                llLimitPayLayout.setVisibility(View.VISIBLE);
                tvPay.setText("支付¥ " + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mDiscountPrice)));
            } else {
                llLimitPayLayout.setVisibility(View.GONE);
                tvPay.setText("支付¥ " + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mPayPrice)));
            }
        } else if (mType == 2) {
            MyApplication.logEvent(getActivity(), "首页.加速器.支付");
            tvPayType.setText("加速器");
            tvPayHintMsg.setText(mPayDes);
            ivPayType.setBackgroundResource(R.mipmap.dialog_icon_fast_speed);
            rlPaySuccessLayout.setVisibility(View.GONE);
            tvPay.setText("支付¥ " + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mPayPrice)));
            tvPay.setBackgroundResource(R.mipmap.bg_green_btn_small);
            tvPay.setTextColor(mContext.getResources().getColor(R.color.white));
            rlCloseLayout.setVisibility(View.VISIBLE);
            llLimitPayLayout.setVisibility(View.GONE);
        } else if (mType == 3) {
            tvPayType.setText("免广告收取金币");
            rlPaySuccessLayout.setVisibility(View.VISIBLE);
            tvPayHintMsg.setText(mPayDes);
            ivPayType.setBackgroundResource(R.mipmap.dialog_icon_cancel_ad);
            tvPay.setText("开始使用");
            tvPay.setBackgroundResource(R.mipmap.bg_bt_yellow_medium_normal);
            tvPay.setTextColor(mContext.getResources().getColor(R.color.black_996500));
            rlCloseLayout.setVisibility(View.GONE);
            llLimitPayLayout.setVisibility(View.GONE);
        } else if (mType == 4) {
            tvPayType.setText("加速器");
            rlPaySuccessLayout.setVisibility(View.VISIBLE);
            ivPayType.setBackgroundResource(R.mipmap.dialog_icon_fast_speed);
            tvPayHintMsg.setText(mPayDes);
            tvPay.setBackgroundResource(R.mipmap.bg_bt_yellow_medium_normal);
            tvPay.setTextColor(mContext.getResources().getColor(R.color.black_996500));
            tvPay.setText("开始使用");
            rlCloseLayout.setVisibility(View.GONE);
            llLimitPayLayout.setVisibility(View.GONE);
        }


        // Pending countdown callbacks are cleared so the runnable stops updating views after
        // dismissal, then mType goes to onInputConfirm as a decimal string such as "1".
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelAdhandler != null) {
                    cancelAdhandler.removeCallbacksAndMessages(null);
                }
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm(mType + "");
                }
            }
        });

        // Closing also stops the countdown but, unlike the pay button, notifies no listener.
        rlCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAdhandler != null) {
                    cancelAdhandler.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });
    }

    /**
     * 开启限时特价倒计时
     *
     * @param time 为秒数
     */
    private void startCountTime(String time) {
        // Clearing earlier callbacks keeps two runnables from decrementing the same counter, which
        // would make the countdown run twice as fast.
        if (cancelAdhandler != null) {
            cancelAdhandler.removeCallbacksAndMessages(null);
        }
        Long pay_show_time = Long.valueOf(time);
        if (pay_show_time != null) {
            showCancelAdCountDown(pay_show_time);
        }
    }

    Handler cancelAdhandler = new Handler();

    /**
     * Remaining seconds, seeded by showCancelAdCountDown and decremented once per tick by
     * cancelAdRunnable.
     */
    private Long aCancelAdLongTime;
    Runnable cancelAdRunnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before display, so starting at 10 the first tick shows 00:00:09
            // and the last shows 00:00:00, after which no further tick is posted.
            aCancelAdLongTime--;
            String formatTime = formatLongToTimeStr(aCancelAdLongTime);
            String[] split = formatTime.split(":");
            // formatLongToTimeStr always returns three colon-separated fields, so split yields
            // hours, minutes and seconds in that order.
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) {
                        tvHours.setText(split[0]);
                    }
                    if (i == 1) {
                        tvMinute.setText(split[1]);
                    }
                    if (i == 2) {
                        tvSecond.setText(split[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (aCancelAdLongTime > 0) {
                cancelAdhandler.postDelayed(this, 1000);
            }
        }
    };

    private void showCancelAdCountDown(Long longTime) {
        if (longTime != null) {
            aCancelAdLongTime = longTime;
            // A zero delay queues the first tick on the handler instead of running it inside this
            // call.
            cancelAdhandler.postDelayed(cancelAdRunnable, 0);
        } else {
            tvHours.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    //用于格式化倒计时时间
    public String formatLongToTimeStr(Long l) {
        // Splits seconds into hours, minutes and seconds and drops whole days: 3725 gives 62
        // minutes 5 seconds, then 1 hour 2 minutes, so "01:02:05"; 90000 gives 25 hours, reduced
        // modulo 24 to "01:00:00".
        Long hour = 0L, minute = 0L, second = 0L;
        second = l;
        if (second >= 60) {
            minute = second / 60;           //取整
            second = second % 60;           //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour > 23) {
            hour = hour % 24;
        }
        return setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
    }

    /**
     * Pads values below ten to two digits, so 5 becomes "05" while 42 stays "42".
     */
    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

    /**
     * Only stores the values; number is the regular price, discount_price is read only when
     * countTime is non-null, and all are consumed later in viewCreated.
     */
    public void setData(int type, Context context, String number, String des, String countTime, String discount_price) {
        mType = type;
        mContext = context;
        mPayPrice = number;
        mPayDes = des;
        mCountTime = countTime;
        mDiscountPrice = discount_price;
    }
}
