/*
 * Asks the events fragment to request read and write calendar access when the dialog's button is
 * pressed.
 */
package app.click;

import android.Manifest;
import android.content.DialogInterface;

import events.EventsFragment;

/** OK of the add-to-calendar dialog: asks for the calendar permissions. */
public final class CalendarPermissionHandler implements DialogInterface.OnClickListener {
    /**
     * Request code the fragment's permission result arrives with, so it can tell this request
     * apart from others.
     */
    public static final int REQUEST_CALENDAR = 3001;
    public final EventsFragment fragment;

    public CalendarPermissionHandler(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, REQUEST_CALENDAR);
    }
}
