package reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.activity.ActivityAdapter;
import app.listeners.BaseMvpFragment;
import app.listeners.MultiClickListener;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;
import routine.RoutinePresenter;
import routine.RoutineView;
import timeinput.TimeInputFragment;

/**
 * A report shown by day (mode 0) or by week (mode 1); the toggle switches. It shows the day's routine
 * (an ActivityAdapter; a tapped activity is ticked or unticked) and a time field.
 */
public final class ReportFragment extends BaseMvpFragment<RoutineView, RoutinePresenter> implements RoutineView, ItemClickListener {

    public int displayMode;
    private ActivityAdapter activities;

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
        activities = new ActivityAdapter(requireContext());
        activities.listener = this;
        ((RecyclerView) findCachedView(R.id.report_rv_routine)).setAdapter(activities);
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
        activities.setItems(routine);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        new MultiClickListener((BaseEntity) item).onClick(view);
        view.setSelected(((BaseEntity) item).isChecked());
    }
}
