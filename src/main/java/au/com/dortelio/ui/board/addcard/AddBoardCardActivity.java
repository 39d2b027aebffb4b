/*
 * Form for a board card, started with the card to edit under intent_board_card. The save, date and
 * media taps go to the listeners set here, and the presenter reports the outcome through
 * onCardUpdated.
 */
package au.com.dortelio.ui.board.addcard;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import java.util.ArrayList;

import app.base.BasePresenter;
import app.boardcard.BoardCardPresenter;
import app.boardcard.BoardCardView;
import app.click.ClickDispatcher3;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Adds a board card; the date field opens a date picker from today; save sends the card (intent_board_card). */
public final class AddBoardCardActivity extends BaseActivity implements BoardCardView {
    public static int classInitFlag;

    private final BoardCardPresenter presenter = new BoardCardPresenter();
    public ArrayList<MediaEntity> mediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_board_card);
        // Sharing this list with BaseActivity lets an editor result for request 108 refill
        // mediaList in place; assigning a new list to mediaList later would leave that new list
        // unfilled.
        editedMedia = mediaList;
        findCachedView(R.id.add_board_card_edt_date).setOnClickListener(new MultiClickListener(this));
        presenter.view = this;
        BoardEntity card = (BoardEntity) getIntent().getSerializableExtra("intent_board_card");
        findCachedView(R.id.add_board_card_btn_save).setOnClickListener(new ClickDispatcher3(this, card));
        findCachedView(R.id.add_board_card_btn_media).setOnClickListener(new ClickHandler(this));
    }

    public BasePresenter<BoardCardView> getPresenter() {
        return presenter;
    }

    @Override
    public void onCardUpdated(boolean updated) {
        showMessage(updated ? R.string.board_card_updated : R.string.board_card_not_updated);
        // Only a successful update closes the form; on failure the entries stay for another try.
        if (updated) finish();
    }
}
