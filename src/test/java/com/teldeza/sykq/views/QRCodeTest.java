/*
 * Round-trips QRCode.createQRCode through ZXing. The bitmap's pixels are decoded back to text and
 * must equal the input. Empty input yields no bitmap.
 */
package com.teldeza.sykq.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    @Test
    public void bitmapReadsBackAsTheUrl() throws Exception {
        // Non-ASCII characters in the query show that the encoding keeps them intact.
        String url = "http://localhost/share?code=邀请123";
        Bitmap bitmap = QRCode.createQRCode(url);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels copies the pixels row by row with stride w, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(url, new QRCodeReader().decode(binary).getText());

        // Empty input gives null, not a bitmap.
        assertNull(QRCode.createQRCode(""));
    }
}
