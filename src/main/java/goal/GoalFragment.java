package goal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import app.click.ClickDispatcher2;
import app.listeners.BaseFragment;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.entity.ChildGoalEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** A child's goals (the screen's extra intent_injury_child); a tapped goal opens the timeline filtered to it. */
public final class GoalFragment extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JsonObject body = JsonRequests.session("goal");
        body.getAsJsonObject("goal").addProperty("ChildId", requireActivity().getIntent().getStringExtra("intent_injury_child"));
        new ApiClient().service.getChildGoals(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGoals, error -> { });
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
