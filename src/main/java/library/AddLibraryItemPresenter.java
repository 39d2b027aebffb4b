package library;

import app.base.BasePresenter;

/** Presenter of the add-library-item screen. */
public final class AddLibraryItemPresenter extends BasePresenter<AddLibraryItemView> {
}
