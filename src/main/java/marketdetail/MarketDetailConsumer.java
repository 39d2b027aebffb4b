/*
 * RxJava error callback for the market item detail presenter: if a view is attached, it hides the
 * loading indicator. accept acts the same for every kind.
 */
package marketdetail;

import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailPresenter;
import io.reactivex.rxjava3.functions.Consumer;

/** A failed market request (kind 2: a comment): the loading state ends. */
public final class MarketDetailConsumer implements Consumer<Throwable> {

    public final MarketItemDetailPresenter presenter;
    public final int kind;

    public MarketDetailConsumer(MarketItemDetailPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // If the screen has already detached, the error is dropped without any feedback.
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
