/*
 * Shows the centre's reports in two lists and hosts the attendances fragment. onCreate wires the
 * change-room button to a click dispatcher, adds the fragment, then asks the ReportPresenter for
 * the report list. The answer arrives at showReports, which gives the same list to both adapters.
 * Taps in either list come to onItemClick, which opens a NoteFragment for the tapped report. The
 * other ReportView callbacks are left empty, so saving, loading and attendance answers change
 * nothing here.
 */
package au.com.dortelio.ui.report.reports;

import app.clicks.ClickDispatcher;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.incident.IncidentAdapter;
import app.reportcheck.ReportCheckAdapter;
import app.signin.ReportPresenter;
import app.signin.ReportView;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.report.attendances.AttendancesFragment;
import listeners.ItemClickListener;
import note.NoteFragment;

/** Reports: the centre's reports (a child's meal is ticked, the icon opens the report's note; a report checked in the second list opens it too) and the attendances page, whose children can be moved to another room. */
public final class ReportActivity extends BaseActivity implements ReportView, ItemClickListener {
    private final ReportPresenter presenter = new ReportPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        findCachedView(R.id.report_btn_change_room).setOnClickListener(new ClickDispatcher(this));
        // On re-creation the fragment manager restores the attendances fragment itself, so it is
        // only added on a first start.
        if (savedInstanceState == null) {
            replaceFragment(new AttendancesFragment(), false);
        }
        // The view is set before the load so the answer has somewhere to go.
        presenter.view = this;
        presenter.loadReportList();
    }

    @Override
    public void showReports(List<ReportEntity> reports) {
        IncidentAdapter meals = new IncidentAdapter(this, getString(R.string.lunch_1));
        meals.listener = this;
        meals.setItems(reports);
        ((RecyclerView) findCachedView(R.id.report_rv_reports)).setAdapter(meals);
        ReportCheckAdapter checks = new ReportCheckAdapter(this);
        checks.listener = this;
        checks.setItems(reports);
        ((RecyclerView) findCachedView(R.id.report_rv_checks)).setAdapter(checks);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        NoteFragment note = new NoteFragment();
        Bundle arguments = new Bundle();
        // The item is cast to ReportEntity whichever list it came from, and position is not read.
        arguments.putSerializable("intent_note", (ReportEntity) item);
        note.setArguments(arguments);
        replaceFragment(note, true);
    }

    @Override
    public void onSaved(BaseEntity response) {
    }

    @Override
    public void setSaving(boolean isSaving) {
    }

    @Override
    public void showAttendanceReports(List<ReportEntity> reports, String childId, String centreId, String date) {
    }

    @Override
    public void showItems(List<? extends BaseEntity> items) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }
}
