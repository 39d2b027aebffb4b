package au.com.dortelio.ui.parentincidentreports;

import android.app.Activity;

/** A parent's incident reports of a child; started with intent_injury_child (and intent_injury_edit). */
public class ParentIncidentReportsActivity extends Activity {
}
