package au.com.dortelio.ui.childgoal.goals;

import au.com.dortelio.mvvm.base.BaseActivity;

/** A child's goals (extra intent_injury_child: id). */
public final class ChildGoalActivity extends BaseActivity {
}
