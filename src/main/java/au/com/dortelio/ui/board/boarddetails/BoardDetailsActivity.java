package au.com.dortelio.ui.board.boarddetails;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogConfirmListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomEditText;
import com.woxthebox.draglistview.BoardView;

/** A board (id in intent_board_id, kept as the board view's tag) and its lists, added or renamed by dialog. */
public class BoardDetailsActivity extends BaseActivity implements BoardDetailsView {
    private final BoardDetailsPresenter presenter = new BoardDetailsPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_details);
        presenter.view = this;
        ((BoardView) findViewById(R.id.board_details_board_view)).setTag(getIntent().getStringExtra("intent_board_id"));
        findViewById(R.id.board_details_btn_add_list).setOnClickListener(v -> showListDialog("", lists().getChildCount()));
    }

    public BoardDetailsPresenter getPresenter() {
        return presenter;
    }

    private LinearLayout lists() {
        return findViewById(R.id.board_details_ll_lists);
    }

    /** The list name dialog: a new list when listNo is empty, else a rename of the list at pos. */
    public void showListDialog(String listNo, int pos) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_board_list, null);
        if (!listNo.isEmpty()) {
            ((CustomEditText) view.findViewById(R.id.dialog_board_list_edt)).setText(((TextView) lists().getChildAt(pos)).getText());
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogConfirmListener(view, this, listNo, pos, dialog));
    }

    @Override
    public void onListSaved(String listNo, int pos, String name) {
        TextView list = (TextView) lists().getChildAt(pos);
        if (list == null) {
            list = (TextView) LayoutInflater.from(this).inflate(R.layout.item_board_list, lists(), false);
            lists().addView(list);
        }
        list.setText(name);
        list.setOnClickListener(v -> showListDialog(listNo, pos));
    }
}
