/*
 * Shows the new-user withdrawal reminder with an hours:minutes:seconds countdown. The countdown
 * starts from the cool-down of the WithdrawVerfiyModel passed to setData, which must run before
 * the view is created. A Handler reposts one Runnable every second; each run decrements aLongTime
 * and splits formatLongToTimeStr's output across three text views until the count reaches zero.
 * The reminder switch flips btnSwitch between "1" and "0". The confirm button reports that value
 * through onInputConfirm, while the close button only dismisses. Both buttons clear the Handler's
 * pending callbacks first.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.model.WithdrawAppointModel;
import com.teldeza.sykq.model.WithdrawVerfiyModel;

/**
 * 新手引导提现提醒
 */
public class NewUserGuideWithdrawDialog extends CommonDialog {

    private Context mContext;
    private TextView mDialogConfirm;
    private View mIvClose;
    private ImageView ivSwitchRemind;
    /**
     * Starts at "1", so the reminder counts as on until the user taps the switch.
     */
    private String btnSwitch = "1";

    private TextView mHours;
    private TextView mMinute;
    private TextView mSecond;
    //总时间
    private Long aLongTime;

    private WithdrawVerfiyModel mNormal;
    private WithdrawAppointModel mData;


    public static NewUserGuideWithdrawDialog newInstance() {
        NewUserGuideWithdrawDialog dialog = new NewUserGuideWithdrawDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_user_guide_withdraw_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {

        mDialogConfirm = view.findViewById(R.id.tv_appoint_today_withdraw);
        ivSwitchRemind = view.findViewById(R.id.iv_switch_remind);
        mHours = view.findViewById(R.id.tv_hours);
        mMinute = view.findViewById(R.id.tv_minute);
        mSecond = view.findViewById(R.id.tv_second);
        mNormal.getCoolDown();


        // The cool-down is read from the model passed to setData and treated as a number of
        // seconds.
        Long countDown = (long) mNormal.getCoolDown();
        if (countDown != null) {
            showCountDown(countDown);
        }

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    // Passing null removes every pending post of runnable, so no further ticks
                    // write to the views after dismissal.
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                dismiss();
                if (mDialogListener != null) {
                    mDialogListener.onInputConfirm(btnSwitch);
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
                dismiss();
            }
        });

        ivSwitchRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips both the icon and the value later sent on confirm, keeping the
                // two in step.
                if ("1".equals(btnSwitch)) {
                    ivSwitchRemind.setImageResource(R.mipmap.icon_btn_remind_off);
                    btnSwitch = "0";

                } else {
                    ivSwitchRemind.setImageResource(R.mipmap.icon_btn_remind_on);
                    btnSwitch = "1";

                }
            }
        });

    }

    @Override
    public boolean isCancelable() {
        return true;
    }


    public void setData(Context mContext, WithdrawVerfiyModel normal) {
        this.mContext = mContext;
        this.mNormal = normal;
    }

    /**
     * The Handler is created when the instance is built, and runnable reposts itself through this
     * same field.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时
            Long temp = aLongTime;
            // The decrement comes before display, so a start of 90 first shows 00:01:29.
            aLongTime--;
            String str = formatLongToTimeStr(aLongTime);
            String[] split = str.split(":");
            for (int i = 0; i < split.length; i++) {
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
            // Reposting stops once the count reaches 0, so the last tick shows 00:00:00.
            boolean isFing = aLongTime > 0;
            if (isFing) {
                handler.postDelayed(this, 1000);
            }

        }
    };

    //显示倒计时
    private void showCountDown(Long countDown) {
        if (countDown != null) {
            aLongTime = countDown;
            // A delay of 0 queues the first tick immediately instead of waiting a second.
            handler.postDelayed(runnable, 0);
        } else {
            mHours.setText("00");
            mMinute.setText("00");
            mSecond.setText("00");
        }
    }

    /**
     * 将秒数转换为 时:分:秒
     */
    public String formatLongToTimeStr(Long time) {
        // Splits seconds into parts; for example, 3725 gives 62 minutes and 5 seconds, then 1 hour
        // and 2 minutes, which formats as "01:02:05".
        Long hour = 0L;
        Long minute = 0L;
        Long second = time;
        if (time >= 60) {
            minute = time / 60;
            second = time % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Hours wrap at 24, so 90000 seconds (25 hours) shows as "01:00:00".
        if (hour > 23) {
            hour = hour % 24;
        }
        return setTime(hour) + ":" + setTime(minute) + ":" + setTime(second);
    }


    private String setTime(Long time) {
        // Pads single digits to two places, so 5 becomes "05" while 12 stays "12".
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

}
