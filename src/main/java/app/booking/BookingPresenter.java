package app.booking;

import app.base.BasePresenter;

/** Presenter of the casual booking screen. */
public final class BookingPresenter extends BasePresenter<BookingView> {
}
