/*
 * Pager of 21 ReportFragment pages, each given the child id and one date string. date(position)
 * shifts a copy of the given calendar by position minus 20 days, so page 0 is 20 days back and
 * page 20 is the calendar's own day.
 */
package history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A child's history, a page a day: page 20 is the calendar's day, the pages before it the 20 days before. */
public final class HistoryPagerAdapter extends FragmentStatePagerAdapter {
    private final Calendar calendar;
    private final String childId;

    public HistoryPagerAdapter(FragmentManager fragmentManager, Calendar calendar, String childId) {
        // In this mode only the visible page is resumed; the other loaded pages stay merely
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.calendar = calendar;
        this.childId = childId;
    }

    @Override
    public int getCount() {
        return 21;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("intent_injury_child", childId);
        // The page's argument and its tab title both come from date(position), so they always show
        // the same day.
        arguments.putString("intent_history_date", date(position));
        Fragment page = new reports.ReportFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return date(position);
    }

    private String date(int position) {
        // The calendar is cloned so the shared one is not shifted on each call; position 5, for
        // instance, gives an offset of minus 15 days from the original day.
        Calendar day = (Calendar) calendar.clone();
        day.add(Calendar.DAY_OF_MONTH, position - 20);
        // Locale.US keeps the digits ASCII whatever the device locale, producing a yyyy-MM-dd
        // string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
