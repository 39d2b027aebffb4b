/*
 * Fetches timeline posts. Loading shows, Filter is added to the posts object of a session body,
 * and the request runs on an IO thread with its results on the main thread, where the indicator
 * hides and the posts go to the view; errors go to ResultConsumer.
 */
package timeline;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the timeline posts; a filter (a child's, goal's or user's) narrows them, null gives all. */
public final class TimelinePresenter extends BasePresenter<TimelineView> {
    public void loadTimeline(String filter) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("posts");
        // A null filter is sent as an empty string rather than left out.
        body.getAsJsonObject("posts").addProperty("Filter", filter == null ? "" : filter);
        new ApiClient().service.getTimeline(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showPosts(posts);
                    }
                }, new ResultConsumer(this));
    }
}
