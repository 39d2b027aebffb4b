package app.calendar;

import au.com.dortelio.entity.CalendarEntity;

import api.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Collection;
import java.util.List;

public final class EventsPdfCallback extends BaseCallback {

    public final CalendarPresenter presenter;

    public EventsPdfCallback(CalendarPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only the first entity's PDF link is used. A null or empty list, or a blank link, leaves
        // the view untouched.
        if (!(response.body() == null || ((Collection) response.body()).isEmpty())) {
            // If response.b is not null and not empty, proceed
            String eventsPdf = ((CalendarEntity) ((List) response.body()).get(0)).getEventsPdf();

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
