package au.com.dortelio.ui.childupcomingdays;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A child's upcoming days (extras intent_injury_child: id, intent_injury_child_name). */
public final class UpcomingDaysActivity extends BaseActivity {
}
