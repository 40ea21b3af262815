/*
 * Shows a non-cancelable payment dialog for a ClickCancelAdModel supplied through setData. It
 * displays a price label built from getAdAbortCost and getAdAbortTime, up to five rule lines from
 * getVipDes, and, when getCountDown is non-null, an hours:minutes:seconds countdown. The countdown
 * is a Runnable on cancelAdhandler that decrements aCancelAdLongTime once per second, formats it
 * with formatLongToTimeStr and writes the three parts to separate text views. The pay button and
 * the close icon both clear the handler's pending callbacks, but only the pay button also calls
 * mDialogListener.onConfirm. setData must be called before the view is created, because
 * viewCreated reads mData.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.ClickCancelAdModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;

import java.util.List;

public class PayCancelAdDialog extends CommonDialog {
    private Context mContext;
    private ClickCancelAdModel mData;
    private ImageView ivClose;
    private TextView tvHours;
    private TextView tvMinute;
    private TextView tvSecond;
    private TextView tvPay;
    private LinearLayout llLimitPayLayout;
    /**
     * Remaining countdown in seconds, set by showCancelAdCountDown and decremented by
     * cancelAdRunnable.
     */
    private Long aCancelAdLongTime;
    // 限制倒计时
    Handler cancelAdhandler = new Handler();
    /**
     * Each run decrements before formatting, so the first display is one second below the start: a
     * start of 3661 first shows 01:01:00. The runnable reschedules itself 1000 ms later while the
     * value stays above 0, so it stops right after writing 00:00:00.
     */
    Runnable cancelAdRunnable = new Runnable() {
        @Override
        public void run() {
            Long i = aCancelAdLongTime;
            aCancelAdLongTime = aCancelAdLongTime - 1;
            String timeStr = formatLongToTimeStr(aCancelAdLongTime);
            String[] text = timeStr.split(":");
            // Each part is set inside its own try, so a failure on one text view does not stop the
            // others.
            for (int j = 0; j < text.length; j++) {
                try {
                    if (j == 0) {
                        tvHours.setText(text[0]);
                    }
                    if (j == 1) {
                        tvMinute.setText(text[1]);
                    }
                    if (j == 2) {
                        tvSecond.setText(text[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(aCancelAdLongTime > 0) {
                cancelAdhandler.postDelayed(this, 1000); // 每隔1s执行
            }
        }
    };


    /**
     * The arguments Bundle stays empty; the model comes from setData, not from the arguments.
     */
    public static PayCancelAdDialog newInstance() {
        PayCancelAdDialog dialog = new PayCancelAdDialog();
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_cancel_ad_layout;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            tvHours = (TextView) view.findViewById(R.id.tv_speed_hours);
            tvMinute = (TextView) view.findViewById(R.id.tv_speed_minute);
            tvSecond = (TextView) view.findViewById(R.id.tv_speed_second);
            tvPay = (TextView) view.findViewById(R.id.tv_pay);
            llLimitPayLayout = (LinearLayout) view.findViewById(R.id.ll_limit_pay_layout);
            TextView tvRuleContent1 = (TextView) view.findViewById(R.id.tv_rule_content_1);
            TextView tvRuleContent2 = (TextView) view.findViewById(R.id.tv_rule_content_2);
            TextView tvRuleContent3 = (TextView) view.findViewById(R.id.tv_rule_content_3);
            TextView tvRuleContent4 = (TextView) view.findViewById(R.id.tv_rule_content_4);
            TextView tvRuleContent5 = (TextView) view.findViewById(R.id.tv_rule_content_5);
            tvPay.setBackgroundResource(R.mipmap.bg_green_btn_small);
            tvPay.setTextColor(Color.parseColor("#ffffff"));
            // A null countdown starts no timer and hides the limit layout with INVISIBLE, which
            // keeps its space. A non-numeric countdown or cost throws NumberFormatException,
            // caught below, which skips the rest of this setup while the click listeners are still
            // attached.
            String countTime = mData.getCountDown();
            if (countTime != null) {
                startCountTime(countTime);
                llLimitPayLayout.setVisibility(View.VISIBLE);
                // Both branches build the same label, and only llLimitPayLayout's visibility
                // differs. The s, Big and e markers go into the text as literal characters.
                String str = "s" + "Big" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getAdAbortCost())) + "e" + "Big" + " / " + mData.getAdAbortTime() + "天";
                tvPay.setText(str);
            } else {
                llLimitPayLayout.setVisibility(View.INVISIBLE);
                String str = "s" + "Big" + "¥" + FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getAdAbortCost())) + "e" + "Big" + " / " + mData.getAdAbortTime() + "天";
                tvPay.setText(str);
            }
            List<String> vipDes = mData.getVipDes();
            // A non-empty list is read at indices 0 to 4, one entry per rule view.
            if (vipDes != null && vipDes.size() != 0) {
                tvRuleContent1.setText(vipDes.get(0));
                tvRuleContent2.setText(vipDes.get(1));
                tvRuleContent3.setText(vipDes.get(2));
                tvRuleContent4.setText(vipDes.get(3));
                tvRuleContent5.setText(vipDes.get(4));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Dismisses, stops the countdown, then calls onConfirm. Clearing all callbacks keeps
        // cancelAdRunnable from writing to the views after dismissal.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelAdhandler != null) {
                    cancelAdhandler.removeCallbacksAndMessages(null);
                }
                if(mDialogListener != null) {
                    mDialogListener.onConfirm();
                }
            }
        });
        // Closing stops the countdown and dismisses without any listener callback, so the caller
        // hears only about the pay choice.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAdhandler != null) {
                    cancelAdhandler.removeCallbacksAndMessages(null);
                }
                dismiss();
            }
        });

    }

    // 活动倒计时
    private void startCountTime(String countDownTime) {
        // Pending runs are cleared first so a restart never leaves two copies of cancelAdRunnable
        // ticking, which would count down twice per second.
        if (cancelAdhandler != null) {
            cancelAdhandler.removeCallbacksAndMessages(null);
        }
        // Long.valueOf throws NumberFormatException for a non-numeric string, which viewCreated
        // catches.
        Long longTime = Long.valueOf(countDownTime);
        if (longTime != null) {
            showCancelAdCountDown(longTime);
        }
    }

    private void showCancelAdCountDown(Long longTime) {
        if (longTime != null) {
            aCancelAdLongTime = longTime;
            // A delay of 0 queues the first tick at once on the handler's looper.
            cancelAdhandler.postDelayed(cancelAdRunnable, 0);
        } else {
            tvHours.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    /**
     * Seconds are folded into minutes, minutes into hours, and hours wrap at 24, so only the part
     * within one day is shown. For 3660, that gives 61 minutes and 0 seconds, then 1 hour and 1
     * minute, returning 01:01:00. For 90000, it gives 25 hours, shown as 01:00:00.
     */
    public String formatLongToTimeStr(Long l) {
        String hour = "";
        String minute = "";
        String second = "";
        Long leftSecond = l;
        Long day = 0L;
        Long hours = 0L;
        Long minutes = 0L;
        Long seconds = 0L;
        if (leftSecond >= 60) {
            minutes = leftSecond / 60;
            leftSecond = leftSecond % 60;
        }
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        if (hours > 23) {
            day = hours / 24;
            hours = hours % 24;
        }
        hour = setTime(hours);
        minute = setTime(minutes);
        second = setTime(leftSecond);
        return hour + ":" + minute + ":" + second;
    }

    /**
     * Pads values under 10 with a leading zero: 5 becomes 05, while 12 stays 12.
     */
    private String setTime(Long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }
    /**
     * Only stores the context and model, so it must be called before the dialog's view is created.
     */
    public void setData(Context context, ClickCancelAdModel clickCancelAdModel) {
        mContext = context;
        mData = clickCancelAdModel;
    }
}
