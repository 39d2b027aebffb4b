package app.calendar;

import au.com.dortelio.entity.CalendarEntity;

import app.network.BaseCallback;

import ho.b_2;
import ho.z_2;

import java.util.Collection;
import java.util.List;

public final class EventsPdfCallback extends BaseCallback {

    public final CalendarPresenter presenter;

    public EventsPdfCallback(CalendarPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void b(b_2 call, z_2 response) {
        // Only the first entity's PDF link is used. A null or empty list, or a blank link, leaves
        // the view untouched.
        if (!(response.b == null || ((Collection) response.b).isEmpty())) {
            // If response.b is not null and not empty, proceed
            String eventsPdf = ((CalendarEntity) ((List) response.b).get(0)).getEventsPdf();

            // Check if eventsPdf is not null and not an empty string
            if (!(eventsPdf == null || eventsPdf.length() == 0)) {
                // The view may be detached by the time the response arrives.
                CalendarView calendarView = this.presenter.view;
                if (calendarView != null) {
                    calendarView.showEventsPdf(eventsPdf);
                }
            }
        }

    }


}
