/*
 * A draggable floating button that shows a running counter and switches between a waiting state
 * and a ready state. Touches on the inner click layout either move the view, which snaps to the
 * nearer side edge on release, or count as a tap. initTime takes the label's number as a base. A
 * Timer then ticks every 100 ms through a Handler that adds a third of the elapsed seconds to the
 * label; after 60 s it adds a flat 20, stops and marks the button ready. A tap while ready reports
 * flag 2 and restarts the cycle; a tap while waiting reports flag 1.
 */
package com.teldeza.sykq.floatView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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

public class MoveVerticalGameBMDBtn extends RelativeLayout {
    private int lastX;
    private int lastY;

    private TextView tvBmdNum;
    private ImageView ivBmd;
    private GifImageView gifGetBmd;
    private GifDrawable gifWaitGetBmdDrawable;
    private OnItemAllClickListener onItemAllClickListener;

    private double downX;
    private double downY;
    private double moveX;
    private double moveY;
    private long downTime;
    private float screenWidth;


    private String timeText;
    private Double baseValue;
    /**
     * Static, so every instance shares this one field; pauseTime nulls it, and that also stops the
     * TimerTask from posting.
     */
    private static Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Last value computed by a tick; reduce reads it and acts only when it exceeds 20.
     */
    private double totalTime;
    private long firstTime;
    private int count;
    /**
     * True while counting and before the first cycle; only setChangeState clears it, when a 60 s
     * cycle ends.
     */
    private boolean isLoading = true;


    public MoveVerticalGameBMDBtn(Context context) {
        super(context);
    }

    public MoveVerticalGameBMDBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates and wires the layout; the other two leave the child views
        // unset.
        initView(LayoutInflater.from(context).inflate(R.layout.games_move_layout, this, true));
    }

    public MoveVerticalGameBMDBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(View layout) {

        LinearLayout llClickLayout = (LinearLayout) layout.findViewById(R.id.ll_click_layout);

        tvBmdNum = (TextView) layout.findViewById(R.id.tv_bmd_num);
        ivBmd = (ImageView) layout.findViewById(R.id.iv_bmd);
        gifGetBmd = (GifImageView) layout.findViewById(R.id.gif_wait_get_bmd);
        gifWaitGetBmdDrawable = (GifDrawable) gifGetBmd.getDrawable();
        gifWaitGetBmdDrawable.start();

        tvBmdNum.setText("0.0");

        llClickLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int dx;
                int dy;
                int xPosition;
                int yPosition;

                // These coordinates are relative to the click layout, which moves with the view,
                // so the offset from the down point is already the per-event drag step and
                // lastX/lastY need no update.
                xPosition = (int) event.getX();
                yPosition = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        lastX = xPosition;
                        lastY = yPosition;
                        downX = event.getX();
                        downY = event.getY();
                        moveX = 0;
                        moveY = 0;

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Adds the whole distance from the down point on every move event, so the
                        // sum grows quickly; it is only compared with 20 px on release.
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);

                        dx = xPosition - lastX;
                        dy = yPosition - lastY;

                        layout(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
                        break;

                    case MotionEvent.ACTION_UP:
                        long moveTime = System.currentTimeMillis() - downTime;
                        // A release counts as a drag only if the press lasted over 200 ms and the
                        // summed movement passed 20 px on an axis; a 150 ms swipe is still a tap.
                        if (moveTime > 200 && (moveX > 20 || moveY > 20)) {//移动
                            Log.e("游戏1==", "按钮移动了===");
                            adsorbAnim(event.getRawX(), event.getRawY());
                        } else {//点击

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
     * Without a listener nothing happens. When ready, the static image replaces the GIF and a new
     * cycle starts from the current label.
     */
    public void userBtnClickScreen() {
        if (onItemAllClickListener != null) {
            if (isLoading) {//按钮不可点击
                onItemAllClickListener.onItemAllClickListener(1, true);
            } else {//按钮可以点击
                onItemAllClickListener.onItemAllClickListener(2, true);
                gifGetBmd.setVisibility(View.INVISIBLE);
                ivBmd.setVisibility(View.VISIBLE);
                isLoading = true;
                initTime();
            }
        }
    }

    /**
     * Does the same collection as a ready tap but reports click=false, ignores the waiting state,
     * and calls the listener without a null check.
     */
    public void userClickScreen() {
        if (!isLoading) {//按钮可以点击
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
        DisplayMetrics display = getResources().getDisplayMetrics();
        screenWidth = display.widthPixels;
    }

    /**
     * 初始化
     */
    private void initTime() {
        setValue();
        setTimer();
    }

    /**
     * 初始化数值
     */
    private void setValue() {
        // Strips the '+' that ticks add; the leading space left behind is ignored because
        // Double.valueOf trims whitespace, so '+ 10.00' gives 10.0. A non-numeric label throws
        // NumberFormatException.
        String totalMessage = tvBmdNum.getText().toString();
        if (totalMessage.contains("+")) {
            totalMessage = totalMessage.replace("+", "");
        }
        baseValue = Double.valueOf(totalMessage);
    }

    private void setTimer() {
        // Cancels any earlier timer and handler so only one cycle ticks.
        pauseTime();

        if (gifWaitGetBmdDrawable != null) {
            gifWaitGetBmdDrawable.stop();
        }

        timer = new Timer();
        firstTime = System.currentTimeMillis();
        // Built without a Looper argument, so it binds to the calling thread's looper and label
        // updates run there, not on the Timer thread.
        handler = new Handler() {
            SimpleDateFormat sdf = new SimpleDateFormat("ss:SSS");

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - firstTime < 60000L) {//一分钟以内
                        // Elapsed 1,500 ms formats as '01:500', becomes '01.500', and a third of
                        // it, 0.5, is added to the base.
                        String elapsedText = sdf.format(new Date(currentTime - firstTime));
                        timeText = elapsedText.replace(":", ".");
                        totalTime = baseValue + Double.valueOf(timeText) / 3;

                        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                        String totalText = df.format(totalTime);
                        // '#.00' drops the leading zero below 1, so base 0 plus 0.5 formats as
                        // '.50' and becomes '00.50'.
                        if (totalText.startsWith(".")) {
                            totalText = "00" + totalText;
                        }
                        tvBmdNum.setText("+ " + totalText);
                    } else {//大于1分钟
                        // 恢复按钮点击操作
                        gifWaitGetBmdDrawable.start();
                        count++; //圈数+ 1
                        Log.e("跑了", count + "圈");
                        // Within the minute the added share only approaches 59.999/3, so the cycle
                        // ends at a flat base plus 20.
                        totalTime = baseValue + 20D;
                        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                        String totalText = df.format(totalTime);
                        setChangeState();
                        tvBmdNum.setText("+ " + totalText);
                        // Stops the timer from its own handler; clearing queued messages keeps
                        // later ticks from overwriting this final text.
                        pauseTime();
                    }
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
            // Drops ticks already queued; nulling the fields makes repeated calls harmless.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public void reduce(String usedMessage) {
        // The first character of usedMessage is dropped before parsing. For example, totalTime 25,
        // '-3' and timeText '30.000' give 25 - 3 - 10 = 12. The new base only affects ticks of a
        // running timer, because a later initTime re-reads the base from the label.
        if (totalTime > 20.0D) {
            if (!TextUtils.isEmpty(usedMessage)) {
                usedMessage = usedMessage.substring(1, usedMessage.length());
                double newPrice = totalTime - Double.valueOf(usedMessage) - Double.valueOf(timeText) / 3;
                //重新记录新的数据
                baseValue = newPrice;
                count = 0;
            }
        }
    }


    /**
     * 吸附动画
     */
    private void adsorbAnim(float startX, float startY) {
        // Picks the side by the raw release X. In the right half the view slides until its right
        // edge meets the screen edge: with width 1080, a 120-wide view at x 700 moves by 260 to x
        // 960. In the left half it animates x to 0.
        if (startX >= (screenWidth / 2)) {
            this.animate().setDuration(400).
                    setInterpolator(new OvershootInterpolator()).
                    xBy(screenWidth - getX() - this.getWidth()).
                    start();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            oa.setInterpolator(new OvershootInterpolator());
            oa.setDuration(400);
            oa.start();
        }
    }


    public void setItemAllClickListener(OnItemAllClickListener onItemAllClickListener) {
        this.onItemAllClickListener = onItemAllClickListener;
    }

    public interface OnItemAllClickListener {
        /**
         * flag is 1 for a tap while waiting and 2 for a collection; click is true from taps and
         * false from userClickScreen.
         */
        void onItemAllClickListener(int flag, boolean click);
    }

    private void setChangeState() {
        isLoading = false;
        ivBmd.setVisibility(INVISIBLE);
        gifGetBmd.setVisibility(VISIBLE);
    }

    public void addSaveBmd(String num) {
        Log.e("bmd====", "addSaveBmd:" + num);
        // An empty num keeps the current label as the base; counting restarts either way.
        if (!TextUtils.isEmpty(num)) {
            baseValue = Double.valueOf(num);
            tvBmdNum.setText(num);
        }
        initTime();
    }

    public void removeTask() {
        // Stops the Timer thread and drops pending handler messages.
        pauseTime();
    }


    public void initPosition() {
        // The same right-edge snap that adsorbAnim uses, run without a touch.
        this.animate().setDuration(400).
                setInterpolator(new OvershootInterpolator()).
                xBy(screenWidth - getX() - this.getWidth()).
                start();
    }
}
