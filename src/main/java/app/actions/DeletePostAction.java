package app.actions;

import android.content.DialogInterface;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.DayAvailabilityView;

/** OK on "alert me when available": the day is marked as watched. */
public final class DeletePostAction implements DialogInterface.OnClickListener {
    private final DayAvailabilityView dayView;

    public DeletePostAction(DayAvailabilityView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dayView.findCachedView(R.id.item_day_avai_tv_alert).setSelected(true);
    }
}
