/*
 * Keeps each table as a list of ContentValues keyed by the uri's last path segment. A table is
 * created on its first insert. Inserts get 1-based sequential ids, and queries filter rows by
 * exact string equality per term. delete and update change nothing and return 0; getType returns
 * null.
 */
package com.teldeza.sykq;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The device's calendar (its calendar app's provider, authority "com.android.calendar"), in memory: the tables
 * calendars, events and reminders take rows (insert answers the row's uri) and answer them to a query whose
 * selection is "column=?" terms joined by AND.
 */
public class DeviceCalendar extends ContentProvider {
    private final Map<String, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = tables.computeIfAbsent(uri.getLastPathSegment(), t -> new ArrayList<>());
        // Copies the values, so putting _ID below leaves the caller's ContentValues as it was.
        ContentValues row = new ContentValues(values);
        // Ids count from 1 per table: the first row gets 1, the second 2.
        row.put(CalendarContract.Calendars._ID, rows.size() + 1L);
        rows.add(row);
        // Drops any query and appends the same id as _ID. For example, the first row inserted
        // through .../events?x=y answers .../events/1.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection);
        // A null selection gives no terms, so every row of the table matches.
        String[] terms = selection == null ? new String[0] : selection.split(" AND ");
        rows:
        for (ContentValues row : tables.getOrDefault(uri.getLastPathSegment(), new ArrayList<>())) {
            for (int i = 0; i < terms.length; i++) {
                // Terms and args pair by position. "calendar_id=?" loses "=?" and becomes the
                // column name "calendar_id". The row's value as a string must equal args[i], and a
                // missing column compares as null.
                if (!Objects.equals(row.getAsString(terms[i].replace("=?", "").trim()), selectionArgs[i])) continue rows;
            }
            Object[] values = new Object[projection.length];
            // A projected column the row lacks yields null in the cursor.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            c.addRow(values);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
