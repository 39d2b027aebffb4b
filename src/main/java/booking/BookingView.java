package booking;

import java.util.List;

import app.base.BaseView;

/** What BookingPresenter shows; ResultConsumer hands it the server's answers. */
public interface BookingView extends BaseView {
    void showBookings(List items);
}
