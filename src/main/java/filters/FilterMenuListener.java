/*
 * Popup menu listener shared by two list activities. Each constructor fixes which label view to
 * update and binds that activity's filter method, so onMenuItemClick runs the same way whichever
 * activity built it.
 */
package filters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.util.function.IntConsumer;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.CustomTextView;

/** A filter chosen from a list's filter popup: the label shows it and the list keeps the rows it names. */
public final class FilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BaseActivity activity;
    public final int labelId;
    private final IntConsumer filter;

    public FilterMenuListener(au.com.dortelio.ui.injurylist.IncidentListActivity activity) {
        this.activity = activity;
        this.labelId = R.id.incident_list_tv_filter;
        // The method reference captures this activity's filter(int), while the activity itself is
        // held only as a BaseActivity.
        this.filter = activity::filter;
    }

    public FilterMenuListener(au.com.dortelio.ui.medicationlist.MedicationListActivity activity) {
        this.activity = activity;
        this.labelId = R.id.medication_list_tv_filter;
        this.filter = activity::filter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ((CustomTextView) activity.findCachedView(labelId)).setText(item.getTitle());
        // The menu item's id is passed as the filter key, so the menu's item ids must be the
        // values filter expects. Returning true marks the click as handled.
        filter.accept(item.getItemId());
        return true;
    }
}
