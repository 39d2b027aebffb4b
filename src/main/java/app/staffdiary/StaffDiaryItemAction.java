package app.staffdiary;

import java.util.List;

import app.diary.StaffDiaryItem;
import io.reactivex.rxjava3.functions.BiConsumer;

/** Kind 1: shows the filtered entries on the diary page they were taken from. */
public final class StaffDiaryItemAction implements BiConsumer<List, Throwable> {
    public final StaffDiaryItem item;
    public final int kind;

    public StaffDiaryItemAction(StaffDiaryItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(List list, Throwable error) {
        if (list != null) item.showFiltered(list);
    }
}
