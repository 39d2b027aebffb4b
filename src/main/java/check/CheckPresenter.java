/*
 * Checks the staff member in. It shows loading on an attached view and posts a staff session
 * request off the main thread. On success it only hides the loading; failures go to
 * ResultConsumer.
 */
package check;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Checks the staff member in at the centre. */
public final class CheckPresenter extends BasePresenter<CheckView> {
    public void checkIn() {
        // view may be detached, so each use is null-checked.
        if (view != null) view.showLoading();
        new ApiClient().service.checkIn(JsonRequests.session("staff"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success only hides the loading; the result itself is not read here.
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
