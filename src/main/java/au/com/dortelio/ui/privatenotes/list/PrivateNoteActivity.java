/*
 * Shows a child's private notes. The child from the intent titles the screen, and its id goes into
 * a session request body under note. The notes are fetched on an IO thread and arrive on the main
 * thread, each turned into its comment text as one row.
 */
package au.com.dortelio.ui.privatenotes.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

import app.listeners.JsonRequests;
import app.network.ApiClient;
import app.rows.RowAdapter;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listeners.ItemClickListener;

/** Private notes on a child (extra intent_injury_child: the child), a note a row, under the child's name. */
public final class PrivateNoteActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        UserEntity child = (UserEntity) getIntent().getSerializableExtra("intent_injury_child");
        setTitle(child.getName());
        JsonObject body = JsonRequests.session("note");
        // The body from session("note") must hold a note object; ChildId is added inside it, not
        // at the top level.
        body.getAsJsonObject("note").addProperty("ChildId", child.getId());
        // Errors are dropped, leaving the list without an adapter and showing no message.
        new ApiClient().service.getPrivateNotes(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(notes -> ((RecyclerView) findCachedView(R.id.list_rv)).setAdapter(new RowAdapter(notes.stream()
                        .map(CommentEntity::getComment).collect(Collectors.toList()), this)), error -> { });
    }
}
