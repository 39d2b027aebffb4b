/*
 * Fetches photos off the main thread without showing any loading indicator. An attached view gets
 * the list on success, and ResultConsumer receives errors.
 */
package photo;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the photos. */
public final class PhotoPresenter extends BasePresenter<PhotoView> {
    public void loadPhotos() {
        new ApiClient().service.getPhotos(JsonRequests.session("photo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photos -> {
                    // A view that has detached simply misses the result.
                    if (view != null) view.showPhotos(photos);
                }, new ResultConsumer(this));
    }
}
