/*
 * Issues the report screen's network requests and routes each result to the attached ReportView.
 * Four of the five calls build a JSON body through JsonRequests.build from params(), which holds
 * the session token, user id and centre id. Each then enqueues a Retrofit call whose callback
 * keeps this presenter and reads its view only when the answer arrives. loadReportList instead
 * subscribes to an RxJava stream on the io scheduler and receives the result on the main thread.
 * Every callback checks view for null, so a missing view just skips the update.
 */
package app.signin;

import app.base.BasePresenter;
import au.com.dortelio.entity.BaseEntity;

import android.app.Activity;

import api.BaseCallback;
import app.listeners.JsonRequests;
import app.utils.UserSession;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Response;

import app.callback.ResultConsumer;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ReportPresenter extends BasePresenter<ReportView> {

    /** Loads the centre's report list; ResultConsumer shows it. */
    public void loadReportList() {
        // Only the error handler below hides this indicator; a successful result goes to
        // ResultConsumer.
        if (view != null) view.showLoading();
        new ApiClient().service.getReportList(JsonRequests.session("report"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    if (view != null) view.hideLoading();
                });
    }

    /** The day's reports of the user's children. */
    public void loadReports(String attendanceDate) {
        JsonObject body = new JsonObject();
        // Each request starts from a fresh params object, so properties added for one call never
        // carry into another.
        JsonObject params = params();
        params.addProperty("AttendanceDate", attendanceDate);
        JsonRequests.build(body, "report", params).service.getReports(body)
                .enqueue(new ReportListCallback(this));
    }

    /** A child's recent sign-ins and sign-outs. */
    public void loadAttendance(String childId, String centreId, String date) {
        JsonObject params = params();
        // Only ChildId is added here. The CentreId sent comes from the session, and the centreId
        // and date arguments go only to the callback.
        params.addProperty("ChildId", childId);
        JsonObject body = new JsonObject();
        JsonRequests.build(body, "attendance", params).service.getAttendances(body)
                .enqueue(new AttendanceListCallback(this, childId, centreId, date));
    }

    /** The child's incident reports, checked for a missing parent signature before sign-in. */
    public void checkInjuries(Activity activity, String childId, String attendanceDate, String centreId) {
        // InjuryCheckCallback turns this off again unless it finds an unsigned injury.
        if (view != null) view.setLoading(true);
        JsonObject params = params();
        params.addProperty("ChildId", childId);
        JsonObject body = new JsonObject();
        JsonRequests.build(body, "injury", params).service.getInjuries(body)
                .enqueue(new InjuryCheckCallback(this, activity, childId, attendanceDate, centreId));
    }

    /** Saves the parent's comments on the child's day report. */
    public void saveReport(String reportId, String comments) {
        if (view != null) view.showLoading();
        JsonObject params = params();
        params.addProperty("Id", reportId);
        params.addProperty("Comments", comments);
        JsonObject body = new JsonObject();
        // The save result is handled by the inner ResponseCallback, not by ReportSaveCallback.
        JsonRequests.build(body, "report", params).service.saveReport(body).enqueue(new ResponseCallback());
    }

    private static JsonObject params() {
        JsonObject params = new JsonObject();
        // Read from UserSession on every call, so a changed session takes effect on the next
        // request.
        params.addProperty("Token", UserSession.getToken());
        params.addProperty("UserId", UserSession.getUserId());
        params.addProperty("CentreId", UserSession.getCentreId());
        return params;
    }

    /**
     * An inner class, so it reads the enclosing presenter's current view through
     * ReportPresenter.this when the answer arrives.
     */
    public final class ResponseCallback extends BaseCallback<BaseEntity> {
        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {
            super.onFailure(call, t);
            ReportView view = ReportPresenter.this.view;
            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            ReportView view = ReportPresenter.this.view;
            if (view != null) {
                view.hideLoading();
            }
            // View is read again before onSaved; the body passed on may be null for an error
            // response.
            ReportView savedView = ReportPresenter.this.view;
            if (savedView != null) {
                savedView.onSaved(response.body());
            }
        }
    }
}
