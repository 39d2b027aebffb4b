/*
 * Fetches the centre's notices off the main thread after showing loading. The success lambda hides
 * loading and passes the list to the view, and errors go to ResultConsumer.
 */
package notice;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's notices. */
public final class NoticePresenter extends BasePresenter<NoticeView> {
    public void loadNotices() {
        if (view != null) view.showLoading();
        new ApiClient().service.getNotices(JsonRequests.session("notice"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notices -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showNotices(notices);
                    }
                }, new ResultConsumer(this));
    }
}
