/*
 * Receives the hour and minute from a time picker, stores them in the shared calendar and writes
 * the formatted time into the fragment's field.
 */
package timeinput;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Writes the picked time back into the fragment's time field as "hh:mm a". */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final Calendar calendar;
    public final TimeInputFragment fragment;

    public TimeSetListener(Calendar calendar, TimeInputFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // The "hh:mm a" pattern gives a 12-hour clock with a US AM/PM marker, so 14:05 shows as
        // 02:05 PM.
        fragment.getTimeView().setText(new SimpleDateFormat("hh:mm a", Locale.US).format(calendar.getTime()));
    }
}
