package au.com.dortelio.ui.board.addcard;

import android.os.Bundle;
import app.listeners.MultiClickListener;
import app.listeners.ClickHandler;
import au.com.dortelio.entity.MediaEntity;
import java.util.ArrayList;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** Adds a board card; the date field opens a date picker from today. */
public final class AddBoardCardActivity extends BaseActivity {
    public ArrayList<MediaEntity> mediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_board_card);
        findCachedView(R.id.add_board_card_edt_date).setOnClickListener(new MultiClickListener(this));
        findCachedView(R.id.add_board_card_btn_media).setOnClickListener(new ClickHandler(this));
    }
}
