/*
 * Ticks or unticks one checklist item. It adds the item's Id and IsChecked flag to a checklist
 * session body and sends it off the main thread. ResultConsumer handles the answer, and a failure
 * just hides the loading.
 */
package checklist;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Ticks or unticks a checklist item. */
public final class ChecklistPresenter extends BasePresenter<ChecklistView> {
    public void updateChecklist(String itemId, boolean checked) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("checklist");
        // The body must already hold a "checklist" object; otherwise getAsJsonObject gives null
        // and this line throws.
        body.getAsJsonObject("checklist").addProperty("Id", itemId);
        body.getAsJsonObject("checklist").addProperty("IsChecked", checked);
        new ApiClient().service.updateChecklist(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // Failure only hides the loading, and only when a view is still attached.
                    if (view != null) view.hideLoading();
                });
    }
}
