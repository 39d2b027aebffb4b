/*
 * Any error from a card update ends the loading state and reports the card as not updated;
 * presenter.view must be attached when this runs.
 */
package app.boardcard;

import io.reactivex.rxjava3.functions.Consumer;

/** A card update that failed. */
public final class BoardCardErrorCallback implements Consumer<Throwable> {
    private final BoardCardPresenter presenter;

    public BoardCardErrorCallback(BoardCardPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.view.hideLoading();
        presenter.view.onCardUpdated(false);
    }
}
