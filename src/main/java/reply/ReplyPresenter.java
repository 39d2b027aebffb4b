/*
 * Sends a reply for a message. The message object of a session body gets the message id and the
 * reply text, the call runs on an IO thread, and its answer comes back on the main thread to
 * ResultConsumer.
 */
package reply;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Adds a reply to a message. */
public final class ReplyPresenter extends BasePresenter<ReplyView> {
    public void addReply(String messageId, String reply) {
        JsonObject body = JsonRequests.session("message");
        body.getAsJsonObject("message").addProperty("Id", messageId);
        body.getAsJsonObject("message").addProperty("Reply", reply);
        new ApiClient().service.addReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // The view may already be detached by the time the error arrives, so the
                    // failure is reported only when a view is attached.
                    if (view != null) view.onAdded(false);
                });
    }
}
