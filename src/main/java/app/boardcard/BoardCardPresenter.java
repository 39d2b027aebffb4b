package app.boardcard;

import app.base.BasePresenter;

/** Presenter of the board card screen. */
public final class BoardCardPresenter extends BasePresenter<BoardCardView> {
}
