package au.com.dortelio.ui.board.addcard;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Adds a board card; the date field opens a date picker from today. */
public final class AddBoardCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_board_card);
        findCachedView(R.id.add_board_card_edt_date).setOnClickListener(new MultiClickListener(this));
    }
}
