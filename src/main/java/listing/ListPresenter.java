/*
 * Fetches the centre's list without blocking the main thread. A success goes to ResultConsumer,
 * and a failure only hides the loading indicator that loadList showed.
 */
package listing;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's list into ListView. */
public final class ListPresenter extends BasePresenter<ListView> {
    public void loadList() {
        if (view != null) view.showLoading();
        // io() runs the request on a background thread, and observeOn brings both callbacks back
        // to the main thread where the view may be touched.
        new ApiClient().service.getList(JsonRequests.session("list"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    if (view != null) view.hideLoading();
                });
    }
}
