/*
 * Converts cent amounts, given as a long or a String, to yuan text; empty or unparseable text
 * gives "0".
 */
package com.teldeza.sykq.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额格式化：服务端金额单位为分
 */
public class FormatMoneyUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * 分转元，去掉末尾的0，如 1050 -> "10.5"，100 -> "1"
     */
    public static String pennyChangeDollar(long penny) {
        return format(BigDecimal.valueOf(penny));
    }

    public static String pennyChangeDollar(String penny) {
        if (TextUtils.isEmpty(penny)) {
            return "0";
        }
        try {
            return format(new BigDecimal(penny.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static String format(BigDecimal penny) {
        // Division by 100 always terminates, so no rounding mode is needed; stripTrailingZeros can
        // give exponent form, e.g. 1000 -> 10.00 -> 1E+1, which toPlainString prints as 10.
        BigDecimal yuan = penny.divide(HUNDRED).stripTrailingZeros();
        return yuan.signum() == 0 ? "0" : yuan.toPlainString();
    }
}
