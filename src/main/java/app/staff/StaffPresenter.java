/*
 * Sends staff requests through Rx, built from a params object holding the session's Id, Token and
 * CentreId. loadUser and updateUser show loading first, run the call on the io scheduler, deliver
 * results on the main thread, and pass both outcomes to StaffUpdateListener or StaffErrorListener.
 * loadStaff works without a view: it hands the centre's staff list to a caller-given consumer.
 */
package app.staff;

import app.base.BasePresenter;
import app.listeners.JsonRequests;
import app.utils.UserSession;
import au.com.dortelio.entity.UserEntity;

import java.util.List;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches and updates the staff member's own details; lists the centre's staff. */
public final class StaffPresenter extends BasePresenter<StaffView> {

	public void loadUser () {
		// A detached view is skipped here, but the request is still sent.
		if (view != null) view.showLoading();
		JsonObject body = new JsonObject();
		// build is given the empty body, the key "staff" and the params, and the service of its
		// result sends that body.
		JsonRequests.build(body, "staff", params()).service.getStaffDetails(body)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new StaffUpdateListener(this, 0), new StaffErrorListener(this, 0));
	}

	/**
	 * Only FirstName and Surname are added to the usual session params, so these are the only
	 * fields this request changes.
	 */
	public void updateUser (String firstName, String surname) {
		if (view != null) view.showLoading();
		JsonObject params = params();
		params.addProperty("FirstName", firstName);
		params.addProperty("Surname", surname);
		JsonObject body = new JsonObject();
		// The same listener classes serve both requests, with 0 from loadUser and 1 from
		// updateUser.
		JsonRequests.build(body, "staff", params).service.updateStaffDetails(body)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new StaffUpdateListener(this, 1), new StaffErrorListener(this, 1));
	}

	/** Hands the centre's staff to show. */
	public static void loadStaff (Consumer<List<UserEntity>> show) {
		JsonObject params = params();
		// Removing Id and adding UserType "staff" widens the request from the logged-in member to
		// the centre's staff.
		params.remove("Id");
		params.addProperty("UserType", "staff");
		JsonObject body = new JsonObject();
		JsonRequests.build(body, "staff", params).service.getStaffDetails(body)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(show, error -> { });
	}

	/**
	 * A new object is built on each call, so callers may add or remove fields without affecting
	 * other requests.
	 */
	private static JsonObject params () {
		JsonObject params = new JsonObject();
		params.addProperty("Id", UserSession.getUserId());
		params.addProperty("Token", UserSession.getToken());
		params.addProperty("CentreId", UserSession.getCentreId());
		return params;
	}
}
