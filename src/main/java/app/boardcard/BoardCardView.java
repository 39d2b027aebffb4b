package app.boardcard;

import app.base.BaseView;

/** The add/edit card screen as its presenter sees it. */
public interface BoardCardView extends BaseView {
    void onCardUpdated(boolean updated);
}
