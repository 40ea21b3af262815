/*
 * Shows a cancelable dialog with a countdown to the next withdrawal window and a button to book
 * one. setData must run before the view is built, because viewCreated reads the appoint model when
 * the top banner is shown and the verify model otherwise. It sets the texts, the button state and
 * a type code from that model, then starts a Handler loop that ticks once a second and splits the
 * remaining seconds into the hour, minute and second fields. The confirm and close buttons both
 * stop that loop and dismiss the dialog. Confirm also hands the type code to mDialogListener.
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

public class WithdrawTimeRemidDialog extends CommonDialog {
    private Context mContext;
    private WithdrawAppointModel mData;
    private boolean mIsShowTop;
    private TextView tvConvetToWechat;
    private TextView tvAppointPeopleNum;
    private TextView mHours;
    private TextView mMinute;
    private TextView mSecond;
    private View mIvClose; //关闭x
    private WithdrawVerfiyModel mNormal;
    Handler handler = new Handler();
    /**
     * Seconds left. The runnable decrements it before each display, so the first frame already
     * shows one second less than the model's value.
     */
    private Long aLongTime;//剩余秒数
    private TextView mDialogConfirm;
    /**
     * Holds "1" or "2" from viewCreated. It stays null when the user has already booked, but the
     * confirm button is disabled in that case.
     */
    private String type;

    public static WithdrawTimeRemidDialog newInstance() {
        WithdrawTimeRemidDialog withdrawTimeRemindDialog = new WithdrawTimeRemidDialog();
        Bundle args = new Bundle();
        withdrawTimeRemindDialog.setArguments(args);
        return withdrawTimeRemindDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_time_remind_layout;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        RelativeLayout rl_top_view = (RelativeLayout) view.findViewById(R.id.rl_top_view);
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_appoint_today_withdraw);
        tvConvetToWechat = (TextView) view.findViewById(R.id.tv_withdraw_to_wechat);
        tvAppointPeopleNum = (TextView) view.findViewById(R.id.tv_appoint_people_num);
        mHours = (TextView) view.findViewById(R.id.tv_hours);
        mMinute = (TextView) view.findViewById(R.id.tv_minute);
        mSecond = (TextView) view.findViewById(R.id.tv_second);

        // Only the model chosen by this flag is dereferenced, so the other one is never read.
        if (mIsShowTop) {
            rl_top_view.setVisibility(View.VISIBLE);
            tvConvetToWechat.setText(FormatMoneyUtil.pennyChangeDollar(Long.valueOf(mData.getPrice())) + "元已提现至微信");
            tvAppointPeopleNum.setText("已有sYellow" + mData.getSubWithdrawCount() + "eFont人预约");
            int subWithdrawStatus = mData.getSubWithdrawStatus();
            if (subWithdrawStatus == 0) {//0-已提交，当天已提交预约 1-没预约过
                mDialogConfirm.setText("已预约");
                mDialogConfirm.setEnabled(false);
            } else {
                // The banner branch always offers tomorrow's slot.
                type = "1";//1-明日提现；2-今日提现
                mDialogConfirm.setText("预约明天9:00提现");
            }
            int countDown = mData.getCountDown();
            Long countDown_long = (long) countDown;
            // The int is boxed into a Long, so this check always passes and showCountDown always
            // receives a value.
            if (countDown_long != null) {
                showCountDown(countDown_long);
            }

        } else {
            rl_top_view.setVisibility(View.GONE);
            tvAppointPeopleNum.setText("已有sYellow" + mNormal.getSubWithdrawCount() + "eFont人预约");
            int subWithdrawStatus = mNormal.getSubWithdrawStatus();
            int coolDown = mNormal.getCoolDown();
            if (subWithdrawStatus == 0) {//0-已提交 1-没预约过
                mDialogConfirm.setText("已预约");
                mDialogConfirm.setEnabled(false);
            } else {
                // A non-zero cool-down offers today's slot with type "2". Zero offers tomorrow's
                // with type "1".
                if (coolDown != 0) {
                    type = "2";
                    mDialogConfirm.setText("预约今天9:00提现");
                } else {
                    type = "1";
                    mDialogConfirm.setText("预约明天9:00提现");
                }
            }
            // In this branch the countdown reuses the cool-down seconds.
            int countDown = mNormal.getCoolDown();
            Long countDown_long = (long) countDown;
            if (countDown_long != null) {
                showCountDown(countDown_long);
            }
        }
        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing pending callbacks stops the runnable from updating views after dismiss.
                // Setting handler to null keeps the close button from repeating this.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm(type);
                }
            }
        });

        mIvClose = view.findViewById(R.id.close);//X关闭
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                dismiss();
            }
        });

    }

    /**
     * Call before the dialog is shown, since viewCreated reads these fields.
     */
    public void setData(Context context, WithdrawAppointModel data, WithdrawVerfiyModel normal,boolean isShowTop) {
        mContext = context;
        mData = data;
        mIsShowTop=isShowTop;
        mNormal = normal;
    }

    private void showCountDown(Long countDown) {
        if (countDown != null) {
            aLongTime = countDown;
            // A delay of 0 runs the first tick at once, on the thread whose looper created the
            // Handler.
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Example: a start value of 3725 becomes 3724 and displays as "01:02:04".
            aLongTime--;
            String ms;
            //将秒数转换成时:分:秒
            ms = formatLongToTimeStr(aLongTime);
            String[] split = ms.split(":");
            for (int i = 0; i < split.length; i++) {
                //倒计时
                try {
                    if (i == 0) {
                        mHours.setText(split[0]);
                    }
                    if (i == 1) {
                        mMinute.setText(split[1]);
                    }
                    if (i == 2) {
                        mSecond.setText(split[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The loop reschedules itself only while time remains. A positive start therefore ends
            // on 00:00:00 without posting again.
            if (aLongTime > 0) {
                //递归
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * @return 将秒数转换成时分秒格式，如果小时大于23， 则取余24
     */
    public String formatLongToTimeStr(Long minSecond) {
        // Example: 90061 seconds gives min 1501 and s 1. Then h is 25 and min is 1. Wrapping h to
        // 1 gives "01:01:01".
        Long s = 0L;
        Long min = 0L;
        Long h = 0L;
        s = minSecond;
        // Each split runs only above its unit, so values under 60 skip straight through as
        // seconds.
        if (s >= 60) {
            min = s / 60;
            s = s % 60;
        }
        if (min >= 60) {
            h = min / 60;
            min = min % 60;
        }
        if (h > 23) {
            h = h % 24;
        }
        return setTime(h) + ":" + setTime(min) + ":" + setTime(s);
    }

    private String setTime(Long times) {
        // Pads single digits with a leading zero. With non-negative input, minutes and seconds
        // stay below 60 and hours below 24, so every part has two characters.
        if (times < 10) {
            return "0" + times;
        } else {
            return times + "";
        }
    }
}
