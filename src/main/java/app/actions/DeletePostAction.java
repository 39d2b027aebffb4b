package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import app.diary.StaffDiaryItem;
import au.com.dortelio.entity.DiaryEntity;

import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.DayAvailabilityView;

/**
 * OK on "alert me when available": the day is marked as watched. OK on "add events to calendar":
 * the calendar app opens a new event for each diary entry shown.
 */
public final class DeletePostAction implements DialogInterface.OnClickListener {
    private final DayAvailabilityView dayView;
    private final StaffDiaryItem diaryItem;

    public DeletePostAction(DayAvailabilityView dayView) {
        this.dayView = dayView;
        this.diaryItem = null;
    }

    public DeletePostAction(StaffDiaryItem diaryItem) {
        this.dayView = null;
        this.diaryItem = diaryItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dayView != null) {
            dayView.findCachedView(R.id.item_day_avai_tv_alert).setSelected(true);
            return;
        }
        if (diaryItem.mItems != null) {
            for (DiaryEntity entry : diaryItem.mItems) {
                diaryItem.startActivity(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, entry.getTitle()));
            }
        }
    }
}
