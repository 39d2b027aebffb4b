package booking;

import app.base.BasePresenter;
import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads the casual bookings, listed by child. */
public final class BookingPresenter extends BasePresenter<BookingView> {
    public void loadBookings() {
        new ApiClient().service.getBookings(JsonRequests.session("booking"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the view as it is.
                });
    }
}
