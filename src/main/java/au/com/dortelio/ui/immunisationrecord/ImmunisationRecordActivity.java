package au.com.dortelio.ui.immunisationrecord;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A child's immunisation record (extras intent_injury_child: id, intent_injury_child_name). */
public final class ImmunisationRecordActivity extends BaseActivity {
}
