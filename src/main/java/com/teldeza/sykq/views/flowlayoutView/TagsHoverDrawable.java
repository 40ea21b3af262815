/*
 * Draws a bitmap snapshot of a tag view that follows a drag. The view's tag must be a TagInfo
 * whose rect gives the starting bounds. handleMoveEvent places the snapshot at its original
 * top-left plus the pointer movement since the down event. shift moves the original Y and the down
 * Y together, so the drawn position stays the same while getDeltaY and isMovingUpwards are
 * measured from a new reference.
 */
package com.teldeza.sykq.views.flowlayoutView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 拖拽的view
 */
class TagsHoverDrawable extends BitmapDrawable {
    /**
     * Parent height and width captured when the drag starts.
     */
    private final int maxBottom;
    private final int maxRight;
    private float mOriginalY;
    private int mOriginalX;
    private float mDownY;

    private float mDownX;

    TagsHoverDrawable(@NonNull View sourceView, float downY, float downX) {
        super(sourceView.getResources(), getBitmapFromView(sourceView));

        final TagInfo tagInfo = (TagInfo) sourceView.getTag();

        final ViewGroup parent = (ViewGroup) sourceView.getParent();
        maxBottom = parent.getHeight();
        maxRight = parent.getWidth();

        mOriginalY = tagInfo.rect.top;
        mOriginalX = tagInfo.rect.left;
        mDownY = downY;
        mDownX = downX;
        setBounds(tagInfo.rect.left, tagInfo.rect.top, tagInfo.rect.right, tagInfo.rect.bottom);
    }

    /**
     * 处理移动的事件
     */
    void handleMoveEvent(@NonNull MotionEvent event) {
        //原始view的位置加上移动的距离
        final int top = (int) (mOriginalY - mDownY + event.getY());
        // Example: original left 50, down X 60 and event X 90 give left 80.
        final int left = (int) (mOriginalX - mDownX + event.getX());

        // Width and height come from the bitmap, so the snapshot keeps its size while moving.
        setBounds(left, //left
                top,    //top
                left + getIntrinsicWidth(), //right
                top + getIntrinsicHeight());//bottom
    }

    /**
     * 是否向上移动
     */
    boolean isMovingUpwards() {
        return mOriginalY > getBounds().top;
    }

    /**
     * 获得Y轴的偏移量
     */
    int getDeltaY() {
        return (int) (getBounds().top - mOriginalY);
    }

    int getTop() {
        return getBounds().top;
    }

    /**
     * 按移动方向平移原始位置和按下位置
     */
    void shift(int shift) {
        // The shift follows the drag direction. Example: with original Y 100 and top 40 (moving
        // up), a shift of 30 makes original Y 70 and getDeltaY -30.
        if (isMovingUpwards()) {
            shift = -shift;
        }

        mOriginalY = mOriginalY + shift;
        mDownY = mDownY + shift;
    }

    static Bitmap getBitmapFromView(@NonNull View view) {
        // Uses the measured size, so the view must already be measured with a positive width and
        // height, or createBitmap throws.
        final Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        view.draw(new Canvas(bitmap));

        return bitmap;
    }
}
