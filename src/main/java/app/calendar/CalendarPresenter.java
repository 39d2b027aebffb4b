/*
 * Loads a month of calendar events for the attached CalendarView and asks for that month's events
 * PDF. fetchEvents reads the centre, user and token from AppPreferences and calls the calendar
 * endpoint. It passes the body to ImageUploader.readResponse and parses the text that comes back
 * with Gson into CalendarEntity items for the view. fetchEventsPdf sends UserSession values
 * through JsonRequests and leaves the reply to EventsPdfCallback. showCalendarEvents hands
 * entities to a CalendarEventConsumer one at a time.
 */
package app.calendar;

import android.app.Activity;
import android.content.SharedPreferences;

import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

import app.api.ApiService;
import app.base.BasePresenter;
import app.network.ApiClient;
import app.listeners.JsonRequests;
import app.utils.UserSession;
import api.BaseCallback;
import prefs.AppPreferences;
import app.utils.CalendarEventConsumer;
import app.utils.ImageUploader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class CalendarPresenter extends BasePresenter<CalendarView> {
	public final void showCalendarEvents (final BaseActivity activity,
	                                      List<CalendarEntity> entities, final int type) {
		// A null list fails here with a NullPointerException, before anything is subscribed.
		Objects.requireNonNull(entities, "source is null");
		// Each entity is emitted on its own, so the consumer gets one call per entity, on the main
		// thread.
		new ObservableFromIterable<>(entities).subscribeOn(Schedulers.computation())
				           .observeOn(AndroidSchedulers.mainThread())
				           .subscribe(new CalendarEventConsumer(type, activity));
	}

	public void fetchEvents (final Activity activity, int month, int year) {
		if (view != null) view.showLoading();
		ApiService api = new ApiClient().service;
		String year_ = String.valueOf(year);
		// The month comes in zero-based and is shifted by one, so 0 is sent as "1" and 11 as "12".
		String month_ = String.valueOf(month + 1);
		SharedPreferences centrePrefs = AppPreferences.preferences;
		String centreId;
		// A missing preferences object or a null value falls back to an empty string, so each of
		// the three request arguments is a non-null string.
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
		Call<ResponseBody> call = api.getCalendar(year_, month_, centreId, userId, userToken);
		call.enqueue(new BaseCallback<ResponseBody>() {
			@Override public void onFailure (Call<ResponseBody> call, Throwable t) {
				super.onFailure(call, t);
				if (view != null) view.hideLoading();
			}

			@Override public void onResponse (Call<ResponseBody> call, Response<ResponseBody> response) {
				// readResponse turns the raw body into the text that onResult receives, and that
				// text is what Gson parses below.
				ImageUploader.INSTANCE.readResponse(activity, response.body(), new ImageUploader.ResultListener() {
					@Override public void onResult (boolean result, String data) {
						List<CalendarEntity> entities = null;
						// If parsing fails, entities stays null, the failure is shown and
						// showEvents is still called with null.
						try {
							entities = new Gson().fromJson(data, new TypeToken<List<CalendarEntity>>() {}.getType());
						} catch (Exception ignore) {
							if (view != null) view.showMessage(R.string.request_failed);
						}
						// Loading is hidden whether parsing succeeded or failed.
						if (view != null) view.hideLoading();
						if (view != null) view.showEvents(entities);
					}
				});
			}
		});
	}

	/** The month's events PDF, answered by EventsPdfCallback. */
	public void fetchEventsPdf (int month, int year) {
		JsonObject params = new JsonObject();
		params.addProperty("Token", UserSession.getToken());
		params.addProperty("UserId", UserSession.getUserId());
		params.addProperty("CentreId", UserSession.getCentreId());
		params.addProperty("Year", String.valueOf(year));
		// The month is shifted the same way as in fetchEvents, so callers pass a zero-based month.
		params.addProperty("Month", String.valueOf(month + 1));
		JsonObject body = new JsonObject();
		JsonRequests.build(body, "calendar", params).service.getEventsPdf(body).enqueue(new EventsPdfCallback(this));
	}
}
