package app.click;

import com.google.gson.JsonObject;

import java.util.Collections;

import app.base.BasePresenter;
import app.network.ApiClient;
import app.utils.UserSession;
import au.com.dortelio.ui.reenrolments.WelteRexView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The re-enrolment form's presenter: loads the parent's children and joins day sessions. */
public final class WelteRexPresenter extends BasePresenter<WelteRexView> {

    /** Adds key to obj; the last four arguments are not used. */
    public static void addProperty(JsonObject obj, String key, String value, String a, String b, String c, String d) {
        obj.addProperty(key, value);
    }

    /** The day's sessions so far, with sessionType added ("Full Session, Morning Session"). */
    public String appendSession(String accumulated, String sessionType) {
        return accumulated.isEmpty() ? sessionType : accumulated + ", " + sessionType;
    }

    public void loadChildren() {
        JsonObject user = new JsonObject();
        user.addProperty("CentreId", UserSession.getCentreId());
        user.addProperty("ParentId", UserSession.getUserId());
        user.addProperty("Token", UserSession.getToken());
        JsonObject request = new JsonObject();
        request.add("user", user);
        new ApiClient().service.getUsers(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(children -> {
                    if (view != null) view.showChildren(children);
                }, error -> {
                    if (view != null) view.showChildren(Collections.emptyList());
                });
    }
}
