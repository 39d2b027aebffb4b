package library;

import app.base.BasePresenter;

/** Presenter of the library item details screen. */
public final class LibraryDetailsPresenter extends BasePresenter<LibraryDetailsView> {
}
