/*
 * Builds a day row by inflating item_day_availability into itself, and mirrors the row's selected
 * state onto the inner container so that container's look follows the selection.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.steppingstoneselc.R;

/** One day of the casual booking list: its date, selectable, with a book button. */
public final class DayAvailabilityView extends LinearLayout {
    /**
     * Set from outside; nothing in this class reads it.
     */
    public ReportEntity dayAvailability;

    public DayAvailabilityView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_day_availability, this, true);
    }

    /**
     * A plain findViewById lookup on each call.
     */
    public View findCachedView(int id) {
        return findViewById(id);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // super runs first so the row's own state changes too; item_day_avai_ll must exist in the
        // inflated layout or this line throws.
        findViewById(R.id.item_day_avai_ll).setSelected(selected);
    }
}
