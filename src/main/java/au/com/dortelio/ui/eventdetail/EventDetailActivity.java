/*
 * Shows one calendar event passed in the intent: its title as the screen title, plus its
 * description and date. The date field's clicks go to a ClickHandler. onDateFieldClick opens a
 * picker set to today, and the date picked replaces the field's text.
 */
package au.com.dortelio.ui.eventdetail;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import app.listeners.ClickHandler;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** An event's details (intent_event): title, description and date; its date field opens a date picker. */
public final class EventDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // The caller must put a CalendarEntity under intent_event; there is no fallback when it is
        // absent.
        CalendarEntity event = (CalendarEntity) getIntent().getSerializableExtra("intent_event");
        setTitle(event.getTitle());
        ((TextView) findCachedView(R.id.event_detail_tv_description)).setText(event.getDescription());
        ((TextView) findCachedView(R.id.event_detail_tv_date)).setText(event.getDate());
        findCachedView(R.id.event_detail_tv_date).setOnClickListener(new ClickHandler(this));
    }

    /** Picks a date into the tapped field (yyyy/MM/dd). */
    public void onDateFieldClick(TextView field) {
        // The picker starts at today's date, not at the date already in the field.
        Calendar cal = Calendar.getInstance();
        // DatePickerDialog counts months from 0, hence month + 1. For example, year 7, month index
        // 2 and day 5 are written as 0007/03/05.
        new DatePickerDialog(this, (picker, year, month, day) -> field.setText(String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, day)),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }
}
