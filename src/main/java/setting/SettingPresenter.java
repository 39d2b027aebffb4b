package setting;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's setting into SettingView. */
public final class SettingPresenter extends BasePresenter<SettingView> {
    public void loadSetting() {
        new ApiClient().service.getSettings(JsonRequests.session("setting"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the view as it is.
                });
    }
}
