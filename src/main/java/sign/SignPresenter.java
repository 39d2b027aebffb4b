/*
 * Signs in the child with the given id. The loading indicator shows, ChildId is added to the
 * attendance object of a session body, and the request runs on an IO thread. On success the
 * indicator only hides and the result is unused; failures go to ResultConsumer on the main thread.
 */
package sign;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Signs a child in at the centre. */
public final class SignPresenter extends BasePresenter<SignView> {
    public void signIn(String childId) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("attendance");
        body.getAsJsonObject("attendance").addProperty("ChildId", childId);
        new ApiClient().service.signChild(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
