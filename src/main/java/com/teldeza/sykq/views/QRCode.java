/*
 * Encodes a string as a 500×500 QR code with ZXing and converts the bit matrix into a
 * black-and-white ARGB bitmap.
 */
package com.teldeza.sykq.views;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRCode {
    private static final int SIZE = 500;

    /**
     * @return 黑白二维码，内容为空或生成失败时返回null
     */
    public static Bitmap createQRCode(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text encode, and a margin of 1 keeps a quiet zone one module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Fills row by row: x 3, y 2 lands at index 2*500+3 = 1003, matching the SIZE
                    // stride that createBitmap assumes.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding errors, such as content too long for a QR code, end here and return null.
            e.printStackTrace();
            return null;
        }
    }
}
