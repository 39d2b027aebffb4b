package au.com.dortelio.ui.board.boarddetails;

import app.base.BaseView;

/** The board's screen: a list added (pos past the last list) or renamed. */
public interface BoardDetailsView extends BaseView {
    void onListSaved(String listNo, int pos, String name);
}
