package app.booking;

import app.base.BaseView;

/** The casual booking screen as its presenter sees it. */
public interface BookingView extends BaseView {
    void showBookingResult(boolean booked);
}
