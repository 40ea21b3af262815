/*
 * Draws a rounded bar that acts either as a plain label button or as a percentage progress bar,
 * painting its own base, fill and centred text instead of the TextView text. An mProgress of -1
 * means button mode, set by setBtn or setText, in which only the base and mText are drawn.
 * setProgress clamps its value to 0..100 and switches to progress mode, where the label becomes
 * the percentage unless setIsPause has marked the bar as paused. onMeasure caches the size that
 * onDraw uses.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.LogUtils;

/**
 * 自定义圆角进度条
 */
public class MyProgressView extends AppCompatTextView {

    //进度数值
    private int mProgress = -1;

    //进度条背景颜色
    private int mBgColor = getResources().getColor(R.color.soft);
    //进度条显示颜色
    private int mProgressColor = getResources().getColor(R.color.white);
    //进度条字体颜色
    private int mFontColor = getResources().getColor(R.color.white);
    //进度条背景颜色
    private int mProgressColorBg = getResources().getColor(R.color.commen_999999);
    //进度条圆角
    private int mRound = 0;

    //进度条字体大小
    private int mFontSize = 10;

    private String mText;

    //视图宽
    int mViewWidth;
    //视图高
    int mViewHeight;
    /**
     * Stays null when the view is built from code, because only the attribute constructor creates
     * it; in that case no blending mode is applied in onDraw.
     */
    Xfermode xfermode;
    //进度背景画笔
    private Paint mPaintProgressBg;
    //进度画笔
    private Paint mPaintProgress;
    //进度文字画笔
    private Paint mPaintText;

    /**
     * Read from attribute index 4; when it is true and the radius is positive, the fill's leading
     * edge is rounded on API 21 and later.
     */
    private boolean progressfillet;
    private boolean isPause;

    public MyProgressView(Context context) {
        super(context);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        // Attributes are read by their position in the MyProgressView styleable array, so the
        // indices below must follow that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyProgressView);
        // 进度条背景色
        mBgColor = typedArray.getInt(0, getResources().getColor(R.color.soft));
        //进度颜色
        mProgressColor = typedArray.getInt(3, getResources().getColor(R.color.white));
        // 进度条文字颜色
        mFontColor = typedArray.getInt(1, getResources().getColor(R.color.white));
        mRound =  typedArray.getDimensionPixelSize(5, 0);
        //进度条文字字体大小
        mFontSize = typedArray.getDimensionPixelSize(2, 12);
        progressfillet = typedArray.getBoolean(4, false);
        mText = typedArray.getString(6);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int xRoundPX = mRound;
        canvas.drawColor(Color.TRANSPARENT);
        if (mPaintProgressBg == null) {
            mPaintProgressBg = new Paint();
        }
        // Any positive progress paints the base in the progress color; 0 or button mode uses the
        // background color.
        if (mProgress > 0) {
            mPaintProgressBg.setColor(mProgressColor);
        } else {
            mPaintProgressBg.setColor(mBgColor);
        }
        mPaintProgressBg.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT >= 21 && xRoundPX > 0) {
            canvas.drawRoundRect(0, 0, mViewWidth, mViewHeight, xRoundPX, xRoundPX, mPaintProgressBg);
        } else {
            canvas.drawRect(0, 0, mViewWidth, mViewHeight, mPaintProgressBg);
        }
        //PorterDuff.Mode.SRC_ATOP）两者都有，取上层绘制部分和下层交集部分
        mPaintProgressBg.setXfermode(xfermode);
        // Button mode skips the fill layer; progress 0 still draws it, with a fill of zero width.
        if (mProgress > -1) {
            if (mPaintProgress == null) {
                mPaintProgress = new Paint();
                mPaintProgress.setAntiAlias(true);// 设置抗锯齿
            }
            // Rounds to the nearest pixel: with width 200 and progress 45, 0.45 * 200 + 0.5 =
            // 90.5, which truncates to 90.
            int currentProgressX = (int) ((mProgress * 1.0F / 100) * mViewWidth + 0.5F);
            // An offscreen layer makes SRC_ATOP blend only with the outline drawn in this layer,
            // not with the base below it; restoreToCount draws the layer back onto the canvas.
            int sc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            mPaintProgress.setColor(mProgressColor);
            RectF f = new RectF(0, 0, mViewWidth, mViewHeight);
            canvas.drawRoundRect(f, xRoundPX, xRoundPX, mPaintProgress);
            // 设置混合模式
            mPaintProgress.setXfermode(xfermode);
            mPaintProgress.setColor(mBgColor);
            mPaintProgress.setStyle(Paint.Style.FILL);
            if (Build.VERSION.SDK_INT >= 21) {
                if (progressfillet && xRoundPX > 0) {
                    // The rectangle runs from currentProgressX minus the width to
                    // currentProgressX, for example -110 to 90, so its left corners fall outside
                    // the view and only the edge at the progress point can be rounded; this part
                    // is painted in mBgColor.
                    canvas.drawRoundRect(new RectF(currentProgressX - mViewWidth, 0,
                            currentProgressX, mViewHeight), xRoundPX, xRoundPX, mPaintProgress);
                } else {
                    canvas.drawRoundRect(new RectF(currentProgressX - mViewWidth, 0,
                            currentProgressX, mViewHeight), 0, 0, mPaintProgress);
                }

            } else {
                canvas.drawRect(0, 0, currentProgressX, mViewHeight, mPaintProgress);
            }

            if (!isPause) {
                mText = mProgress + "%";
            }

            // The mode must be cleared because the next frame draws the base outline with this
            // paint, and SRC_ATOP on an empty layer would draw nothing.
            mPaintProgress.setXfermode(null);
            canvas.restoreToCount(sc);
        }
        // 绘制字
        if (!TextUtils.isEmpty(mText)) {
            // Size and color are set only when the paint is created, which happens again after a
            // detach has nulled it.
            if (mPaintText == null) {
                mPaintText = new Paint();
                mPaintText.setFlags(Paint.ANTI_ALIAS_FLAG);
                mPaintText.setTextAlign(Paint.Align.LEFT);
                mPaintText.setTextSize(mFontSize);
                mPaintText.setColor(mFontColor);
            }
            float text_width = mPaintText.measureText(mText);
            float text_x = (getWidth() - text_width) / 2;
            Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
            // Centres the box from ascent to descent on the view's middle: height 40, ascent -9
            // and descent 3 give a baseline at 20 + (9 - 3) / 2 = 23.
            float text_y = getHeight() / 2 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
            canvas.drawText(mText, text_x, text_y, mPaintText);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Dropping the paints makes the next onDraw rebuild them and re-read the font size and color.
     */
    @Override
    protected void onDetachedFromWindow() {
        //释放画笔
        mPaintProgressBg = null;
        mPaintProgress = null;
        mPaintText = null;
        super.onDetachedFromWindow();
    }

    public void setBtn(String prestr) {
        // -1 switches to button mode, so onDraw skips the fill and shows prestr as given.
        mProgress = -1;
        mText = prestr;
        invalidate();
    }

    public void setText(String prestr) {
        // This String overload goes to setBtn, so it leaves progress mode instead of setting the
        // TextView text.
        setBtn(prestr);
    }

    public void setProgress(int progress) {
        // Set before the checks, so even an ignored call marks the view as having had progress.
        isHasProgress = true;
        // A repeat of the current nonzero value is ignored; 0 always redraws.
        if (progress != 0&&progress==mProgress) {
            return;
        }
        if (progress < 0) {
            return;
        }
        isPause = false;
        LogUtils.e("progress",progress+"");
        // Values above 100 are clamped, so 150 draws as 100%; the <= 0 branch only ever sees 0,
        // because negatives have already returned.
        if (progress > 100) {
            progress = 100;
        } else if (progress <= 0) {
            progress = 0;
        }
        mProgress = progress;
        invalidate();
    }

    public void setIsPause(boolean isPause,String prestr) {
        mText=prestr;
        this.isPause = isPause;
        invalidate();
    }
    public void setIsPause(boolean isPause,String prestr,int mProgress) {
        // Assigned as given, without the duplicate check or clamping of setProgress; -1 returns
        // the view to button mode.
        this.mProgress = mProgress;
        mText=prestr;
        this.isPause = isPause;
        invalidate();
    }

    public String getPreStr() {
        return mText;
    }

    private boolean isHasProgress;

    public boolean getIsHasProgress() {
        return isHasProgress;
    }
    public void setIsHasProgress() {
        isHasProgress=false;
    }
}
