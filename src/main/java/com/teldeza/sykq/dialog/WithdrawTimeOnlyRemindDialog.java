/*
 * Shows a countdown to the next allowed withdrawal as separate hour, minute and second fields,
 * updated once a second by a Runnable that a Handler posts. setData must run before the view is
 * created. When isShowTop is true, the dialog shows a top block with the amount sent to WeChat and
 * an appointment button driven by WithdrawAppointModel, and counts down from its countDown.
 * Otherwise it hides that block and counts down from WithdrawVerfiyModel's coolDown. Both buttons
 * stop the Handler before dismissing, and the confirm button reports type to the inherited dialog
 * listener.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.WithdrawAppointModel;
import com.teldeza.sykq.model.WithdrawVerfiyModel;
import com.teldeza.sykq.utils.FormatMoneyUtil;

public class WithdrawTimeOnlyRemindDialog extends CommonDialog {
    /**
     * Seconds left. The Runnable lowers this before each display, so the first tick shows one
     * second less than the starting value.
     */
    private Long aLongTime;
    private TextView mHours;
    private TextView mMinute;
    private TextView mSecond;

    Handler handler = new Handler();
    /**
     * Each run decrements the count, formats it as HH:mm:ss, writes the three parts and reposts
     * itself one second later while the value is above 0, so 00:00:00 is the last value shown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            --aLongTime;

            String s = formatLongToTimeStr(aLongTime);

            String a[] = s.split(":");

            // Writes each part by index. A failing setText is printed, and the remaining parts are
            // still written.
            for (int i = 0; i < a.length; i++) {
                try {
                    if (i == 0) {
                        mHours.setText(a[0]);
                    }
                    if (i == 1) {
                        mMinute.setText(a[1]);
                    }
                    if (i == 2) {
                        mSecond.setText(a[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (aLongTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private View mIvClose;
    private TextView mDialogConfirm;
    /**
     * Stays null unless the appointment is still open, in which case it becomes "1"; it is passed
     * unchanged to onInputConfirm.
     */
    private String type;
    private Context mContext;
    private WithdrawVerfiyModel mNormal;
    private WithdrawAppointModel mData;
    private boolean mIsShowTop;
    private TextView tvConvetToWechat;
    private TextView tvAppointPeopleNum;

    public static WithdrawTimeOnlyRemindDialog newInstance() {
        WithdrawTimeOnlyRemindDialog dialog = new WithdrawTimeOnlyRemindDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        RelativeLayout rlTopView = view.findViewById(R.id.rl_top_view);
        mDialogConfirm = view.findViewById(R.id.tv_appoint_today_withdraw);
        tvConvetToWechat = view.findViewById(R.id.tv_withdraw_to_wechat);
        tvAppointPeopleNum = view.findViewById(R.id.tv_appoint_people_num);

        mHours = view.findViewById(R.id.tv_hours);
        mMinute = view.findViewById(R.id.tv_minute);
        mSecond = view.findViewById(R.id.tv_second);

        if (mIsShowTop) {
            rlTopView.setVisibility(View.VISIBLE);
            tvConvetToWechat.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice()))+"元已提现至微信");
            // 预约成功
            if (mData.getSubWithdrawStatus() == 0) {
                mDialogConfirm.setText("已预约");
                mDialogConfirm.setEnabled(false);
            } else {
                type = "1";
                mDialogConfirm.setText("预约明天9:00提现");
            }

            Long countDown = (long) mData.getCountDown();

            if (countDown != null) {
                showCountDown(countDown);
            }
        } else {
            rlTopView.setVisibility(View.GONE);

            Long coolDown = (long) mNormal.getCoolDown();

            if (coolDown != null) {
                showCountDown(coolDown);
            }
        }

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing pending callbacks and dropping the Handler first means no queued tick
                // updates the views after the dialog is dismissed.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                WithdrawTimeOnlyRemindDialog.this.dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm(type);
                }
            }
        });

        mIvClose = view.findViewById(R.id.close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                WithdrawTimeOnlyRemindDialog.this.dismiss();
            }
        });

    }

    /**
     * Only stores its arguments. viewCreated reads mIsShowTop and, depending on it, mData or
     * mNormal.
     */
    public void setData(Context mContext, WithdrawAppointModel data, WithdrawVerfiyModel normalData, boolean isShowTop) {
        this.mContext = mContext;
        this.mData = data;
        this.mIsShowTop = isShowTop;
        this.mNormal = normalData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_time_only_remind_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }


    /**
     * Posts the Runnable with no delay, so the first visible value comes from the Runnable's first
     * run rather than from this method.
     */
    private void showCountDown(Long countDownTime) {

        if (countDownTime != null) {
            this.aLongTime = countDownTime;
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits. Example: 3661
     * gives 61 minutes and 1 second, then 1 hour and 1 minute, so 01:01:01. Hours past 23 wrap, so
     * 90000 seconds (25 hours) shows 01:00:00.
     */
    public String formatLongToTimeStr(Long l) {
        Long hour = 0L;
        Long minute = 0L;
        Long second = 0L;
        second = l;
        if (second >= 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // 大于24小时，取模,天数没有意义
        Long remainder = hour > 23 ? hour % 24 : hour;
        return (setTime(remainder) + ":" + setTime(minute) + ":" + setTime(second));
    }

    /**
     * Pads values under 10 with a leading zero, so 7 becomes 07 and 45 stays 45.
     */
    private String setTime(Long date) {
        return date < 10 ? "0" + date : ("" + date);
    }
}
