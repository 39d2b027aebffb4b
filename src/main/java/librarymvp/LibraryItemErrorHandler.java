package librarymvp;

import io.reactivex.rxjava3.functions.Consumer;
import library.AddLibraryItemPresenter;
import library.AddLibraryItemView;

/** A failed library request: hides loading; mode 1 (adding an item) reports it as not added. */
public final class LibraryItemErrorHandler implements Consumer<Throwable> {
    public final AddLibraryItemPresenter presenter;
    public final int mode;

    public LibraryItemErrorHandler(AddLibraryItemPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void accept(Throwable error) {
        AddLibraryItemView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            if (mode == 1) view.onAdded(false);
        }
    }
}
