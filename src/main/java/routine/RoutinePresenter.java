/*
 * Fetches the day's routine for the session. The loading indicator shows first and the request
 * runs on an IO thread. On the main thread the routine goes to the view before the indicator
 * hides, and errors go to ResultConsumer.
 */
package routine;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the day's routine. */
public final class RoutinePresenter extends BasePresenter<RoutineView> {
    public void loadRoutine() {
        if (view != null) view.showLoading();
        new ApiClient().service.getRoutine(JsonRequests.session("routine"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routine -> {
                    if (view != null) view.showRoutine(routine);
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
