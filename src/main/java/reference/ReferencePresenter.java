package reference;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the centre's references into ReferenceView. */
public final class ReferencePresenter extends BasePresenter<ReferenceView> {
    public void loadReferences() {
        new ApiClient().service.getReferences(JsonRequests.session("reference"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the view as it is.
                });
    }
}
