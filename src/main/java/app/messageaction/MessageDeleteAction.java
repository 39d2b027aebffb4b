/*
 * Deletes a message after the user confirms a dialog. It sends the message's id with the session
 * fields and hides the MessageView when the server answers "deleted". The request runs on Rx's I/O
 * scheduler, and its result comes back on the main thread.
 */
package app.messageaction;

import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;

import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.ui.view.messageview.MessageView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Confirmed delete of a message: {"message":{UserId,Token,CentreId,Id}}; the view goes once deleted. */
public final class MessageDeleteAction implements DialogInterface.OnClickListener {
    public final MessageView view;

    public MessageDeleteAction(MessageView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The session fields are nested under the "message" key, so the id below must go into that
        // same nested object, not at the top level.
        JsonObject body = JsonRequests.session("message");
        body.getAsJsonObject("message").addProperty("Id", view.mMedia.getId());
        // Observing on the main thread is what lets the success branch call setVisibility on the
        // view directly.
        new ApiClient().service.deleteMessage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any other result string leaves the view shown; putting the literal first
                    // keeps a null result from throwing.
                    if ("deleted".equals(result.getResult())) view.setVisibility(View.GONE);
                }, error -> {
                    // A failed delete leaves the message shown.
                });
    }
}
