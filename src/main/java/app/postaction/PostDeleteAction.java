/*
 * Deletes a post after the user confirms a dialog. It sends the post's id with the session fields
 * nested under "posts" and hides the PostView when the server answers "deleted". The call runs on
 * Rx's I/O scheduler, and its result is handled on the main thread.
 */
package app.postaction;

import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;

import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.ui.view.postview.PostView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Confirmed delete of a post: {"posts":{UserId,Token,CentreId,Id}}; the view goes once deleted. */
public final class PostDeleteAction implements DialogInterface.OnClickListener {
    public final PostView view;

    public PostDeleteAction(PostView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The session fields sit under the "posts" key, and the id must be added to that same
        // nested object.
        JsonObject body = JsonRequests.session("posts");
        body.getAsJsonObject("posts").addProperty("Id", view.mMedia.getId());
        // The result is observed on the main thread so that the success branch can hide the view
        // directly.
        new ApiClient().service.deletePost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any other result leaves the view shown; the literal goes first so a null
                    // result cannot throw.
                    if ("deleted".equals(result.getResult())) view.setVisibility(View.GONE);
                }, error -> {
                    // A failed delete leaves the post shown.
                });
    }
}
