/*
 * Shows loading, fetches the items of a session request tagged "room" off the main thread, then on
 * the main thread passes them to showItems with no selection and hides loading; failures go to a
 * ResultConsumer.
 */
package dialog;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's rooms for its view: those the change-room dialog offers, or the evacuation's list. */
public final class DialogPresenter extends BasePresenter<DialogView> {
    public void loadItems() {
        if (view != null) view.showLoading();
        new ApiClient().service.getItems(JsonRequests.session("room"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // view is read again for each call because the screen may detach while the
                    // request is in flight.
                    if (view != null) view.showItems(items, null);
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
