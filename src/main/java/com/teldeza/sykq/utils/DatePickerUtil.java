/*
 * Date helpers: a timestamp builder for a time some days from today, and a once-per-day check that
 * stores the last yyyyMMdd date through SpUtil.
 */
package com.teldeza.sykq.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtil {

    /**
     * 今天起第day天的hour:minute:second的时间戳（毫秒）
     */
    public static long getFlutterDate(int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // The day is added before the clock fields are set, in local time; day=1, hour=8,
        // minute=0, second=0 gives tomorrow at 08:00:00.000.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天是否首次调用，首次调用时记录日期并返回true
     */
    public static boolean isToday() {
        String lastDay = SpUtil.find("sign_in_today");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(lastDay) && today.equals(lastDay)) {
            return false;
        }
        SpUtil.saveOrUpdate("sign_in_today", today);
        return true;
    }
}
