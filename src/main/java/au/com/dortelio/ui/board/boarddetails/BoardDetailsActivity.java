/*
 * Loads one board with its cards and lists, and lets the user add or rename lists through a
 * dialog. onCreate fetches the board, then its lists in a nested request that needs the board's
 * id. Each list becomes a TextView in board_details_ll_lists through onListSaved, so a view's
 * child index is that list's position.
 */
package au.com.dortelio.ui.board.boarddetails;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.dialog.DialogConfirmListener;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import cards.CardAdapter;
import com.woxthebox.draglistview.BoardView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/**
 * A board (id in intent_board_id, else the centre's first; kept as the board view's tag) with its cards, a tap
 * opening one, and its lists, added or renamed by dialog.
 */
public class BoardDetailsActivity extends BaseActivity implements BoardDetailsView, ItemClickListener {
    private final BoardDetailsPresenter presenter = new BoardDetailsPresenter();
    private final CardAdapter cards = new CardAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_details);
        presenter.view = this;
        ((BoardView) findViewById(R.id.board_details_board_view)).setTag(getIntent().getStringExtra("intent_board_id"));
        // An empty listNo and a position one past the last list make the dialog create a new list.
        findViewById(R.id.board_details_btn_add_list).setOnClickListener(v -> showListDialog("", lists().getChildCount()));
        cards.listener = this;
        ((RecyclerView) findViewById(R.id.board_details_rv_cards)).setAdapter(cards);
        JsonObject body = JsonRequests.session("board");
        body.getAsJsonObject("board").addProperty("Id", getIntent().getStringExtra("intent_board_id"));
        new ApiClient().service.getBoards(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(boards -> {
            // Only the first board returned is shown.
            findViewById(R.id.board_details_board_view).setTag(boards.get(0).getId());
            cards.setItems(boards.get(0).cards);
            JsonObject board = JsonRequests.session("board");
            board.getAsJsonObject("board").addProperty("BoardId", boards.get(0).getId());
            new ApiClient().service.getBoardLists(board).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rows -> {
                // Each list is given the current child count as its position, so lists are
                // appended in the order the server returns them.
                for (BoardEntity list : rows) onListSaved(list.getId(), lists().getChildCount(), list.listName);
            }, error -> showMessage(R.string.request_failed));
        }, error -> showMessage(R.string.request_failed));
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        startActivity(new Intent(this, AddBoardCardActivity.class).putExtra("intent_board_card", (BoardEntity) item));
    }

    public BoardDetailsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Looked up on every call rather than through the view cache.
     */
    private LinearLayout lists() {
        return findViewById(R.id.board_details_ll_lists);
    }

    /** The list name dialog: a new list when listNo is empty, else a rename of the list at pos. */
    public void showListDialog(String listNo, int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_board_list, null);
        // A rename fills the field with the list's current name, read from its TextView at pos.
        if (!listNo.isEmpty()) {
            ((CustomEditText) view.findViewById(R.id.dialog_board_list_edt)).setText(((TextView) lists().getChildAt(pos)).getText());
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The positive button exists only once the dialog is shown. Replacing its listener
        // afterwards means a tap no longer closes the dialog by itself; the listener is handed the
        // dialog instead.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogConfirmListener(view, this, listNo, pos, dialog));
    }

    @Override
    public void onListSaved(String listNo, int pos, String name) {
        TextView list = (TextView) lists().getChildAt(pos);
        // No view at pos means a new list: a TextView is inflated and appended at the end of the
        // row.
        if (list == null) {
            list = (TextView) LayoutInflater.from(this).inflate(R.layout.item_board_list, lists(), false);
            lists().addView(list);
        }
        list.setText(name);
        // The listener keeps this list's id and position, so a tap reopens the dialog as a rename.
        list.setOnClickListener(v -> showListDialog(listNo, pos));
    }
}
