/*
 * Once its view exists, the fragment requests the goals of the child whose id is the host
 * activity's "intent_injury_child" extra. It shows them in a new ProgressAdapter with itself as
 * the listener, and hands a tapped goal to a ClickDispatcher2 built from that goal and this
 * fragment.
 */
package goal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import listeners.ItemClickListener;
import progress.ProgressAdapter;

/** A child's goals (the screen's extra intent_injury_child) in a ProgressAdapter; a tapped goal opens the timeline filtered to it. */
public final class GoalFragment extends BaseFragment implements ItemClickListener {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goal;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        JsonObject body = JsonRequests.session("goal");
        // The session body must already hold a "goal" object; Gson's getAsJsonObject returns null
        // when the member is absent, and addProperty would then throw.
        body.getAsJsonObject("goal").addProperty("ChildId", requireActivity().getIntent().getStringExtra("intent_injury_child"));
        // The error handler is empty, so a failed request leaves the list unset and shows no
        // message.
        new ApiClient().service.getChildGoals(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGoals, error -> { });
    }

    public void showGoals(List<ChildGoalEntity> goals) {
        // A new adapter is built and set on each answer, replacing any earlier one.
        ProgressAdapter progress = new ProgressAdapter(requireContext());
        progress.listener = this;
        progress.setItems(goals);
        ((RecyclerView) findCachedView(R.id.goal_rv_list)).setAdapter(progress);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // A dispatcher is built for each tap with the goal and this fragment, then handed the
        // tapped view at once.
        new ClickDispatcher2((ChildGoalEntity) item, this).onClick(view);
    }
}
