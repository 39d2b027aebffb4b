/*
 * Sends a profile update built from JsonRequests.session("user"). It copies the user's UserId into
 * Id, then adds each given field to that user object. ResultConsumer handles the answer, and a
 * failure only hides loading.
 */
package profile;

import com.google.gson.JsonObject;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Updates the user's profile with the given fields. */
public final class ProfilePresenter extends BasePresenter<ProfileView> {
    public void updateProfile(JsonObject fields) {
        if (view != null) view.showLoading();
        JsonObject body = JsonRequests.session("user");
        // The session body must contain a "user" object with a UserId; otherwise this line throws
        // a NullPointerException.
        body.getAsJsonObject("user").addProperty("Id", body.getAsJsonObject("user").get("UserId").getAsString());
        // The fields are applied after Id, so a given key replaces an existing one. For example,
        // {"Phone":"123"} adds Phone, and a given "Id" replaces the copied one.
        for (String key : fields.keySet()) body.getAsJsonObject("user").add(key, fields.get(key));
        new ApiClient().service.updateProfile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    if (view != null) view.hideLoading();
                });
    }
}
