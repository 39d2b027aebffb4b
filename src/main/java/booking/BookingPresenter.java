package booking;

import app.base.BasePresenter;

/** Presenter of BookingView. */
public final class BookingPresenter extends BasePresenter<BookingView> {
}
