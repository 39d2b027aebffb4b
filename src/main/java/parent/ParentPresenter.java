/*
 * Fetches the recipients list off the main thread after showing loading. ResultConsumer handles a
 * success, and a failure only hides loading on an attached view.
 */
package parent;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the names a message can go to; parents do not get "Staff Only". */
public final class ParentPresenter extends BasePresenter<ParentView> {
    public void loadParents() {
        if (view != null) view.showLoading();
        // io() keeps the request off the main thread, and observeOn lets both callbacks touch the
        // view.
        new ApiClient().service.getParents(JsonRequests.session("parent"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    if (view != null) view.hideLoading();
                });
    }
}
