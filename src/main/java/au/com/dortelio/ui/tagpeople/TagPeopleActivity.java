package au.com.dortelio.ui.tagpeople;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskRunnable;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.usercheck.UserCheckAdapter;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.searchview.SearchView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Picks one of the centre's children to tag (those of extra intent_tag_people start picked); the search field
 * narrows the list by name; save hands the pick back under intent_tag_people.
 */
public class TagPeopleActivity extends BaseActivity {
    public UserCheckAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_people);
        mAdapter = new UserCheckAdapter(true, this);
        // Children of every room can be picked.
        mAdapter.selected = getString(R.string.all);
        ((RecyclerView) findCachedView(R.id.tag_people_rv)).setAdapter(mAdapter);
        ((TextView) findCachedView(R.id.search_view_edt_search)).setOnEditorActionListener((v, action, event) -> {
            search(v.getText().toString());
            return true;
        });
        // The search's clear button shows everyone again.
        ((SearchView) findCachedView(R.id.tag_people_search)).searchListener = () -> search("");
        findCachedView(R.id.tag_people_btn_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("intent_tag_people", new ArrayList<>(mAdapter.selectedUsers())));
            finish();
        });
        List<UserEntity> tagged = (List<UserEntity>) getIntent().getSerializableExtra("intent_tag_people");
        load(users -> {
            for (UserEntity user : users) {
                for (UserEntity each : tagged) if (each.getId().equals(user.getId())) user.setChecked(true);
            }
            mAdapter.setItems(users);
        });
    }

    /** Hands the centre's children to show; a failed load leaves the list empty. */
    protected void load(Consumer<List<UserEntity>> show) {
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show, error -> { });
    }

    /** Filters the list by the text (TaskRunnable kind 5), on the main thread. */
    public void search(String text) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, text));
    }
}
