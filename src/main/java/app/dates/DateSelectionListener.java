/*
 * When the dialog button is pressed, turns the days selected in the dialog's MaterialCalendarView
 * into yyyy-MM-dd strings and writes them, comma-separated, into the not-attending screen's date
 * label.
 */
package app.dates;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.notattending.NotAttendingActivity;

/** The days picked in the calendar dialog go into the screen's date label. */
public final class DateSelectionListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final NotAttendingActivity activity;

    public DateSelectionListener(View dialogView, NotAttendingActivity activity) {
        this.dialogView = dialogView;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<String> dates = new ArrayList<>();
        for (CalendarDay day : ((MaterialCalendarView) dialogView.findViewById(R.id.calendarView)).getSelectedDates()) {
            dates.add(format.format(day.getDate()));
        }
        ((TextView) activity.findCachedView(R.id.not_attendance_tv_date)).setText(String.join(", ", dates));
    }
}
