/*
 * An RxJava error consumer that reports a failed request through the presenter's current view. It
 * hides the loading indicator and shows request_failed.
 */
package app.errors;

import app.base.BasePresenter;
import app.base.BaseView;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.functions.Consumer;

/** A failed request: the presenter's view stops loading and says so. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final BasePresenter<? extends BaseView> presenter;

    public ErrorConsumer(BasePresenter<? extends BaseView> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        BaseView view = presenter.view;
        // BaseMvpFragment nulls the view in onDestroyView, so an error that arrives after that is
        // dropped.
        if (view == null) return;
        view.hideLoading();
        view.showMessage(R.string.request_failed);
    }
}
