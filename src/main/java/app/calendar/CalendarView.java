/*
 * Screen contract that receives a month's parsed calendar events and its events PDF URL.
 */
package app.calendar;

import au.com.dortelio.entity.CalendarEntity;

import app.base.BaseView;

import java.util.List;

public interface CalendarView extends BaseView {
	void showEvents (List<CalendarEntity> entities);

	void showEventsPdf(String url);
}
