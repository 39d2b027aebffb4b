package goal;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.click.ClickDispatcher2;
import app.listeners.BaseFragment;
import au.com.dortelio.entity.ChildGoalEntity;
import au.com.dortelio.steppingstoneselc.R;

/** A child's goals; a tapped goal opens the timeline filtered to it. */
public final class GoalFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goal;
    }

    public void showGoals(List<ChildGoalEntity> goals) {
        LinearLayout list = (LinearLayout) findCachedView(R.id.goal_ll_list);
        list.removeAllViews();
        for (ChildGoalEntity goal : goals) {
            TextView row = new TextView(requireContext());
            row.setText(goal.getGroupTitle());
            row.setOnClickListener(new ClickDispatcher2(goal, this));
            list.addView(row);
        }
    }
}
