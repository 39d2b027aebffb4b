/*
 * An RxJava consumer for a meeting RSVP answer. If the staff meeting presenter still has a view,
 * it hides loading and shows one of two messages.
 */
package app.meetings;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsPresenter;
import io.reactivex.rxjava3.functions.Consumer;

/** The answer to a meeting RSVP: the server answers "updated". */
public final class MeetingAttendanceConsumer implements Consumer<BaseEntity> {
    public final StaffMeetingDetailsPresenter presenter;

    public MeetingAttendanceConsumer(StaffMeetingDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseEntity result) {
        if (presenter.view != null) {
            presenter.view.hideLoading();
            // Any result other than exactly "updated", including a null result string, shows
            // attendance_not_updated. The result entity itself must not be null.
            presenter.view.showMessage("updated".equals(result.getResult()) ? R.string.attendance_updated : R.string.attendance_not_updated);
        }
    }
}
