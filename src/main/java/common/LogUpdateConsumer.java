/*
 * Success consumer for a hazard log update; it holds the presenter so it reaches whichever view is
 * attached when the answer arrives.
 */
package common;

import au.com.dortelio.entity.BaseEntity;
import hazardlog.HazardLogPresenter;
import hazardlog.HazardLogView;
import io.reactivex.rxjava3.functions.Consumer;

/** Answers updateHazardLog: hides loading and tells the view whether the log was updated. */
public final class LogUpdateConsumer implements Consumer<BaseEntity> {
    public final HazardLogPresenter presenter;

    public LogUpdateConsumer(HazardLogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntity result) {
        HazardLogView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            // Only a result exactly equal to "updated" counts as success; any other value gives
            // false. With the constant on the left, a null result gives false instead of throwing.
            view.onLogUpdated("updated".equals(result.getResult()));
        }
    }
}
