/*
 * Sends a sign-out for the child with the given id, built as the attendance object of a session
 * body with ChildId set. Loading shows before the call, a success only hides it, and an error is
 * handed to ResultConsumer on the main thread.
 */
package signout;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Signs a child out of the centre. */
public final class SignOutPresenter extends BasePresenter<SignOutView> {
    public void signOut(String childId) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("attendance");
        body.getAsJsonObject("attendance").addProperty("ChildId", childId);
        new ApiClient().service.signOutChild(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view != null) view.hideLoading();
                }, new ResultConsumer(this));
    }
}
