package reports;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import app.listeners.BaseFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import routine.RoutinePresenter;
import routine.RoutineView;
import timeinput.TimeInputFragment;

/** A report shown by day (mode 0) or by week (mode 1); the toggle switches. It shows the day's routine and a time field. */
public final class ReportFragment extends BaseFragment implements RoutineView {

    public int displayMode;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findCachedView(R.id.report_tv_toggle).setOnClickListener(new MultiClickListener(this));
        updateView();
        RoutinePresenter routine = new RoutinePresenter();
        routine.view = this;
        routine.loadRoutine();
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

    @Override
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void showMessage(int stringRes) {
        getBaseActivity().showMessage(stringRes);
    }
}
