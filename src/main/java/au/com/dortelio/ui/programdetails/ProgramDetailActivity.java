/*
 * Shows a program's checklist in a SwipeListView and lets its rows be toggled. The checklist is
 * fetched with a session request for checklist and handed to ResultConsumer on the main thread.
 * Taps and swipe-row clicks both flip the checked flag of the row at that position and redraw only
 * that row. Media returned from another screen accumulates in mProgramMedia.
 */
package au.com.dortelio.ui.programdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultConsumer;
import app.clicks.ClickDispatcher;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.listeners.BaseListAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import java.util.ArrayList;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;
import listeners.ItemClickListener;

/**
 * A program's details and checklist (extras intent_program_show_check, intent_program_from_public_mode): a tap on
 * a row, its box or its icon ticks or unticks it; add-photo adds the camera screen's media to the program's.
 */
public final class ProgramDetailActivity extends BaseActivity implements ItemClickListener, SwipeListView.SwipeListener {
    public static int STABLE;
    /** The program's media picked. */
    public ArrayList<MediaEntity> mProgramMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_detail);
        findCachedView(R.id.program_detail_btn_add_photo).setOnClickListener(new ClickDispatcher(this));
        ((SwipeListView) findCachedView(R.id.program_detail_rv)).swipeListener = this;
        new ApiClient().service.getChecklist(JsonRequests.session("checklist"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The adapter is looked up on every click, so it must be a BaseListAdapter whose items are
        // BaseEntity.
        BaseListAdapter checklist = (BaseListAdapter) ((RecyclerView) findCachedView(R.id.program_detail_rv)).getAdapter();
        BaseEntity row = (BaseEntity) checklist.items.get(position);
        row.setChecked(!row.isChecked());
        // Redraws only the toggled row instead of the whole list.
        checklist.notifyItemChanged(position);
    }

    @Override
    public void onSwipeItemClick(int position) {
        // A swipe click carries only a position; onItemClick uses neither item nor view, so null
        // is passed for both.
        onItemClick(null, null, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. On RESULT_OK, the list under intent_injury_media is
        // appended, so repeated picks accumulate.
        if (resultCode == RESULT_OK) mProgramMedia.addAll((ArrayList<MediaEntity>) data.getSerializableExtra("intent_injury_media"));
    }
}
