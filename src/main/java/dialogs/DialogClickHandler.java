/*
 * Dialog click handler that opens ParentIncidentReportsActivity for a child's injury report.
 * onClick builds the intent from activity, childId and injury, and starts it for whichever button
 * was pressed.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;

/**
 * OK of the unsigned-incident-report dialog shown before a sign-in (kind 1): opens that report for
 * the parent to sign.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String childId;
    public final String attendanceDate;
    public final InjuryEntity injury;
    public final String centreId;
    public final int kind;

    public DialogClickHandler(Activity activity, String childId, String attendanceDate, InjuryEntity injury, String centreId, int kind) {
        this.activity = activity;
        this.childId = childId;
        this.attendanceDate = attendanceDate;
        this.injury = injury;
        this.centreId = centreId;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ParentIncidentReportsActivity.class);
        intent.putExtra("intent_injury_child", childId);
        // The report is chosen by the injury's id under "intent_injury_edit", so injury must be
        // non-null by the time the dialog is clicked, or this line throws.
        intent.putExtra("intent_injury_edit", injury.getId());
        activity.startActivity(intent);
    }
}
