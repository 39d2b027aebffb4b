/*
 * Shows a child's goals by placing a GoalFragment, with no arguments, into the activity_wait_list
 * layout through BaseActivity's replaceFragment.
 */
package au.com.dortelio.ui.childgoal.goals;

import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import goal.GoalFragment;

/** A child's goals (extra intent_injury_child: id). */
public final class ChildGoalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list);
        replaceFragment(new GoalFragment(), false);
    }
}
