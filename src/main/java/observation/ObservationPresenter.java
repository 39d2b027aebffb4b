/*
 * Fetches observations off the main thread after showing loading. On success, an attached view
 * hides loading and receives the list, and ResultConsumer takes any error.
 */
package observation;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the observations. */
public final class ObservationPresenter extends BasePresenter<ObservationView> {
    public void loadObservations() {
        if (view != null) view.showLoading();
        // Schedulers.io() runs the request in the background, and observeOn returns both callbacks
        // to the main thread.
        new ApiClient().service.getObservations(JsonRequests.session("observation"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observations -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showObservations(observations);
                    }
                }, new ResultConsumer(this));
    }
}
