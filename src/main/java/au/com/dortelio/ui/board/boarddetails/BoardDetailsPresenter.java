package au.com.dortelio.ui.board.boarddetails;

import app.base.BasePresenter;

/** Holds the board's view for the list requests' listeners. */
public final class BoardDetailsPresenter extends BasePresenter<BoardDetailsView> {
}
