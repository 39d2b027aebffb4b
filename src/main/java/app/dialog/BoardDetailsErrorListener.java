/*
 * Handles a failed board-list save by hiding the loading view and showing the not-saved message on
 * the presenter's view.
 */
package app.dialog;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsPresenter;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsView;
import io.reactivex.rxjava3.functions.Consumer;

/** A list not saved: the board stays as it was, with a message. */
public final class BoardDetailsErrorListener implements Consumer<Throwable> {
    public final String listNo;
    public final BoardDetailsPresenter presenter;
    public final int pos;

    public BoardDetailsErrorListener(String listNo, BoardDetailsPresenter presenter, int pos) {
        this.listNo = listNo;
        this.presenter = presenter;
        this.pos = pos;
    }

    @Override
    public void accept(Throwable error) {
        BoardDetailsView view = presenter.view;
        // With no view attached the error is dropped, and nothing is hidden or shown.
        if (view == null) return;
        view.hideLoading();
        view.showMessage(R.string.board_list_not_saved);
    }
}
