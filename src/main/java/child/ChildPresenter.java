/*
 * Fetches the users for a session request tagged "child" and hands the resulting list to a
 * consumer the caller supplies; failures go to a ResultConsumer bound to this presenter.
 */
package child;

import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.UserEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Presenter of a child's screens: loads the centre's children (with their rooms). */
public final class ChildPresenter extends BasePresenter<BaseView> {
    public void loadChildren(Consumer<List<UserEntity>> show) {
        // The request runs on the io scheduler and delivers on the main thread, so show can update
        // views directly.
        new ApiClient().service.getUsers(JsonRequests.session("child"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show, new ResultConsumer(this));
    }
}
