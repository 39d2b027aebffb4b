/*
 * Activity that places an EventsFragment in calendar_container.
 */
package au.com.dortelio.ui.calendar;

import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import events.EventsFragment;

/** Hosts the calendar's EventsFragment. */
public class CalendarActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Only a fresh start adds the fragment; after recreation the restored one is kept, so no
        // second copy is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.calendar_container, new EventsFragment()).commitNow();
        }
    }
}
