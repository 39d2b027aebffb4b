package app.calendar;

import android.app.Activity;
import android.content.SharedPreferences;

import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

import app.api.ApiService;
import app.base.BasePresenter;
import app.network.ApiClient;
import app.network.BaseCallback;
import app.utils.AppPreferences;
import app.utils.CalendarEventConsumer;
import app.utils.ImageUploader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import en.h0_2;

import ho.b_2;
import ho.z_2;

import java.util.List;
import java.util.Objects;

import zl.i_2;

/**
 * Loads and shows calendar events for a month, reporting loading state and results to the attached
 * view.
 */
public final class CalendarPresenter extends BasePresenter<CalendarView> {
	public final void showCalendarEvents (final BaseActivity activity,
	                                      List<CalendarEntity> entities, final int type) {
		// A null list fails here with "source is null", before the pipeline is built.
		Objects.requireNonNull(entities, "source is null");
		new i_2<>(entities).n(gm.a_2.b)
				           .k(ql.b_2.a())
				           .d(new CalendarEventConsumer(type, activity));
	}

	public void fetchEvents (final Activity activity, int month, int year) {
		if (view != null) view.showLoading();
		ApiService api = new ApiClient().api;
		String year_ = String.valueOf(year);
		// The server receives the month one higher than passed in; for example, 0 is sent as "1".
		String month_ = String.valueOf(month + 1);
		SharedPreferences centrePrefs = AppPreferences.preferences;
		String centreId;
		// A missing preferences store or a stored null falls back to "", so the request never gets
		// a null argument.
		if (centrePrefs == null || (centreId = centrePrefs.getString("pref_centre_id", "")) == null) {
			centreId = "";
		}
		SharedPreferences userPrefs = AppPreferences.preferences;
		String userId;
		if (userPrefs == null || (userId = userPrefs.getString("pref_user_id", "")) == null) {
			userId = "";
		}
		SharedPreferences tokenPrefs = AppPreferences.preferences;
		String userToken;
		if (tokenPrefs == null || (userToken = tokenPrefs.getString("pref_user_tkn", "")) == null) {
			userToken = "";
		}
		b_2<h0_2> call = api.getCalendar(year_, month_, centreId, userId, userToken);
		call.D(new BaseCallback<h0_2>() {
			@Override public void a (b_2<h0_2> call, Throwable t) {
				super.a(call, t);
				if (view != null) view.hideLoading();
			}

			@Override public void b (b_2<h0_2> call, z_2<h0_2> response) {
				ImageUploader.instance.readResponse(activity, response.b, new ImageUploader.ResultListener() {
					@Override public void onResult (boolean result, String data) {
						List<CalendarEntity> entities = null;
						// If parsing fails, entities stays null and showEvents is still called
						// with null.
						try {
							entities = new Gson().fromJson(data, new TypeToken<List<CalendarEntity>>() {}.getType());
						} catch (Exception ignore) {
						}
						// Loading is hidden whether or not parsing succeeded.
						if (view != null) view.hideLoading();
						if (view != null) view.showEvents(entities);
					}
				});
			}
		});
	}
}
