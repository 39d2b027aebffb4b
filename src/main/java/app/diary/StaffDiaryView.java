package app.diary;

import java.util.List;

import app.base.BaseView;
import au.com.dortelio.entity.DiaryEntity;

/** A page of the staff diary: its entries, and an entry completed. */
public interface StaffDiaryView extends BaseView {
    void showDiaries(List<DiaryEntity> diaries);

    void onDiaryCompleted(int mode);
}
