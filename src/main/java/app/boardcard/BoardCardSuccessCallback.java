/*
 * Ends the loading state and tells the view whether the result string is exactly "updated"; any
 * other value, null included, reports false, and presenter.view must be attached.
 */
package app.boardcard;

import au.com.dortelio.entity.BaseEntity;
import io.reactivex.rxjava3.functions.Consumer;

/** The answer to a card update: "updated" reports it done. */
public final class BoardCardSuccessCallback implements Consumer<BaseEntity> {
    private final BoardCardPresenter presenter;

    public BoardCardSuccessCallback(BoardCardPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntity result) {
        presenter.view.hideLoading();
        presenter.view.onCardUpdated("updated".equals(result.getResult()));
    }
}
