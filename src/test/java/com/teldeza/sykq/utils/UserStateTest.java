/*
 * Tests of the login rules read from SpUtil: visitor type, logged in only with a token, clearing
 * user data while device keys survive, the once-a-day check, and the day-ahead timestamp. Each
 * test starts from Robolectric's fresh default preferences.
 */
package com.teldeza.sykq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The login state kept in SpUtil and the rules read from it. */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // SpUtil must be bound to the preferences before any read or write.
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Test
    public void userTypeOneIsVisitor() {
        // With no user type stored, the user is not a visitor.
        assertFalse(UtilsIsVisitor.isVisitor(context));
        SpUtil.saveOrUpdate("key_user_type", "1");
        assertTrue(UtilsIsVisitor.isVisitor(context));
        SpUtil.saveOrUpdate("key_user_type", "2");
        assertFalse(UtilsIsVisitor.isVisitor(context));
    }

    @Test
    public void loggedInOnlyWithAToken() {
        assertFalse(CheckIsLoginUtils.isLogin());
        SpUtil.saveOrUpdate("key_token", "t1");
        assertTrue(CheckIsLoginUtils.isLogin());
    }

    @Test
    public void clearUserDataKeepsDeviceKeys() {
        SpUtil.saveOrUpdate("key_user_id", "42");
        SpUtil.saveOrUpdate("key_phone", "13800000000");
        SpUtil.saveOrUpdate("key_oaid", "oaid-1");

        // Clears the user's fields; the OAID, a device key, stays.
        UserDataHelper.clearUserData();

        assertEquals("", SpUtil.find("key_user_id"));
        assertEquals("", SpUtil.find("key_phone"));
        assertEquals("oaid-1", SpUtil.find("key_oaid"));
    }

    @Test
    public void isTodayIsTrueOnlyOnFirstCallOfTheDay() {
        // The first call of the day records today and returns true; the second returns false. The
        // past date stored after it makes the next call true again.
        assertTrue(DatePickerUtil.isToday());
        assertFalse(DatePickerUtil.isToday());
        SpUtil.saveOrUpdate("sign_in_today", "20000101");
        assertTrue(DatePickerUtil.isToday());
    }

    @Test
    public void flutterDateIsTheGivenTimeDaysAhead() {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 1);
        Calendar date = Calendar.getInstance();
        // getFlutterDate(1, 8, 50, 0) is expected to fall one day ahead at 08:50:00.
        date.setTimeInMillis(DatePickerUtil.getFlutterDate(1, 8, 50, 0));

        assertEquals(expected.get(Calendar.DAY_OF_YEAR), date.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, date.get(Calendar.HOUR_OF_DAY));
        assertEquals(50, date.get(Calendar.MINUTE));
        assertEquals(0, date.get(Calendar.SECOND));
    }
}
