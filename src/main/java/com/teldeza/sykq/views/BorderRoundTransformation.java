/*
 * Glide transformation that redraws the source into a same-size bitmap as a rounded rectangle
 * inset by a margin, squares off corners left out of the bitmask, and optionally strokes a border
 * on top. The parameters also form a string key that drives equality, hashing and the disk cache
 * key, so Glide caches one result per configuration.
 */
package com.teldeza.sykq.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角（可带边框）变换
 * corners：需要圆角的角，按位 1左上 2右上 4左下 8右下，15为四个角
 */
public class BorderRoundTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key, keeping keys distinct from other transformations.
     */
    private static final String ID = "com.teldeza.sykq.views.BorderRoundTransformation";

    private final float mRadius;
    private final int mMargin;
    private final int mBorderWidth;
    private final int mBorderColor;
    private final int mCorners;

    public BorderRoundTransformation(Context context, float radius, int margin, int borderWidth,
                                     int borderColorResId, int corners) {
        mRadius = radius;
        mMargin = margin;
        mBorderWidth = borderWidth;
        // The resource id is resolved to a color once here, so the key holds the color value, not
        // the id.
        mBorderColor = ContextCompat.getColor(context, borderColorResId);
        mCorners = corners;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Output has the source's size and is taken from the pool to reuse memory; ARGB_8888 with
        // alpha lets the area outside the shape stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels at their own positions, so shapes drawn with this paint
        // reveal the image rather than a solid color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x200 source with margin 10 draws the image within 10..190 on both axes.
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        drawShape(canvas, rect, paint);
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside rect; with width 4 the path runs 2px in from each edge.
            float half = mBorderWidth / 2f;
            canvas.drawRoundRect(new RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half),
                    mRadius, mRadius, border);
        }
        return result;
    }

    private void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // Each unmasked corner gets an r-by-r square drawn with the image shader over the rounded
        // cutout. Example: corners 3 rounds the top two corners and leaves the bottom two square.
        float r = mRadius;
        // 不要圆角的角补成直角
        if ((mCorners & 1) == 0) canvas.drawRect(rect.left, rect.top, rect.left + r, rect.top + r, paint);
        if ((mCorners & 2) == 0) canvas.drawRect(rect.right - r, rect.top, rect.right, rect.top + r, paint);
        if ((mCorners & 4) == 0) canvas.drawRect(rect.left, rect.bottom - r, rect.left + r, rect.bottom, paint);
        if ((mCorners & 8) == 0) canvas.drawRect(rect.right - r, rect.bottom - r, rect.right, rect.bottom, paint);
    }

    private String key() {
        // Every field goes into the key, so two instances with equal values are interchangeable
        // for Glide caching.
        return ID + "(" + mRadius + "," + mMargin + "," + mBorderWidth + "," + mBorderColor + "," + mCorners + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key's UTF-8 bytes feed the disk cache digest.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderRoundTransformation && key().equals(((BorderRoundTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
