/*
 * Sets up a two-page pager for the staff diary and wires the filter label to a click dispatcher
 * for this activity. The adapter gets the page fragments and their titles as parallel lists, so
 * index 0 pairs the first fragment with the diary title and index 1 pairs the second with the
 * tasks title.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import app.clicks.ClickDispatcher;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import app.diary.StaffDiaryItem;
import app.staffdiary.StaffDiaryAdapter;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;

/** The staff diary: page 0 diary entries, page 1 tasks. */
public class StaffDiaryActivity extends BaseActivity {
    public StaffDiaryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_diary);
        findCachedView(R.id.staff_diary_tv_filter).setOnClickListener(new ClickDispatcher(this));
        // Each StaffDiaryItem is created with its page index, 0 or 1, matching its place in the
        // list.
        mAdapter = new StaffDiaryAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(StaffDiaryItem.newInstance(0), StaffDiaryItem.newInstance(1)),
                Arrays.asList(getString(R.string.staff_diary_diary), getString(R.string.staff_diary_tasks)));
        ((ViewPager) findCachedView(R.id.staffDiaryViewPager)).setAdapter(mAdapter);
    }
}
