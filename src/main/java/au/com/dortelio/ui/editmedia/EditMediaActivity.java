package au.com.dortelio.ui.editmedia;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskRunnable;
import app.listeners.JsonRequests;
import app.network.ApiClient;
import au.com.dortelio.mvvm.base.BaseActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Edits a post's media and whom it is for: the rooms of the centre's children, "All" first. */
public final class EditMediaActivity extends BaseActivity {
    public List mFocusGroups;
    public ArrayList rooms;
    public List users;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rooms are built off the main thread, then handed back to it (TaskRunnable kind 3).
        new ApiClient().service.getUsers(JsonRequests.session("user"))
                .subscribeOn(Schedulers.io())
                .subscribe(users -> new TaskRunnable(users, this).run(), error -> {
                    // Without users only "All" could be offered; the screen keeps what it has.
                });
    }

    public void showRooms(ArrayList rooms, List users) {
        this.rooms = rooms;
        this.users = users;
    }
}
