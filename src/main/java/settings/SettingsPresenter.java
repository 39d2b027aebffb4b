/*
 * Fetches the centre's settings with a session body built for "setting". The loading indicator
 * shows first and the call runs on an IO thread. On the main thread the indicator hides and the
 * list goes to the view, and errors go to ResultConsumer.
 */
package settings;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's settings. */
public final class SettingsPresenter extends BasePresenter<SettingsView> {
    public void loadSettings() {
        if (view != null) view.showLoading();
        new ApiClient().service.getSettings(JsonRequests.session("setting"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showSettings(settings);
                    }
                }, new ResultConsumer(this));
    }
}
