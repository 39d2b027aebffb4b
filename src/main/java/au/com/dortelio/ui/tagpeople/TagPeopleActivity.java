package au.com.dortelio.ui.tagpeople;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TaskRunnable;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.usercheck.UserCheckAdapter;
import au.com.dortelio.mvvm.base.BaseActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Picks children or staff to tag (extra intent_tag_people); a search narrows the list by name. */
public final class TagPeopleActivity extends BaseActivity {
    public UserCheckAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new UserCheckAdapter(true, this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        setContentView(list);
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> mAdapter.setItems(users), error -> {
                    // A failed load leaves the list empty.
                });
    }

    /** Filters the list by the text (TaskRunnable kind 5), on the main thread. */
    public void search(String text) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, text));
    }
}
