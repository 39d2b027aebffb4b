package app.diary;

import au.com.dortelio.entity.BaseEntity;
import io.reactivex.rxjava3.functions.Consumer;

/** An entry completed: the page hears of it with the mode the dialog was opened in. */
public final class CompleteDiaryConsumer implements Consumer<BaseEntity> {
    public final StaffDiaryPresenter presenter;
    public final int mode;

    public CompleteDiaryConsumer(StaffDiaryPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void accept(BaseEntity entity) {
        StaffDiaryView view = presenter.view;
        if (view == null) return;
        view.hideLoading();
        view.onDiaryCompleted(mode);
    }
}
