/*
 * A non-dimmed, non-focusable dialog that shows a counter rising with elapsed time. A
 * java.util.Timer sends a message every 100 ms to a Handler on the thread that built the dialog.
 * The handler adds a third of the seconds elapsed since firstTime to baseValue, and after 60
 * seconds shows baseValue + 20, increments count and stops the timer. Tapping the waiting gif
 * restarts from zero, and tapping the second gif stops the counter. timer, timerTask and handler
 * are created together in setTimer and cleared together in pauseTime.
 */
package com.teldeza.sykq.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GameGetBmdClickBtnDialog extends Dialog {

    private Context mContext;
    private TextView tvBmdNum;

    private GifImageView ivWaitGetBmd;
    private GifImageView ivGetBmdAfter;
    private Timer timer;
    private Handler handler;
    private LinearLayout llClickLayout;
    /**
     * Number of runs that reached the 60-second cap since the last reduce tap.
     */
    private int count = 0;
    private long firstTime;
    private Double baseValue;
    private ImageView ivBmdLevel;
    private Button reduce;
    /**
     * The value most recently computed by the handler, read by the reduce button.
     */
    private double currentValue;
    TimerTask timerTask;

    public GameGetBmdClickBtnDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  //去掉背景蒙层
        // A non-focusable window does not take key focus, and touches outside the dialog pass
        // through to the window behind.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//弹窗不获取焦点
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_game_get_bmd_click, null);
        initView(view);
        setContentView(view);
    }

    private void initView(View view) {
        tvBmdNum = view.findViewById(R.id.tv_bmd_num);
        llClickLayout = view.findViewById(R.id.ll_click_layout);
        ivWaitGetBmd = view.findViewById(R.id.iv_wait_get_bmd);
        ivGetBmdAfter = view.findViewById(R.id.iv_get_bmd_after);
        reduce = view.findViewById(R.id.reduce);
        // Must come before initTime, because setValue parses this text into baseValue.
        tvBmdNum.setText("0.0");
        initTime();
        GifDrawable gifWaitGetBmd = (GifDrawable) ivWaitGetBmd.getDrawable();
        gifWaitGetBmd.start();
        GifDrawable gifGetBmdAfter = (GifDrawable) ivGetBmdAfter.getDrawable();
        gifGetBmdAfter.start();

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only while the last computed value is above 20 (exactly 20.0 does not
                // qualify); it takes 20 off baseValue per capped run, for example 40 when count is
                // 2, then resets count.
                if (currentValue > 20){
                    baseValue -= 20 * count;
                    count = 0;
                }

            }
        });

        //清零并重新计时
        ivWaitGetBmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                becomeO();
            }
        });

        //暂停计时
        ivGetBmdAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseTime();
            }
        });
    }

    private void initTime() {
        setValue();
        setTimer();
    }

    private void setValue() {
        String currentValue = tvBmdNum.getText().toString();
        // Removes the "+" that the handler puts in front of the displayed value before parsing it.
        if (currentValue.contains("+")){
            currentValue = currentValue.replace("+","");
        }
        baseValue = Double.valueOf(currentValue);
    }

    private void setTimer() {
        // Stops any running timer first, so only one timer ever drives the handler.
        pauseTime();
        timer = new Timer();
        firstTime = System.currentTimeMillis();

        handler = new Handler() {

            @Override
            @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    long secondTime = System.currentTimeMillis();
                    long l = secondTime - firstTime;
                    // Example: 12345 ms formats as "12:345", becomes "12.345", and a third of
                    // that, 4.115, is added to baseValue.
                    if (l < 60000) {
                        Date date = new Date(l);
                        SimpleDateFormat sdf = new SimpleDateFormat("ss:SSS");
                        String currentTime = sdf.format(date);
                        String replace = currentTime.replace(":", ".");
                        Double adddNum = Double.valueOf(replace) / 3;

                        double add = adddNum + baseValue;
                        currentValue = add;
                        DecimalFormat df = new DecimalFormat("#.00");
                        String str = df.format(add);
                        // The "#.00" pattern renders values under 1 as ".50", so "00" is added in
                        // front to give "00.50".
                        if (str.startsWith(".")) {
                            str = "00" + str;
                        }
                        tvBmdNum.setText("+ " + str);
                    } else {
                        count++;
                        double add = baseValue + 20;
                        currentValue = add;
                        tvBmdNum.setText("+ " + String.valueOf(add));
                        // Only the timer is cancelled here; timerTask and handler are cleared at
                        // the next pauseTime.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                }
            }
        };

        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // Starts with no delay and then repeats every 100 ms on the Timer's own thread; the
        // handler moves each tick onto its looper thread.
        timer.schedule(timerTask, 0, 100);
    }


    private void pauseTime() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Zeroes baseValue and the display, then restarts the clock from now; count is left unchanged.
     */
    private void becomeO() {
        baseValue = 0.0;
        tvBmdNum.setText("0.0");
        setTimer();
    }

    public void setOnClick(View.OnClickListener onClickListener) {
    }

}
