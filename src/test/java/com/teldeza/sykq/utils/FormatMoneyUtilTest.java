/*
 * Checks pennyChangeDollar, which divides an amount in fen by 100 to get yuan, and drops trailing
 * zeros and a bare decimal point. The String overload turns empty, null and non-numeric input into
 * 0.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatMoneyUtilTest {

    @Test
    public void pennyBecomesYuanWithoutTrailingZeros() {
        // 1050 / 100 is 10.50, and dropping the trailing zero gives 10.5. 3000 gives 30.00, which
        // loses both zeros and the point.
        assertEquals("10.5", FormatMoneyUtil.pennyChangeDollar(1050L));
        assertEquals("30", FormatMoneyUtil.pennyChangeDollar(3000L));
        assertEquals("0.01", FormatMoneyUtil.pennyChangeDollar(1L));
        assertEquals("0", FormatMoneyUtil.pennyChangeDollar(0L));
        assertEquals("12.34", FormatMoneyUtil.pennyChangeDollar("1234"));
    }

    @Test
    public void emptyOrBadStringAmountIsZero() {
        assertEquals("0", FormatMoneyUtil.pennyChangeDollar(""));
        // The cast selects the String overload, so null goes to the string parser.
        assertEquals("0", FormatMoneyUtil.pennyChangeDollar((String) null));
        assertEquals("0", FormatMoneyUtil.pennyChangeDollar("abc"));
    }
}
