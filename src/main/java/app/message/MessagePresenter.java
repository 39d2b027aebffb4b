package app.message;

import app.base.BasePresenter;
import message.MessageView;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Presenter of the messages screen: the unread count. */
public final class MessagePresenter extends BasePresenter<MessageView> {
    public void loadUnreadCount() {
        new ApiClient().service.getUnreadCount(JsonRequests.session("setting"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the view as it is.
                });
    }
}
