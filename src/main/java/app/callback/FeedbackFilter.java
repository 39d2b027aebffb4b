package app.callback;

import app.utils.UserSession;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.functions.Predicate;

/** Keeps the staff diary entries that the chosen filter item names (kind 1): all, not completed, completed or the user's own. */
public final class FeedbackFilter implements Predicate<Object> {
    public final int menuItemId;
    public final int kind;

    public FeedbackFilter(int menuItemId, int kind) {
        this.menuItemId = menuItemId;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        DiaryEntity entry = (DiaryEntity) item;
        if (menuItemId == R.id.diary_filter_not_completed) return !entry.isTaskCompleted();
        if (menuItemId == R.id.diary_filter_completed) return entry.isTaskCompleted();
        if (menuItemId == R.id.task_filter_mine) return UserSession.getUserId().equals(entry.getStaffId());
        return true;
    }
}
