/*
 * Requests one page of staff diary entries for the session's user and centre, then passes the
 * result to the attached view, or an empty list on error.
 */
package app.diary;

import com.google.gson.JsonObject;

import java.util.Collections;

import app.base.BasePresenter;
import app.network.ApiClient;
import app.utils.UserSession;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads a page of the staff diary: type 0 diary entries, 1 tasks. */
public final class StaffDiaryPresenter extends BasePresenter<StaffDiaryView> {
    public void loadDiaries(int type) {
        JsonObject staffDiary = new JsonObject();
        staffDiary.addProperty("UserId", UserSession.getUserId());
        staffDiary.addProperty("Token", UserSession.getToken());
        staffDiary.addProperty("CentreId", UserSession.getCentreId());
        // Only type 1 asks for "task"; 0 and any other value ask for "diary".
        staffDiary.addProperty("Type", type == 1 ? "task" : "diary");
        JsonObject request = new JsonObject();
        request.add("staffDiary", staffDiary);
        // The request runs on the IO scheduler and results come back on the main thread, where the
        // view may update its widgets.
        new ApiClient().service.getDiaries(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(diaries -> {
                    if (view != null) view.showDiaries(diaries);
                }, error -> {
                    // An error clears the page instead of leaving the earlier entries shown.
                    if (view != null) view.showDiaries(Collections.emptyList());
                });
    }
}
