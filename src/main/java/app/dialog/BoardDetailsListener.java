package app.dialog;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsPresenter;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsView;
import io.reactivex.rxjava3.functions.Consumer;

/** A list saved: the board shows it under its name; a new list takes the id the server gave it. */
public final class BoardDetailsListener implements Consumer<BaseEntity> {
    public final String listNo;
    public final BoardDetailsPresenter presenter;
    public final int pos;
    public final String name;

    public BoardDetailsListener(String listNo, BoardDetailsPresenter presenter, int pos, String name) {
        this.listNo = listNo;
        this.presenter = presenter;
        this.pos = pos;
        this.name = name;
    }

    @Override
    public void accept(BaseEntity entity) {
        BoardDetailsView view = presenter.view;
        if (view == null) return;
        view.hideLoading();
        view.onListSaved(listNo.isEmpty() ? entity.getId() : listNo, pos, name);
    }
}
