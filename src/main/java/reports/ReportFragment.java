package reports;

import android.widget.TextView;

import java.util.List;

import app.listeners.BaseMvpFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import routine.RoutinePresenter;
import routine.RoutineView;
import timeinput.TimeInputFragment;

/** A report shown by day (mode 0) or by week (mode 1); the toggle switches. It shows the day's routine and a time field. */
public final class ReportFragment extends BaseMvpFragment<RoutineView, RoutinePresenter> implements RoutineView {

    public int displayMode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report;
    }

    @Override
    public Class<RoutinePresenter> getPresenterClass() {
        return RoutinePresenter.class;
    }

    @Override
    public void populateView() {
        findCachedView(R.id.report_tv_toggle).setOnClickListener(new MultiClickListener(this));
        updateView();
        attachView(this);
        getPresenter().loadRoutine();
        getChildFragmentManager().beginTransaction().replace(R.id.report_fl_time, new TimeInputFragment()).commit();
    }

    public void resetView() {
        ((TextView) findCachedView(R.id.report_tv_mode)).setText("");
    }

    public void updateView() {
        ((TextView) findCachedView(R.id.report_tv_mode)).setText(displayMode == 0 ? "day" : "week");
    }

    /** Lists the routine's entries; null (a failed load) clears them. */
    @Override
    public void showRoutine(List routine) {
        StringBuilder lines = new StringBuilder();
        for (Object entry : routine == null ? List.of() : routine) {
            lines.append(((BaseEntity) entry).getGroupTitle()).append('\n');
        }
        ((TextView) findCachedView(R.id.report_tv_routine)).setText(lines);
    }
}
