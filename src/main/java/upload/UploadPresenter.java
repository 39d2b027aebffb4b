/*
 * Adds a document record. The document object of a session body gets the name and the uploaded
 * file's URL, and the request runs on an IO thread with its answer back on the main thread to
 * ResultConsumer.
 */
package upload;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The upload screen's presenter: adds a document (its name and uploaded file's URL). */
public final class UploadPresenter extends BasePresenter<UploadView> {
    public void addDocument(String name, String url) {
        JsonObject body = JsonRequests.session("document");
        body.getAsJsonObject("document").addProperty("Name", name);
        body.getAsJsonObject("document").addProperty("Url", url);
        new ApiClient().service.addDocument(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failure is reported as onDocumentAdded(false), but only when a view is
                    // still attached.
                    if (view != null) view.onDocumentAdded(false);
                });
    }
}
