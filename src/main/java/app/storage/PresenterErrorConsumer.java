/*
 * An Rx error consumer that hides the presenter's loading state when a request fails. The error
 * itself is dropped.
 */
package app.storage;

import app.base.BasePresenter;
import app.base.BaseView;
import io.reactivex.rxjava3.functions.Consumer;

/** A failed Rx request: the presenter's view stops loading. */
public final class PresenterErrorConsumer implements Consumer<Throwable> {
    public final BasePresenter<? extends BaseView> presenter;

    public PresenterErrorConsumer(BasePresenter<? extends BaseView> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        // The view is checked at the moment the error arrives, because it may have detached while
        // the request ran.
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
