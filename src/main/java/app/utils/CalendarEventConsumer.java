/*
 * An RxJava Consumer that turns one CalendarEntity into a row in the device calendar provider. The
 * "yyyy-MM-dd" date is read as UTC midnight and stored as an all-day event one day long, with the
 * entity's title and description. The row is inserted through the activity's content resolver into
 * the calendar whose id is type.
 */
package app.utils;

import android.content.ContentValues;
import android.provider.CalendarContract;

import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Writes one centre event, as an all-day event, into the device calendar whose id is type. */
public final class CalendarEventConsumer implements Consumer<CalendarEntity> {
    public final int type;
    public final BaseActivity activity;

    public CalendarEventConsumer(int type, BaseActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(CalendarEntity event) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Parsing in UTC makes start midnight UTC, matching the "UTC" event timezone written
        // below. A date that does not fit the pattern throws ParseException out of accept, and
        // nothing is inserted.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long start = format.parse(event.getDate()).getTime();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, type);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.ALL_DAY, 1);
        values.put(CalendarContract.Events.DTSTART, start);
        // The end is start plus 86,400,000 ms, exactly one day, so the event covers the single
        // parsed day.
        values.put(CalendarContract.Events.DTEND, start + 24 * 60 * 60 * 1000L);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }
}
