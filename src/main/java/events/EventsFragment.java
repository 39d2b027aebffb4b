/*
 * Fragment that serves as the CalendarView of a CalendarPresenter it owns. On view creation it
 * points the presenter at itself, sets up the event list, labels the current month, and requests
 * that month's events and events PDF. Answers come back through showEvents, which keeps the list
 * for export, and showEventsPdf, which reveals the PDF link. Once calendar permissions come back
 * granted, the kept events are written into the device's primary calendar through the presenter.
 * Loading and messages go to the host BaseActivity.
 */
package events;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarPresenter;
import app.calendar.CalendarView;
import app.listeners.BaseFragment;
import app.utils.MediaHelper;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import event.EventAdapter;
import listeners.ItemClickListener;

/** The centre's events of the current month, with the month's events PDF; a tapped event opens its details. */
public class EventsFragment extends BaseFragment implements CalendarView, ItemClickListener {
    private final CalendarPresenter presenter = new CalendarPresenter();
    private List<CalendarEntity> events;
    private EventAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_events;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;
        adapter = new EventAdapter(requireContext());
        adapter.listener = this;
        ((RecyclerView) view.findViewById(R.id.events_rv_list)).setAdapter(adapter);
        Calendar now = Calendar.getInstance();
        ((TextView) view.findViewById(R.id.events_tv_month)).setText(DateFormat.format("MMMM yyyy", now));
        // Calendar.MONTH is zero-based, so in March the presenter receives 2 with the current
        // year; both requests use the same month and year.
        presenter.fetchEvents(requireActivity(), now.get(Calendar.MONTH), now.get(Calendar.YEAR));
        presenter.fetchEventsPdf(now.get(Calendar.MONTH), now.get(Calendar.YEAR));
        view.findViewById(R.id.events_btn_calendar).setOnClickListener(new app.listeners.ClickHandler(this));
    }

    /** Writes the shown events into the device calendar with that id. */
    public void addEventsToCalendar(int calendarId) {
        // events stays null until showEvents has run, so a call before the first load passes null
        // to the presenter.
        presenter.showCalendarEvents(requireBaseActivity(), events, calendarId);
    }

    /** Once the calendar permissions are granted, the events go into the device's primary calendar. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            // One denied permission is enough to stop. An empty grantResults array passes this
            // loop, so the query below still runs.
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        // Only _ID is requested, for calendars with IS_PRIMARY = 1; try-with-resources closes the
        // cursor.
        try (Cursor calendars = requireContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.IS_PRIMARY + " = 1", null, null)) {
            // Column 0 is the only projected column, _ID. If several calendars are primary, the
            // first row is used; with none, nothing is added.
            if (calendars.moveToFirst()) addEventsToCalendar(calendars.getInt(0));
        }
    }

    @Override
    public void showLoading() {
        // The loading state belongs to the host activity, so this fragment only forwards it.
        requireBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        requireBaseActivity().hideLoading();
    }

    @Override
    public void showMessage(int stringRes) {
        requireBaseActivity().showMessage(stringRes);
    }

    @Override
    public void showEvents(List<CalendarEntity> entities) {
        // Kept as the same reference given to the adapter, so addEventsToCalendar exports exactly
        // what is shown.
        events = entities;
        adapter.setItems(entities);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // Rows must hold CalendarEntity objects, since the tapped item is cast before it goes into
        // the extra.
        startActivity(new Intent(requireContext(), EventDetailActivity.class).putExtra("intent_event", (CalendarEntity) item));
    }

    @Override
    public void showEventsPdf(String url) {
        TextView link = (TextView) findCachedView(R.id.events_tv_pdf);
        // The link stays hidden until a URL arrives. Each call replaces the click listener, so a
        // tap opens the most recent URL.
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(v -> MediaHelper.INSTANCE.openUrl(requireContext(), url, getString(R.string.events_pdf)));
    }
}
