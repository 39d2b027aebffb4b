package au.com.dortelio.ui.parentincidentreports;

import app.roster.RosterClickListener;
import app.utils.DialogHelper;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.injurylist.IncidentListActivity;

/**
 * A child's incident reports (intent_injury_child, intent_injury_child_name). The report named by
 * intent_injury_edit opens at once; without one, a report the parent has not signed is offered.
 */
public final class ParentIncidentReportsActivity extends IncidentListActivity {

    @Override
    protected void showReports() {
        String edit = getIntent().getStringExtra("intent_injury_edit");
        for (InjuryEntity report : reports) {
            if (report.getId().equals(edit)) {
                open(report);
                return;
            }
            if (edit == null && report.getParentSignature() == null) {
                DialogHelper.INSTANCE.showConfirmDialog(this, "", getString(R.string.unsigned_incident_report), getString(R.string.ok),
                        getString(R.string.cancel), new RosterClickListener(this, getIntent().getStringExtra("intent_injury_child"),
                                getIntent().getStringExtra("intent_injury_child_name"), report), null, false);
                return;
            }
        }
    }
}
