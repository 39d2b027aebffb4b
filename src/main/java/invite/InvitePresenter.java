/*
 * Shows loading, sends the email inside the session request's "invite" object, and passes the
 * answer to a ResultConsumer bound to this presenter; on failure it only hides loading.
 */
package invite;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Invites someone (by email) to the app. */
public final class InvitePresenter extends BasePresenter<InviteView> {
    public void sendInvite(String email) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("invite");
        // The session body must already contain an "invite" object to take the "Email" property.
        body.getAsJsonObject("invite").addProperty("Email", email);
        new ApiClient().service.sendInvite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // An error only ends loading; the view gets no message and no onInviteSent
                    // call from here.
                    if (view != null) view.hideLoading();
                });
    }
}
