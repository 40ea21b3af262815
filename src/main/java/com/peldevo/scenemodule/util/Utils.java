/*
 * Small shared helpers: copying text to the clipboard with a toast, opening WebActivity without a
 * header, converting dp to px, a click throttle and rounded division.
 */
package com.peldevo.scenemodule.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.peldevo.scenemodule.activity.WebActivity;
import com.peldevo.scenemodule.weight.ToastUtils;

import java.math.BigDecimal;

public class Utils {
    /**
     * Static, so one timestamp is shared by every caller of isTimeEnabled across all screens.
     */
    private static long lastClickTime;

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(context, "复制成功");
    }

    /**
     * 打开无标题栏的h5页面
     */
    public static void gotoNoHeaderWebActivity(Context context, String url, boolean town) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("town", town);
        intent.putExtra("showHeader", false);
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5, plus 0.5 is 28.0, which gives 28px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 防重复点击：距上次点击超过500毫秒才可用
     */
    public static boolean isTimeEnabled() {
        long now = System.currentTimeMillis();
        // The timestamp is updated only when a click is let through, so taps inside the 500 ms
        // window don't extend it. A tap at 0 ms returns true, at 300 ms false, and at 501 ms true.
        if (now - lastClickTime > 500) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 除法，保留scale位小数（四舍五入）
     */
    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString gives the decimal as printed, not the double's exact
        // binary value. For example, div(10, 3, 2) is 3.33. A v2 of 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
