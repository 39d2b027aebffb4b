/*
 * Builds the learning screen from three loads started in onCreate: the outcomes from the API
 * service, handed to a ResultConsumer; the observations through ObservationPresenter; and the
 * references through ReferencePresenter. The outcome list is kept in the outcomes field and given
 * to three views at once: a new OutcomeAdapter, the list adapter and the group adapter. Tapping an
 * observation sends its id in a reflection request. The returned members go to the
 * ReflectionDetailFragment in the layout.
 */
package au.com.dortelio.ui.learningoutcome;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.callback.ResultConsumer;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.observation.ObservationAdapter;
import app.outcome.OutcomeAdapter;
import app.outcome.OutcomeGroupAdapter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import au.com.dortelio.mvvm.base.BaseActivity;
import listeners.ItemClickListener;
import observation.ObservationPresenter;
import observation.ObservationView;
import outcome.OutcomeListAdapter;
import reference.ReferencePresenter;
import reference.ReferenceView;
import reflection.ReflectionDetailFragment;

/**
 * Learning: a program's outcomes to pick (one by one, by group with the row's icon, or by checkbox), the
 * observations (a tap shows the members of its reflection) and the references.
 */
public final class LearningOutcomeActivity extends BaseActivity implements ObservationView, ReferenceView, ItemClickListener {
    public static int STABLE;
    public List outcomes;
    private final OutcomeListAdapter list = new OutcomeListAdapter(this);
    private final OutcomeGroupAdapter group = new OutcomeGroupAdapter(this);
    private final ObservationAdapter observations = new ObservationAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_outcome);
        ((RecyclerView) findCachedView(R.id.learning_outcome_rv_list)).setAdapter(list);
        ((RecyclerView) findCachedView(R.id.learning_outcome_rv_group)).setAdapter(group);
        ((RecyclerView) findCachedView(R.id.learning_outcome_rv_observations)).setAdapter(observations);
        // Taps on observation rows come back to this activity's onItemClick, which loads that
        // observation's reflection members.
        observations.listener = this;
        // The body is the session JSON built for "outcome". Work runs on the io scheduler, and the
        // result is delivered on the main thread so views can be updated.
        new ApiClient().service.getOutcomes(JsonRequests.session("outcome"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this), error -> {
                    // A failed load leaves the screen as it is.
                });
        // Both presenters report back through their view field, so view must be set before the
        // load call. Neither presenter is kept in a field.
        ObservationPresenter observation = new ObservationPresenter();
        observation.view = this;
        observation.loadObservations();
        ReferencePresenter reference = new ReferencePresenter();
        reference.view = this;
        reference.loadReferences();
    }

    /** Shows the outcomes; append adds them to those shown. */
    public void showOutcomes(List items, boolean append) {
        // Append with no list shown yet acts as a plain replace. addAll grows the held list in
        // place. For example, 5 shown plus 3 appended gives 8, and all three views are reset to
        // those 8.
        if (append && outcomes != null) outcomes.addAll(items);
        else outcomes = items;
        ((RecyclerView) findCachedView(R.id.learning_outcome_rv_outcomes)).setAdapter(new OutcomeAdapter(this, outcomes));
        list.setItems(outcomes);
        group.setItems(outcomes);
    }

    @Override
    public void showObservations(List items) {
        observations.setItems(items);
    }

    @Override
    public void showReferences(List references) {
        StringBuilder titles = new StringBuilder();
        // Each reference is cast to BaseEntity and contributes one group title per line, with a
        // newline after the last as well. Titles A and B give "A\nB\n".
        for (Object reference : references) titles.append(((BaseEntity) reference).getGroupTitle()).append('\n');
        ((TextView) findCachedView(R.id.learning_outcome_tv_references)).setText(titles);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The session body for "reflection" must hold a "reflection" object. Gson's
        // getAsJsonObject gives null for an absent member, and the addProperty call would then
        // throw.
        JsonObject body = JsonRequests.session("reflection");
        body.getAsJsonObject("reflection").addProperty("ObservationId", ((BaseEntity) item).getId());
        // The fragment is looked up when the response arrives, not when the tap happens, and the
        // members are cast to ArrayList. Errors are dropped, so a failed load leaves the fragment
        // unchanged.
        new ApiClient().service.getMembers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> ((ReflectionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.learning_outcome_reflection))
                        .showMembers((ArrayList) members), error -> { });
    }
}
