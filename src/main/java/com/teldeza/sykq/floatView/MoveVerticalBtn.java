/*
 * A draggable floating button that shows a coin count which grows during a one-minute timed
 * session. Touches on the inner layout either drag the whole view or count as a click, and a drag
 * ends with a snap animation to the nearest side of the screen. A Timer posts message 1 every 100
 * ms to a Handler, which shows bmdBase plus elapsed seconds divided by three. After 60 seconds it
 * adds 20, shows the waiting GIF, clears isLoading and stops. A later click reports to the
 * listener and restarts timing from the shown number.
 */
package com.teldeza.sykq.floatView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeza.sykq.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MoveVerticalBtn extends RelativeLayout {
    /**
     * Summed distance from the down point over all MOVE events, compared with 20 when the finger
     * lifts.
     */
    private double moveX, moveY;//记录移动，点击
    private double downX, downY; //记录手指按下去的位置
    private float screenWidth;
    private long downTime;
    private String secondsText;

    private int lastX;
    private int lastY;
    /**
     * Starting value the count grows from, set by setValue, addSaveBmd or reduce.
     */
    private Double bmdBase;
    /**
     * True while timing; false once 60 seconds pass, until a click restarts timing.
     */
    private boolean isLoading = true;//是否正在赚币，默认正在赚币

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Static, so every instance shares it; pauseTime nulls it and the TimerTask checks for null
     * before posting.
     */
    private static Handler handler;

    private long firstTime; // 计时开始的时间
    private double totalTime;
    private int count;

    private OnItemAllClickListener onItemAllClickListener;

    private TextView tvBmdNum; // 金币文本
    private ImageView ivBmd; // 金币 icon
    private GifImageView gifGetBmd; // 正在赚币动画布局
    private GifDrawable gifWaitGetBmdDrawable; // 正在赚币动画

    public MoveVerticalBtn(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout, so the other two leave the view fields null.
     */
    public MoveVerticalBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.games_move_layout, this, true);
        initView(view);
    }

    public MoveVerticalBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(View view) {
        LinearLayout llClick = (LinearLayout) view.findViewById(R.id.ll_click_layout);
        tvBmdNum = (TextView) view.findViewById(R.id.tv_bmd_num);
        ivBmd = (ImageView) view.findViewById(R.id.iv_bmd);
        gifGetBmd = (GifImageView) view.findViewById(R.id.gif_wait_get_bmd); // 正在赚币动画布局
        gifWaitGetBmdDrawable = (GifDrawable) gifGetBmd.getDrawable(); // 正在赚币动画
        gifWaitGetBmdDrawable.start();
        tvBmdNum.setText("0.0");

        llClick.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are view-local coordinates, and lastX/lastY stay at the down point for the
                // whole gesture.
                int rawX = (int) event.getX();
                int rawY = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        lastX = rawX;
                        lastY = rawY;
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Adds the distance from the down point on each event, so the sum grows
                        // with the number of MOVE events, not only with the path length.
                        moveX = moveX + Math.abs(event.getX() - downX);
                        moveY = moveY + Math.abs(event.getY() - downY);

                        int dx = rawX - lastX;
                        int dy = rawY - lastY;

                        int left = getLeft() + dx;
                        int top = getTop() + dy;
                        int right = getRight() + dx;
                        int bottom = getBottom() + dy;

                        layout(left, top, right, bottom);
                        break;
                    case MotionEvent.ACTION_UP:  //手指抬起
                        // A move needs both more than 200 ms and more than 20 of movement; held
                        // 150 ms with moveX 50, the gesture still counts as a click.
                        if ((System.currentTimeMillis() - downTime) > 200 && (moveX > 20 || moveY > 20)) {
                            //认为这是一次移动操作
                            Log.e("游戏1==", "按钮移动了===");
                            adsorbAnim(event.getRawX(), event.getRawY());
                        } else {
                            Log.e("游戏1==", "按钮点击了===");
                            userBtnClickScreen();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 用户点击按钮，赚币结束时重新开始赚币
     */
    public void userBtnClickScreen() {
        // With no listener set, a click does nothing, even after timing has finished.
        if (onItemAllClickListener != null) {
            if (isLoading) {
                onItemAllClickListener.onItemAllClickListener(1, true);
            } else {
                onItemAllClickListener.onItemAllClickListener(2, true);
                gifGetBmd.setVisibility(View.INVISIBLE);
                ivBmd.setVisibility(View.VISIBLE);
                isLoading = true;
                initTime();
            }
        }
    }

    /**
     * 用户点击屏幕空白处，赚币结束时重新开始赚币
     */
    public void userClickScreen() {
        // Unlike userBtnClickScreen, this does not check the listener for null.
        if (!isLoading) {
            onItemAllClickListener.onItemAllClickListener(2, false);
            gifGetBmd.setVisibility(View.INVISIBLE);
            ivBmd.setVisibility(View.VISIBLE);
            isLoading = true;
            initTime();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Full display width, used by both snap animations.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    private void initTime() {
        setValue();
        setTimer();
    }

    private void setValue() {
        // Text "+ 9.00" becomes " 9.00", and Double.valueOf ignores the leading space.
        String originNum = tvBmdNum.getText().toString();
        if (originNum.contains("+")) {
            originNum = originNum.replace("+", "");
        }
        bmdBase = Double.valueOf(originNum);
    }

    private void setTimer() {
        // Cancels any previous timer so only one session ticks at a time.
        pauseTime();

        if (gifWaitGetBmdDrawable != null) {
            gifWaitGetBmdDrawable.stop();
        }
        timer = new Timer();
        firstTime = System.currentTimeMillis();

        handler = new Handler() {
            // Formats elapsed milliseconds as seconds and milliseconds: 12000 ms gives "12:000",
            // then "12.000".
            SimpleDateFormat sdf = new SimpleDateFormat("ss:SSS");
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        long currentTime = System.currentTimeMillis();

                        if (currentTime - firstTime < (60 * 1000)) {
                            String time = sdf.format(new Date(currentTime - firstTime));//毫秒级
                            secondsText = time.replace(":", ".");

                            // With bmdBase 5 and 12.000 seconds elapsed, this is 5 + 4 = 9, shown
                            // as "+ 9.00".
                            totalTime = bmdBase + (Double.valueOf(secondsText) / 3);
                            String totalString = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(totalTime);
                            // "#.00" prints ".50" for values below one, so "00" is prefixed to
                            // give "00.50".
                            if (totalString.startsWith(".")) {
                                totalString = "00" + totalString;
                            }
                            tvBmdNum.setText("+ " + totalString);
                        } else {
                            gifWaitGetBmdDrawable.start();
                            count++;
                            Log.e("跑了", count + "圈");
                            // Adds 20, which equals 60 seconds divided by three, so the final
                            // value continues the per-tick formula.
                            totalTime = bmdBase + 20;
                            String totalString = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US)).format(totalTime);
                            setChangeState();
                            tvBmdNum.setText("+ " + totalString);
                            pauseTime();
                        }
                        break;
                }
            }
        };

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        // The first tick fires at once, then one every 100 ms.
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
            // Drops ticks already queued so none updates the text after a stop.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 从计时赚到的代币中扣除已增加的代币
     * @param bmdValue 增加的代币，首字符为符号
     */
    public void reduce(String bmdValue) {
        // Does nothing until the total passes 20 or when the value is empty; the first character
        // is a sign and is stripped.
        if (totalTime <= 20 || TextUtils.isEmpty(bmdValue)) {
            return;
        }
        String valueStr = bmdValue.substring(1, bmdValue.length());
        // Sets the base so the next tick shows the total minus the value: with total 25, value
        // "+10" and secondsText 3.0, the base is 25 - 10 - 1 = 14, and the tick shows about 15.
        bmdBase = totalTime - Double.valueOf(valueStr) - (Double.valueOf(secondsText) / 3);
        count = 0;
    }

    /**
     * 根据手指抬起的位置，确定对应位置吸附
     */
    private void adsorbAnim(float rawX, float rawY) {
        // Lifting in the right half snaps the view to the right edge; otherwise it animates x to
        // 0.
        if (rawX >= (screenWidth / 2f)) {
            // Moves by the remaining distance so the right edge lands at screenWidth.
            animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(screenWidth - getX() - getWidth()).start();
        } else {
            ObjectAnimator animate = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            animate.setInterpolator(new OvershootInterpolator());
            animate.setDuration(400);
            animate.start();
        }
    }

    // 定义一个回调接口:
    public interface OnItemAllClickListener {
        /**
         * @param clickType 1.正在赚币中点击 2.赚币结束后点击，重新开始赚币
         * @param type      true 点击按钮，false 点击屏幕空白处
         */
        void onItemAllClickListener(int clickType, boolean type);
    }

    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    private void setChangeState() {
        // Marks timing finished and swaps the coin icon for the GIF; a click then restarts timing.
        isLoading = false;
        ivBmd.setVisibility(View.INVISIBLE);
        gifGetBmd.setVisibility(View.VISIBLE);
    }

    /**
     * 设置代币并重新开始计时
     *
     * @param bmdNum 代币
     */
    public void addSaveBmd(String bmdNum) {
        Log.e("bmd====", "addSaveBmd:" + bmdNum);
        if (!TextUtils.isEmpty(bmdNum)) {
            // Sets both the base and the text without a "+", so setValue later reads the same
            // number.
            bmdBase = Double.valueOf(bmdNum);
            tvBmdNum.setText(bmdNum);
        }
        initTime();
    }

    /**
     * 停止计时
     */
    public void removeTask() {
        pauseTime();
    }

    /**
     * 重置按钮位置到屏幕右侧
     */
    public void initPosition() {
        // Same right-edge snap as adsorbAnim, using the screenWidth stored in onMeasure.
        animate().setDuration(400).setInterpolator(new OvershootInterpolator()).xBy(screenWidth - getX() - getWidth()).start();
    }
}
