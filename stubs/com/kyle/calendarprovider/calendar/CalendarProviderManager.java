// Stand-in for calendarprovider's CalendarProviderManager (com.kyle.calendarprovider, not served), over
// android.provider.CalendarContract: addCalendarEvent finds (or makes) the app's local calendar, adds the event and
// its reminder; answers 0 done, -1 failed, -2 no calendar permission.
package com.kyle.calendarprovider.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.TimeZone;

public class CalendarProviderManager {

    public static int addCalendarEvent(Context context, CalendarEvent event) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            long calendarId = calendarId(context, cr);
            if (calendarId < 0) return -1;
            ContentValues ev = new ContentValues();
            ev.put(Events.CALENDAR_ID, calendarId);
            ev.put(Events.TITLE, event.title);
            ev.put(Events.DESCRIPTION, event.description);
            ev.put(Events.EVENT_LOCATION, event.eventLocation);
            ev.put(Events.DTSTART, event.start);
            ev.put(Events.DTEND, event.end);
            ev.put(Events.HAS_ALARM, 1);
            ev.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            if (event.rRule != null) ev.put(Events.RRULE, event.rRule);
            Uri eventUri = cr.insert(Events.CONTENT_URI, ev);
            if (eventUri == null) return -1;
            ContentValues rem = new ContentValues();
            rem.put(Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            rem.put(Reminders.MINUTES, event.advanceTime);
            rem.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            return cr.insert(Reminders.CONTENT_URI, rem) == null ? -1 : 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long calendarId(Context context, ContentResolver cr) {
        String account = context.getPackageName();
        Cursor c = cr.query(Calendars.CONTENT_URI, new String[]{Calendars._ID},
                Calendars.ACCOUNT_NAME + "=? AND " + Calendars.ACCOUNT_TYPE + "=?",
                new String[]{account, CalendarContract.ACCOUNT_TYPE_LOCAL}, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) return c.getLong(0);
            } finally {
                c.close();
            }
        }
        ContentValues v = new ContentValues();
        v.put(Calendars.ACCOUNT_NAME, account);
        v.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        v.put(Calendars.NAME, account);
        v.put(Calendars.CALENDAR_DISPLAY_NAME, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        v.put(Calendars.CALENDAR_COLOR, 0xFF2196F3);
        v.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        v.put(Calendars.OWNER_ACCOUNT, account);
        v.put(Calendars.VISIBLE, 1);
        v.put(Calendars.SYNC_EVENTS, 1);
        v.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        Uri made = cr.insert(uri, v);
        return made == null ? -1 : ContentUris.parseId(made);
    }
}
