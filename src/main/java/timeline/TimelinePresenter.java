package timeline;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the timeline posts. */
public final class TimelinePresenter extends BasePresenter<TimelineView> {
    public void loadTimeline() {
        if (view != null) view.showLoading();
        new ApiClient().service.getTimeline(JsonRequests.session("posts"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> {
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
